/*
 * Merges the intermediate delivery data with the order and replacement item data into one
 * ItemDetailsData. Fields are copied across, and actionsVisibility and replacementQuantity are
 * read from the view model at call time. Before returning the data, it reports a screen appearance
 * with the number of item locations.
 */
package com.instacart.shopper.picking.item.details

import com.instacart.shopper.picking.utils.EslFlashState
import io.reactivex.rxjava3.functions.BiFunction

/**
 * Builds [ItemDetailsData] from the intermediate delivery data and the order item data,
 * and tracks the screen appearance.
 */
internal class ItemDetailsVMLoadItemDetailsDataLoad3(
    private val vm: ItemDetailsVM,
) : BiFunction<TrifleIntermediateData, OrderAndReplacementItemData, ItemDetailsData> {

    override fun apply(tripleData: TrifleIntermediateData, orderData: OrderAndReplacementItemData): ItemDetailsData {

        // Only items with ESL flash available start as NON_FLASHING; every other item is
        // NOT_AVAILABLE.
        val eslFlashState = when {
            orderData.orderItem.isEslFlashAvailable -> EslFlashState.NON_FLASHING
            else -> EslFlashState.NOT_AVAILABLE
        }

        val loadedData = ItemDetailsData(
            deliveryData = tripleData.deliveryData,
            orderItem = orderData.orderItem,
            omegaScreen = tripleData.omegaScreen,
            warehouseLocationId = tripleData.warehouseLocationId,
            eslFlashState = eslFlashState,
            displayItem = orderData.displayItem,
            customerChoiceReplacement = orderData.customerChoiceReplacement,
            displayItemType = orderData.displayItemType,
            onItemNotFoundPickLater = tripleData.onItemNotFoundPickLater,
            noCustomerInteractions = tripleData.noCustomerInteractions,
            isP2lEnabled = tripleData.isP2lEnabled,
            actionsVisibility = vm.actionsVisibility,
            uiState = ItemDetailsViewState.UiState(null, null, null),
            replacementQuantity = vm.replacementQuantity,
        )

        // A present itemLocationDetails wins even if its list is empty. Otherwise the single
        // locationName is used, or no name when it is null.
        val itemLocationNames =
            loadedData.displayItem.itemLocationDetails?.itemLocations?.map { locationName -> locationName.locationName }
                ?: listOfNotNull(loadedData.displayItem.locationName)
        // Blank names are dropped and an empty result becomes null, e.g. ["Aisle 5", "", "Deli"]
        // gives 2.
        val itemLocationCount = itemLocationNames.filter { it.isNotBlank() }
            .takeIf { it.isNotEmpty() }?.count()

        vm.itemDetailAnalytics.trackScreenAppear(
            extras = mapOf("item_locations_count" to itemLocationCount),
        )

        return loadedData
    }
}
