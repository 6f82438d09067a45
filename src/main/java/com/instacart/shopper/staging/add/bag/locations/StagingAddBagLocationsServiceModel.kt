/*
 * Models the server-described add-staging-locations screen: a title, a total package count,
 * progress and optional description text, location sections, an optional footer button, optional
 * back navigation and a batch rank identifier.
 */
package com.instacart.shopper.staging.add.bag.locations

import instacart.fulfillment.public_apis.omega.screens.bag_staging.add_staging_locations_screen_details.v1.LocationSection.AddEditButton
import instacart.fulfillment.public_apis.omega.screens.bag_staging.shared.v1.Button
import instacart.fulfillment.public_apis.omega.screens.bag_staging.shared.v1.LocationType
import instacart.fulfillment.public_apis.omega.screens.bag_staging.shared.v1.Navigation
import instacart.fulfillment.public_apis.shared.design.v1.IDSIdentifier
import instacart.fulfillment.public_apis.work_details.composite_text_part.v1.CompositeText

data class StagingAddBagLocationsServiceModel(
    val title: String,
    val totalPackageCount: Long,
    val progressText: CompositeText,
    val description: CompositeText?,
    val sections: List<LocationSection>,
    val footerButton: Button?,
    val prev: Navigation?,
    val batchRank: IDSIdentifier
) {
    /**
     * Each section pairs its label and location type with exactly one action component, which sets
     * how that location is edited.
     */
    data class LocationSection(
        val name: CompositeText,
        val locationType: LocationType,
        val actionComponent: ActionComponent,
    )

    /**
     * Sealed, so a section's control is either a button taken from the API model or a stepper that
     * holds no data.
     */
    sealed class ActionComponent {
        data class NavigationButton(val button: AddEditButton) : ActionComponent()
        /**
         * A singleton object because the stepper carries no per-section data.
         */
        object Stepper : ActionComponent()
    }
}
