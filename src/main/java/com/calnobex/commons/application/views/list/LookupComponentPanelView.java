/*
 * Base panel for a lookup component with a tool bar of buttons above it. Subclasses supply the
 * component and any extra buttons, and must call initView. initView creates the standard buttons,
 * appends the subclass buttons and wraps the component in a scroll pane. Buttons are kept under
 * their English label, and getButton looks them up by that label.
 */
package com.calnobex.commons.application.views.list;

import com.calnobex.commons.gui.PureToolBarView;
import com.calnobex.commons.gui.locale.LocalizedPanel;
import com.calnobex.commons.localization.stringkey.CommonsStringKey;
import com.calnobex.commons.localization.stringkey.StringKey;

import java.awt.BorderLayout;
import java.awt.Component;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JScrollPane;

public abstract class LookupComponentPanelView<E> extends LocalizedPanel {

	public static int controlFlag;

	private final PureToolBarView topButtonToolbar = new PureToolBarView(PureToolBarView.HORIZONTAL);
	private final Map<String, LookupButtonComponent> buttons = new HashMap<String, LookupButtonComponent>();

	protected LookupComponentPanelView() {
		super(new BorderLayout());
	}

	public abstract LookupComponent<E> getLookupComponent();

	public abstract LookupButtonComponent getMoveUpButtonComponent();

	public abstract LookupButtonComponent getMoveDownButtonComponent();

	protected abstract void addAdditionalButtons(PureToolBarView toolbar);

	protected void initView() {
		// An empty entry marks a separator, which gives Add, Edit, Clone, Remove, then a
		// separator, then Copy and Paste.
		for (String name : new String[] {"Add", "Edit", "Clone", "Remove", "", "Copy", "Paste"}) {
			if (name.isEmpty()) {
				addMenuAndToolbarSeparator();
			} else {
				// The map key is the English label, such as "Clone", while the component name is
				// lower case, such as "clone".
				buttons.put(name, createLookupButtonComponent(new CommonsStringKey(name), name.toLowerCase(), topButtonToolbar));
			}
		}
		addAdditionalButtons(topButtonToolbar);
		add(topButtonToolbar, BorderLayout.NORTH);
		// getLookupComponent must return a Component, or this cast throws ClassCastException.
		add(new JScrollPane((Component) getLookupComponent()), BorderLayout.CENTER);
	}

	protected StringKey getMoveUpButonStringKey() {
		return new CommonsStringKey("Move up");
	}

	protected StringKey getMoveDownButonStringKey() {
		return new CommonsStringKey("Move down");
	}

	protected void addMenuAndToolbarSeparator() {
		topButtonToolbar.addSeparator();
	}

	public PureToolBarView getTopButtonToolbar() {
		return topButtonToolbar;
	}

	protected LookupButtonComponent createLookupButtonComponent(StringKey key, String name, PureToolBarView toolbar) {
		// A null key gives a button with empty text.
		LookupButtonComponent button = new LookupButtonComponent(key == null ? "" : key.getString(), name);
		toolbar.add(button);
		return button;
	}

	/**
	 * Takes the English label, not the component name. Unknown labels, including the empty
	 * separator entry, give null.
	 */
	public LookupButtonComponent getButton(String text) {
		return buttons.get(text);
	}

	public LookupButtonComponent getAddButonComponent() {
		return getButton("Add");
	}

	public class LookupButtonComponent extends JButton {

		LookupButtonComponent(String text, String name) {
			super(text);
			setName(name);
		}
	}
}
