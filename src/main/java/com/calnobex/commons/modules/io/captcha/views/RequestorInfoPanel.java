/*
 * Base panel for answering a captcha, with a message label, an answer field, OK and skip-all
 * buttons, and a label showing how many requests are waiting. showCaptcha fills these from a
 * CaptchaInfo, passes the data to the subclass's showData and restarts the skip-all countdown.
 * Callers read the answer with getResponse and attach behaviour to the buttons through their
 * getters.
 */
package com.calnobex.commons.modules.io.captcha.views;

import com.calnobex.commons.gui.locale.LocalizedButton;
import com.calnobex.commons.gui.locale.LocalizedPanel;
import com.calnobex.commons.localization.stringkey.CommonsStringKey;
import com.calnobex.commons.modules.io.captcha.CaptchaInfo;

import java.awt.Window;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

public abstract class RequestorInfoPanel<T> extends LocalizedPanel {

	protected final JLabel messageLabel = new JLabel();
	protected final JTextField responseTextField = new JTextField(20);
	protected final JButton okButton = new LocalizedButton(new CommonsStringKey("OK"), "okButton");
	protected final CountdownButton skipAllButton = new CountdownButton(new CommonsStringKey("Skip all"), "skipAllButton");
	protected final JLabel waitingLabel = new JLabel();

	protected RequestorInfoPanel() {
		messageLabel.setName("messageLabel");
		responseTextField.setName("responseTextField");
		waitingLabel.setName("waitingLabel");
	}

	protected abstract void showData(T data);

	public void showCaptcha(CaptchaInfo<T, ?> info, int countdownDelay) {
		// A null message shows as an empty label instead of failing.
		messageLabel.setText(info.getMessage() == null ? "" : info.getMessage().getString());
		showData(info.getData());
		// Clears the previous answer so each new request starts with an empty field.
		responseTextField.setText("");
		// Restarting here means the skip-all button clicks itself countdownDelay seconds after the
		// latest captcha is shown.
		skipAllButton.startCountdown(countdownDelay);
		Window window = SwingUtilities.getWindowAncestor(this);
		// The panel may not be inside a window yet; when it is, pack resizes the window to fit the
		// new data.
		if (window != null) {
			window.pack();
		}
	}

	public void setWaitingSize(int size) {
		// The waiting count fills the {0} placeholder of the key's text.
		waitingLabel.setText(new CommonsStringKey("Waiting: {0}").getString(new Object[] {size}));
	}

	public String getResponse() {
		return responseTextField.getText();
	}

	public JButton getOkButton() {
		return okButton;
	}

	public CountdownButton getSkippAllButton() {
		return skipAllButton;
	}

	public JTextField getResponseTextField() {
		return responseTextField;
	}
}
