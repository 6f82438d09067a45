package com.instacart.shopper.data;

/**
 * Plural resources need a count, so resolve these with getQuantityString.
 * batch_type_drive_and_pick also exists in R$string under a different ID.
 */
public final class R$plurals {
    public static int batch_type_drive_and_pick = 2131820545;
    public static int batch_type_full_service = 2131820546;
    public static int is_num_bags = 2131820581;
    public static int x_hours = 2131820633;

    private R$plurals() {
    }
}
