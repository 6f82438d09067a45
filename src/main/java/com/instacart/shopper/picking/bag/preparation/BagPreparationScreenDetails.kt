/*
 * Holds what the bag preparation screen shows: rank icon, title, subtitle, label rows, next
 * button, warning sheet and optional back navigation. LabelAssignmentData tracks labels held per
 * location section and labels still unassigned, and each update returns a new copy.
 */
package com.instacart.shopper.picking.bag.preparation

import com.instacart.design.shopper.atoms.icons.IdentifierIcons
import com.instacart.shopper.bag.staging.core.BagStagingButton
import com.instacart.shopper.bag.staging.core.BagStagingLocationType
import com.instacart.shopper.bag.staging.core.BagStagingNavigation
import com.instacart.shopper.bag.staging.core.BagStagingSheet

data class BagPreparationScreenDetails(
    val batchRank: IdentifierIcons?,
    val title: String,
    val subtitle: String,
    val labelsToAssignRow: LabelsToAssignRowData,
    val changeLabelsAction: ChangeLabelsActionData,
    val labelAssignmentData: LabelAssignmentData,
    val nextButton: BagStagingButton,
    val warningSheet: BagStagingSheet,
    val prevNavigation: BagStagingNavigation?
) {
    data class LabelAssignmentData(
        val locationRows: ArrayList<LocationSectionData>,
        val totalLabelsToAssign: Int
    ) {
        // Moves `delta` labels from the unassigned total onto the rows of the given location type.
        fun updateLabelCount(locationType: BagStagingLocationType, delta: Int): LabelAssignmentData {
            // Every row whose type matches gets the delta, but the unassigned total drops by delta
            // only once. Example: total 5 and delta 2 on one matching row holding 1 gives that row
            // 3 and a total of 3.
            val newLocationRows = locationRows.map { locationSection ->
                if (locationSection.locationType == locationType) {
                    LocationSectionData(
                        locationSection.locationType,
                        locationSection.name,
                        locationSection.assignedLabelCount + delta,
                        locationSection.orderItems
                    )
                } else {
                    locationSection
                }
            }

            // The new ArrayList keeps the field type and shares no list with the old value.
            return LabelAssignmentData(
                totalLabelsToAssign = totalLabelsToAssign - delta,
                locationRows = ArrayList(newLocationRows)
            )
        }
    }
}
