/*
 * Button that counts down once per second from a given number, showing the remaining count after
 * its label. When the count reaches zero it clicks itself.
 */
package com.calnobex.commons.modules.io.captcha.views;

import com.calnobex.commons.localization.stringkey.StringKey;

import javax.swing.JButton;
import javax.swing.Timer;

public class CountdownButton extends JButton {

	private final StringKey text;
	private final Timer timer;
	private int delay;
	private int left;

	public CountdownButton(StringKey text, String name) {
		super(text.getString());
		this.text = text;
		setName(name);
		// A Swing Timer fires on the event dispatch thread, so tick can change the button text
		// directly.
		timer = new Timer(1000, e -> tick());
	}

	public void startCountdown(int delay) {
		this.delay = delay;
		resetCountdown();
		timer.restart();
	}

	public void resetCountdown() {
		left = delay;
		setText(text.getString() + " (" + left + ")");
	}

	private void tick() {
		left--;
		setText(text.getString() + " (" + left + ")");
		// For example, a delay of 3 shows 3, then 2, 1 and 0, and clicks after the third second.
		// With a delay of 0 or less, the first tick clicks.
		if (left <= 0) {
			timer.stop();
			doClick();
		}
	}

	public void removeNotify() {
		timer.stop();
		super.removeNotify();
	}
}
