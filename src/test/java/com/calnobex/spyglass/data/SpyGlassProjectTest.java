/*
 * Checks a new project's defaults, and how a save and reload through Database restores values and
 * fills in fields left null, as in older project files. Private static field descriptors of
 * SpyGlassProject are reached by reflection so that the tests can null them. columnCount sums the
 * column properties of every workspace to show whether adding the link-risk column changes
 * anything.
 */
package com.calnobex.spyglass.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.calnobex.commons.application.modules.io.searchengine.data.PopularityMap;
import com.calnobex.commons.application.modules.io.searchengine.data.SearchEngineFactor;
import com.calnobex.commons.data.Database;
import com.calnobex.commons.data.field.Field;
import com.calnobex.commons.gui.ctable.viewsets.data.Workspace;
import com.calnobex.commons.gui.util.UiUtil;
import com.calnobex.commons.io.searchengine.analyzers.SearchEngineFactorsList;
import com.calnobex.commons.io.searchengine.searchengines.SearchEngineList;
import com.calnobex.commons.util.UnicodeURL;
import com.calnobex.spyglass.util.DefaultTableViewSettings;

import java.io.File;
import java.util.Arrays;
import java.util.Date;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class SpyGlassProjectTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private static int columnCount(SpyGlassProject project) {
		int count = 0;
		for (Workspace<?> workspace : project.getWorkspaces().getWorkspacesList()) {
			count += workspace.getColumnProperties().size();
		}
		return count;
	}

	private static Field<?, ?> linkRiskColumnAddedField() throws Exception {
		return field("linkRiskColumnAddedField");
	}

	private static Field<?, ?> field(String name) throws Exception {
		// The descriptor is private, hence setAccessible. get(null) works only because the field
		// is static.
		java.lang.reflect.Field field = SpyGlassProject.class.getDeclaredField(name);
		field.setAccessible(true);
		return (Field<?, ?>) field.get(null);
	}

	@Test
	public void newProjectGetsItsDefaults() throws Exception {
		SpyGlassProject project = new SpyGlassProject();
		assertSame(SearchEngineList.GOOGLE, project.getMainSearchEngine());
		assertSame(SearchEngineList.GOOGLE, project.getUseSearchEngineList().get(0));
		// A new project is already flagged as having the link-risk column.
		assertEquals(Boolean.TRUE, project.get(linkRiskColumnAddedField()));
		assertEquals(9, project.getWorkspaces().getWorkspacesList().size());
		int columns = columnCount(project);
		DefaultTableViewSettings.addLinkRiskColumn(project.getWorkspaces());
		// Adding the column again must leave the total unchanged, so no second link-risk column
		// appears.
		assertEquals(columns, columnCount(project));
	}

	@Test
	public void reopenedProjectKeepsItsValuesAndIsMigrated() throws Exception {
		SpyGlassProject project = new SpyGlassProject();
		project.setDomain(new UnicodeURL("http://www.example.com/"));
		// The record is given the backlinks list it is then added to.
		AnalyzeRecord record = new AnalyzeRecord(project.getBackLinks(), new UnicodeURL("http://www.example.org/links.html"));
		PopularityMap map = record.getRankingFactorsMap();
		map.put(SearchEngineFactorsList.PAGE_GOOGLE_PR, new SearchEngineFactor<Integer>(map, 4, new Date()));
		record.setTags(Arrays.asList("partner"));
		project.getBackLinks().add(record);
		// as an older project: no colour, no link-risk flag
		project.set(SpyGlassProject.PROPERTY_PROJECT_COLOR, null);
		project.set(linkRiskColumnAddedField(), null);
		File file = folder.newFile("project.sgp");
		Database.save(project, file);

		// Loading passes null as the first argument and reads the root record as a
		// SpyGlassProject.
		SpyGlassProject reopened = (SpyGlassProject) new Database(null, file).getRootRecord(SpyGlassProject.class);
		assertEquals(project.getDomain(), reopened.getDomain());
		assertSame(SearchEngineList.GOOGLE, reopened.getMainSearchEngine());
		AnalyzeRecord reopenedRecord = reopened.getBackLinks().getList().get(0);
		// The factor value is looked up by the factor's type key and must come back as the stored
		// 4.
		assertEquals(Integer.valueOf(4), reopenedRecord.getRankingFactorValue(SearchEngineFactorsList.PAGE_GOOGLE_PR.getType()));
		assertEquals(Arrays.asList("partner"), reopenedRecord.getTags());
		// Notes were never set and stay null after loading.
		assertNull(reopenedRecord.getNotes());
		// A missing colour is filled with the first predefined colour.
		assertEquals(UiUtil.PREDEFINED_COLORS[0], reopened.getProjectColor());
		// A missing link-risk flag comes back TRUE after loading.
		assertEquals(Boolean.TRUE, reopened.get(linkRiskColumnAddedField()));
	}

	@Test
	public void reopenedOlderProjectGetsTheDomainFactorsAndHistoriesItLacks() throws Exception {
		SpyGlassProject project = new SpyGlassProject();
		// Nulling these three fields makes the saved project look like an older file that lacks
		// them.
		for (String name : Arrays.asList("useDomainSearchEngineFactorsField", "popularityHistoryField", "useSearchEngineFactorsField")) {
			project.set(field(name), null);
		}
		File file = folder.newFile("older.sgp");
		Database.save(project, file);

		SpyGlassProject reopened = (SpyGlassProject) new Database(null, file).getRootRecord(SpyGlassProject.class);
		// The filled-in lists must equal those of a fresh project, and must include Google indexed
		// pages.
		assertEquals(new SpyGlassProject().getUseDomainSearchEngineFactorList().getList(), reopened.getUseDomainSearchEngineFactorList().getList());
		assertTrue(reopened.getUseDomainSearchEngineFactorList().contains(SearchEngineFactorsList.GOOGLE_INDEXED_PAGES_FACTOR_TYPE));
		// A missing popularity history comes back as an empty map.
		assertEquals(0, reopened.getPopularityHistoryMap().keySet().size());
		assertEquals(new SpyGlassProject().getUseSearchEngineFactorList().getList(), reopened.getUseSearchEngineFactorList().getList());
	}
}
