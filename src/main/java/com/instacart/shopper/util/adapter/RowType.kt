/*
 * Lists the five row kinds a RowItem can be tagged with.
 */
package com.instacart.shopper.util.adapter

enum class RowType {
    SECTION_HEADER,
    SINGLE_ITEM,
    DOUBLE_ITEM,
    RX_ITEM,
    FOOTER;
}
