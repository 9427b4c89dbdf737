package com.calnobex.spyglass.controllers;

import com.calnobex.commons.application.modules.concurrent.util.operations.Operation;
import com.calnobex.spyglass.data.CompareDomainInfo;

import java.util.Comparator;
import java.util.List;
import java.util.Map;

class dd extends Operation {
	private final CompareProjectsOperation operation;

	dd(CompareProjectsOperation operation) {
		this.operation = operation;
	}

	protected void execute() {
		for (Map.Entry<ce, List<be>> entry : operation.recordsByDomain.entrySet()) {
			CompareDomainInfo info = new CompareDomainInfo(entry.getKey().domain);
			for (be backLink : entry.getValue()) {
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
