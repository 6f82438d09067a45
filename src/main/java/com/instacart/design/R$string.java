package com.instacart.design;

public final class R$string {
    public static int ds_button_loading = 2131952520;
    public static int ds_family_cart_title = 2131952535;
    public static int ds_input_error_default = 2131952541;
    public static int ds_input_error_node_info = 2131952542;
    public static int ds_rating_count = 2131952549;
    public static int ds_stepper_decrease = 2131952552;
    public static int ds_stepper_increase = 2131952553;
    /**
     * Read with getString(id, args) when the text has placeholders. The arguments must match those
     * placeholders in number and type.
     */
    public static int ds_stepper_quantity_with_suffix = 2131952554;
    public static int ds_stepper_remove = 2131952555;

    private R$string() {
    }
}
