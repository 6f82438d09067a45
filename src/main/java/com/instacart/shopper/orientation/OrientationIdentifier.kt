/*
 * Lists the orientation steps the app knows, each pairing a string id with how it is presented,
 * and is Parcelable through Parcelize so a step can be written to a Parcel. The companion keeps
 * every entry in one list for callers that need to walk them all.
 */
package com.instacart.shopper.orientation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The orientation steps the app knows. [identifier] is the id under which a step is marked
 * completed (the resource key of its steps, where they name one); [type] decides whether it opens
 * full screen or as a bottom sheet.
 */
@Parcelize
enum class OrientationIdentifier(val identifier: String, val type: Type) : Parcelable {
    /**
     * Entry names and identifier strings do not always match; for example, ID_DELIVERING stores
     * "delivery" and ID_BAG_CHECK_LOCKERS stores "lockers". Match on identifier, not on the enum
     * name.
     */
    ID_BACKGROUND_CHECK_ON_DEMAND("background_check_on_demand", Type.FullScreen),
    ID_BAG_CHECK("bag_check", Type.BottomSheet),
    ID_BAG_CHECK_LOCKERS("lockers", Type.BottomSheet),
    ID_BAG_CHECK_LOCKERS_CODE("lockers_code", Type.BottomSheet),
    ID_BAG_CHECK_PRINT("bag_check_print", Type.BottomSheet),
    ID_BAG_CHECK_STAGE("bag_check_stage", Type.BottomSheet),
    ID_BAG_PICKUP("bag_pickup", Type.BottomSheet),
    ID_BAG_PICKUP_SCAN("bag_pickup_scan", Type.BottomSheet),
    ID_BAG_SCAN_OUT("bag_scan_out", Type.BottomSheet),
    ID_BLUE_STAR_QBP("blue_star_qbp", Type.BottomSheet),
    ID_CUSTOMER_PICKING_INSTRUCTIONS_COACHMARK("customer_picking_instructions_coachmark", Type.BottomSheet),
    ID_DELIVERING("delivery", Type.BottomSheet),
    ID_DRIVE_AND_PICK_DASHBOARD("drive_and_pick_dashboard", Type.FullScreen),
    ID_EARNINGS_PEAK_PAY("earnings_peak_pay", Type.BottomSheet),
    ID_FS_ROLE_INTRO("fs_role_intro", Type.FullScreen),
    ID_HANDOFF_LIST("handoff_list", Type.BottomSheet),
    ID_HOURS_ACCESSIBILITY("hours_accessibility", Type.BottomSheet),
    ID_MARQETA("marqeta", Type.BottomSheet),
    ID_MMB_BAG_STAGING("mmb_bag_staging", Type.BottomSheet),
    ID_MMB_DELIVERY("mmb_delivery", Type.BottomSheet),
    ID_MMB_START_SHOPPING("mmb_start_shopping", Type.BottomSheet),
    ID_PEAK_BOOST("peak_boost", Type.BottomSheet),
    ID_SCHEDULE_AHEAD_REDESIGN("schedule_ahead_redesign", Type.FullScreen),
    ID_SHOPPER_METRICS("shopper_metrics", Type.FullScreen),
    ID_TOOLTIP_EARNINGS_OPPORTUNITIES_PEAK_PAY("tooltip_earnings_opportunities_peak_pay", Type.BottomSheet),
    ID_TOOLTIP_OCR_TOGGLE("tooltip_ocr_toggle", Type.BottomSheet),
    ID_TOOLTIP_PEAK_BOOST("tooltip_peak_boost", Type.BottomSheet),
    ID_WORK_EVAL_HIDING_BATCHES_RESURFACE("work_eval_hiding_batches_resurface", Type.BottomSheet),
    ID_WORK_EVAL_HIDING_BATCHES_SWIPE_TUTORIAL("work_eval_hiding_batches_swipe_tutorial", Type.BottomSheet),
    /**
     * The semicolon ends the entries; Kotlin needs it before the nested Type and companion that
     * follow.
     */
    PROGRESS_TRACKER_ORIENTATION_SHOWN_1("progress_tracker_orientation_shown_1", Type.BottomSheet);

    /**
     * Of the 30 entries, five are FullScreen and the other 25 are BottomSheet.
     */
    enum class Type {
        FullScreen,
        BottomSheet,
    }

    /**
     * entries.toList() runs once, when the class is initialised, and keeps declaration order.
     */
    companion object {
        @JvmField
        val list: List<OrientationIdentifier> = entries.toList()
    }
}
