package com.instacart.design;

public final class R$plurals {
    /**
     * Read with getQuantityString and a count. The count picks the plural form, and the string may
     * still need that count as a format argument.
     */
    public static int ds_item = 2131820558;

    private R$plurals() {
    }
}
