/*
 * Stores order deliveries in a SQLDelight database, keeping a link table from batches to
 * deliveries in step with the delivery rows. Reads turn queries into Rx observables that re-emit
 * when the queried tables change, debounced by 10 ms on the io scheduler, and convert each stored
 * row to an ISOrderDelivery. Every full write goes through insertOrReplaceOrderDelivery, which
 * writes the batch link before the delivery row. upsertDelivery, updateDelivery and the remove
 * methods wrap writes in Completables that do nothing until subscribed. purge deletes old rows as
 * part of DbPurgeable.
 */
package com.instacart.shopper.dao.delivery

import com.instacart.shopper.dao.ISSqlDelightDb
import com.instacart.shopper.dao.utils.DbPurgeable
import com.instacart.shopper.data.OrderDeliveryDbo
import com.instacart.shopper.data.batch.ISWorkflow
import com.instacart.shopper.data.delivery.ISOrderDelivery
import com.instacart.shopper.data.mapToOptional
import com.instacart.shopper.ext.toEpochTime
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.runtime.rx3.asObservable
import com.squareup.sqldelight.runtime.rx3.mapToList
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.internal.operators.completable.CompletableEmpty
import io.reactivex.rxjava3.internal.operators.completable.CompletableFromAction
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * deliveryDboAdapter is used here only to encode the workflow column by hand, and link-table
 * queries go through the db handle held by batchesToOrderDeliveriesDao.
 */
