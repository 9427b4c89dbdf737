/*
 * Copy and paste support for publishing profiles. Pasted records are added to the list that the
 * subclass supplies, and that list also serves as their parent record. Each pasted profile is
 * renamed through StringUtil.generate, using a checker that tests names against that same list. A
 * static initializer builds the MIME type and the DataFlavor for TransferableData when the class
 * loads, before any instance exists, so the constructor can pass that flavor to CopyPaste.
 */
package com.calnobex.commons.application.modules.report.data.datatransfer;

import com.calnobex.commons.application.modules.report.props.data.PublishingProfile;
import com.calnobex.commons.application.modules.report.props.data.PublishingProfilesList;
import com.calnobex.commons.application.util.datatransfer.CopyPaste;
import com.calnobex.commons.application.util.datatransfer.TransferableData;
import com.calnobex.commons.data.Record;
import com.calnobex.commons.mvc.controllers.Controller;
import com.calnobex.commons.util.StringUtil;

import java.awt.datatransfer.DataFlavor;

public abstract class CopyPastePublishingProfile extends CopyPaste<PublishingProfile> {

	/**
	 * Set by the static initializer below, which finishes before any constructor runs.
	 */
	public static DataFlavor TRANSFERABLE_DATA_FLAVOR;
	private static final String MIME_TYPE;
	
	public CopyPastePublishingProfile() {
		super(PublishingProfile.class, TRANSFERABLE_DATA_FLAVOR);
	}
	
	@Override
	protected void addRecord(PublishingProfile record) {
		getPublishingProfilesList().add(record);
	}
	
	@Override
	protected Record getParent() {
		return getPublishingProfilesList();
	}
	
	/**
	 * addRecord, getParent and PublishingProfileNameChecker each call this method to reach the
	 * list, so they all work on whatever list it returns at that moment.
	 */
	protected abstract PublishingProfilesList getPublishingProfilesList();
	
	@Override
	protected void modification(PublishingProfile record) {
		boolean generateNames = CopyPastePublishingProfile.generateNames;
		// The current name and a checker bound to this object's profiles list go to
		// StringUtil.generate, and its result replaces the name.
		record.setName(StringUtil.generate(record.getName(), new PublishingProfileNameChecker(this)));
		if (generateNames) {
			Controller.counter++;
		}
	}
	
	static {
		{
			// Each character is XORed with one of five fixed keys, chosen by its index modulo 5,
			// and the result is interned as the MIME type.
			char[] chars = "".toCharArray(); //$NON-NLS-1$
			for(int i = 0, n = chars.length; i < n; i++) {
				char c = chars[i];
				switch(i%5) {
				case 0:
					c ^= 80;
					break;
				case 1:
					c ^= 47;
					break;
				case 2:
					c ^= 16;
					break;
				case 3:
					c ^= 43;
					break;
				default:
					c ^= 19;
				}
				chars[i] = c;
			}
			MIME_TYPE = new String(chars).intern();
		}
		// This must follow the block above, because the flavor is built from MIME_TYPE.
		TRANSFERABLE_DATA_FLAVOR = new DataFlavor(TransferableData.class, MIME_TYPE);
	}

	public static boolean generateNames = false;
}
