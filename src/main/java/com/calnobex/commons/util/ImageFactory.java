package com.calnobex.commons.util;

import java.awt.MediaTracker;
import java.net.URL;

import javax.swing.ImageIcon;

/**
 * Loads icons from the class path.
 */
public class ImageFactory {

	/** The image at the class-path resource, or null where there is no image of that name. */
	public static ImageIcon createImageIcon(String resource) {
		URL url = ImageFactory.class.getClassLoader().getResource(resource);
		if (url == null) {
			return null;
		}
		ImageIcon icon = new ImageIcon(url);
		return icon.getImageLoadStatus() == MediaTracker.COMPLETE ? icon : null;
	}
}
