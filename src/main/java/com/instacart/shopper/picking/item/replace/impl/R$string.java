package com.instacart.shopper.picking.item.replace.impl;

/**
 * String resource ids for the share photo flow. The fields hold plain ints, so reading one never
 * loads any text; resolve it through Resources. The class holds only static ids.
 */
public final class R$string {
  public static int aislePhoto_shareAPhoto = 0x7f1300b2;

  public static int customer = 0x7f1302f2;

  public static int sharePhoto_add = 0x7f130fad;

  public static int sharePhoto_cancel = 0x7f130fae;

  public static int sharePhoto_defaultMessage = 0x7f130faf;

  public static int sharePhoto_introSubtitle = 0x7f130fb0;

  public static int sharePhoto_introTitle = 0x7f130fb1;

  public static int sharePhoto_messageHint = 0x7f130fb2;

  public static int sharePhoto_nearbyItems = 0x7f130fb3;

  public static int sharePhoto_photos = 0x7f130fb4;

  public static int sharePhoto_photosIntro = 0x7f130fb5;

  public static int sharePhoto_retake = 0x7f130fb6;

  public static int sharePhoto_retakeDescription = 0x7f130fb7;

  public static int sharePhoto_send = 0x7f130fb8;

  public static int sharePhoto_sentToCustomer = 0x7f130fb9;

  public static int sharePhoto_skip = 0x7f130fba;

  public static int sharePhoto_takeAPhoto = 0x7f130fbb;

  public static int sharePhoto_title = 0x7f130fbc;

  private R$string() {
  }
}
