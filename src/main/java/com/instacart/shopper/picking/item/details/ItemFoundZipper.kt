/*
 * Combines one view-state data value and one screen-details response into the pair that
 * ItemFoundResultMapper takes, as the zip function in ItemFoundClickHandler.
 */
package com.instacart.shopper.picking.item.details

import instacart.fulfillment.public_apis.omega.screens.picking_screen_details.v1.GetScreenDetailsResponse
import io.reactivex.rxjava3.functions.BiFunction

internal object ItemFoundZipper : BiFunction<ItemDetailsData, GetScreenDetailsResponse, Pair<ItemDetailsData, GetScreenDetailsResponse>> {
    override fun apply(
        data: ItemDetailsData,
        response: GetScreenDetailsResponse
    ): Pair<ItemDetailsData, GetScreenDetailsResponse> = data to response
}
