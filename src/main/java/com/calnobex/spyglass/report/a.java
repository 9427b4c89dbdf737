package com.calnobex.spyglass.report;

/**
 * Whether a backlink check found a link: yes, no, or not applicable (not checked yet).
 */
enum a {
	YES, NO, NA
}
