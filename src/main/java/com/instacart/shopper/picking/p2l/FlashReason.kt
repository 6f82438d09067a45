package com.instacart.shopper.picking.p2l

/**
 * Reason for the flash event (may not be present for all events), reported as an analytics
 * event property.
 *
 * | Key               | Type      | Note                                             |
 * |-------------------|-----------|--------------------------------------------------|
 * | flash_reason      | String    | nullable                                         |
 */
enum class FlashReason(val value: String) {
    /**
     * The strings are the reported flash_reason values. INCORRECT_ITEM shares its string with
     * ItemFlowType but goes under a different key.
     */
    INCORRECT_ITEM("incorrect_item"),
    SHOPPER_NEARBY_PICK("shopper_nearby_pick"),
    SHOPPER_NEARBY_REFUND("shopper_nearby_refund"),
}
