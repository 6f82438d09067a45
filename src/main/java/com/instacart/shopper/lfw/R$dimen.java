package com.instacart.shopper.lfw;

public final class R$dimen {
  public static int lfw_loading_error_view_height = 2131165843;

  private R$dimen() {
  }
}
