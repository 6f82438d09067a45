/*
 * Results emitted on the extra-items screen's MVI path. Each is one of loading, a loaded service
 * model, a possibly null sheet, navigation, or an error.
 */
package com.instacart.shopper.checkout.self.padding.extra.items

import com.instacart.shopper.ids.compose.sheet.SheetDelegate
import com.instacart.shopper.mvi.MviResult
import com.instacart.shopper.navigation.Route

sealed class CheckoutSelfPaddingExtraItemsResult : MviResult() {

    class Loading : CheckoutSelfPaddingExtraItemsResult()

    data class ScreenLoad(
        val result: CheckoutSelfPaddingExtraItemsServiceModel
    ) : CheckoutSelfPaddingExtraItemsResult()


    data class ShowSheet(val spec: SheetDelegate?) : CheckoutSelfPaddingExtraItemsResult()

    data class NavigateTo(
        val route: Route,
        val closeOnRedirect: Boolean,
        val forResult: ResultRequestCode?
    ) : CheckoutSelfPaddingExtraItemsResult() {
        /**
         * The route-only constructor closes on redirect and asks for no result, so
         * NavigateTo(route) equals NavigateTo(route, true, null).
         */
        constructor(route: Route) : this(
            route = route,
            closeOnRedirect = true,
            forResult = null
        )
    }

    /**
     * The throwable may be null, so an error can be reported without a cause.
     */
    data class Error(val throwable: Throwable?) : CheckoutSelfPaddingExtraItemsResult()
}
