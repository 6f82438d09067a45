package com.instacart.shopper.earnings.add.debit.card.impl;

/**
 * View ids for the add payment card layout. ActivityAddPaymentCardBinding holds a view for every
 * one of these except guideline.
 */
public final class R$id {
    public static int card_cvv = 2131362271;

    public static int card_error = 2131362272;

    public static int card_expiration = 2131362273;

    public static int card_number = 2131362278;

    public static int container = 2131362576;

    public static int guideline = 2131363083;

    public static int header = 2131363091;

    public static int loading_container = 2131363948;

    public static int save_button = 2131364586;

    private R$id() {
    }
}
