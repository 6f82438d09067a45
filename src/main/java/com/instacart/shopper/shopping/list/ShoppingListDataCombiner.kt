/*
 * Combines seven stream values into one Data snapshot for the shopping list. The current picking
 * deliveries are derived from the batch and the delivery meta, and the translation result always
 * starts as NotNeeded here; TranslationDownloader later replaces it.
 */
package com.instacart.shopper.shopping.list

import com.instacart.shopper.data.batch.ISBatch
import com.instacart.shopper.delivery.translation.TranslationRepo
import com.instacart.shopper.omega.state.meta.OmegaMetaWithDeliveries
import com.instacart.shopper.omega.state.OmegaStatePicking
import com.instacart.shopper.picking.utils.orderDeliveries
import com.instacart.shopper.shopping.list.ShoppingListItemsApiImpl.Data
import instacart.fulfillment.public_apis.omega.screens.picking_screen_details.v1.GetScreenDetailsResponse
import io.reactivex.rxjava3.functions.Function7

object ShoppingListDataCombiner : Function7<ISBatch, Boolean, OmegaMetaWithDeliveries, DeliveryFilter,
        ShoppingListUIMode, GetScreenDetailsResponse, Boolean, Data> {

    override fun apply(
        batch: ISBatch,
        seenLCEMessage: Boolean,
        metaWithDeliveries: OmegaMetaWithDeliveries,
        filter: DeliveryFilter,
        shoppingMode: ShoppingListUIMode,
        rpcData: GetScreenDetailsResponse,
        showAddOnItemToolTip: Boolean
    ): Data {
        // The meta is kept only when it is a MetaPicking; any other meta becomes null, which
        // PickingListItemsMapper reads as every picking flag being false.
        return Data(
            batch = batch,
            seenLCEMessage = seenLCEMessage,
            currentPickingDeliveries = batch.orderDeliveries(metaWithDeliveries),
            selectedFilter = filter,
            shoppingMode = shoppingMode,
            metaWithPicking = metaWithDeliveries as? OmegaStatePicking.MetaPicking,
            rpcData = rpcData,
            showAddOnItemToolTip = showAddOnItemToolTip,
            translationResult = TranslationRepo.TranslationResult.NotNeeded
        )
    }
}
