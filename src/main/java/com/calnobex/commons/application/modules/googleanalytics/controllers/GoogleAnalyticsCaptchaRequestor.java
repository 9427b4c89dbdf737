/*
 * Turns a captcha challenge from the search-engine layer into a request dialog and blocks until
 * the user answers. requestCaptcha wraps the image and message key in a CaptchaInfo, attaches a
 * CaptchaResponseHandler that uses this requestor as its lock, and adds the info to a dialog
 * created by the account-info panel controller. On the event thread the dialog is shown in place.
 * Otherwise ShowRequestDialogRunnable shows it later, and the calling thread waits on this object
 * until the handler notifies it. The handler's stored answer is then wrapped in a
 * CaptchaResponseImpl.
 */
package com.calnobex.commons.application.modules.googleanalytics.controllers;

import com.calnobex.commons.application.modules.captcha.controllers.CaptchasDialogController;
import com.calnobex.commons.io.searchengine.captcha.CaptchaRequestor;
import com.calnobex.commons.io.searchengine.captcha.CaptchaResponse;
import com.calnobex.commons.io.searchengine.captcha.CaptchaResponseImpl;
import com.calnobex.commons.io.searchengine.captcha.RequestHelper;
import com.calnobex.commons.localization.stringkey.StringKey;
import com.calnobex.commons.modules.io.captcha.CaptchaInfo;
import com.calnobex.commons.util.ThreadSafeUtil;

import java.awt.Image;

import javax.swing.SwingUtilities;

class GoogleAnalyticsCaptchaRequestor implements CaptchaRequestor {
   final EnterGoogleAnalyticsAccountInfoPanelController panelController;
   /**
    * Decoded once at class load and used as the message of the IllegalStateException in
    * requestCaptcha.
    */
   private static final String errorMessage = decode("".toCharArray());

   GoogleAnalyticsCaptchaRequestor(EnterGoogleAnalyticsAccountInfoPanelController controller) {
      this.panelController = controller;
   }

   public CaptchaResponse requestCaptcha(Image image, String requestIdentificator, RequestHelper helper, StringKey messageKey) throws InterruptedException {
      CaptchaInfo info = new CaptchaInfo(image, null, messageKey, CaptchasDialogController.class);
      // Passing the requestor itself as the lock means the handler's notifyAll wakes the wait on
      // this object below.
      CaptchaResponseHandler captchaResponser = new CaptchaResponseHandler(this, this);
      info.setCaptchaResponser(captchaResponser);
      EnterGoogleAnalyticsAccountInfoPanelController.GoogleAnalyticsRequestDialogController requestDialogController = this.panelController.createDialog(EnterGoogleAnalyticsAccountInfoPanelController.GoogleAnalyticsRequestDialogController.class);
      requestDialogController.addRequest(info);
      // On the event thread the caller must not block, because the dialog needs that same thread
      // to run. The dialog is shown directly here and the handler's answer is read after show
      // returns.
      if(SwingUtilities.isEventDispatchThread()) {
         requestDialogController.show();
         if(!EnterGoogleAnalyticsAccountInfoPanelController.flowFlag) {
            CaptchaResponseImpl captchaResponse = new CaptchaResponseImpl(captchaResponser.response);
            if(captchaResponse == null) {
               throw new IllegalStateException(errorMessage);
            } else {
               return captchaResponse;
            }
         }
      }

      // outside the event thread: show the dialog later and wait until the handler notifies this object
      ThreadSafeUtil.invokeLater(new ShowRequestDialogRunnable(this, requestDialogController));
      // Object.wait requires holding the monitor, hence the synchronized block. The handler
      // notifies this same object when the user answers, skips all or terminates.
      synchronized(this) {
         this.wait();
      }

      CaptchaResponseImpl captchaResponse = new CaptchaResponseImpl(captchaResponser.response);
      if(captchaResponse == null) {
         throw new IllegalStateException(errorMessage);
      } else {
         return captchaResponse;
      }
   }

   /**
    * Returns false for every attempt number, including the first.
    */
   public boolean isShouldTryAgain(int attemptNumber) {
      return false;
   }

   // XOR-decodes an obfuscated string constant
   private static String decode(char[] chars) {
      // Each char is XORed in place with a key chosen by its index mod 5: indexes 0, 5, 10 use 3,
      // indexes 1, 6 use 11, and index 7 uses 56. The result is interned, so equal results share
      // one String instance.
      for(int i = 0; i < chars.length; i++) {
         int key;
         switch(i % 5) {
         case 0:
            key = 3;
            break;
         case 1:
            key = 11;
            break;
         case 2:
            key = 56;
            break;
         case 3:
            key = 6;
            break;
         default:
            key = 113;
            break;
         }
         chars[i] = (char)(chars[i] ^ key);
      }
      return new String(chars).intern();
   }
}
