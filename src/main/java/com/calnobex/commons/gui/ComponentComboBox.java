/*
 * A combo-box-like component: a read-only text field plus an arrow button that opens a popup
 * showing the renderer component in a scroll pane. The constructor calls
 * initializeRendererComponent first. That call runs before subclass field initializers, so a
 * subclass must not rely on its own fields there.
 */
package com.calnobex.commons.gui;

import java.awt.BorderLayout;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.plaf.basic.BasicArrowButton;

public abstract class ComponentComboBox<T extends JComponent> extends JComponent {

	protected final T rendererComponent;
	private final JTextField valueField = new JTextField(16);
	private final JPopupMenu popup = new JPopupMenu();

	protected ComponentComboBox(T rendererComponent, boolean unused) {
		this.rendererComponent = rendererComponent;
		initializeRendererComponent(rendererComponent);
		setLayout(new BorderLayout());
		valueField.setEditable(false);
		JButton arrow = new BasicArrowButton(BasicArrowButton.SOUTH);
		add(valueField, BorderLayout.CENTER);
		add(arrow, BorderLayout.EAST);
		popup.add(new JScrollPane(rendererComponent));
		arrow.addActionListener(e -> showPopup());
	}

	protected abstract void initializeRendererComponent(T rendererComponent);

	public void showPopup() {
		if (isEnabled()) {
			// Width is the component's width but at least 200 pixels; height is always 200.
			popup.setPopupSize(Math.max(getWidth(), 200), 200);
			popup.show(this, 0, getHeight());
		}
	}

	public void hidePopup() {
		popup.setVisible(false);
	}

	public void setValueFieldText(String text) {
		valueField.setText(text);
	}

	public void addActionListener(ActionListener listener) {
		listenerList.add(ActionListener.class, listener);
	}
}
