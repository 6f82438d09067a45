package com.instacart.shopper.internaltools.impl;

/**
 * Non-final statics are not constant expressions, so these ids cannot be used as switch case
 * labels.
 */
public final class R$id {
  public static int action_search = 2131361929;

  public static int appbar = 2131362001;

  public static int linearLayout = 2131363873;

  public static int responses_view = 2131364496;

  public static int toggle_cb = 2131365105;

  public static int toggle_label = 2131365106;

  public static int toggle_separator = 2131365107;

  public static int toolbar = 2131365108;

  private R$id() {}
}
