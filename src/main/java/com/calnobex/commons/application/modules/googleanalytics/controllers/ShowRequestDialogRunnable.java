/*
 * Deferred task that shows a captcha request dialog. GoogleAnalyticsCaptchaRequestor queues it
 * through ThreadSafeUtil.invokeLater when called off the event thread, then waits for the answer.
 */
package com.calnobex.commons.application.modules.googleanalytics.controllers;

class ShowRequestDialogRunnable implements Runnable {
   final GoogleAnalyticsCaptchaRequestor requestor;
   final EnterGoogleAnalyticsAccountInfoPanelController.GoogleAnalyticsRequestDialogController requestDialogController;

   ShowRequestDialogRunnable(GoogleAnalyticsCaptchaRequestor requestor, EnterGoogleAnalyticsAccountInfoPanelController.GoogleAnalyticsRequestDialogController controller) {
      this.requestor = requestor;
      this.requestDialogController = controller;
   }

   public void run() {
      this.requestDialogController.show();
   }
}
