/*
 * Table cell renderer that wraps another renderer and places that renderer's component in the
 * center of a panel. A right-aligned button strip on the east side holds an arrow button whose
 * visibility the caller controls.
 */
package com.calnobex.ranktracker.gui;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.plaf.basic.BasicArrowButton;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

public class ClickableTableCellRenderer extends JPanel implements TableCellRenderer {

	private final TableCellRenderer renderer;
	private final JButton openURLButton = new BasicArrowButton(SwingConstants.SOUTH);
	/**
	 * Protected so that subclasses can add further buttons, as DoubleButtonTableCellRenderer does.
	 */
	protected final JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT, 0, 0));
	private Component content;

	public ClickableTableCellRenderer(TableCellRenderer renderer, TableCellEditor editor, boolean openVisible) {
		super(new BorderLayout());
		this.renderer = renderer;
		openURLButton.setFocusable(false);
		openURLButton.setVisible(openVisible);
		buttons.setOpaque(false);
		buttons.add(openURLButton);
		add(buttons, BorderLayout.EAST);
	}

	public void setOpenVisible(boolean visible) {
		openURLButton.setVisible(visible);
	}

	public JButton getOpenURLButton() {
		return openURLButton;
	}

	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
		Component component = renderer.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
		// The delegate's component is swapped in only when it changes, because renderers commonly
		// return one shared component for every cell.
		if (component != content) {
			if (content != null) {
				remove(content);
			}
			((JComponent) component).setOpaque(false);
			add(component, BorderLayout.CENTER);
			content = component;
		}
		// Copying the background keeps the selection and stripe colours chosen by the delegate.
		setBackground(component.getBackground());
		return this;
	}
}
