package com.calnobex.commons.application.controllers;

/**
 * Maps the record classes stored in project files to the classes to load them as; every
 * stored class loads as itself so far.
 */
public class ProjectClassMapper {
}
