/*
 * First page of the add-report-template wizard: it shows radio buttons for the report type, turns
 * the chosen button into a settings object stored on the dialog controller, and picks the next
 * page from the same selection. The framework must call createView before getNextController or
 * collectData, because both read selectTypeView and only createView sets it.
 * createReportTemplateGenerator on RankTrackerAddReportTemplateWizardDialogController later builds
 * the generator from the settings stored here.
 */
package com.calnobex.ranktracker.controllers.template;

import com.calnobex.commons.modules.dynatags.TagException;
import com.calnobex.commons.gui.locale.LocalizedPanel;
import com.calnobex.commons.mvc.controllers.wizard.WizardPanelController;
import com.calnobex.commons.mvc.views.wizard.BundleWizardInfoHeaderViewStringKeySet;
import com.calnobex.commons.mvc.views.wizard.WizardInfoHeaderViewStringKeySet;
import com.calnobex.ranktracker.data.KeywordRankingAndVisibilityReportTemplateGeneratorSettings;
import com.calnobex.ranktracker.data.KeywordRankingCompetitorsReportTemplateGeneratorSettings;
import com.calnobex.ranktracker.data.KeywordResearchReportTemplateGeneratorSettings;
import com.calnobex.ranktracker.data.KeywordTrafficReportTemplateGeneratorSettings;
import com.calnobex.ranktracker.data.RTNewStyleReportTemplateGeneratorSettings;
import com.calnobex.ranktracker.util.RankTrackerStringKey;
import com.calnobex.ranktracker.views.template.RTAddReportTemplateSelectTypeWizardPanelView;

public class RTAddReportTemplateSelectTypeWizardPanelController extends WizardPanelController {
    /**
     * Null until createView runs, so the other overrides depend on the view having been created
     * first.
     */
    private RTAddReportTemplateSelectTypeWizardPanelView selectTypeView;

    private static final String headerStringKey;

    @Override
    protected WizardInfoHeaderViewStringKeySet getWizardInfoHeaderViewStringKeySet() {
        // The header texts are looked up in the resource bundle under headerStringKey, which the
        // static block sets once when the class loads.
        return new BundleWizardInfoHeaderViewStringKeySet(this, new RankTrackerStringKey(headerStringKey));
    }

    @Override
    public Class<? extends WizardPanelController> getNextController() {
        // If the first or second button is selected, the next page is page selection. Any other
        // state, including the third button or no selection, leads to section selection.
        return this.selectTypeView.getFirstTypeRadioButton().isSelected() || this.selectTypeView.getSecondTypeRadioButton().isSelected() ? RTAddReportTemplateSelectPagesWizardPanelController.class : RTAddReportTemplateSelectSectionsWizardPanelController.class;
    }

    @Override
    protected void initController() throws Exception {
    }

    @Override
    protected void collectData() {
        // This static flag from the final-page controller decides whether a matched button ends
        // the method or lets the checks fall through to the next ones.
        boolean stopEarly = RTAddReportTemplateEditFinalPageWizardPanelController.toggleFlag;
        RankTrackerAddReportTemplateWizardDialogController controller = this.getProvider(RankTrackerAddReportTemplateWizardDialogController.class);

        try {
            RTNewStyleReportTemplateGeneratorSettings settings;
            // With the flag clear, the buttons are tested in order and the first selected one
            // stores its settings and returns. For example, with the second button selected the
            // competitor settings are stored. With no button selected, or with the flag set,
            // execution reaches the research settings at the end, which are stored last.
            if(this.selectTypeView.getFirstTypeRadioButton().isSelected()) {
                settings = new KeywordRankingAndVisibilityReportTemplateGeneratorSettings(true);
                if(!stopEarly) {
                    controller.setReportTemplateGeneratorSettings(settings);
                    return;
                }
            }

            if(this.selectTypeView.getSecondTypeRadioButton().isSelected()) {
                settings = new KeywordRankingCompetitorsReportTemplateGeneratorSettings();
                if(!stopEarly) {
                    controller.setReportTemplateGeneratorSettings(settings);
                    return;
                }
            }

            if(this.selectTypeView.getThirdTypeRadioButton().isSelected()) {
                settings = new KeywordTrafficReportTemplateGeneratorSettings();
                if(!stopEarly) {
                    controller.setReportTemplateGeneratorSettings(settings);
                    return;
                }
            }

            // Reached only when no earlier branch returned.
            settings = new KeywordResearchReportTemplateGeneratorSettings();
            controller.setReportTemplateGeneratorSettings(settings);
        } catch (TagException e) {
            // The settings constructors can throw the checked TagException, so it is rethrown
            // unchecked because collectData declares no exceptions.
            throw new RuntimeException(e);
        }
    }

    @Override
    protected LocalizedPanel createView() {
        this.selectTypeView = new RTAddReportTemplateSelectTypeWizardPanelView();
        return this.selectTypeView;
    }

    @Override
    protected void refreshData() throws Exception {
    }

    // Decodes the obfuscated string constant.
    static {
        char[] chars = "".toCharArray();
        for(int i = 0; i < chars.length; i++) {
            int key;
            switch(i % 5) {
                case 0:
                    key = 114;
                    break;
                case 1:
                    key = 11;
                    break;
                case 2:
                    key = 105;
                    break;
                case 3:
                    key = 35;
                    break;
                default:
                    key = 18;
            }

            chars[i] = (char)(chars[i] ^ key);
        }

        // Runs once at class load, before any header is built.
        headerStringKey = (new String(chars)).intern();
    }
}
