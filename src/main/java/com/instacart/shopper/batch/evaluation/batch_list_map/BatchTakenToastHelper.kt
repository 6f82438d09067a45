package com.instacart.shopper.batch.evaluation.batch_list_map

import android.view.ViewGroup
import com.instacart.design.atoms.ResourceText
import com.instacart.design.atoms.Text
import com.instacart.design.organisms.Toast
import com.instacart.shopper.batch.acceptance.analytics.trackAction
import com.instacart.shopper.batch.evaluation.batch_list_map.analytics.BatchListSheetAnalyticsImpl

/**
 * Tracks the state of the batch-taken toast on the batch list map screen and handles its dismissal.
 */
class BatchTakenToastHelper(val analytics: BatchListSheetAnalyticsImpl) {

    data class Spec(
        val onToastDismissed: () -> Unit,
        val title: Text,
        val action: ResourceText?,
    )

    enum class State { NONE, SHOWING, DISMISSED }

    var spec: Spec? = null

    var state = State.NONE

    /**
     * Shows the toast on [root]. Its action and its plain dismissal both end in onDismissedInternal,
     * which runs the spec's callback once.
     */
    fun showToast(root: ViewGroup, toastSpec: Spec) {
        spec = toastSpec
        state = State.SHOWING
        Toast(
            text = toastSpec.title.asText(root).toString(),
            action = toastSpec.action?.let { action ->
                Toast.Action(Toast.Disappear.AutoAndAction, action.asText(root).toString(), BatchTakenToastActionListener(this))
            },
            onDismissed = BatchTakenToastDismissListener(this),
        ).show(root)
    }

    fun onDismissedInternal(isFromAction: Boolean) {
        // Only a dismissal while SHOWING goes on, so the callback and analytics run at most once
        // per showing; repeat or early calls do nothing.
        if (state != State.SHOWING) return
        state = State.DISMISSED

        // Only dismissals through the toast action are tracked.
        if (isFromAction) {
            analytics.eventName = "batch_list_map"
            analytics.batchesEvaluationAnalytics.eventName = "batch_list_map"
            analytics.analyticsApi.trackAction("batch_list_map", "batch_taken_toast_dismissed", emptyMap())
        }

        // The callback runs before spec is cleared, so it still sees the current spec.
        val current = spec
        current?.onToastDismissed?.invoke()
        if (spec === current) spec = null
    }
}
