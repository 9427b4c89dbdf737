/*
 * Gathers backlinks of a project and of its compare projects for side-by-side comparison. Three
 * sub-operations are queued in order: main project records, compare project records, then domain
 * info collection. They get this operation and share its package-visible recordsByDomain and
 * domainInfos. addProjectRecords groups records by domain and builds one FactorModel per project.
 * When the run ends in any state other than STOPPED, the models and domain infos are passed to the
 * subclass's applyResult, wrapped in an ApplyResultTask.
 */
package com.calnobex.spyglass.controllers;

import com.calnobex.commons.application.controllers.ApplicationControllerImpl;
import com.calnobex.commons.application.controllers.ProjectClassMapper;
import com.calnobex.commons.application.controllers.ProjectPanelController;
import com.calnobex.commons.application.controllers.ProjectsTabController;
import com.calnobex.commons.data.Database;
import com.calnobex.commons.modules.concurrent.util.operations.OperationState;
import com.calnobex.commons.modules.concurrent.util.operations.SuccesiveCompositeOperation;
import com.calnobex.commons.util.UnicodeURL;
import com.calnobex.spyglass.data.AnalyzeRecord;
import com.calnobex.spyglass.data.BackLinkList;
import com.calnobex.spyglass.data.CompareDomainInfo;
import com.calnobex.spyglass.data.CompareProject;
import com.calnobex.spyglass.data.CompareProjectsList;
import com.calnobex.spyglass.data.ComparisonFactor;
import com.calnobex.spyglass.data.FactorModel;
import com.calnobex.spyglass.data.ICompareProject;
import com.calnobex.spyglass.data.SpyGlassProject;
import com.calnobex.spyglass.util.SpyGlassStringKey;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.SwingUtilities;

public abstract class CompareProjectsOperation extends SuccesiveCompositeOperation {
  /**
   * Gives access to open project tabs and to the class mapper used when loading project files.
   */
  private ApplicationControllerImpl<?> controller;
  /**
   * Each list grows in processing order, so records of the main project come before those of
   * compare projects.
   */
  Map<DomainKey, List<ProjectRecord>> recordsByDomain = new HashMap<>();
  /**
   * One model per compare project; calling addProjectRecords again for the same project replaces
   * its earlier model.
   */
  private Map<ICompareProject, FactorModel> models = new HashMap<>();
  List<CompareDomainInfo> domainInfos = new ArrayList<>();
  private static final String[] STRINGS;

  static {
    String[] strings = new String[2];
    strings[0] = decode("");
    strings[1] = decode("");
    STRINGS = strings;
  }

  // XOR-decodes an obfuscated string constant
  private static String decode(String encoded) {
    char[] chars = encoded.toCharArray();
    for(int index = 0; index < chars.length; index++) {
      int key;
      switch(index % 5) {
        case 0:
          key = 8;
          break;
        case 1:
          key = 83;
          break;
        case 2:
          key = 71;
          break;
        case 3:
          key = 58;
          break;
        default:
          key = 56;
          break;
      }
      chars[index] = (char)(chars[index] ^ key);
    }
    return new String(chars).intern();
  }

  public CompareProjectsOperation(ApplicationControllerImpl<?> controller, SpyGlassProject project) {
    super(new SpyGlassStringKey(STRINGS[0]), true);
    this.controller = controller;
    CompareProjectsList compareProjects = project.getCompareProjects();
    // Order matters: domain info collection is queued after both record-adding steps.
    this.addSubOperation(new AddProjectRecordsOperation(this, project));
    this.addSubOperation(new AddCompareProjectsRecordsOperation(this, compareProjects.getList()));
    this.addSubOperation(new CollectDomainInfosOperation(this));
  }

  /**
   * A record without a domain is left out of the domain map but still adds to the factor model. Of
   * three backlinks with one domain missing, two join recordsByDomain and all three feed the
   * model.
   */
  void addProjectRecords(BackLinkList backLinks, ICompareProject compareProject) {
    boolean flowFlag = BackLinksPanelController.flowFlag;
    FactorModel model = new FactorModel();
    Iterator iterator = backLinks.iterator();

    while(iterator.hasNext()) {
      AnalyzeRecord record = (AnalyzeRecord)iterator.next();
      UnicodeURL domain = record.getDomain();
      if(domain != null) {
        DomainKey domainKey = new DomainKey(domain);
        ProjectRecord projectRecord = new ProjectRecord(compareProject, record);
        if(this.recordsByDomain.containsKey(domainKey)) {
          this.recordsByDomain.get(domainKey).add(projectRecord);
        } else {
          ArrayList domainRecords = new ArrayList();
          domainRecords.add(projectRecord);
          this.recordsByDomain.put(domainKey, domainRecords);
        }
      }

      this.addFactorValues(record, model);
      if(flowFlag) {
        break;
      }
    }

    this.models.put(compareProject, model);
  }

