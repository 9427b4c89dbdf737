/*
 * Two-column table of positions. The first column's header is the engine name and its cell value
 * is the Position itself, so PositionColumnRenderer receives the whole object. The second column
 * shows Position.getURL under a localized "URL" header.
 */
package com.calnobex.ranktracker.views;

import com.calnobex.commons.gui.ctable.AbstractCustomizableTable;
import com.calnobex.commons.io.searchengine.searchengines.data.SearchEngineType;
import com.calnobex.commons.mvc.controllers.Controller;
import com.calnobex.ranktracker.data.Keyword;
import com.calnobex.ranktracker.data.Position;
import com.calnobex.ranktracker.util.RankTrackerStringKey;
import com.calnobex.ranktracker.views.table.columns.PositionColumnRenderer;

import java.util.Arrays;

public class PositionsTable extends AbstractCustomizableTable<Position> {

	public PositionsTable(Controller controller, SearchEngineType engine, Keyword keyword) {
		setColumns(Arrays.asList(new Column<Position>(engine.getName(), position -> position, new PositionColumnRenderer(), null),
				new Column<Position>(new RankTrackerStringKey("URL").getString(), Position::getURL, null, null)));
	}
}
