/*
 * Maps an initiate returns event, whose contents are never read, to a navigation result opening
 * the help center's active batch screen with the age check support type.
 */
package com.instacart.shopper.delivering.activedelivery

import com.instacart.shopper.navigation.Route
import com.instacart.shopper.navigation.helper.BatchSupportType
import com.instacart.shopper.navigation.helper.ISHelpCenterScreen
import io.reactivex.rxjava3.functions.Function

object OnInitiateReturns : Function<Event.InitiateReturns, Result> {
    override fun apply(data: Event.InitiateReturns): Result {
        return Result.Navigate(
            Route.HelpCenter.Screen(
                ISHelpCenterScreen.ActiveBatch(
                    type = BatchSupportType.AGE_CHECK
                )
            )
        )
    }
}
