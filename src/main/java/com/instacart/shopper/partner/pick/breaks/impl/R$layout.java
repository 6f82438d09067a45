package com.instacart.shopper.partner.pick.breaks.impl;

/**
 * Holds one layout ID per screen: landing, current break and start break.
 */
public final class R$layout {
    public static int is_activity_partner_pick_breaks_landing = 2131558917;
    public static int is_activity_partner_pick_current_break = 2131558918;
    public static int is_activity_partner_pick_start_break = 2131558919;

    private R$layout() {
    }
}