class OrderDeliveryDaoImpl constructor(val db: ISSqlDelightDb,
                                       val deliveryDboAdapter: OrderDeliveryDbo.Adapter,
                                       val batchesToOrderDeliveriesDao: BatchesToOrderDeliveriesDaoImpl) : DbPurgeable {

    /**
     * @return an [Observable] of order deliveries for a batch.
     */
    fun deliveriesForBatchStream(batchId: Long): Observable<List<ISOrderDelivery>> {
        // The debounce folds change notifications that arrive within 10 ms into one emission, so
        // several deliveries of a batch written in quick succession produce one list read after
        // the last write.
        return db.orderDeliveryDboQueries.selectByBatchId(batchId)
            .asObservable()
            .mapToList()
            .debounce(10, TimeUnit.MILLISECONDS, Schedulers.io())
            .map { dbos ->
                dbos.map { it.toOrderDelivery() }
            }
    }

    /**
     * The mapping lambda receives a possibly null row and turns a missing delivery into null
     * rather than failing.
     */
    fun deliveryStream(deliveryId: Long) = db.orderDeliveryDboQueries.select(deliveryId)
        .asObservable()
        .debounce(10, TimeUnit.MILLISECONDS, Schedulers.io())
        .mapToOptional { dbo ->
            dbo?.toOrderDelivery()
        }

    /** The stored delivery as read once; empty when no row is stored. */
    fun deliveryOnce(deliveryId: Long) = deliveryStream(deliveryId).firstOrError()

    /**
     * Runs synchronously on the calling thread and opens no transaction itself, so the link row
     * can be written while the delivery row fails. Callers that need both or neither use
     * upsertDelivery with inTransaction true.
     */
    fun insertOrReplaceOrderDelivery(batchId: Long, delivery: ISOrderDelivery) {
        batchesToOrderDeliveriesDao.db.batchesToOrderDeliveriesDboQueries
            .insertOrReplace(batchId, delivery.id)

        // Replacing by deliveryId overwrites every column, so a field left null on the incoming
        // delivery clears the stored value. Int fields are widened to Long for the integer
        // columns, a null manualIdentificationFormEnabled is stored as false, and a null workflow
        // stays null while a present one is encoded through workflowAdapter.
        db.orderDeliveryDboQueries.insertOrReplace(
            deliveryId = delivery.id,
            addNewItemAllowed = delivery.isAddNewItemAllowed,
            address = delivery.address,
            alcoholAllowed = delivery.isAlcoholAllowed,
            alcoholComplianceCategory = delivery.alcoholComplianceCategory,
            alcoholIdentificationExists = delivery.doesAlcoholIdentificationExist,
            alcoholIdPassportScanEnabled = delivery.alcoholIdPassportScanEnabled,
            alcoholic = delivery.isAlcoholic,
            allowPostCheckoutOrderItemChanges = delivery.allowPostCheckoutOrderItemChanges,
            bags = delivery.bags,
            batchId = batchId,
            batchRank = delivery.batchRank.toLong(),
            bypassCheckoutEnabled = delivery.isBypassCheckoutEnabled,
            checkoutProcess = delivery.checkoutProcess,
            checkoutTrackingCardsInput = delivery.checkoutTrackingCards,
            connectExternalId = delivery.connectExternalId,
            orderInput = delivery.order,
            declineMessageDetail = delivery.declineMessageDetail,
            declineMessageTitle = delivery.declineMessageTitle,
            deliveredAt = delivery.deliveredAt,
            deliveryCode = delivery.deliveryCode,
            type = delivery.deliveryType,
            dueAt = delivery.dueAt,
            educationScreenMapInput = delivery.educationScreenMap,
            forceMarkAllowed = delivery.isForceMarkAllowed,
            hideDobCard = delivery.shouldHideDobCard,
            instructions = delivery.instructions,
            is3plDelivery = delivery.isIs3plDelivery,
            krogerConnect = delivery.isKrogerConnect,
            lastMileDeliveryExternalId = delivery.lastMileExternalId,
            lockerPickup = delivery.isLockerPickup,
            lockerShopperPin = delivery.lockerShopperPin,
            manualEntryAllowed = delivery.isManualEntryAllowed,
            manualIdentificationFormEnabled = delivery.manualIdentificationFormEnabled ?: false,
            multiscanConfigurationInput = delivery.multiscanConfiguration,
            needsAlcoholIdentification = delivery.needsAlcoholIdentification,
            needsAlcoholIdentificationState = delivery.needsAlcoholIdentificationState,
            numOfBags = delivery.numOfBags?.toLong(),
            orderItemCount = delivery.orderItemCount.toLong(),
            orderNum = delivery.orderNum.toLong(),
            paymentInstructions = delivery.paymentInstructions,
            picker = delivery.picker,
            pickupToken = delivery.pickupToken,
            posReceiptsInput = delivery.posReceipts,
            properties = delivery.properties,
            receiptId = delivery.receiptId,
            requiresReceiptId = delivery.requiresReceiptId,
            requiresReceiptPhoto = delivery.requiresReceiptPhoto,
            receiptTotal = delivery.receiptTotal,
            restrictions = delivery.restrictions,
            rxDelivery = delivery.isRxDelivery,
            rxOnly = delivery.isRxOnly,
            rxPaymentAttempt = delivery.rxPaymentAttempt,
            rxPickingProcess = delivery.rxPickingProcess,
            sampleItemsInput = delivery.sampleItems.toList(),
            shiftLeads = delivery.shiftLeads?.toList(),
            shopperPaymentAttempt = delivery.shopperPaymentAttempt,
            showRxConsultationStep = delivery.showRxConsultationStep,
            thin = delivery.isThin,
            unitCount = delivery.unitCount,
            user = delivery.user,
            verifiedReplacements = delivery.isVerifiedReplacements,
            windowStartsAt = delivery.windowStartsAt,
            windowStartsAtTimeZone = delivery.windowStartsAtTimeZone,
            workflow = delivery.workflow?.let { deliveryDboAdapter.workflowAdapter.encode(it) },
            shopToBagConfig = delivery.shopToBagConfig,
            cancelDeliveryOptions = delivery.cancelDeliveryOptions,
            estimatedNumOfBags = delivery.estimatedNumOfBags?.toLong(),
            needsSignature = delivery.needsSignature,
            needsIdValidation = delivery.needsIdValidation,
            certifiedDelivery = delivery.certifiedDelivery,
            retailerModifications = delivery.retailerModifications,
            customerChatDisabledMessage = delivery.chatDisabledMessage,
            idVerificationConfiguration = delivery.idVerificationConfiguration,
            showDigitalScalesExperience = delivery.showDigitalScalesExperience,
            orderSplits = delivery.orderSplits,
            shouldContactCare = delivery.shouldContactCare,
            shouldTriggerDiscardOrderFlow = delivery.shouldTriggerDiscardOrderFlow,
            warehouseId = delivery.warehouseId,
            beansApiData = delivery.beansApiData,
            itemRestrictionsDetails = delivery.itemRestrictionDetails,
            involvesDeliver = delivery.involvesDeliver,
            chatBannerMessage = delivery.chatBannerMessage,
            shopperPaymentResolutionDeeplink = delivery.shopperPaymentResolutionDeepLink,
            chatTitle = delivery.chatTitle,
            businessClientName = delivery.businessName
        )
    }

    /**
     * Rows are compared by epoch time, so the Date is converted before it reaches the query.
     */
    override fun purge(olderThan: Date) {
        db.orderDeliveryDboQueries.purge(olderThan.toEpochTime())
    }

    /**
     * Nothing is written until subscription. With inTransaction true, both inserts commit or roll
     * back together. With false, they run without a transaction of their own, leaving atomicity to
     * the caller.
     */
    fun upsertDelivery(batchId: Long, delivery: ISOrderDelivery, inTransaction: Boolean): Completable {
        var completable: Completable = CompletableFromAction(Action {
            if (inTransaction) {
                db.transaction { insertOrReplaceOrderDelivery(batchId, delivery) }
            } else {
                insertOrReplaceOrderDelivery(batchId, delivery)
            }
        })

        // Only the transactional path is moved to the io scheduler. The other path runs on
        // whichever thread subscribes.
        if (inTransaction) {
            completable = completable.subscribeOn(Schedulers.io())
        }

        return completable
    }

    /**
     * The link and the delivery row are deleted in one transaction, so a failure part way leaves
     * neither table changed. The work runs on the subscribing thread.
     */
    fun removeDelivery(batchId: Long, deliveryId: Long): Completable {
        return Completable.fromAction {
            db.transaction {
                batchesToOrderDeliveriesDao.db.batchesToOrderDeliveriesDboQueries
                    .removeDelivery(batchId, deliveryId)
                db.orderDeliveryDboQueries.removeDelivery(deliveryId)
            }
        }
    }

    /**
     * Unlike removeDelivery, the two deletes run outside a transaction on the subscribing thread,
     * and both tables receive the same batchId and id list.
     */
    fun removeOrphanedDeliveries(batchId: Long, deliveryIds: ArrayList<Long>): Completable {
        return Completable.fromAction {
            batchesToOrderDeliveriesDao.db.batchesToOrderDeliveriesDboQueries
                .removeOrphanedDeliveries(batchId, deliveryIds)
            db.orderDeliveryDboQueries
                .removeOrphanedDeliveries(batchId, deliveryIds)
        }
    }

    /**
     * The stored row is read once to find the batch it belongs to. For example, if delivery 7 is
     * stored under batch 3, this becomes upsertDelivery(3, delivery, true). When no row exists, it
     * completes without writing. The lookup uses deliveryId, but the write is keyed by
     * delivery.id.
     */
    fun updateDelivery(deliveryId: Long, delivery: ISOrderDelivery): Completable {
        return db.orderDeliveryDboQueries.select(deliveryId)
            .asObservable()
            .firstElement()
            .flatMapCompletable { query: Query<OrderDeliveryDbo> ->
                val dbo = query.executeAsOneOrNull()
                if (dbo != null) {
                    upsertDelivery(dbo.batch_id, delivery, true)
                } else {
                    CompletableEmpty.INSTANCE
                }
            }
    }

    /** Writes the delivery's workflow now, on the calling thread. */
    fun updateWithWorkflow(deliveryId: Long, workflow: ISWorkflow) =
        db.orderDeliveryDboQueries.updateWorkflow(deliveryId, workflow)

    /**
     * Deferred form of updateWithWorkflow. The write happens on subscription, on the subscriber's
     * thread, and outside a transaction.
     */
    fun updateWorkflow(deliveryId: Long, workflow: ISWorkflow): Completable {
        return Completable.fromAction {
            db.orderDeliveryDboQueries.updateWorkflow(deliveryId, workflow)
        }
    }

}
