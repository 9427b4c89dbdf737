/*
 * Manages the competitor table of a Rank Tracker project. The base table controller handles add,
 * edit, clone, copy and paste through AddEditCompetitorDialogController and CompetitorCopyPaste,
 * and the record list is read from the project that ProjectInfoProvider currently supplies. Enable
 * and Disable buttons toggle the flag on the selected competitors, and button states are
 * recomputed from the selection and from the application's competitor limit. Removal asks for
 * confirmation, then strips the competitors from each keyword's position map before dropping them
 * from the list. refreshData binds the show-competitors check box and re-registers one
 * table-modified listener, which release unregisters.
 */
package com.calnobex.ranktracker.controllers;

import com.calnobex.commons.application.controllers.list.TableComponentPanelController;
import com.calnobex.commons.application.data.providers.ProjectInfoProvider;
import com.calnobex.commons.application.modules.bind.Bindings;
import com.calnobex.commons.application.util.datatransfer.CopyPaste;
import com.calnobex.commons.application.views.list.ComponentPanelView;
import com.calnobex.commons.gui.ColorChooserPanelView;
import com.calnobex.commons.gui.locale.LocalizedCheckBox;
import com.calnobex.commons.gui.locale.LocalizedOptionPane;
import com.calnobex.commons.gui.locale.keysets.BundleOptionPaneIconStringKeySet;
import com.calnobex.commons.mvc.controllers.AddEditCloneDialogConroller;
import com.calnobex.commons.localization.stringkey.StringKey;
import com.calnobex.commons.localization.stringkey.StringKeyStorage;
import com.calnobex.ranktracker.data.Competitor;
import com.calnobex.ranktracker.data.CompetitorsKeywordPositionsListMap;
import com.calnobex.ranktracker.data.CompetitorsList;
import com.calnobex.ranktracker.data.Keyword;
import com.calnobex.ranktracker.data.RankTrackerProject;
import com.calnobex.ranktracker.util.RankTrackerStringKey;
import com.calnobex.ranktracker.views.ManageCompetitorsPanelView;

import java.awt.Color;
import java.util.Arrays;

import javax.swing.JOptionPane;

public class ManageCompetitorsPanelController extends TableComponentPanelController<Competitor, CompetitorsList>{

    /**
     * Assigned only in createListComponentPanelView, so every method that touches the view depends
     * on that call having run first.
     */
    private ManageCompetitorsPanelView view;
    /**
     * Holds the listener that refreshData last registered, so that the next refresh and release
     * can unregister that same instance.
     */
    private Runnable competitorsListener;
    /**
     * Message keys for the removal dialog: index 2 is used for several competitors, index 1 for
     * one, and index 0 is passed together with the count to StringKeyStorage.Fixed.
     */
    private static final String[] STRINGS;

    static {
        STRINGS = new String[] { decode(""), decode(""), decode("") };
    }

