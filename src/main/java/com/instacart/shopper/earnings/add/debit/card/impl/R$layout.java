package com.instacart.shopper.earnings.add.debit.card.impl;

/**
 * Layout resource id. It is not final, so it is not a compile-time constant.
 */
public final class R$layout {
    public static int activity_add_payment_card = 2131558434;

    private R$layout() {
    }
}
