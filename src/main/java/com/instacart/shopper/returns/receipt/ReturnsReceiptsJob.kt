/*
 * Persistable background job that uploads one return receipt image for a return batch. After
 * deserialization, inject must run before executeWork so that the API field is set. Work scales
 * the image on the io scheduler, posts it, and deletes the local file after success. A scaling
 * failure is logged and skipped, while an upload failure is logged and passed on.
 */
package com.instacart.shopper.returns.receipt

import com.instacart.shopper.core.utils.android.image.ISImageUtils
import com.instacart.shopper.log.Codeowner_sharedshopper_returnsimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.returns.ReturnsReceiptsApi
import com.instacart.shopper.scopes.ComponentHolder
import com.telvaren.jobs.BaseJob
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import dagger.internal.Preconditions
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File

@JsonClass(generateAdapter = true)
internal class ReturnsReceiptsJob(
    @Json(name = "return_batch_id") val returnBatchId: Long,
    @Json(name = "receiptPath") val receiptPath: String
) : BaseJob {
    /**
     * The batch id is also the job id, so two jobs for the same batch share an id.
     */
    override fun getId(): Long = returnBatchId

    /**
     * Kept out of serialization and filled only by inject, so executeWork before inject throws.
     */
    @Transient
    private lateinit var returnsReceiptsApi: ReturnsReceiptsApi

    override fun inject() {
        val api = ComponentHolder.requireComponent(ReturnsReceiptsJobParent::class.java).returnsReceiptsApi()
        Preconditions.checkNotNullFromComponent(api)
        returnsReceiptsApi = api
    }

    override fun executeWork(): Completable {
        return Completable.fromSupplier { ISImageUtils.scaleImage(File(receiptPath), 0) }
            .subscribeOn(Schedulers.io())
            .onErrorResumeNext { exception ->
                returnsLogger().w(exception, "Failed to scale return receipt image $receiptPath")
                // A failed scale still uploads the file as it is on disk.
                Completable.complete()
            }
            .andThen(returnsReceiptsApi.postReturnReceiptImage(returnBatchId, receiptPath))
            .doOnComplete {
                returnsLogger().i("Successfully uploaded return receipt image $receiptPath")
                // The file is deleted only after a successful upload, so a failed upload leaves it
                // in place.
                File(receiptPath).delete()
            }
            .onErrorResumeNext { exception ->
                returnsLogger().w(exception, "Failed to upload return receipt image $receiptPath")
                Completable.error(exception)
            }
    }
}

// Logger of the returns codeowner team, or the default logger when no team is set.
private fun returnsLogger(): Logger {
    val team: Team? = Codeowner_sharedshopper_returnsimpl.CODEOWNER
    return if (team != null) {
        // The !! throws if no logger is registered for the team.
        teamTimberLoggers[team]!!
    } else {
        TimberLogger.Companion
    }
}
