package com.instacart.shopper.orientation

import androidx.activity.ComponentActivity

/**
 * One overload shows a single orientation; the other runs a flow of ids, each with optional data.
 */
interface Orientations {

    /**
     * Entry point for launching an orientation for a given [orientationId]
     *
     * @param activityContext The activity from the caller side
     * @param orientationId The identifier of the orientation to show.
     * @param orientationData Additional data for the orientation
     */
    fun show(
      activityContext: ComponentActivity,
      orientationId: String,
      orientationData: OrientationData? = null,
      forceOrientation: Boolean = false
    )

    /**
     * Launches a flow of orientations.
     *
     * @param activityContext The activity from the caller side
     * @param orientationIds The identifiers to launch
     * @param dynamicContentDataByOrientationIds A map of the data related to each orientation identifier
     */
    fun show(
      activityContext: ComponentActivity,
      orientationIds: List<String> = emptyList(),
      dynamicContentDataByOrientationIds: Map<String, OrientationData> = emptyMap()
    )

    companion object {
        // A List keeps this declared order, unlike the set below.
        val PICK_TO_LIGHT_EDUCATION_IDS = listOf("p2l_popup_shopping_list_1", "p2l_manual_replacements", "p2l_manual_item_detail", "p2l_manual_shopping_list_2", "p2l_manual_wrong_item",
          "p2l_auto_shopping_list", "p2l_auto_wrong_item", "p2l_auto_replacements")

        // Every id here also appears in PICK_TO_LIGHT_EDUCATION_IDS. A hash set gives fast
        // membership checks but no order.
        val MANUAL_TOOLTIP_IDS = hashSetOf("p2l_manual_shopping_list_2", "p2l_manual_item_detail", "p2l_manual_replacements", "p2l_manual_wrong_item")
    }
}
