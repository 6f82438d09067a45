/*
 * Increment action for one location row. It reports the section's locationType together with the
 * labelAssignmentData of the screenData given at construction, not any later screen data.
 */
package com.instacart.shopper.picking.bag.preparation

class LocationIncrementHandler(
    private val eventConsumer: (BagPreparationEvent) -> Unit,
    private val section: LocationSectionData,
    private val screenData: BagPreparationScreenDetails
) : () -> Unit {
    override fun invoke() {
        eventConsumer(
            BagPreparationEvent.LabelQuantityIncrement(
                locationType = section.locationType,
                labelAssignmentData = screenData.labelAssignmentData
            )
        )
    }
}
