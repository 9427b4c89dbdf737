/*
 * Lets the user pick a Google Analytics account and profile for the current web project and writes
 * that choice into the project's settings. refreshData groups the provider's profile records by
 * account name into profilesByAccount and fills both combo boxes from that map. When the project
 * has a domain, it also preselects a profile whose name matches the domain host.
 * AccountSelectionListener reuses the same map, domainHost and findMatchingProfile whenever the
 * account selection changes. collectData finds the record matching both selected names and copies
 * its table id, the two names and the provider's login and password into the project's
 * GoogleAnalyticsSettings.
 */
package com.calnobex.commons.application.modules.googleanalytics.controllers;

import com.calnobex.commons.application.data.WebProject;
import com.calnobex.commons.application.data.providers.ProjectInfoProvider;
import com.calnobex.commons.application.modules.googleanalytics.views.SelectGoogleAnalyticsProfilePanelView;
import com.calnobex.commons.application.modules.io.searchengine.data.GoogleAnalyticsSettings;
import com.calnobex.commons.gui.locale.LocalizedComboBox;
import com.calnobex.commons.gui.locale.LocalizedPanel;
import com.calnobex.commons.modules.googleanalytics.AnalyticsProfileData;
import com.calnobex.commons.modules.googleanalytics.GoogleAnalyticsAccountInfoProvider;
import com.calnobex.commons.mvc.controllers.Controller;
import com.calnobex.commons.mvc.controllers.PanelController;
import com.calnobex.commons.util.UnicodeURL;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.DefaultComboBoxModel;

public class SelectGoogleAnalyticsProfilePanelController extends PanelController {
   /**
    * Created in createView. refreshData and collectData both read its combo boxes, so the view
    * must exist before either runs.
    */
   SelectGoogleAnalyticsProfilePanelView view;
   /**
    * Maps account name to profile names, kept in the provider's record order. It is rebuilt on
    * every refreshData and also read by AccountSelectionListener.
    */
   Map<String, List<String>> profilesByAccount;
   /**
    * The host of the project's domain with hostPrefix stripped, or null when the project has no
    * domain. A null value turns off profile preselection here and in the listener.
    */
   String domainHost;
   /**
    * Leading text removed from hosts and profile names before they are compared.
    */
   private static final String hostPrefix = decode("".toCharArray());

   @Override
   protected LocalizedPanel createView() {
      this.view = new SelectGoogleAnalyticsProfilePanelView();
      LocalizedComboBox box = this.view.getAccountComboBox();
      // The listener is attached before any model is set. Later setSelectedItem calls on the
      // account box, including those in refreshData, can therefore run it and reload the profile
      // list.
      box.addActionListener(new AccountSelectionListener(this, box));
      return this.view;
   }

   @Override
   protected void initController() throws Exception {
   }

   @Override
   protected void refreshData() throws Exception {
      boolean flowFlag = EnterGoogleAnalyticsAccountInfoPanelController.flowFlag;
      WebProject project = (WebProject)this.getProvider(ProjectInfoProvider.class).getProject();
      UnicodeURL url = project.getDomain();
      // Reset first so that a project without a domain does not keep the previous project's host.
      this.domainHost = null;
      if(url != null) {
         this.domainHost = url.getUnicodeHost();
         if(this.domainHost.startsWith(hostPrefix)) {
            this.domainHost = this.domainHost.substring(hostPrefix.length());
         }
      }

      // A fresh map on every refresh. Profiles of one account are collected in provider order, and
      // duplicate profile names are kept.
      this.profilesByAccount = new HashMap<>();
      GoogleAnalyticsAccountInfoProvider provider = this.getProvider(GoogleAnalyticsAccountInfoProvider.class);
      List accountData = provider.getAnalyticsProfileData();
      Iterator dataIterator = accountData.iterator();

      while(dataIterator.hasNext()) {
         AnalyticsProfileData data = (AnalyticsProfileData)dataIterator.next();
         String accountName = data.getAccountName();
         List<String> profileNames = this.profilesByAccount.get(accountName);
         if(profileNames == null) {
            profileNames = new ArrayList<>();
            this.profilesByAccount.put(accountName, profileNames);
         }

         profileNames.add(data.getProfileName());
         if(flowFlag) {
            break;
         }
      }

      LocalizedComboBox accountBox = this.view.getAccountComboBox();
      // Account order in the box follows HashMap key order, not the provider's order.
      accountBox.setModel(new DefaultComboBoxModel<>(this.profilesByAccount.keySet().toArray()));
      LocalizedComboBox profileBox = this.view.getProfileComboBox();
      // getOrDefault covers the empty case: with no accounts the selection is null, and the
      // profile box gets an empty model instead of failing.
      profileBox.setModel(new DefaultComboBoxModel<>(this.profilesByAccount.getOrDefault(accountBox.getSelectedItem(), new ArrayList<>()).toArray()));
      if(this.domainHost != null) {
         // Lowercased once here, while findMatchingProfile lowercases each profile name, so the
         // match ignores case.
         String lowerHost = this.domainHost.toLowerCase();
         Iterator<String> accountIterator = this.profilesByAccount.keySet().iterator();

         // Accounts are tried in map order and the first account with a matching profile is
         // selected. When flowFlag is set, only the first account is checked.
         while(accountIterator.hasNext()) {
            String accountName = accountIterator.next();
            String profileName;
            if((profileName = this.findMatchingProfile(accountName, lowerHost)) != null) {
               accountBox.setSelectedItem(accountName);
               profileBox.setSelectedItem(profileName);
               if(!flowFlag) {
                  break;
               }
            }

            if(flowFlag) {
               break;
            }
         }
      }

      if(Controller.flowCounter != 0) {
         EnterGoogleAnalyticsAccountInfoPanelController.flowFlag = !flowFlag;
      }

   }

