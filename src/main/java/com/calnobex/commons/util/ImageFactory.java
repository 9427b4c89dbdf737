/*
 * Loads a classpath image as an icon, returning null when the resource is missing or the image did
 * not finish loading.
 */
package com.calnobex.commons.util;

import java.awt.MediaTracker;
import java.net.URL;

import javax.swing.ImageIcon;

public class ImageFactory {

	public static ImageIcon createImageIcon(String resource) {
		URL url = ImageFactory.class.getClassLoader().getResource(resource);
		if (url == null) {
			return null;
		}
		ImageIcon icon = new ImageIcon(url);
		return icon.getImageLoadStatus() == MediaTracker.COMPLETE ? icon : null;
	}
}
