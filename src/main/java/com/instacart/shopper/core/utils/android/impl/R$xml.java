package com.instacart.shopper.core.utils.android.impl;

public final class R$xml {
  /**
   * Sole entry here; being non-final, javac reads it at each use instead of inlining it.
   */
  public static int provider_paths = 2132148227;

  private R$xml() {
  }
}
