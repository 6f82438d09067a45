package com.instacart.shopper.automate.locate.impl;

/**
 * String resource ids for the locate screens. Use the fields by name; the numbers themselves carry
 * no meaning to callers.
 */
public final class R$string {
    public static int locate_details_back = 0x7f130aa7;
    public static int locate_details_expirations = 0x7f130aa8;
    public static int locate_details_quantity = 0x7f130aa9;
    public static int locate_details_title = 0x7f130aaa;
    public static int locate_empty_location = 0x7f130aab;
    public static int locate_no_expiration_dates = 0x7f130aac;
    public static int locate_no_item_description = 0x7f130aad;
    public static int locate_no_item_title = 0x7f130aae;
    public static int locate_scan_info = 0x7f130ab2;
    public static int locate_scan_manual = 0x7f130ab3;
    public static int locate_scan_title = 0x7f130ab4;
    
    /**
     * Only static fields, so construction is blocked.
     */
    private R$string() {}
  }
