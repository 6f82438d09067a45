package com.instacart.shopper.automate.picking.impl;

/**
 * Plural ids for picking, resolved with a count so the right form is shown.
 */
public final class R$plurals {
    public static int picking_x_items_found = 0x7f110042;
    
    private R$plurals() {}
  }
