package com.instacart.shopper.safety.emergency.services.impl;

/**
 * View IDs for the emergency contact and EULA screens.
 */
public final class R$id {
  public static int btn_accept = 2131362175;

  public static int cancel_button = 2131362250;

  public static int confirm_button = 2131362550;

  public static int confirm_button_container = 2131362551;

  public static int content = 2131362577;

  public static int eula_content = 2131362913;

  public static int eula_title = 2131362914;

  public static int loading_state = 2131363957;

  public static int toolbar = 2131365108;

  private R$id() {
  }
}
