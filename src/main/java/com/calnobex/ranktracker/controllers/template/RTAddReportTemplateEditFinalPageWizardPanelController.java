/*
 * Runs the final-page step of the report template wizard. It embeds an afterword code editor as a
 * sub-controller and refuses to advance while that editor's code text is empty. It always hands
 * off to the shared misc-settings step. initController creates the sub-controller, and createView
 * supplies an empty BorderLayout panel. validate later fetches the sub-controller by its class to
 * read the code and attaches any failure to the stored panel.
 */
package com.calnobex.ranktracker.controllers.template;

import com.calnobex.commons.application.modules.report.controllers.template.AddReportTemplateEditAfterwordCodeTabController;
import com.calnobex.commons.application.modules.report.controllers.template.AddReportTemplateSetMiscSettingsWizardPanelController;
import com.calnobex.commons.application.modules.validation.LocalizedValidationException;
import com.calnobex.commons.gui.locale.LocalizedPanel;
import com.calnobex.commons.gui.locale.keysets.BundleOptionPaneStringKeySet;
import com.calnobex.commons.mvc.controllers.wizard.WizardPanelController;
import com.calnobex.commons.mvc.views.wizard.BundleWizardInfoHeaderViewStringKeySet;
import com.calnobex.commons.mvc.views.wizard.WizardInfoHeaderViewStringKeySet;
import com.calnobex.commons.localization.stringkey.CommonsStringKey;
import com.calnobex.commons.util.StringUtil;
import com.calnobex.commons.validation.ValidationException;
import com.calnobex.ranktracker.data.providers.RTReportTemplateGeneratorSettingsInfoProvider;
import com.calnobex.ranktracker.util.RankTrackerStringKey;

import java.awt.BorderLayout;

public class RTAddReportTemplateEditFinalPageWizardPanelController extends WizardPanelController {
	
	/**
	 * Set only by createView and null before it runs; validate passes it as the component the
	 * error message belongs to, and getPanel returns it.
	 */
	private LocalizedPanel panel;
	public static boolean toggleFlag;
	/**
	 * Slot 0 is the wizard header key and slot 1 the message key for empty afterword code; both
	 * are assigned once in the static block below and not changed afterwards.
	 */
	private static final String[] KEYS;
	
	// Decodes the XOR-masked string constants
	static {
		// Results are stored here in order, and KEYS is assigned only after the second slot is
		// filled, so the field never points at a half-filled array.
		String[] strings = new String[2];
		char[] source = "".toCharArray();
		int length = source.length;
		int index = 0;
		int limit = length;
		char[] buffer = source;
		int state;
		if (length == 1) {
			state = 0;
		} else {
			state = 1;
		}
		while (true) {
			if (state == 0) {
				char[] target = buffer;
				int position = index;
				while (true) {
					char ch = target[position];
					int mask;
					// The XOR mask cycles through five values by position, so characters at
					// positions 0, 5, 10 and so on share the first mask.
					switch (index % 5) {
						case 0:
							mask = 120;
							break;
						case 1:
							mask = 80;
							break;
						case 2:
							mask = 2;
							break;
						case 3:
							mask = 8;
							break;
						default:
							mask = 9;
							break;
					}
					target[position] = (char) (ch ^ mask);
					index++;
					if ((limit = limit) != 0) {
						break;
					}
					target = buffer;
					position = limit;
				}
				state = 1;
				continue;
			}
			if ((limit = limit) <= index) {
				String value = new String(buffer).intern();
				int position = limit;
				strings[0] = value;
				char[] secondSource = ""
						.toCharArray();
				int secondLength = secondSource.length;
				int secondIndex = 0;
				int secondLimit = secondLength;
				char[] secondBuffer = secondSource;
				int secondState;
				if (secondLength == 1) {
					secondState = 0;
				} else {
					secondState = 1;
				}
				while (true) {
					if (secondState == 0) {
						char[] secondTarget = secondBuffer;
						int secondPosition = secondIndex;
						while (true) {
							char ch = secondTarget[secondPosition];
							int mask;
							switch (secondIndex % 5) {
								case 0:
									mask = 120;
									break;
								case 1:
									mask = 80;
									break;
								case 2:
									mask = 2;
									break;
								case 3:
									mask = 8;
									break;
								default:
									mask = 9;
									break;
							}
							secondTarget[secondPosition] = (char) (ch ^ mask);
							secondIndex++;
							if ((secondLimit = secondLimit) != 0) {
								break;
							}
							secondTarget = secondBuffer;
							secondPosition = secondLimit;
						}
						secondState = 1;
						continue;
					}
					if ((secondLimit = secondLimit) <= secondIndex) {
						String secondValue = new String(secondBuffer).intern();
						int secondPosition = secondLimit;
						strings[1] = secondValue;
						KEYS = strings;
						break;
					}
					secondState = 0;
				}
				break;
			}
			state = 0;
		}
	}
	
	@Override
	protected void initController() throws Exception {
		// The factory receives this controller; validate later looks the sub-controller up by the
		// same class, so the class given here and the one passed to getSubcontroller must match.
		createSubController(AddReportTemplateEditAfterwordCodeTabController.class, new AfterwordCodeTabControllerFactory(this));
	}
	
	@Override
	protected LocalizedPanel createView() {
		// Kept in a field as well as returned so validate can anchor its error message to it.
		panel = new LocalizedPanel(new BorderLayout());
		return panel;
	}
	
	@Override
	protected WizardInfoHeaderViewStringKeySet getWizardInfoHeaderViewStringKeySet() {
		return new BundleWizardInfoHeaderViewStringKeySet(this, new RankTrackerStringKey(KEYS[0]));
	}
	
	@Override
	protected void refreshData() throws Exception {
		getProvider(RTReportTemplateGeneratorSettingsInfoProvider.class).getRTReportTemplateGeneratorSettings();
	}
	
	@Override
	protected void validate() throws ValidationException {
		AddReportTemplateEditAfterwordCodeTabController afterwordCodeController = getSubcontroller(AddReportTemplateEditAfterwordCodeTabController.class);
		String code = afterwordCodeController.getCodeText();
		// Blocks moving on when the afterword code is empty; this message key is wrapped in
		// CommonsStringKey rather than RankTrackerStringKey and shown through an option-pane key
		// set tied to the panel.
		if (StringUtil.isEmpty(code)) {
			throw new LocalizedValidationException(new BundleOptionPaneStringKeySet(new CommonsStringKey(KEYS[1])), panel);
		}
	}
	
	@Override
	public Class<? extends WizardPanelController> getNextController() {
		// After the final page the wizard always moves to the misc-settings step.
		return AddReportTemplateSetMiscSettingsWizardPanelController.class;
	}
	
	/**
	 * Static accessor that lets other classes in this package read the private panel of a given
	 * controller.
	 */
	static LocalizedPanel getPanel(RTAddReportTemplateEditFinalPageWizardPanelController controller) {
		return controller.panel;
	}
}
