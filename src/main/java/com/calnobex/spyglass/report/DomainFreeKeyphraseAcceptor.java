/*
 * Accepts keyphrases that are non-empty and do not mention the project's own domain.
 */
package com.calnobex.spyglass.report;

import com.calnobex.commons.util.StringUtil;
import com.calnobex.commons.util.UnicodeURL;
import com.calnobex.spyglass.controllers.AnalyzeKeywordPanelController.KeyphraseAcceptor;

import java.util.Locale;

class DomainFreeKeyphraseAcceptor extends KeyphraseAcceptor {
	private final String host;

	DomainFreeKeyphraseAcceptor(UnicodeURL domain) {
		// The host is computed once with StringUtil.removeWWWfromHost and lower-cased with
		// Locale.ROOT, so the match does not depend on the default locale's case rules.
		this.host = domain == null ? null : StringUtil.removeWWWfromHost(domain).toLowerCase(Locale.ROOT);
	}

	public boolean accept(String name) {
		// With no domain every non-empty name is accepted; otherwise the test is a
		// case-insensitive substring check.
		return !StringUtil.isEmpty(name) && (host == null || !name.toLowerCase(Locale.ROOT).contains(host));
	}
}
