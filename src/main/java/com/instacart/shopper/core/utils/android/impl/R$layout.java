package com.instacart.shopper.core.utils.android.impl;

public final class R$layout {
  /**
   * The field names of ActivityModuleLoaderBinding match the module_* ids in R$id of this package.
   */
  public static int activity_module_loader = 2131558506;

  private R$layout() {
  }
}
