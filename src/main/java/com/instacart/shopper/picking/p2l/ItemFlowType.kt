package com.instacart.shopper.picking.p2l

/**
 * The specific flow in which the item was flashed/pressed, reported as an analytics event property.
 *
 * | Key                | Type       | Note                                                         |
 * |--------------------|------------|--------------------------------------------------------------|
 * | item_flow_type     | String     | Enum that shows what flow the shopper was in when they flashed or pressed ESL |
 */
enum class ItemFlowType(val value: String) {
    /**
     * The strings are the reported item_flow_type values. Changing one changes what analytics
     * receives for that flow.
     */
    LIST("list"),
    PRODUCT_VIEW("product_view"),
    REPLACEMENT("replacement"),
    INCORRECT_ITEM("incorrect_item"),
}
