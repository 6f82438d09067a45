/*
 * A queued job that patches a batch's warehouse location on the server. Only batchId and
 * warehouseLocationId are persisted, and the API client is looked up in the component graph each
 * time an instance is built.
 */
package com.instacart.shopper.core_job

import com.instacart.shopper.api.batch.ISBatchRepoApi
import com.instacart.shopper.scopes.ComponentHolder
import com.telvaren.jobs.BaseJob
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.internal.operators.completable.CompletableEmpty

@JsonClass(generateAdapter = true)
class ISPatchBatchServerTapeJob(
    @Json(name = "batchId") val batchId: Long,
    @Json(name = "warehouseLocationId") val warehouseLocationId: Long
) : BaseJob {

    @Transient
    val batchRepoApi: ISBatchRepoApi =
        ComponentHolder.requireComponent(CoreJobParent::class.java).batchRepo()

    override fun executeWork(): Completable {
        val params = HashMap<String, Any?>()
        params["warehouse_location_id"] = warehouseLocationId

        // The patch response is discarded, so only success or an error reaches the caller.
        return batchRepoApi.patchBatch(batchId, params).flatMapCompletable { CompletableEmpty.INSTANCE }
    }

    override fun getId(): Long {
        return batchId
    }
}
