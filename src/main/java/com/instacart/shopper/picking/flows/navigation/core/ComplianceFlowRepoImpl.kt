/*
 * Reads and writes stored compliance flows through the DAO's SQLDelight queries, running them on
 * the DAO's I/O scheduler. Reads take the first result of a query observable and map the row with
 * a finder mapper, and the save wraps an upsert action in a Completable. The error logger is
 * exposed for ComplianceSaveErrorConsumer.
 */
package com.instacart.shopper.picking.flows.navigation.core

import com.instacart.shopper.dao.picking.ComplianceFlow
import com.instacart.shopper.dao.picking.ComplianceFlowDaoImpl
import com.instacart.shopper.dao.picking.ComplianceFlowType
import com.instacart.shopper.dao.picking.ComplianceFlowUpsertAction
import com.instacart.shopper.dao.picking.FindComplianceFlowMapper
import com.instacart.shopper.dao.picking.FindComplianceFlowSecondMapper
import com.squareup.sqldelight.runtime.rx3.RxQuery
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

class ComplianceFlowRepoImpl(
    val complianceFlowDao: ComplianceFlowDaoImpl,
    val errorLogger: PickingFlowErrorLoggerImpl
) {
    /**
     * Looks up by both order item id and flow type. firstElement takes the current query result
     * instead of following later table changes, so the stream ends after one lookup.
     */
    fun getComplianceFlow(orderItemId: Long, type: ComplianceFlowType) =
        RxQuery.toObservable(
            complianceFlowDao.db.complianceFlowDboQueries.selectByTypeAndOrderItemId(orderItemId, type),
            complianceFlowDao.ioScheduler
        )
            .firstElement()
            .flatMap(FindComplianceFlowMapper)

    /**
     * The stored compliance flow of the order item, whatever its type; fails with
     * NoSuchElementException when none is stored.
     */
    fun complianceFlow(orderItemId: Long): Single<ComplianceFlow> =
        RxQuery.toObservable(
            complianceFlowDao.db.complianceFlowDboQueries.selectByOrderItemId(orderItemId),
            complianceFlowDao.ioScheduler
        )
            .firstElement()
            .flatMap(FindComplianceFlowSecondMapper)
            .map { it as ComplianceFlow }
            .toSingle()

    /**
     * Stores the flow under its original order item, replacing the one of the same type.
     */
    fun saveComplianceResult(itemIdentifier: ItemIdentifier, complianceFlow: ComplianceFlow): Completable =
        Completable.fromAction(ComplianceFlowUpsertAction(complianceFlow, complianceFlowDao))
            .subscribeOn(complianceFlowDao.ioScheduler)
}
