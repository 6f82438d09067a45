package com.instacart.shopper.evidence.upload.impl;

/**
 * Layout resource ID; the private constructor blocks instances of this holder.
 */
public final class R$layout {
  public static int activity_evidence_upload = 2131558468;

  private R$layout() {
  }
}
