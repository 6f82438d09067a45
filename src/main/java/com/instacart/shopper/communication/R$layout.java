package com.instacart.shopper.communication;

/**
 * Layout resource ID. A private constructor keeps this class a static holder.
 */
public final class R$layout {
  public static int item_chat_carousel_template_name = 2131558981;

  private R$layout() {
  }
}
