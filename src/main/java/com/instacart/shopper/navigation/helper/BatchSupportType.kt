/*
 * Maps each batch screen to two strings: a help center screen name and an access point that groups
 * screens by batch phase. ISHelpCenterScreen.ActiveBatch copies both into its screenName and
 * grouping, so the entry picked for a screen decides which help content it links to. Many entries
 * share an access point, such as batch_delivering or batch_picking, while screen names are mostly
 * unique.
 */
package com.instacart.shopper.navigation.helper

/** Help center screen name and access point used for each batch screen. */
enum class BatchSupportType(val screen: String, val accessPoint: String) {
    ACKNOWLEDGE(screen = "batch_acknowledge", accessPoint = "batch_acknowledge"),
    AGE_CHECK(screen = "batch_age_check", accessPoint = "batch_delivering"),
    /**
     * Assignment shares the acknowledge access point, so both screens fall in the same help
     * grouping.
     */
    ASSIGNMENT(screen = "batch_assignment", accessPoint = "batch_acknowledge"),
    BAG_CHECK(screen = "batch_bag_check", accessPoint = "batch_delivering"),
    BAG_PICKUP(screen = "batch_bag_pickup", accessPoint = "batch_delivering"),
    BAG_PICKUP_INTRO(screen = "batch_bag_pickup_intro", accessPoint = "batch_delivering"),
    BAG_PICKUP_STAGING(screen = "batch_bag_pickup_staging", accessPoint = "batch_delivering"),
    CANCEL_ORDER(screen = "cancel_order", accessPoint = "active_batch"),
    CHECKOUT(screen = "batch_checkout", accessPoint = "batch_picking"),
    COMPLETED(screen = "batch_completed", accessPoint = "active_batch"),
    CUSTOMER_MIA(screen = "batch_customer_mia", accessPoint = "batch_delivering"),
    DELIVERING(screen = "batch_delivering", accessPoint = "batch_delivering"),
    DELIVERY_DETAILS(screen = "batch_delivery_details", accessPoint = "batch_delivering"),
    FORCE_MARK_BAG(screen = "batch_force_mark_bag", accessPoint = "batch_delivering"),
    FORCE_MARK_BAG_LOCATION(screen = "batch_force_mark_bag_location", accessPoint = "batch_delivering"),
    HANDOFF(screen = "batch_handoff", accessPoint = "batch_delivering"),
    DRIVER_HANDOFF(screen = "batch_driver_handoff", accessPoint = "batch_delivering"),
    MISSING_BAG(screen = "batch_missing_bag", accessPoint = "batch_delivering"),
    ORGANIZE_CART(screen = "batch_organize_cart", accessPoint = "batch_picking"),
    ORDER_ITEM_REFUND(screen = "batch_order_item_refund", accessPoint = "batch_picking"),
    PEPSI_TASKS(screen = "pepsi_cpg_task", accessPoint = "active_batch"),
    PICKING(screen = "batch_picking", accessPoint = "batch_picking"),
    PICKUP(screen = "batch_pickup", accessPoint = "batch_delivering"),
    PICKUP_DETAILS(screen = "batch_pickup_details", accessPoint = "batch_delivering"),
    RECEIPT_CHECK(screen = "batch_receipt_check", accessPoint = "batch_picking"),
    /**
     * Same screen name as DELIVERY_DETAILS; only the access point tells the two apart.
     */
    REFUND_ALCOHOL(screen = "batch_delivery_details", accessPoint = "has_alcohol_deliveries"),
    RETURN_BATCH_DETAILS(screen = "return_batch_details", accessPoint = "batch_delivering"),
    RETURN_CODE(screen = "return_code_details", accessPoint = "batch_delivering"),
    REVIEW_CHANGES(screen = "batch_review_changes", accessPoint = "batch_picking"),
    SCAN_BAG(screen = "batch_scan_bag", accessPoint = "batch_delivering"),
    VERIFY_SCANNED_BAG(screen = "batch_verify_scanned_bag", accessPoint = "batch_delivering"),
    PRINTER_ISSUES(screen = "printer_issues", accessPoint = "active_batch"),
    /**
     * Uses the screen name "general", the same one ISHelpCenterScreen.General uses, but under the
     * batch_delivering grouping.
     */
    FIND_AREA(screen = "general", accessPoint = "batch_delivering"),
    UNKNOWN(screen = "", accessPoint = "active_batch");

    /**
     * An empty companion lets extension functions be declared on BatchSupportType.Companion and
     * called on the type name.
     */
    companion object
}
