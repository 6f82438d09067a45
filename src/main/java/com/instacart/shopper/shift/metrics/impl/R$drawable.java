package com.instacart.shopper.shift.metrics.impl;

public final class R$drawable {
    public static int bulb = 2131230962;
    public static int car = 2131230982;
    public static int check_mini = 2131230987;
    public static int ic_coupled_avocados = 2131231944;
    public static int order_history = 2131232402;
    public static int shift_metric_stopwatch_great = 2131232683;
    /**
     * shopper_metric_2 is 2131232688, not shopper_metric_1 + 1, because _10 and _11 sit between
     * them. Look each one up by name rather than by offset.
     */
    public static int shopper_metric_1 = 2131232685;
    public static int shopper_metric_10 = 2131232686;
    public static int shopper_metric_11 = 2131232687;
    public static int shopper_metric_2 = 2131232688;
    public static int shopper_metric_3 = 2131232689;
    public static int shopper_metric_4 = 2131232690;
    public static int shopper_metric_5 = 2131232691;
    public static int shopper_metric_6 = 2131232692;
    public static int shopper_metric_7 = 2131232693;
    public static int shopper_metric_8 = 2131232694;
    public static int shopper_metric_9 = 2131232695;
    public static int stopwatch_red = 2131232703;
    private R$drawable() {
    }
}
