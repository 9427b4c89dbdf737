/*
 * Border that reserves a left inset as wide as the star icon and paints the icon there, vertically
 * centered. When no icon is available, the width is 0 and nothing is painted.
 */
package com.calnobex.ranktracker.gui;

import com.calnobex.commons.util.ImageFactory;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.ImageIcon;
import javax.swing.border.AbstractBorder;

public class StarBorder extends AbstractBorder {

	private static final ImageIcon starIcon = ImageFactory.createImageIcon("");
	private static final int starWidth = starIcon == null ? 0 : starIcon.getIconWidth();
	
	public void paintBorder(Component c, Graphics g, int x, int y, int width,
			int height) {
		
		if (starIcon != null)
		g.drawImage(starIcon.getImage(), 1, (height - starWidth)/ 2, null);
	}

	public Insets getBorderInsets(Component c) {
		return new Insets(0,starWidth, 0, 0);
	}
	
	public Insets getBorderInsets(Component c, Insets insets) {
		insets.left = starWidth;		
        insets.top = insets.bottom = insets.right = 0;
        
        return insets;
	}
}
