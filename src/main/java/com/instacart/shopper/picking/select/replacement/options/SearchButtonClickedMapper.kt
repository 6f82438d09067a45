/*
 * Handles a search-button click by recording an open-search analytics action, then reading the
 * current picking flow and mapping each emission to an effect that navigates to item search in
 * order to replace the item. The analytics call runs as soon as apply is invoked, before anything
 * subscribes to the returned stream.
 */
package com.instacart.shopper.picking.select.replacement.options

import com.instacart.shopper.picking.item.search.ItemSearchReturnMode
import com.instacart.shopper.picking.item.search.SearchIntent
import com.instacart.shopper.unfound.flow.analytics.UnfoundFlowAction
import com.instacart.shopper.unfound.flow.analytics.trackUnfoundFlowAction
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

final class SearchButtonClickedMapper(
	private val vm : SelectReplacementOptionsVM
) : Function<SelectReplacementOptionsEvent.SearchButtonClicked, Observable<SelectReplacementOptionsResult.Effect>> {
	override fun apply(e : SelectReplacementOptionsEvent.SearchButtonClicked) :
			Observable<SelectReplacementOptionsResult.Effect>  {
		vm.unfoundFlowScannerAnalytics.analyticsApi.trackUnfoundFlowAction(
			vm.createAnalyticsIdentifier(),
			e.flowEventName,
			UnfoundFlowAction.OPEN_SEARCH,
			null
		)
		// The flow is read only to copy its disableAddingManualItems flag into the effect; the
		// search intent and return mode are fixed.
		return vm.pickingFlowRepo.selectReplacementOptionsFlow(
			orderItemId = vm.originalOrderItemId,
			flowType = vm.flowType,
			flowSource = vm.flowSource
		).toObservable()
			.map { flow ->
				SelectReplacementOptionsResult.Effect(
					SelectReplacementOptionsEffect.NavigateToSearchScreen(
						itemIdentifier = e.itemIdentifier,
						searchIntent = SearchIntent.REPLACE_CHANGE_OPTION,
						returnMode = ItemSearchReturnMode.RETURN_ITEM,
						disableAddingManualItems = flow.disableAddingManualItems,
					)
				)
			}
	}

}
