/*
 * An empty class that declares no fields or methods of its own.
 */
package com.calnobex.commons.application.controllers;

public class ProjectClassMapper {
}
