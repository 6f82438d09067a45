package com.instacart.shopper.lfw;

public final class R$id {
  public static int lfw_go_online_button = 2131363864;

  public static int lfw_go_online_button_container = 2131363865;

  public static int lfw_list_compose = 2131363867;

  private R$id() {
  }
}
