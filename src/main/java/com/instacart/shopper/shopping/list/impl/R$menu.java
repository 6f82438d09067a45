package com.instacart.shopper.shopping.list.impl;

/**
 * Menu resource ID, inflated with MenuInflater rather than LayoutInflater.
 */
public final class R$menu {
    public static int menu_shopping_list = 2131689485;

    private R$menu() {
    }
}
