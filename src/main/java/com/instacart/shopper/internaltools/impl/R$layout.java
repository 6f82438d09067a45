package com.instacart.shopper.internaltools.impl;

public final class R$layout {
  public static int developer_flag_item = 2131558684;

  public static int responses_proxy_activity = 2131559188;

  /**
   * The private constructor keeps this holder of layout ids from being instantiated.
   */
  private R$layout() {}
}
