/*
 * Turns the parent operation's records grouped by domain key into one CompareDomainInfo per key
 * and appends each to the parent's domainInfos. It counts, through the parent, every domain whose
 * info holds more than one project. It then sorts the whole list by the domain's string form.
 * Because it reads and writes the parent's fields, recordsByDomain must be filled before execute
 * runs.
 */
package com.calnobex.spyglass.controllers;

import com.calnobex.commons.application.modules.concurrent.util.operations.Operation;
import com.calnobex.spyglass.data.CompareDomainInfo;

import java.util.Comparator;
import java.util.List;
import java.util.Map;

class CollectDomainInfosOperation extends Operation {
	private final CompareProjectsOperation operation;

	CollectDomainInfosOperation(CompareProjectsOperation operation) {
		this.operation = operation;
	}

	protected void execute() {
		for (Map.Entry<DomainKey, List<ProjectRecord>> entry : operation.recordsByDomain.entrySet()) {
			CompareDomainInfo info = new CompareDomainInfo(entry.getKey().domain);
			for (ProjectRecord backLink : entry.getValue()) {
				info.add(backLink.project, backLink.record);
			}
			operation.domainInfos.add(info);
			if (info.getProjects().size() > 1) {
				operation.incrementGeneralDomainBackLinks();
			}
		}
		operation.domainInfos.sort(Comparator.comparing(info -> info.getDomain().toString()));
	}
}
