package com.instacart.telvaren;

/**
 * Quantity strings, resolved with getQuantityString(id, quantity, formatArgs). The quantity only
 * selects the plural form. If the text shows the number, pass it again as a format argument, for
 * example getQuantityString(stars, 3, 3). English uses the "other" form for zero, not "zero".
 */
public final class R$plurals {
    public static int is_at_least_x_miles_away = 2131820579;
    public static int is_lso_total_day_hours = 2131820580;
    public static int is_pickup_hours_num_waitlist_hours = 2131820591;
    public static int is_reliabilityIncidents_overMax = 2131820594;
    public static int is_schedule_confirmReliability = 2131820595;
    public static int is_scheduled_shift_num_waitlist_hours = 2131820596;
    public static int is_within_x_miles_of_location = 2131820597;
    public static int plural_order_cell_customers = 2131820614;
    public static int priority_min_hours_requirement = 2131820617;
    public static int stars = 2131820624;

    /**
     * Never instantiated; read the fields statically.
     */
    private R$plurals() {
    }
}
