/*
 * Receives the user's answer to a captcha dialog and wakes any thread waiting on the shared lock
 * object. The waiting thread then reads the answer from the package-visible response field.
 */
package com.calnobex.commons.application.modules.googleanalytics.controllers;

import com.calnobex.commons.modules.io.captcha.CaptchaResponser;

final class CaptchaResponseHandler implements CaptchaResponser {
   final GoogleAnalyticsCaptchaRequestor requestor;
   String response;
   private final Object lock;

   public CaptchaResponseHandler(GoogleAnalyticsCaptchaRequestor requestor, Object lock) {
      this.requestor = requestor;
      this.lock = lock;
   }

   public void response(String response) {
      // The answer is stored before notifying so the woken thread finds it. skipAll and terminate
      // wake the thread without touching response, so it stays null unless set earlier.
      this.response = response;
      synchronized(this.lock) {
         this.lock.notifyAll();
      }
   }

   public void skipAll() {
      synchronized(this.lock) {
         this.lock.notifyAll();
      }
   }

   public void terminate() {
      synchronized(this.lock) {
         this.lock.notifyAll();
      }
   }
}
