package com.instacart.shopper.checkout.ui.ext;

/**
 * Font resource IDs. The private constructor means only the static fields are used.
 */
public final class R$font {
  public static int id_automation_databar = 2131296263;

  public static int fenrevik_databar_34 = 2131296264;

  private R$font() {
  }
}
