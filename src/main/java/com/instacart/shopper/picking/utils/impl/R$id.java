package com.instacart.shopper.picking.utils.impl;

/**
 * Viewer view IDs. The fields are non-final, so they can't be switch case labels.
 */
public final class R$id {
  public static int viewer_background_view = 2131365281;

  public static int viewer_comment_textview = 2131365282;

  public static int viewer_message_textview = 2131365283;

  public static int viewer_overlay_imageview = 2131365284;

  private R$id() {
  }
}
