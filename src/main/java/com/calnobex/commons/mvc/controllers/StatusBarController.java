/*
 * Status bar panel with an etched border that lays out its elements left to right. Each element is
 * a subcontroller whose view takes its foreground colour from the constraints.
 */
package com.calnobex.commons.mvc.controllers;

import java.awt.Color;
import java.awt.FlowLayout;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JPanel;

public abstract class StatusBarController extends PresentationController {

	public enum StatusBarType {
		INFO
	}

	public static class StatusBarConstraints {

		private final Color color;

		public StatusBarConstraints(boolean fill, StatusBarType type, Color color) {
			this.color = color;
		}

		public Color getColor() {
			return color;
		}
	}

	protected JComponent createView() {
		JPanel panel = new JPanel(new FlowLayout(FlowLayout.LEFT));
		panel.setBorder(BorderFactory.createEtchedBorder());
		return panel;
	}

	public void addComponent(Class<? extends Controller> elementClass, StatusBarConstraints constraints) {
		// Null constraints skip the generic placement; the view is added below after its colour is
		// set. elementClass must produce a PresentationController, or the cast fails.
		PresentationController element = (PresentationController) createSubController(elementClass, null);
		element.getView().setForeground(constraints.getColor());
		getView().add(element.getView());
	}
}
