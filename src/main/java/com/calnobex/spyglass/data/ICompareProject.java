/*
 * Exposes a compared project's display color, name, factor model and whether it exists.
 */
package com.calnobex.spyglass.data;

import java.awt.Color;

public interface ICompareProject {
	
	public Color getProjectColor();
	
	public String getProjectName();
	
	public void setModel(FactorModel model);
	
	public FactorModel getModel();
	
	public boolean isProjectExists();
	
	
}
