/*
 * Background job that fetches one order item for a batch. WorkManager creates the worker, inject
 * then fills its repositories from the FetchOrderItemWorkerParent component, and only after that
 * can workSingle read the two ids stored under the companion keys, call the repository and map the
 * outcome to success or failure. The companion keys are the ones the push handler writes into the
 * input data.
 */
package com.instacart.telvaren.v2.push

import android.content.Context
import android.os.Bundle
import androidx.work.WorkerParameters
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.picking.orderitem.ISOrderItemsRepoApi
import com.instacart.shopper.picking.orderitem.InStorePickingOrderItemRepo
import com.instacart.shopper.workers.ISRxWorker
import dagger.internal.Preconditions
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class FetchOrderItemWorker(context: Context, parameters: WorkerParameters
) : ISRxWorker<FetchOrderItemWorkerParent>(context, parameters) {

    companion object {
        const val DATA_ORDER_ITEM_ID = "order_item_id"
        const val DATA_BATCH_ID = "batch_id"
    }

    internal lateinit var inStorePickingOrderItemRepo: InStorePickingOrderItemRepo
    lateinit var orderItemsRepoApi: ISOrderItemsRepoApi

    /**
     * Must run before workSingle, because inStorePickingOrderItemRepo is lateinit and reading it
     * earlier throws.
     */
    override fun inject(params: Bundle?, parent: FetchOrderItemWorkerParent) {
        parent.run {
            analyticsApi = Preconditions.checkNotNullFromComponent(analyticsApi())
            offlineApi = offlineMode()
            orderItemsRepoApi = Preconditions.checkNotNullFromComponent(orderItemsRepoApi())
            orderItemsRoulette()
            inStorePickingOrderItemRepo = Preconditions.checkNotNullFromComponent(inStorePickingOrderItemRepo())
        }
    }

    override fun workSingle(): Single<Result> {
        val orderItemId = inputData.getLong(DATA_ORDER_ITEM_ID, -1)
        val batchId = inputData.getLong(DATA_BATCH_ID, -1)
        // A missing key falls back to -1, so input without batch_id fails at once with no network
        // call; zero is still accepted.
        if (orderItemId < 0 || batchId < 0) return Single.just(Result.failure())

        // A response slower than 30 seconds raises a timeout error that onErrorReturn turns into
        // failure, and failure rather than retry means WorkManager will not rerun the job.
        return inStorePickingOrderItemRepo.getShopperOrderItemHydra(orderItemId, batchId)
            .subscribeOn(Schedulers.io())
            .timeout(30L, TimeUnit.SECONDS, Schedulers.io())
            .doOnSuccess {
                // Here $id resolves to the worker's own work request id.
                TimberLogger.v("OrderItem [$id] AddedByCustomer")
            }
            .map<Result> { Result.success() }
            .onErrorReturn { Result.failure() }
    }
}
