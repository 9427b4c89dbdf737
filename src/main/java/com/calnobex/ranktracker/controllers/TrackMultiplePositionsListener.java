/*
 * Inherits its handler unchanged, so each event recomputes the analyzer-method combo from both
 * check boxes.
 */
package com.calnobex.ranktracker.controllers;

class TrackMultiplePositionsListener extends UseUniversalSearchListener {

	TrackMultiplePositionsListener(RankCheckingPrecisionPropertyController controller) {
		super(controller);
	}
}
