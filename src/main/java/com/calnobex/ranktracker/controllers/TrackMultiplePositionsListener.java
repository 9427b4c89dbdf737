package com.calnobex.ranktracker.controllers;

/**
 * Ticking multiple positions acts as ticking universal search does.
 */
class TrackMultiplePositionsListener extends UseUniversalSearchListener {

	TrackMultiplePositionsListener(RankCheckingPrecisionPropertyController controller) {
		super(controller);
	}
}
