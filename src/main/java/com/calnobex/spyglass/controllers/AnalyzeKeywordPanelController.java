/*
 * Builds the keyword table of the analyze dialog. For the dialog's record list, it counts how many
 * records use each lowercased word in their page title (slot 0) and in their link anchor text
 * (slot 1), then turns those counts into percentages of the record count. refreshData puts the
 * resulting KeywordsDensity rows into the view and sets the description and stats labels;
 * getStringKey rescans the same records to find the word with the most records. getGroupedRecords
 * joins the records behind the selected rows. createView must run first, because the other methods
 * use the view it stores.
 */
package com.calnobex.spyglass.controllers;

import com.calnobex.commons.application.modules.io.searchengine.data.SearchEngineFactor;
import com.calnobex.commons.application.modules.linkinfo.data.LinkInfo;
import com.calnobex.commons.data.field.TypifiedField;
import com.calnobex.commons.gui.Progressable;
import com.calnobex.commons.gui.locale.LocalizedPanel;
import com.calnobex.commons.gui.locale.keysets.BundleMultiLineLabelStringKeySet;
import com.calnobex.commons.gui.locale.keysets.MultiLineLabelStringKeySet;
import com.calnobex.commons.io.searchengine.analyzers.SearchEngineFactorsList;
import com.calnobex.commons.io.searchengine.analyzers.data.PageInfo;
import com.calnobex.commons.localization.stringkey.StringKey;
import com.calnobex.commons.localization.stringkey.StringKeyStorage;
import com.calnobex.commons.mvc.controllers.PanelController;
import com.calnobex.commons.util.StringUtil;
import com.calnobex.linkexchange.data.ScanResult;
import com.calnobex.spyglass.data.AnalyzeRecord;
import com.calnobex.spyglass.data.KeywordsDensity;
import com.calnobex.spyglass.util.SpyGlassStringKey;
import com.calnobex.spyglass.views.AnalyzeKeywordPanelView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AnalyzeKeywordPanelController extends PanelController implements GroupByPanelInfoProvider {
  /**
   * Set only by createView; refreshData and getGroupedRecords dereference it.
   */
  private AnalyzeKeywordPanelView view;
  /**
   * Key fragments: index 0 is the base key, 1 and 2 name the stats storages, and 3 and 4 are label
   * extensions.
   */
  private static final String[] STRINGS;

  static {
    String[] strings = new String[5];
    strings[0] = decode("");
    strings[1] = decode("");
    strings[2] = decode("");
    strings[3] = decode("");
    strings[4] = decode("");
    STRINGS = strings;
  }

  // XOR-decodes an obfuscated string constant
  private static String decode(String encoded) {
    char[] chars = encoded.toCharArray();
    for(int index = 0; index < chars.length; index++) {
      int key;
      // The key cycles with position modulo 5, so character 7 uses the case 2 key; running the
      // routine twice returns the input, since XOR undoes itself.
      switch(index % 5) {
        case 0:
          key = 57;
          break;
        case 1:
          key = 87;
          break;
        case 2:
          key = 107;
          break;
        case 3:
          key = 37;
          break;
        default:
          key = 121;
          break;
      }
      chars[index] = (char)(chars[index] ^ key);
    }
    return new String(chars).intern();
  }

  protected LocalizedPanel createView() {
    this.view = new AnalyzeKeywordPanelView(this);

    this.view.getTable().getSelectionModel().addListSelectionListener(new GroupSelectionListener(this));
    // Table rows also pass through a StopWordsAcceptor bound to this controller; the checkbox
    // listener reacts to the hide-stop-words option.
    this.view.getTable().addAdditionalFilter(new StopWordsAcceptor(this), true);
    this.view.getHideStopWordsCheckBox().addActionListener(new HideStopWordsListener(this));

    this.view.getUpdateButton().addActionListener(new UpdateButtonListener(this));
    return this.view;
  }

  /**
   * Assumes the window controller is an AnalyzeDialogController, as the other casts here do; the
   * update targets the extra page info factor, whose PageInfo title feeds the title counts.
   */
  private void closeDialogForUpdate() {
    ((AnalyzeDialogController)this.getWindowController()).closeForUpdate(SearchEngineFactorsList.EXTRA_PAGE_INFO_FACTOR_TYPE);
  }

  protected void initController() throws Exception {
  }

  protected void refreshData() throws Exception {
    List<KeywordsDensity> keywordsDensities = getKeywordsDensities(((AnalyzeDialogController)this.getWindowController()).getRecordList());
    this.view.getTable().setData(keywordsDensities);
    SpyGlassStringKey stringKey = new SpyGlassStringKey(STRINGS[0]);
    BundleMultiLineLabelStringKeySet descriptionKeySet = new BundleMultiLineLabelStringKeySet(stringKey.createExtension(STRINGS[3]));
    this.view.getDescriptionLabel().setKeySet(descriptionKeySet);
    // An empty density list is reported to the view through checkPanel(true).
    this.view.checkPanel(this.hasNoDensities());
    StringKey statsKey = this.getStringKey();
    // getStringKey returns null when no word was found; the fallback StatsLabelKeySet is then set,
    // and the next lines hide the label.
    MultiLineLabelStringKeySet statsKeySet = statsKey == null ? new StatsLabelKeySet(this) : new BundleMultiLineLabelStringKeySet(statsKey.createExtension(STRINGS[4]));
    this.view.getStatsLabel().setKeySet(statsKeySet);
    this.view.getStatsLabel().setVisible(statsKey != null);
  }

  private boolean hasNoDensities() {
    return getKeywordsDensities(((AnalyzeDialogController)this.getWindowController()).getRecordList()).size() == 0;
  }

  /**
   * slot is 0 for title text and 1 for anchor text, and it is passed on to KeywordStats. Text is
   * lowercased first, so "SEO" and "seo" share one entry. Null text adds nothing.
   */
  private static void addKeyphrases(AnalyzeRecord keyphrase, Map<String, KeywordStats> statsByKeyword, String text, int url) {
    if(text != null) {
      for(String keyword : StringUtil.getUniqueKeywords(text.toLowerCase())) {
        KeywordStats stats = statsByKeyword.get(keyword);
        if(stats == null) {
          stats = new KeywordStats();
          statsByKeyword.put(keyword, stats);
        }

        stats.incDensity(url, keyphrase);
        if(BackLinksPanelController.flowFlag) {
          break;
        }
      }
    }

  }

  public static List<KeywordsDensity> getKeywordsDensities(List<AnalyzeRecord> records) {
    return getKeywordsDensities(records, null);
  }

  /**
   * A null acceptor accepts all text. The acceptor sees the raw title or anchor before it is split
   * into words.
   */
  public static List<KeywordsDensity> getKeywordsDensities(Collection<AnalyzeRecord> records, KeyphraseAcceptor acceptor) {
    boolean flowFlag = BackLinksPanelController.flowFlag;
    HashMap statsByKeyword = new HashMap();

    for(AnalyzeRecord record : records) {
      // Stays "" when the record has no extra page info factor or no PageInfo value.
      String title = "";
      SearchEngineFactor factor = record.getRankingFactorsMap().getFactor(SearchEngineFactorsList.EXTRA_PAGE_INFO_FACTOR_TYPE);
      if(factor != null) {
        PageInfo pageInfo = (PageInfo)factor.getFactorValue();
        if(pageInfo != null) {
          title = pageInfo.getTitle();
        }
      }

      if(acceptor == null || acceptor.accept(title)) {
        addKeyphrases(record, statsByKeyword, title, 0);
      }

      // Anchor text counts only when both a scan result and its link info exist.
      ScanResult scanResult = record.getScanResult();
      if(scanResult != null) {
        LinkInfo linkInfo = scanResult.getLinkInfo();
        if(linkInfo != null) {
          String anchor = linkInfo.getName();
          if(acceptor == null || acceptor.accept(anchor)) {
            addKeyphrases(record, statsByKeyword, anchor, 1);
          }
        }
      }

      if(flowFlag) {
        break;
      }
    }

    ArrayList densities = new ArrayList(statsByKeyword.size());
    // Divisor for both percentages. With no records the map is empty, so the loop below never
    // divides.
    int size = records.size();

    for(Map.Entry entry : (Set<Map.Entry>)statsByKeyword.entrySet()) {
      String phrase = (String)entry.getKey();
      KeywordStats stats = (KeywordStats)entry.getValue();
      int titleDensity = stats.getDensity(0);
      // Truncates to one decimal: 2 of 3 records gives 2*1000/3 = 666.67, which becomes 666, and
      // 666/10 = 66.6.
      double titlePercent = (double)((int)((double)titleDensity * 1000.0D / (double)size)) / 10.0D;
      int anchorDensity = stats.getDensity(1);
      double anchorPercent = (double)((int)((double)anchorDensity * 1000.0D / (double)size)) / 10.0D;
      // The records array holds title records at index 0 and anchor records at index 1, matching
      // the two slots.
      densities.add(new KeywordsDensity(phrase, new Progressable.DoubleIntProgressable(titlePercent, titleDensity), new Progressable.DoubleIntProgressable(anchorPercent, anchorDensity), KeywordStats.getRecords(stats)[0], KeywordStats.getRecords(stats)[1]));
      if(flowFlag) {
        break;
      }
    }

    return densities;
  }

  /**
   * Records are keyed by identifier, so a record behind several selected words, or behind both
   * title and anchor, appears once. The returned order follows the HashMap, not the table.
   */
  public List<AnalyzeRecord> getGroupedRecords() {
    boolean flowFlag = BackLinksPanelController.flowFlag;
    List selectedRows = this.view.getTable().getSelectedRowsValue();
    HashMap result = new HashMap();

    for(KeywordsDensity keyword : (List<KeywordsDensity>)selectedRows) {
      for(AnalyzeRecord titleRecord : keyword.getTitleRecords()) {
        result.put(titleRecord.getIdentifier(), titleRecord);
        if(flowFlag) {
          break;
        }
      }

      for(AnalyzeRecord anchorRecord : keyword.getAnchorRecords()) {
        result.put(anchorRecord.getIdentifier(), anchorRecord);
        if(flowFlag) {
          break;
        }
      }

      if(flowFlag) {
        break;
      }
    }

    return new ArrayList(result.values());
  }

  public TypifiedField getField() {
    return null;
  }

  /**
   * Picks the word with the largest sum of anchor and title records. Because the test is strict,
   * on a tie (a with 2+1, b with 3+0) the word met first in list order wins. The result is null
   * when no word has a count above zero.
   */
  public StringKey getStringKey() {
    boolean flowFlag = BackLinksPanelController.flowFlag;
    SpyGlassStringKey stringKey = new SpyGlassStringKey(STRINGS[0]);
    List keywordsDensities = getKeywordsDensities(((AnalyzeDialogController)this.getWindowController()).getRecordList());
    int maxCount = 0;
    String maxKeyword = null;

    for(KeywordsDensity keyword : (List<KeywordsDensity>)keywordsDensities) {
      int count = keyword.getAnchorRecords().size() + keyword.getTitleRecords().size();
      if(count > maxCount) {
        maxKeyword = keyword.getKeyword();
        maxCount = count;
      }

      if(flowFlag) {
        break;
      }
    }

    // The base key is extended with the word count and the top word.
    return maxKeyword == null?null:stringKey.createExtension(new StringKeyStorage.Fixed(STRINGS[1], Integer.valueOf(keywordsDensities.size()))).createExtension(new StringKeyStorage.Fixed(STRINGS[2], maxKeyword));
  }

  /**
   * Filters the title or anchor text before it is split into words; a missing title arrives as "".
   */
  public abstract static class KeyphraseAcceptor {
    public abstract boolean accept(String name);
  }
}
