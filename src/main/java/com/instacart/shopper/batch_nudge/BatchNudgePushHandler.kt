/*
 * Turns a batch nudge push payload into a scheduled nudge and reports whether it was handled. The
 * push type must match some BatchNudgeType's nudgeId and a batch id must be present, or false is
 * returned at once. A matching push is copied into BatchNudgePushData, the batch is loaded once
 * and the nudge is scheduled through the repository. Success yields true; any error is logged with
 * the payload and yields false instead of failing the Single.
 */
package com.instacart.shopper.batch_nudge

import com.instacart.shopper.api.batch.BatchNudgePushData
import com.instacart.shopper.data.batch_nudge.BatchNudgeType
import com.instacart.shopper.log.Codeowner_sharedshopper_batch_nudgeimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.notification.PushHandler
import io.reactivex.rxjava3.core.Single
import java.util.UUID

internal class BatchNudgePushHandler constructor(
    private val repo: BatchNudgeRepoImpl
) : PushHandler {

    override fun handlePush(
        data: Map<String, String>,
        forceShowNotification: Boolean
    ): Single<Boolean> {
        val type = data["shoppers_push_type"]
        val batchId = data["batch_id"]?.toLong()
        val nudgeType = BatchNudgeType.values().firstOrNull { it.nudgeId == type }
        return if (nudgeType != null && batchId != null) {
            // The delivery id is parsed as a double and truncated, so "12.0" becomes 12 and an
            // unparseable value becomes null; a missing unique id is replaced by a random UUID.
            val pushData = BatchNudgePushData(
                deliveryId = data["order_delivery_id"]?.toDoubleOrNull()?.toLong(),
                title = data["title"],
                message = data["alert"],
                sheetTitle = data["nudge_toast_title"],
                sheetMessage = data["nudge_toast_description"],
                nudgeUniqueId = data["nudge_unique_id"] ?: UUID.randomUUID().toString()
            )
            repo.batchRepo
                .batchOnce(batchId, true)
                .flatMapCompletable { repo.scheduleNudge(batchId, nudgeType, pushData) }
                .andThen(Single.just(true))
                .onErrorReturn {
                    val team: Team? = Codeowner_sharedshopper_batch_nudgeimpl.CODEOWNER
                    val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
                    logger.e(it, "error processing push $data")
                    false
                }
        } else {
            Single.just(false)
        }
    }
}