    // Strings are stored XOR-masked and unmasked once at class load.
    private static String decode(String encoded) {
        // Each character is XORed with one of five masks picked by i % 5, so position 5 reuses the
        // mask of position 0; positions 3 and 4 share the same mask here.
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int mask;
            switch (i % 5) {
                case 0:
                    mask = 61;
                    break;
                case 1:
                    mask = 116;
                    break;
                case 2:
                    mask = 52;
                    break;
                case 3:
                    mask = 71;
                    break;
                default:
                    mask = 71;
                    break;
            }
            chars[i] = (char) (chars[i] ^ mask);
        }
        return new String(chars).intern();
    }

    public ManageCompetitorsPanelController() {
        // The add and edit init methods below cast the dialog controller back to
        // AddEditCompetitorDialogController, so the class passed here must match them.
        super(AddEditCompetitorDialogController.class);
    }

    @Override
    protected CompetitorsList getRecordList() {
        // The list is looked up on every call, not cached, so it follows whichever project the
        // provider returns; the cast assumes that project is a RankTrackerProject.
        ProjectInfoProvider projectProvider = getProvider(ProjectInfoProvider.class);
        return ((RankTrackerProject) projectProvider.getProject()).getCompetitorsList();
    }

    @Override
    protected ComponentPanelView<Competitor, CompetitorsList> createListComponentPanelView() {
        view = new ManageCompetitorsPanelView(this);

        // Both listeners receive this controller; the static access methods at the bottom expose
        // the private toggle and button update to such helper classes.
        view.getEnableButtonComponent().addActionListener(new EnableButtonListener(this));
        view.getDisableButtonComponent().addActionListener(new DisableButtonListener(this));

        return view;
    }

    /**
     * Writes the flag onto every selected competitor, then recomputes the buttons. Enabling a
     * selection that is all disabled therefore leaves Enable off and Disable on.
     */
    private void setSelectedCompetitorsEnabled(final boolean enable) {
        Object[] selections = view.getLookupComponent().getSelectedValues();
        for (Object selection : selections) {
            Competitor competitor = (Competitor) selection;
            competitor.setEnable(enable);
        }

        setButtonsEnabled();
    }

    /**
     * True only when something is selected and at least one selected competitor is in the opposite
     * state. For a selection [enabled, enabled], forEnable=true finds no disabled one and returns
     * false, while forEnable=false returns true. A mixed selection enables both buttons.
     */
    protected boolean canChangeEnableState(final boolean forEnable) {
        Object[] selections = view.getLookupComponent().getSelectedValues();

        boolean hasSelectedValues = selections != null && selections.length > 0;
        boolean hasProperEnableState = false;
        
        if (selections != null) {
            for (Object selection : selections) {
                Competitor competitor = (Competitor) selection;
                if (competitor.isEnable() == !forEnable) {
                    hasProperEnableState = true;
                    break;
                }
            }
        }

        return hasSelectedValues && hasProperEnableState;
    }

    @Override
    protected void remove(Competitor[] objects) {
        StringKey message;
        // More than one competitor selects the plural key extended with the count; for example,
        // three selected gives that key with a fixed value of 3. Exactly one, or an empty array,
        // uses the singular key.
        if (objects.length > 1)
            message = new RankTrackerStringKey(STRINGS[2]).createExtension(new StringKeyStorage.Fixed(STRINGS[0], objects.length));
        else
            message = new RankTrackerStringKey(STRINGS[1]);

        BundleOptionPaneIconStringKeySet stringKeySet = new BundleOptionPaneIconStringKeySet(message);

        // Nothing is removed unless the user answers Yes.
        if(LocalizedOptionPane.showYesNoOptionDialog(view, stringKeySet, JOptionPane.QUESTION_MESSAGE)) {
            ProjectInfoProvider projectProvider = getProvider(ProjectInfoProvider.class);
            RankTrackerProject project = (RankTrackerProject) projectProvider.getProject();

            // Position maps are cleaned first, so that no keyword keeps positions for a competitor
            // that is no longer in the list.
            for (Keyword keyword : project.getKeywords().getKeywordsList()) {
                CompetitorsKeywordPositionsListMap map = keyword.getCompetitorsKeywordPositionMap();
                for (Competitor competitor : objects) {
                    if(map.containsKey(competitor)) {
                        map.remove(competitor);
                    }
                }
            }

            recordList.removeAll(Arrays.asList(objects));
        }
   }

   @Override
   protected void refreshData() {
       // The base refresh runs first; the check box and listener setup below rely on the view it
       // refreshes.
       super.refreshData();

       ProjectInfoProvider projectProvider = getProvider(ProjectInfoProvider.class);
       RankTrackerProject project = (RankTrackerProject) projectProvider.getProject();

       LocalizedCheckBox showCompetitorsCheckBox = view.getShowCompetitorsCheckBox();

       // Ties the check box to the project's show-competitors property.
       Bindings.bind(showCompetitorsCheckBox, project, RankTrackerProject.PROPERTY_SHOW_COMPETITORS);

       // With no competitors the box is disabled and unchecked even if the project flag is set.
       // For example, flag true and 0 competitors gives an unchecked, disabled box.
       boolean hasCompetitors = project.getCompetitorsList().size() > 0;
       showCompetitorsCheckBox.setEnabled(hasCompetitors);
       showCompetitorsCheckBox.setSelected(project.isShowCompetitors() && hasCompetitors);

       updateButtonStates();

       // The previous listener is removed before a new one is added, so repeated refreshes do not
       // stack listeners on the list. The new listener keeps this project and check box.
       project.getCompetitorsList().removeTableModifiedListener(competitorsListener);
       project.getCompetitorsList().addTableModifiedListener(competitorsListener = new CompetitorsTableModifiedListener(this, project, showCompetitorsCheckBox));
   }

   @Override
   protected void release() {
       super.release();
       // Unregisters from the list of the project the provider returns now.
       getRecordList().removeTableModifiedListener(competitorsListener);
   }

    @Override
    protected void setButtonsEnabled() {
        // Runs after the base state is set, so the limit check can override it. While the
        // competitor limit is reached, Clone and Paste are forced off, since each would add a
        // record.
        super.setButtonsEnabled();

        view.getEnableButtonComponent().setEnabled(canChangeEnableState(true));
        view.getDisableButtonComponent().setEnabled(canChangeEnableState(false));
        if (isLimitReached()) {
            view.getButton("Clone").setEnabled(false);
            view.getButton("Paste").setEnabled(false);
        }
    }

    boolean isLimitReached() {
        // Delegates to the application controller with the current list size.
        return ((RankTrackerApplicationController) getApplicationController()).isCompetitorsLimitReached(getRecordList().size());
    }

    /**
     * Add follows the competitor limit, while Enable and Disable follow the selection, using the
     * same rule as setButtonsEnabled.
     */
    private void updateButtonStates() {
        int currentSize = getRecordList().size();

        RankTrackerApplicationController applicationController = (RankTrackerApplicationController) getApplicationController();
        view.getAddButonComponent().setEnabled(!applicationController.isCompetitorsLimitReached(currentSize));

        view.getEnableButtonComponent().setEnabled(canChangeEnableState(true));
        view.getDisableButtonComponent().setEnabled(canChangeEnableState(false));
    }

    /**
     * Cloned competitors are not altered here before the clone dialog uses them.
     */
    @Override
    protected void changeCloneRecord(Competitor competitor) {        
    }

    @Override
    protected CopyPaste<Competitor> getCopyPaste() {
        // A fresh CompetitorCopyPaste bound to this controller is built on each call.
        return new CompetitorCopyPaste(this);
    }

    @Override
    protected Competitor getStartValue() {
        // Returns the first competitor, or null when the list is empty.
        return recordList.size() > 0 ? recordList.get(0) : null;
    }

    /**
     * Add mode: sets the competitor dialog to not-editing.
     */
    @Override
    protected void initAddModeAddEditDialogConroller(AddEditCloneDialogConroller<Competitor> addEditCloneDialogConroller) {
        ((AddEditCompetitorDialogController)addEditCloneDialogConroller).setInEditMode(false);
    }

    /**
     * Edit mode: sets the competitor dialog to editing.
     */
    @Override
    protected void initEditModeAddEditDialogConroller(AddEditCloneDialogConroller<Competitor> addEditCloneDialogConroller) {
        ((AddEditCompetitorDialogController)addEditCloneDialogConroller).setInEditMode(true);
    }

    /**
     * Returns the first predefined color that no competitor uses as its keyword color, scanning
     * the colors in order. For example, if competitors use colors 0 and 2, it returns color 1.
     * When every predefined color is taken, it falls back to color 0.
     */
    public Color getNextColor() {
        CompetitorsList competitorsList = getRecordList();

        for (int i = 0; i < ColorChooserPanelView.PREDEFINED_COLORS.length; i++) {
            boolean found = false;
            for (Competitor competitor : competitorsList) {
                if (competitor.getKeywordColor().equals(ColorChooserPanelView.PREDEFINED_COLORS[i])) {
                    found = true;
                    break;
                }
            }

            if (!found) {
                return ColorChooserPanelView.PREDEFINED_COLORS[i];
            }
        }

        return ColorChooserPanelView.PREDEFINED_COLORS[0];
    }

    /**
     * Static accessor that lets other classes in the package call the private toggle.
     */
    static void accessSetSelectedCompetitorsEnabled(ManageCompetitorsPanelController controller, boolean enable) {
        controller.setSelectedCompetitorsEnabled(enable);
    }

    /**
     * Static accessor for the private button-state update.
     */
    static void accessUpdateButtonStates(ManageCompetitorsPanelController controller) {
        controller.updateButtonStates();
    }
}
