/*
 * A Moshi-serialized job that declines a queued batch. After deserialization, inject() must fill
 * queuedBatchApi from the ApplicationParent component before executeWork() calls decline.
 */
package com.instacart.shopper.batch.acceptance.queued

import com.instacart.shopper.scopes.ComponentHolder
import com.telvaren.jobs.BaseJob
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import io.reactivex.rxjava3.core.Completable
import javax.inject.Inject

@JsonClass(generateAdapter = true)
data class DeclineQueuedBatchJob(
    @Json(name = "batch_id")
    val batchId: Long,
    @Json(name = "expired")
    val expired: Boolean,
) : BaseJob {

    /**
     * Marked transient so the injected API is left out of serialization. It stays unset until
     * inject() runs.
     */
    @Transient
    @Inject
    lateinit var queuedBatchApi: QueuedBatchApiImpl

    override fun getId(): Long = batchId

    override fun executeWork(): Completable {
        return queuedBatchApi.decline(expired, false, batchId)
    }

    override fun inject() {
        val componentFactory = ComponentHolder.requireComponent(ApplicationParent::class.java)
        componentFactory.inject(this)
    }
}
