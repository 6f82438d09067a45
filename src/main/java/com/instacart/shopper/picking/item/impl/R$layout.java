package com.instacart.shopper.picking.item.impl;

/**
 * Layout resource IDs. Each name matches a binding class, for example activity_item_change and
 * ActivityItemChangeBinding, and renaming the layout renames that class.
 */
public final class R$layout {
    public static int activity_incorrect_item_scan = 2131558486;
    public static int activity_item_change = 2131558493;
    public static int activity_item_photo = 2131558495;
    public static int is_activity_view_item_configuration = 2131558929;
    public static int listmodel_configurable_component = 2131559038;
    public static int listmodel_configurable_div = 2131559039;
    public static int listmodel_configurable_item = 2131559040;
    public static int listmodel_configurable_item_spacer = 2131559041;

    private R$layout() {
    }
}
