package com.instacart.shopper.picking.bag.preparation.intro

import com.instacart.shopper.omega.transitioner.BatchId

import instacart.fulfillment.public_apis.omega.screens.bag_staging.prepare_bags_overview_screen_details.v1.PrepareBagsOverviewScreenDetailsServiceApi

import io.reactivex.rxjava3.core.Scheduler

import kotlinx.coroutines.CoroutineDispatcher

/**
 * Holds the dependencies for the screen details fetch; that fetch reads only serviceApi and
 * batchId.
 */
class BagPreparationIntroProtoImpl(
    val ioDispatcher: CoroutineDispatcher,
    val serviceApi: PrepareBagsOverviewScreenDetailsServiceApi,
    val batchId: BatchId,
    val computationScheduler: Scheduler,
) {
}
