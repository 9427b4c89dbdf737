/*
 * Holds the title and anchor-text record lists for one keyword, with a progress value for each,
 * all fixed at construction. Three static calculated fields, built from decoded names, describe
 * the keyword, title density and anchor-text density columns.
 */
package com.calnobex.spyglass.data;

import com.calnobex.commons.data.field.CalculatedStringField;
import com.calnobex.commons.data.field.CalculatedTypeField;
import com.calnobex.commons.gui.Progressable;

import java.util.List;

public class KeywordsDensity {
	private String keyword;

	private Progressable titleProgressable;

	private Progressable anchotTextProgressable;

	private List<AnalyzeRecord> titleRecords;

	private List<AnalyzeRecord> anchorRecords;
	
	public static abstract class Acceptor {
		/**
		 * Should return <code>false</code> if field not accepted, otherwise
		 * returns <code>true</code>
		 * 
		 * @param t
		 *            to accept
		 * @return <code>true</code> if accepted, otherwise
		 *         <code>false</code>
		 */
		public abstract boolean accept(KeywordsDensity t);
	}

	/**
	 * The indices matter: 0 names KEYWORD, 1 names the anchor-text density field and 2 names the
	 * title density field.
	 */
	private static final String[] STRINGS = { decode(""), decode(""), decode("") };
	
	public static final CalculatedTypeField ANCHOT_TEXT_DENSITY = new AnchorTextDensityField(STRINGS[1]);
	
	public static final CalculatedTypeField TITLE_DENSITY = new TitleDensityField(STRINGS[2]);
	
	public static final CalculatedStringField KEYWORD = new KeywordField(STRINGS[0]);

	// XOR-decodes an obfuscated string literal
	private static String decode(String encoded) {
		// Each character is XORed with key[i % 5], so the key repeats every five characters; index
		// 7 uses key[2], which is 31. Applying the same key again restores the input, and intern
		// returns the pooled instance.
		char[] chars = encoded.toCharArray();
		int[] key = { 123, 14, 31, 7, 37 };
		for (int i = 0; i < chars.length; i++) {
			chars[i] = (char) (chars[i] ^ key[i % key.length]);
		}
		return new String(chars).intern();
	}


	/**
	 * Stores the lists and progress values as given, without copying them.
	 */
	public KeywordsDensity(String keyword, Progressable titleProgressable,
			Progressable anchotTextProgressable,
			List<AnalyzeRecord> titleRecords, List<AnalyzeRecord> anchorRecords) {
		super();
		this.anchotTextProgressable = anchotTextProgressable;
		this.keyword = keyword;
		this.titleProgressable = titleProgressable;
		this.titleRecords = titleRecords;
		this.anchorRecords = anchorRecords;
	}

	public String getKeyword() {
		return keyword;
	}

	public Progressable getTitleProgressable() {
		return titleProgressable;
	}

	public Progressable getAnchotTextProgressable() {
		return anchotTextProgressable;
	}

	public List<AnalyzeRecord> getTitleRecords() {
		return titleRecords;
	}

	public List<AnalyzeRecord> getAnchorRecords() {
		return anchorRecords;
	}
}
