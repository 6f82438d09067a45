package com.instacart.shopper.batch.toolbar.nav.impl;

public final class R$id {
    /**
     * Not final, so using code reads this view ID at run time instead of inlining it.
     */
    public static int menu_item_info = 2131364034;

    /**
     * Private so this holder of constants is never instantiated.
     */
    private R$id() {
    }
}
