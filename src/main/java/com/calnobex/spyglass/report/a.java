package com.calnobex.spyglass.report;

enum a {
	YES, NO, NA
}
