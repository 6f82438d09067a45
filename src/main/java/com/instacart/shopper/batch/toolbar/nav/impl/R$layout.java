package com.instacart.shopper.batch.toolbar.nav.impl;

public final class R$layout {
    /**
     * This layout ID has the same name as R$id.menu_item_info but is a separate resource with its
     * own value.
     */
    public static int menu_item_info = 2131559082;

    private R$layout() {
    }
}
