/*
 * Extension functions on the state transitioner that read the helper's meta stream and narrow each
 * meta to a specific meta interface. The deliveries and picking variants use cast, so a meta of
 * another type ends the stream with a ClassCastException, which is logged under the code owner's
 * logger. The warehouse and work-unit variants wrap a safe cast in an optional, so a meta of
 * another type gives an empty value instead of an error. observeCurrentPickingDeliveries builds on
 * metaWithDeliveries and filters a batch's deliveries by the ids that each emitted meta holds.
 */
package com.instacart.shopper.picking.utils

import com.instacart.shopper.data.batch.ISBatch
import com.instacart.shopper.log.Codeowner_sharedshopper_picking_utilspublic
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.data.delivery.ISOrderDelivery
import com.instacart.shopper.omega.state.OmegaStatePicking
import com.instacart.shopper.omega.state.meta.OmegaMeta
import com.instacart.shopper.omega.state.meta.OmegaMetaWithDeliveries
import com.instacart.shopper.omega.state.meta.OmegaMetaWithWarehouse
import com.instacart.shopper.omega.state.meta.OmegaMetaWithWorkUnits
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

fun OmegaStateTransitioner.metaWithDeliveries(): Observable<OmegaMetaWithDeliveries> {
    return _helper.meta(OmegaMeta::class).cast(OmegaMetaWithDeliveries::class.java)
        .doOnError { e ->
            val team: Team? = Codeowner_sharedshopper_picking_utilspublic.CODEOWNER
            // When the code owner constant names a team, that team's logger is used, and the !!
            // expects teamTimberLoggers to hold an entry for it. Without a team, the shared Timber
            // logger is used.
            val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
            // doOnError only logs, and the error still reaches the subscriber and ends the stream.
            logger.e("metaWithDeliveries: $e")
        }
}

fun OmegaStateTransitioner.metaWithPicking(): Observable<OmegaStatePicking.MetaPicking> {
    return _helper.meta(OmegaMeta::class).cast(OmegaStatePicking.MetaPicking::class.java)
        .doOnError { e ->
            val team: Team? = Codeowner_sharedshopper_picking_utilspublic.CODEOWNER
            val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
            logger.e("metaWithPicking: $e")
        }
}

fun OmegaStateTransitioner.metaWithWarehouseLocation(): Observable<ISOptional<OmegaMetaWithWarehouse?>> {
    // Unlike the cast above, a meta without warehouse data becomes an empty optional, so this
    // stream keeps emitting for every meta.
    return _helper.meta(OmegaMeta::class).map { meta -> ISOptional(meta as? OmegaMetaWithWarehouse) }
}

/**
 * Reads the current meta once. A meta without work units gives an empty optional.
 */
fun OmegaStateTransitioner.metaWithWorkUnits(): Single<ISOptional<OmegaMetaWithWorkUnits?>> {
    // firstOrError fails the Single with NoSuchElementException if the meta stream completes
    // before it emits anything.
    return _helper.meta(OmegaMeta::class).firstOrError().map { meta -> ISOptional(meta as? OmegaMetaWithWorkUnits) }
}

fun OmegaStateTransitioner.observeCurrentPickingDeliveries(
    batch: ISBatch,
): Observable<List<ISOrderDelivery>> {
    // Each new meta runs the filter again, so the list tracks the meta's current delivery ids
    // while the batch stays the one passed in.
    return metaWithDeliveries()
        .map<List<ISOrderDelivery>> { meta ->
            val out = mutableListOf<ISOrderDelivery>()
            // The result keeps the batch's delivery order, not the meta's id order, and ids with
            // no matching batch delivery are dropped. Example: a batch [A(1), B(2), C(3)] with
            // meta ids {3, 1} gives [A, C].
            for (delivery in batch.orderDeliveries) {
                if (meta.orderDeliveryIds.contains(delivery.id)) {
                    out.add(delivery)
                }
            }
            return@map out
        }
        .doOnError { e ->
            val team: Team? = Codeowner_sharedshopper_picking_utilspublic.CODEOWNER
            val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
            logger.e("observeCurrentPickingDeliveries: $e")
        }
}
