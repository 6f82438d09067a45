package com.instacart.shopper.evidence.upload.impl;

/**
 * Resource IDs for the evidence-upload views, read statically and never instantiated.
 */
public final class R$id {
  public static int camera = 2131362211;

  public static int loading = 2131363946;

  public static int nav_bar = 2131364120;

  private R$id() {
  }
}
