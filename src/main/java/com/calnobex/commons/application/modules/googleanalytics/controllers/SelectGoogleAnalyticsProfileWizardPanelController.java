/*
 * Wizard step that hosts SelectGoogleAnalyticsProfilePanelController inside a container panel and
 * supplies its header text key. getNextController returns null, so no further step is named after
 * this one.
 */
package com.calnobex.commons.application.modules.googleanalytics.controllers;

import com.calnobex.commons.localization.stringkey.CommonsStringKey;
import com.calnobex.commons.mvc.controllers.wizard.ContainerWizardPanelController;
import com.calnobex.commons.mvc.controllers.wizard.WizardPanelController;
import com.calnobex.commons.mvc.views.wizard.BundleWizardInfoHeaderViewStringKeySet;
import com.calnobex.commons.mvc.views.wizard.WizardInfoHeaderViewStringKeySet;

public class SelectGoogleAnalyticsProfileWizardPanelController extends ContainerWizardPanelController<SelectGoogleAnalyticsProfilePanelController> {
   /**
    * Decoded once when the class loads and wrapped in a CommonsStringKey each time the header key
    * set is built.
    */
   private static final String headerKey = decode("".toCharArray());

   public SelectGoogleAnalyticsProfileWizardPanelController() {
      super(SelectGoogleAnalyticsProfilePanelController.class);
   }

   @Override
   protected WizardInfoHeaderViewStringKeySet getWizardInfoHeaderViewStringKeySet() {
      // Each call builds a new key set pairing this controller with the header key.
      return new BundleWizardInfoHeaderViewStringKeySet(this, new CommonsStringKey(headerKey));
   }

   @Override
   public Class<? extends WizardPanelController> getNextController() {
      return null;
   }

   // XOR-decodes an obfuscated string constant
   private static String decode(char[] chars) {
      // In-place XOR with keys 80, 117, 97, 37 and 23 chosen by index mod 5; for example, index 9
      // uses 23. The result is interned.
      for(int i = 0; i < chars.length; i++) {
         int key;
         switch(i % 5) {
         case 0:
            key = 80;
            break;
         case 1:
            key = 117;
            break;
         case 2:
            key = 97;
            break;
         case 3:
            key = 37;
            break;
         default:
            key = 23;
            break;
         }
         chars[i] = (char)(chars[i] ^ key);
      }
      return new String(chars).intern();
   }
}
