package com.instacart.shopper.lfw;

public final class R$layout {
  public static int lfw_dashboard_view = 2131559013;

  public static int lfw_go_online_button = 2131559014;

  private R$layout() {
  }
}
