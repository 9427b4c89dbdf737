/*
 * Refreshes the Google Analytics properties panel whenever a watched record changes. It calls the
 * panel controller's updateFields for every modification event, whatever the event carries.
 */
package com.calnobex.commons.application.modules.googleanalytics.controllers;

import com.calnobex.commons.data.RecordModifiedEvent;
import com.calnobex.commons.data.RecordModifiedListener;

class UpdateFieldsListener implements RecordModifiedListener {
   final GoogleAnalyticsPropsPanelController propsController;

   UpdateFieldsListener(GoogleAnalyticsPropsPanelController controller) {
      this.propsController = controller;
   }

   public void recordModified(RecordModifiedEvent<?, ?> event) {
      this.propsController.updateFields();
   }
}
