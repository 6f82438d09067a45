/*
 * Exposes the suspend screen-details fetch as an RxJava Single by running invokeScreenDetails
 * through rxSingle on ioDispatcher. The fetch reads serviceApi and batchId from this class. Any
 * exception thrown while fetching or mapping, such as the error() for an order with no state,
 * reaches subscribers as the Single's error.
 */
package com.instacart.shopper.picking.bag.preparation.intro

import com.instacart.shopper.omega.transitioner.BatchId

import instacart.fulfillment.public_apis.omega.screens.bag_staging.prepare_bags_overview_screen_details.v1.PrepareBagsOverviewScreenDetailsServiceApi

import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx3.rxSingle

class BagPreparationIntroProtoImpl(
    val ioDispatcher: CoroutineDispatcher,
    val serviceApi: PrepareBagsOverviewScreenDetailsServiceApi,
    val batchId: BatchId,
    val computationScheduler: Scheduler,
) {
    /**
     * Fetches the screen details on ioDispatcher each time the Single is subscribed.
     */
    operator fun invoke(): Single<BagPreparationIntroScreenDetails> = rxSingle(ioDispatcher) { invokeScreenDetails() }
}
