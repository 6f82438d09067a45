/*
 * Lists the outcomes this staging count flow can report as subclasses of one sealed MviResult, so
 * a `when` over them can cover every case.
 */
package com.instacart.shopper.staging.count.bags.and.items

import com.instacart.shopper.mvi.MviResult
import com.instacart.shopper.navigation.Route

sealed class StagingCountBagsAndItemsResult : MviResult() {
    data class ScreenLoad(
        val screenDetails: StagingCountBagsAndItemsScreenDetails
    ) : StagingCountBagsAndItemsResult()

    /**
     * Pairs one packaging type with its count value, so each instance updates a single type.
     */
    data class UpdateCount(
        val packagingType: PackagingType,
        val newCount: Int
    ) : StagingCountBagsAndItemsResult()

    data object ButtonLoading : StagingCountBagsAndItemsResult()

    data object EnableCountdownButton : StagingCountBagsAndItemsResult()

    data object ShowSheet : StagingCountBagsAndItemsResult()

    data object DismissSheet : StagingCountBagsAndItemsResult()

    /**
     * The throwable is nullable, so an error result can be emitted without an exception at hand.
     */
    data class Error(val throwable: Throwable?) : StagingCountBagsAndItemsResult()

    data object OnBackPressed : StagingCountBagsAndItemsResult()

    /**
     * Kept apart from Navigate even though both carry only a Route, so handlers can treat back
     * navigation differently.
     */
    data class BackendDrivenBackNavigation(
        val route: Route
    ) : StagingCountBagsAndItemsResult()

    data class Navigate(
        val route: Route
    ) : StagingCountBagsAndItemsResult()

    /**
     * resultCode defaults to null, so callers may finish without giving a code.
     */
    data class FinishActivity(val resultCode: Int? = null) : StagingCountBagsAndItemsResult()
}
