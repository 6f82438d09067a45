/*
 * Picks the navigation that follows a refund, based on whether the cancel-order flow should show.
 * True gives a Completable that runs OpenCancelOrderAction when subscribed. False asks the router
 * for the batch picking activity, with a "refund" flag set in its extras bundle.
 */
package com.instacart.shopper.picking.utils

import android.os.Bundle
import androidx.activity.ComponentActivity
import com.instacart.telvaren.v2.navigation.legacy.PickingUtilRouterImpl
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.operators.completable.CompletableFromAction

class RefundNavigation(val impl: ItemMarkFoundControllerImpl, val activity: ComponentActivity) :
    Function<Boolean, Completable> {

    public override fun apply(shouldShowCancelOrder: Boolean) : Completable {
        if (shouldShowCancelOrder) {
            return CompletableFromAction(OpenCancelOrderAction(impl, activity))
        }
        val bundle = Bundle()
        bundle.putBoolean("refund", true)
        val router: PickingUtilRouterImpl = impl.router
        return router.showBatchPickingActivity(activity, impl.batchId, impl.deliveryId, bundle)
    }
}
