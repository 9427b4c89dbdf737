/*
 * Handles an action on the Google Analytics properties panel. When the login text field is empty,
 * it opens the profile-selection wizard and, while flowFlag is unset, only refreshes the fields
 * afterwards. Otherwise it clears the stored login, password, account and profile and refreshes
 * the fields.
 */
package com.calnobex.commons.application.modules.googleanalytics.controllers;

import com.calnobex.commons.gui.errorproof.ErrorProofActionListener;
import com.calnobex.commons.util.StringUtil;

import java.awt.event.ActionEvent;

class LoginClearActionListener extends ErrorProofActionListener {
   final GoogleAnalyticsPropsPanelController propsController;

   LoginClearActionListener(GoogleAnalyticsPropsPanelController controller) {
      this.propsController = controller;
   }

   public void actionPerformedProofed(ActionEvent e) {
      if(StringUtil.isEmpty(this.propsController.panelView.getLoginTextField().getText())) {
         this.propsController.createDialog(SelectGoogleAnalyticsProfileWizardDialogController.class).show();
         if(!EnterGoogleAnalyticsAccountInfoPanelController.flowFlag) {
            this.propsController.updateFields();
            return;
         }
      }

      // Credentials and selection are cleared together, so no account or profile is left over from
      // the previous login. updateFields then redraws the panel from these emptied settings.
      this.propsController.googleAnalyticsSettings.setLogin(null);
      this.propsController.googleAnalyticsSettings.setPassword(null);
      this.propsController.googleAnalyticsSettings.setAccount(null);
      this.propsController.googleAnalyticsSettings.setProfile(null);
      this.propsController.updateFields();
   }
}
