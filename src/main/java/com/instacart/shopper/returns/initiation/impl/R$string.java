package com.instacart.shopper.returns.initiation.impl;

public final class R$string {
    /**
     * These five IDs fill the gap between returns_help_store_outage and
     * returns_instructions_customer_service_description in the returns class.
     */
    public static int returns_initiation_complete_order = 2131955336;
    public static int returns_initiation_items_delivered = 2131955337;
    public static int returns_initiation_items_removed = 2131955338;
    public static int returns_initiation_photo_upload_error = 2131955339;
    public static int returns_initiation_take_delivery_photo = 2131955340;

    private R$string() {
    }
}
