package com.instacart.shopper.earnings.add.debit.card.impl;

/**
 * String resource id. It is not final, so it is not a compile-time constant.
 */
public final class R$string {
    public static int is_save_card = 2131953983;

    private R$string() {
    }
}