  private void addFactorValues(AnalyzeRecord backLink, FactorModel model) {
    boolean flowFlag = BackLinksPanelController.flowFlag;
    Iterator iterator = FactorModel.getComparisonFactorList().iterator();

    // Asks each comparison factor for its value on this backlink and records that value in the
    // model together with the backlink.
    while(iterator.hasNext()) {
      ComparisonFactor factor = (ComparisonFactor)iterator.next();
      model.addFactorValue(factor, factor.getFactorValue(backLink), backLink);
      if(flowFlag) {
        break;
      }
    }

  }

  /**
   * A project that is already open in a tab is taken from memory once its file is confirmed on
   * disk. Otherwise it is read from its file.
   */
  public SpyGlassProject loadProject(CompareProject project) throws IOException, InterruptedException, InvocationTargetException {
    ProjectPanelController tab = this.controller.getProjectsTab().getTab(new File(project.getProjectPath()));
    if(tab == null) {
      return this.loadProjectOrCount(this.controller.getClassMapper(), project);
    }
    this.checkProjectExists(project);
    return (SpyGlassProject)tab.getProject();
  }

  private SpyGlassProject loadProjectOrCount(ProjectClassMapper mapper, CompareProject project) throws IOException, InterruptedException, InvocationTargetException {
    try {
      SpyGlassProject loadedProject = this.loadProjectFromFile(mapper, new File(project.getProjectPath()));
      this.setProjectFound(project, true);
      return loadedProject;
    } catch (FileNotFoundException e) {
      this.setProjectFound(project, false);
      this.incrementNotFoundedProjects();
      throw e;
    }
  }

  private void checkProjectExists(CompareProject project) throws InterruptedException, InvocationTargetException, FileNotFoundException {
    boolean exists = (new File(project.getProjectPath())).exists();
    this.setProjectFound(project, exists);
    if(!exists) {
      this.incrementNotFoundedProjects();
      throw new FileNotFoundException(project.getProjectPath());
    }
  }

  private void setProjectFound(CompareProject project, boolean isFound) throws InterruptedException, InvocationTargetException {
    // Blocks the worker thread until the Swing event thread has run the task. invokeAndWait throws
    // if it is called from the event thread itself.
    SwingUtilities.invokeAndWait(new SetProjectFoundTask(this, project, isFound));
  }

  private SpyGlassProject loadProjectFromFile(ProjectClassMapper mapper, File projectFile) throws IOException {
    ProjectsTabController.printProjectLoadingInfo(projectFile, STRINGS[1]);
    Database database = new Database(mapper, projectFile);
    // The file is opened as a Database whose root record is read as the SpyGlassProject.
    return (SpyGlassProject)database.getRootRecord(SpyGlassProject.class);
  }

  public abstract void applyResult(ApplyResultTask mainProjectOperation);

  public abstract void incrementNotFoundedProjects();

  public abstract void incrementGeneralDomainBackLinks();

  protected void operationFinished() {
    // A stopped run applies nothing, so partial models and domain infos are dropped.
    if(this.getOperationState() != OperationState.STOPPED) {
      this.applyResult(new ApplyResultTask(this.models, this.domainInfos));
    }

  }

  /**
   * Holds the collected results until a project is given to apply them to. The constructor keeps
   * the references it receives, replacing the field initializers.
   */
  public static class ApplyResultTask {
    private Map<ICompareProject, FactorModel> models = new HashMap();
    private List<CompareDomainInfo> domainInfos = new ArrayList();

    public ApplyResultTask(Map<ICompareProject, FactorModel> models, List<CompareDomainInfo> domainInfos) {
      this.models = models;
      this.domainInfos = domainInfos;
    }

    /**
     * Writes each collected model onto its compare project, then sets the domain infos on the
     * given project.
     */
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
}
