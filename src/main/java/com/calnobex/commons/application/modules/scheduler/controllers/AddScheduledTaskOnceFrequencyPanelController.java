package com.calnobex.commons.application.modules.scheduler.controllers;

/**
 * The card of a task that runs once, at its start: nothing more to choose.
 */
public class AddScheduledTaskOnceFrequencyPanelController extends AddScheduledTaskDailyFrequencyPanelController {
}
