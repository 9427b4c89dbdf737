/*
 * Keeps the profile combo box in step with the account combo box. On each action event from the
 * account box, it reloads the profile list from the panel controller's profilesByAccount map. When
 * the project has a domain host, it then preselects a profile whose name matches that host.
 */
package com.calnobex.commons.application.modules.googleanalytics.controllers;

import com.calnobex.commons.gui.locale.LocalizedComboBox;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.DefaultComboBoxModel;

class AccountSelectionListener implements ActionListener {
   final LocalizedComboBox accountComboBox;
   final SelectGoogleAnalyticsProfilePanelController panelController;

   AccountSelectionListener(SelectGoogleAnalyticsProfilePanelController controller, LocalizedComboBox box) {
      this.panelController = controller;
      this.accountComboBox = box;
   }

   public void actionPerformed(ActionEvent e) {
      String account = (String)this.accountComboBox.getSelectedItem();
      // Reads the map that refreshData filled. The selected account must be a key there, because a
      // missing key gives null and the toArray call would then throw.
      this.panelController.view.getProfileComboBox().setModel(new DefaultComboBoxModel<>(this.panelController.profilesByAccount.get(account).toArray()));
      if(this.panelController.domainHost != null) {
         String profileName;
         if((profileName = this.panelController.findMatchingProfile(account, this.panelController.domainHost.toLowerCase())) != null) {
            this.accountComboBox.setSelectedItem(account);
            this.panelController.view.getProfileComboBox().setSelectedItem(profileName);
         }
      }

   }
}
