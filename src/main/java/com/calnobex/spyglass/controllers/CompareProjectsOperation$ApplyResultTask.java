package com.calnobex.spyglass.controllers;

import com.calnobex.spyglass.data.CompareDomainInfo;
import com.calnobex.spyglass.data.FactorModel;
import com.calnobex.spyglass.data.ICompareProject;
import com.calnobex.spyglass.data.SpyGlassProject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class CompareProjectsOperation$ApplyResultTask {
  private Map<ICompareProject, FactorModel> models = new HashMap();
  private List<CompareDomainInfo> domainInfos = new ArrayList();

  public CompareProjectsOperation$ApplyResultTask(Map<ICompareProject, FactorModel> models, List<CompareDomainInfo> domainInfos) {
    this.models = models;
    this.domainInfos = domainInfos;
  }

  public void applyResult(SpyGlassProject project) {
    boolean flowFlag = BackLinksPanelController.flowFlag;
    Iterator iterator = this.models.entrySet().iterator();

    while(iterator.hasNext()) {
      Map.Entry entry = (Map.Entry)iterator.next();
      ((ICompareProject)entry.getKey()).setModel((FactorModel)entry.getValue());
      if(flowFlag) {
        break;
      }
    }

    project.setCompareDomainsInfo(this.domainInfos);
  }
}
