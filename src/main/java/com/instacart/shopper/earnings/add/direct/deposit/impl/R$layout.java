package com.instacart.shopper.earnings.add.direct.deposit.impl;

/**
 * Layout ids for the activity and the fragment. They are not final, so they are not compile-time
 * constants.
 */
public final class R$layout {
    public static int activity_add_direct_deposit = 2131558433;

    public static int fragment_direct_deposit = 2131558824;

    private R$layout() {
    }
}
