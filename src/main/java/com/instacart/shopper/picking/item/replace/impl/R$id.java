package com.instacart.shopper.picking.item.replace.impl;

/**
 * View ids for the share photo and photo preview layouts. ItemPhotoPreviewBinding.bind looks up
 * photo and trashCan by these values.
 */
public final class R$id {
  public static int add_photos = 0x7f0a0099;

  public static int divider = 0x7f0a0395;

  public static int first_image = 0x7f0a0491;

  public static int footer = 0x7f0a04ac;

  public static int guide = 0x7f0a0503;

  public static int header = 0x7f0a0513;

  public static int input = 0x7f0a05c6;

  public static int loading = 0x7f0a086a;

  public static int photo = 0x7f0a09e7;

  public static int second_image = 0x7f0a0b54;

  public static int send = 0x7f0a0b66;

  public static int skip = 0x7f0a0bd1;

  public static int third_image = 0x7f0a0ca4;

  public static int top_nav = 0x7f0a0d06;

  public static int trashCan = 0x7f0a0d43;

  private R$id() {
  }
}
