/*
 * Dialog controller for the add-report-template wizard. It starts at the type-selection page and
 * keeps the single settings object that page stores. Both getter interfaces return that same
 * object, and createReportTemplateGenerator wraps it. The generator should therefore be created
 * only after the type page's collectData has run; before that it would receive null.
 */
package com.calnobex.ranktracker.controllers.template;

import com.calnobex.commons.application.modules.report.controllers.template.AddReportTemplateWizardDialogController;
import com.calnobex.commons.application.modules.report.data.ReportTemplateGeneratorSettings;
import com.calnobex.commons.application.modules.report.util.ReportTemplateGenerator;
import com.calnobex.ranktracker.data.RTNewStyleReportTemplateGeneratorSettings;
import com.calnobex.ranktracker.data.RTReportTemplateGeneratorSettings;
import com.calnobex.ranktracker.data.RankTrackerReportTemplateGenerator;
import com.calnobex.ranktracker.data.providers.RTReportTemplateGeneratorSettingsInfoProvider;

public class RankTrackerAddReportTemplateWizardDialogController extends AddReportTemplateWizardDialogController implements RTReportTemplateGeneratorSettingsInfoProvider {
    /**
     * Null until setReportTemplateGeneratorSettings is called, and each call replaces the previous
     * value.
     */
    private RTNewStyleReportTemplateGeneratorSettings settings;

    public RankTrackerAddReportTemplateWizardDialogController() {
        super(RTAddReportTemplateSelectTypeWizardPanelController.class);
    }

    @Override
    protected void refreshData() throws Exception {
    }

    @Override
    public RTReportTemplateGeneratorSettings getRTReportTemplateGeneratorSettings() {
        return this.settings;
    }

    @Override
    public ReportTemplateGeneratorSettings getReportTemplateGeneratorSettings() {
        return this.settings;
    }

    public ReportTemplateGenerator createReportTemplateGenerator() {
        return new RankTrackerReportTemplateGenerator(this.settings);
    }

    public void setReportTemplateGeneratorSettings(RTNewStyleReportTemplateGeneratorSettings settings) {
        this.settings = settings;
    }
}
