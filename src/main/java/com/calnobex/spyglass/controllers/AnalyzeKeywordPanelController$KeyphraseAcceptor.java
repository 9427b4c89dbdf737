package com.calnobex.spyglass.controllers;

public abstract class AnalyzeKeywordPanelController$KeyphraseAcceptor {
  public abstract boolean accept(String name);
}
