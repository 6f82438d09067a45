/*
 * Holds the immutable UI state for the order details screen. The defaults describe an empty screen
 * that shows the call button and has no handoff slider, device sheet or edit button. Nested types
 * describe the edit button and the device assignment sheet, whose devices are grouped into titled
 * sections.
 */
package com.instacart.shopper.store_status.order_details

data class OrderDetailsScreenDetails(
    val title: String = "",
    val manualHandoffInProgress: Boolean = false,
    val cancelOrderInProgress: Boolean = false,
    val showHandoffSlider: Boolean = false,
    val showCallButton: Boolean = true,
    val contents: List<OrderDetailsContent> = listOf(),
    val deviceAssignment: ManualBatchingDeviceAssignment? = null,
    val editButton: EditButton? = null
) {

    data class EditButton(val buttonText: String, val deepLink: String?)

    data class ManualBatchingDeviceAssignment(
        val buttonText: String,
        val sheetData: DeviceSelectionSheetModel
    ) {
        /**
         * Equals is still generated from the same three constructor fields that are hashed below,
         * so equal models get equal hashes. Changing the contents of sections changes both
         * results.
         */
        data class DeviceSelectionSheetModel(
            val title: String,
            val assignButtonText: String,
            val sections: ArrayList<DeviceSection>
        ) {
            // Hash and string forms list sections before assignButtonText.
            override fun hashCode(): Int =
                (title.hashCode() * 31 + sections.hashCode()) * 31 + assignButtonText.hashCode()

            override fun toString(): String =
                "DeviceSelectionSheetModel(title=$title, sections=$sections, assignButtonText=$assignButtonText)"
        }

        data class DeviceSection(val title: String, val devices: ArrayList<Device>)

        data class Device(val name: String, val shopperId: String)
    }
}
