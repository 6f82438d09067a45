/*
 * A click handler for the club membership row that emits one BatchDetailsEvent per tap. In demo
 * mode it emits a demo-mode notice, and otherwise a RouteEvent to the membership screen. The route
 * copies the membership's number, name, warehouse logo, screenshot-blocking flag and barcode
 * encoding. It also adds the shopper's avatar and description when shopperDetails is present.
 */
package com.instacart.shopper.batch.details.usecase.getbatchdetails

import com.instacart.shopper.batch.details.models.BatchDetailsEvent
import com.instacart.shopper.club.membership.navigation.ClubMembershipRoute
import instacart.fulfillment.public_apis.omega.screens.shared.v1.ClubMembership
import instacart.fulfillment.public_apis.omega.screens.shared.v1.ShopperDetails

private class ClubMembershipAction(
    private val events: (BatchDetailsEvent) -> Unit,
    private val transformer: BatchDetailsTransformer,
    private val clubMembership: ClubMembership,
    private val shopperDetails: ShopperDetails?
) : () -> Unit {
    override fun invoke() {
        // Demo mode is checked at tap time, not when the row is built, so a change in demo mode
        // affects the very next tap.
        if (transformer.demoModeApi.isDemoMode) {
            events(
                BatchDetailsEvent.ActionDisabledInDemoModeEvent()
            )
        } else {
            // A null shopperDetails leaves both shopper fields null instead of failing.
            val route = ClubMembershipRoute(
                number = clubMembership.number,
                name = clubMembership.name,
                warehouseLogoUrl = clubMembership.warehouse_logo_url,
                isBlockScreenshotRequired = clubMembership.is_block_screenshot_required,
                numberBarcodeEncoding = clubMembership.number_barcode_encoding,
                shopperAvatarUrl = shopperDetails?.shopper_avatar_url,
                shopperDescription = shopperDetails?.shopper_description
            )
            events(
                BatchDetailsEvent.RouteEvent(route)
            )
        }
    }
}

/** The club membership row's click handler, as the batch details list builds it. */
internal fun clubMembership(
    events: (BatchDetailsEvent) -> Unit,
    transformer: BatchDetailsTransformer,
    clubMembership: ClubMembership,
    shopperDetails: ShopperDetails?
): () -> Unit = ClubMembershipAction(events, transformer, clubMembership, shopperDetails)
