package com.instacart.shopper.lfw.shared.ui;

public final class R$dimen {
  public static int tag_circle_size = 2131166753;

  public static int tag_offset_none = 2131166755;

  public static int tag_size = 2131166758;

  private R$dimen() {
  }
}
