/*
 * Runs the nudge confirm action on each invoke. It chooses a destination route from the type's
 * interaction, starts that activity, and then emits a matching interaction to the emitter.
 * REPORT_ISSUE opens an issue report for the batch and delivery named in the intent extras. Every
 * other interaction opens a support route and is reported as CONTACT_CARE.
 */
package com.instacart.shopper.batch_nudge

import android.app.Activity
import com.instacart.shopper.api.batch.BatchNudgeInteraction
import com.instacart.shopper.data.batch_nudge.BatchNudgeType
import com.instacart.shopper.navigation.Route
import com.instacart.shopper.navigation.helper.BatchSupportable
import com.instacart.shopper.picking.utils.getBatchDeliveryToSupportRoute
import io.reactivex.rxjava3.core.Emitter

internal class BatchNudgeDelegateImplShowBatchNudgeAction(
    private val activity: Activity,
    private val impl: BatchNudgeDelegateImpl,
    private val type: BatchNudgeType,
    private val emitter: Emitter<BatchNudgeInteraction>
) : () -> Unit {

    override fun invoke() {
        val route = when (type.interaction) {
            BatchNudgeInteraction.REPORT_ISSUE -> {
                // The delivery id is parsed like batchId: a Long or a numeric String, with -1 when
                // absent or unparsable.
                Route.App.ReportIssue(
                    batchId = impl.batchId(activity),
                    deliveryId = activity.intent.extras?.get("order_delivery_id").let { it as? Long }
                        ?: activity.intent.extras?.get("order_delivery_id")
                            .let { it as? String }?.toLongOrNull()
                        ?: -1L,
                    issueType = "BATCH_NUDGE"
                )
            }
            else -> {
                // The screen falls back to an empty string when the activity isn't
                // BatchSupportable or has no support type.
                getBatchDeliveryToSupportRoute(
                    accessPoint = "abandoned_orders",
                    screen = (activity as? BatchSupportable)?.batchSupportType?.screen ?: ""
                )
            }
        }

        // The activity start is requested before anything is emitted, so subscribers only hear
        // about the interaction after navigation began.
        activity.startActivity(impl.intentProvider.intentFor(route))

        // Every interaction other than REPORT_ISSUE collapses to CONTACT_CARE, matching the
        // support route chosen above.
        when (type.interaction) {
            BatchNudgeInteraction.REPORT_ISSUE -> {
                BatchNudgeInteraction.REPORT_ISSUE
            }
            else -> {
                BatchNudgeInteraction.CONTACT_CARE
            }
        }.let {
            emitter.onNext(it)
        }
    }
}
