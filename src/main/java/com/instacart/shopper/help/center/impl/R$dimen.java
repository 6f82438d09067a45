package com.instacart.shopper.help.center.impl;

/**
 * Dimension resource IDs for help bubble and category sizing; never instantiated.
 */
public final class R$dimen {
    public static int is_help_bubble_size=2131165740;
    public static int is_help_category_card_height=2131165741;
    public static int is_help_category_image_separator=2131165742;
    public static int is_help_category_image_size=2131165743;
    private R$dimen() {
    }
}
