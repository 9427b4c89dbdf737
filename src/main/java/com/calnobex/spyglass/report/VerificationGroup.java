/*
 * Enum of three verification groups, YES, NO and NA, with no fields.
 */
package com.calnobex.spyglass.report;

enum VerificationGroup {
	YES, NO, NA
}
