/*
 * Drives the dialog for adding or editing a competitor in a RankTracker project. The constructor
 * passes three captions built by the static block to the shared add/edit/clone base. createRecord
 * makes a competitor with default options, and addRecord appends it to the project's competitor
 * list; both reach the list through the ProjectInfoProvider. The edit-mode flag is only stored and
 * read back here.
 */
package com.calnobex.ranktracker.controllers;

import com.calnobex.commons.application.data.providers.ProjectInfoProvider;
import com.calnobex.commons.gui.locale.LocalizedDialog;
import com.calnobex.commons.mvc.controllers.AddEditCloneDialogConroller;
import com.calnobex.ranktracker.data.Competitor;
import com.calnobex.ranktracker.data.CompetitorsList;
import com.calnobex.ranktracker.data.RankTrackerProject;
import com.calnobex.ranktracker.data.providers.CompetitorInfoProvider;
import com.calnobex.ranktracker.util.RankTrackerStringKey;

public class AddEditCompetitorDialogController extends AddEditCloneDialogConroller<Competitor> implements CompetitorInfoProvider {
   
   /**
    * Defaults to false until setInEditMode is called.
    */
   private boolean editMode;
   private static final String[] captions;
   /**
    * Relies on captions being filled by the static initializer, which the JVM runs before any
    * instance exists. The first two captions are wrapped in RankTrackerStringKey, while the third
    * is passed as a plain string.
    */
   public AddEditCompetitorDialogController() {
      super(new RankTrackerStringKey(captions[0]), new RankTrackerStringKey(captions[1]), captions[2], true);
   }
   
   /**
    * A new competitor takes the next color from the competitors panel controller. It defaults to
    * excluding subdomains, matching www and appearing in reports.
    */
   protected Competitor createRecord() {
      Competitor competitor = this.getCompetitorsList().createCompetitor();
      competitor.setKeywordColor(this.getProvider(ManageCompetitorsPanelController.class).getNextColor());
      competitor.setIncludeSubdomains(false);
      competitor.setWWW(true);
      competitor.setIncludeInReport(true);
      return competitor;
   }
   
   CompetitorsList getCompetitorsList() {
      // The cast assumes the provider's project is a RankTrackerProject; any other type throws
      // ClassCastException.
      RankTrackerProject project = (RankTrackerProject)this.getProvider(ProjectInfoProvider.class).getProject();
      return project.getCompetitorsList();
   }

   protected void addRecord(Competitor competitor) {
      this.getCompetitorsList().add(competitor);
   }

   protected void initController() throws Exception {
      this.setContentPane(AddEditCompetitorPanelController.class);
   }


   protected void viewCreated(LocalizedDialog view) {
      view.setGoldenHeight(500, 0);
   }

   public Competitor getCompetitor() {
      return this.getRecord();
   }

   public void setInEditMode(boolean editMode) {
      this.editMode = editMode;
   }

   public boolean isInEditMode() {
      return this.editMode;
   }

   static {
      // Each caption is rewritten in place in this array, which is then published as captions.
      String[] texts = new String[]{"", "", ""};
      for (int n = 0; n < texts.length; n++) {
         char[] chars = texts[n].toCharArray();
         int i = 0;
         // XOR every character with a repeating five-value key
         while (i < chars.length) {
            int key;
            switch (i % 5) {
               case 0:
                  key = 30;
                  break;
               case 1:
                  key = 14;
                  break;
               case 2:
                  key = 109;
                  break;
               case 3:
                  key = 106;
                  break;
               default:
                  key = 1;
                  break;
            }
            chars[i] = (char) (chars[i] ^ key);
            i++;
         }
         texts[n] = new String(chars).intern();
      }
      captions = texts;
   }
}
