package com.instacart.shopper.shift.metrics.impl;

/**
 * String ids for the metrics pages, including good, ok and bad message variants for picking and
 * delivery.
 */
public final class R$string {
    /**
     * Same value as format_shift in the feedback module's R$string.
     */
    public static int format_shift = 2131952854;
    public static int is_shiftMetrics_deliveriesOnTime = 2131954060;
    public static int is_shiftMetrics_deliveriesTitle_bad = 2131954061;
    public static int is_shiftMetrics_deliveriesTitle_good = 2131954062;
    public static int is_shiftMetrics_messageBad_delivery = 2131954063;
    public static int is_shiftMetrics_messageBad_picking = 2131954064;
    public static int is_shiftMetrics_messageGood = 2131954065;
    public static int is_shiftMetrics_messageGreat = 2131954066;
    public static int is_shiftMetrics_messageOk_delivery = 2131954067;
    public static int is_shiftMetrics_messageOk_picking = 2131954068;
    public static int is_shiftMetrics_secPerItem = 2131954069;
    public static int is_shiftMetrics_targetDelivery = 2131954070;
    public static int is_shiftMetrics_targetPicking = 2131954071;
    public static int is_shiftMetrics_tipFooter = 2131954072;
    public static int text_orders = 2131956417;
    public static int text_shift_store_speed = 2131956486;
    public static int text_shopper = 2131956498;
    public static int text_speed_tip = 2131956506;
    private R$string() {
    }
}
