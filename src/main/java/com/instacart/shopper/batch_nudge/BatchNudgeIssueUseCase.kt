/*
 * Builds the reason list for a batch nudge issue report and handles the shopper's chosen reason.
 * Both methods take only the first value from the repo's nudge stream for the batch, so each call
 * works on one snapshot; if the stream completes without a value, firstOrError fails the Single.
 * data picks a reason enum from the nudge's settings type and turns each constant into a row.
 * submit records a tracking event when that type is non-null, then routes to support.
 */
package com.instacart.shopper.batch_nudge

import android.content.res.Resources
import com.instacart.shopper.data.batch_nudge.BatchNudgeType
import com.instacart.shopper.picking.reportissue.ReportIssueRow
import com.instacart.shopper.picking.reportissue.ReportIssueSubmitResult
import com.instacart.shopper.picking.reportissue.ReportIssueType
import com.instacart.shopper.picking.reportissue.ReportIssueUseCase
import com.instacart.shopper.picking.utils.getBatchDeliveryToSupportRoute
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.internal.operators.completable.CompletableEmpty

internal class BatchNudgeIssueUseCase (
    private val batchNudgeRepo: BatchNudgeRepoImpl,
    private val resources: Resources
) : ReportIssueUseCase {
    override val type = ReportIssueType.BATCH_NUDGE

    override fun data(batchId: Long): Single<List<ReportIssueRow>> {
        return batchNudgeRepo.observeBatchNudge(batchId).firstOrError()
            .map { nudge ->
                when (nudge.settings.type) {
                    // Both picking nudge types get the picking reasons; every other type,
                    // including a null type, falls to the delivering reasons.
                    BatchNudgeType.PICKING_FIRST, BatchNudgeType.PICKING_SECOND -> BatchNudgeReasonPicking.values()
                        .toList()
                    else -> BatchNudgeReasonDelivering.values().toList()
                }
            }
            .map { items ->
                items.map {
                    // The row's id is the enum's nameString, which submit later receives as
                    // reasonName; the label text is looked up from Resources.
                    ReportIssueRow(
                        it.nameString, resources.getString(it.labelResId), false
                    )
                }
            }
    }

    override fun submit(
        batchId: Long,
        deliveryId: Long?,
        reasonName: String,
        description: String?
    ): Single<ReportIssueSubmitResult> {
        // A fresh snapshot is read here, so a nudge that changed since data ran decides whether
        // tracking happens.
        return batchNudgeRepo.observeBatchNudge(batchId).firstOrError().flatMap { nudge ->
            val eventCompletable = nudge.settings.type?.let { type ->
                batchNudgeRepo.track(
                    event = "batch_nudge.reason_selection",
                    type = type,
                    batchId = batchId,
                    deliveryId = deliveryId,
                    nudgeUniqueId = nudge.settings.id,
                    single = Single.just(
                        mutableMapOf(
                            "reason_id" to reasonName,
                            "description" to description
                        )
                    )
                )
            } ?: CompletableEmpty.INSTANCE
            // andThen emits the route only after tracking completes, and an error from track fails
            // the whole Single. With a null type the empty Completable finishes at once, so the
            // route follows directly.
            eventCompletable.andThen(
                Single.just(
                    ReportIssueSubmitResult.RouteTo(
                        getBatchDeliveryToSupportRoute(
                            "abandoned_orders",
                            ""
                        )
                    )
                )
            )
        }
    }
}
