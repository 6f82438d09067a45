package com.instacart.shopper.communication;

/**
 * View ID resource. Not final, so the value is not inlined into callers.
 */
public final class R$id {
  public static int chat_carousel_template_name = 2131362379;

  private R$id() {
  }
}
