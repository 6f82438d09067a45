package com.instacart.shopper.automate.locate.impl;

/**
 * Plural resource ids, meant for getQuantityString so the count chooses the wording.
 */
public final class R$plurals {
    public static int locate_locations_expirations = 0x7f110038;
    public static int locate_units = 0x7f110039;
    
    private R$plurals() {}
  }
