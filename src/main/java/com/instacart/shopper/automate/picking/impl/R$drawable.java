package com.instacart.shopper.automate.picking.impl;

/**
 * Drawable resource ids used by the picking screens.
 */
public final class R$drawable {
    public static int ic_go_to_staging = 0x7f0804dc;
    public static int ic_order_split_illustration = 0x7f080506;
    
    private R$drawable() {}
  }
