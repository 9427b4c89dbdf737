/*
 * Wizard dialog built around EnterGoogleAnalyticsAccountInfoWizardPanelController that also
 * implements GoogleAnalyticsAccountInfoProvider. It keeps the login, password and profile records
 * in plain fields with getters and setters, so panels in the wizard can store and read them
 * through the provider interface. refreshData drops the profile records while keeping the
 * credentials.
 */
package com.calnobex.commons.application.modules.googleanalytics.controllers;

import com.calnobex.commons.application.controllers.ApplicationWizardDialogController;
import com.calnobex.commons.localization.stringkey.CommonsStringKey;
import com.calnobex.commons.modules.googleanalytics.AnalyticsProfileData;
import com.calnobex.commons.modules.googleanalytics.GoogleAnalyticsAccountInfoProvider;

import java.util.List;

public class SelectGoogleAnalyticsProfileWizardDialogController extends ApplicationWizardDialogController implements GoogleAnalyticsAccountInfoProvider {
   private String login;
   private String password;
   private List<AnalyticsProfileData> profileData;
   /**
    * Two keys decoded at class load. The first becomes the dialog's CommonsStringKey and the
    * second is passed to the superclass as a plain string.
    */
   private static final String[] dialogKeys = new String[]{decode("".toCharArray()), decode("".toCharArray())};

   public SelectGoogleAnalyticsProfileWizardDialogController() {
      super(EnterGoogleAnalyticsAccountInfoWizardPanelController.class, new CommonsStringKey(dialogKeys[0]), dialogKeys[1]);
   }

   @Override
   protected void refreshData() throws Exception {
      // Only the profile list is cleared; login and password survive a refresh.
      // getAnalyticsProfileData returns null until setAnalyticsProfileData is called again.
      this.profileData = null;
   }

   public String getLogin() {
      return this.login;
   }

   public void setLogin(String login) {
      this.login = login;
   }

   public String getPassword() {
      return this.password;
   }

   public List<AnalyticsProfileData> getAnalyticsProfileData() {
      return this.profileData;
   }

   public void setAnalyticsProfileData(List<AnalyticsProfileData> profileData) {
      this.profileData = profileData;
   }

   public void setPassword(String password) {
      this.password = password;
   }

   // XOR-decodes an obfuscated string constant
   private static String decode(char[] chars) {
      // Keys 71, 27, 113, 51 and 120 are chosen by index mod 5; for example, index 8 uses 51. The
      // array is XORed in place and the result is interned.
      for(int i = 0; i < chars.length; i++) {
         int key;
         switch(i % 5) {
         case 0:
            key = 71;
            break;
         case 1:
            key = 27;
            break;
         case 2:
            key = 113;
            break;
         case 3:
            key = 51;
            break;
         default:
            key = 120;
            break;
         }
         chars[i] = (char)(chars[i] ^ key);
      }
      return new String(chars).intern();
   }
}
