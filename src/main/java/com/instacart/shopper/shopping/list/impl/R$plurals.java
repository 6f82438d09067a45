package com.instacart.shopper.shopping.list.impl;

public final class R$plurals {
    /**
     * Plural resource. Resolve it with getQuantityString and a count. getString does not pick the
     * quantity form.
     */
    public static int lce_todo_title = 2131820599;

    private R$plurals() {
    }
}
