package com.instacart.shopper.automate.locate.impl;

/**
 * Drawable resource ids for the locate screens.
 */
public final class R$drawable {
    public static int locate_scan = 0x7f0805e0;
    
    private R$drawable() {}
  }