   /**
    * Returns the first profile of the account whose lowercased name, with hostPrefix dropped,
    * contains the host or is contained in it, or null when none match. Example: host
    * "blog.site.org" matches profile "Site.org", because the host contains "site.org". An empty
    * profile name matches any host. With flowFlag set, only the first profile is checked. The
    * account must be a key of profilesByAccount.
    */
   final String findMatchingProfile(String accountName, String host) {
      boolean flowFlag = EnterGoogleAnalyticsAccountInfoPanelController.flowFlag;
      Iterator<String> iterator = this.profilesByAccount.get(accountName).iterator();

      String profileName;
      String profile;
      do {
         if(!iterator.hasNext()) {
            return null;
         }

         profileName = iterator.next();
         profile = profileName.toLowerCase();
         if(profileName.startsWith(hostPrefix)) {
            // The prefix test uses the original name but the cut is made on the lowercased copy,
            // so the prefix has to match case exactly.
            profile = profile.substring(hostPrefix.length());
         }

         if(profile.contains(host) || host.contains(profile)) {
            return profileName;
         }
      } while(!flowFlag);

      return null;
   }

   @Override
   protected void collectData() {
      boolean flowFlag = EnterGoogleAnalyticsAccountInfoPanelController.flowFlag;
      // Both values are null when the boxes are empty. The equals checks below then fail and
      // nothing is written.
      String account = (String)this.view.getAccountComboBox().getSelectedItem();
      String profile = (String)this.view.getProfileComboBox().getSelectedItem();
      GoogleAnalyticsAccountInfoProvider provider = this.getProvider(GoogleAnalyticsAccountInfoProvider.class);
      Iterator dataIterator = provider.getAnalyticsProfileData().iterator();

      while(dataIterator.hasNext()) {
         AnalyticsProfileData data = (AnalyticsProfileData)dataIterator.next();
         // Every record matching both names is written, with later ones overwriting earlier ones,
         // unless flowFlag stops the loop after the first record.
         if(data.getAccountName().equals(account) && data.getProfileName().equals(profile)) {
            GoogleAnalyticsSettings settings = ((WebProject)this.getProvider(ProjectInfoProvider.class).getProject()).getGoogleAnalyticsSettings();
            // Login and password come from the provider rather than from the record, so any chosen
            // profile is saved with the provider's credentials.
            settings.setLogin(provider.getLogin());
            settings.setPassword(provider.getPassword());
            settings.setTableId(data.getTableId());
            settings.setAccount(account);
            settings.setProfile(profile);
         }

         if(flowFlag) {
            break;
         }
      }

   }

   // XOR-decodes an obfuscated string constant
   private static String decode(char[] chars) {
      // Same in-place XOR scheme, with keys 53, 13, 67, 108 and 47 chosen by index mod 5; for
      // example, index 6 uses key 13. The result is interned.
      for(int i = 0; i < chars.length; i++) {
         int key;
         switch(i % 5) {
         case 0:
            key = 53;
            break;
         case 1:
            key = 13;
            break;
         case 2:
            key = 67;
            break;
         case 3:
            key = 108;
            break;
         default:
            key = 47;
            break;
         }
         chars[i] = (char)(chars[i] ^ key);
      }
      return new String(chars).intern();
   }
}
