/*
 * Holds the reconciliation survey screen state: the loaded batch, delivery and survey metadata,
 * the built spec, an optional toast, and one step input per issue. The no-argument constructor
 * gives the loading state, since isLoading holds until surveySpec is set. issue() and issueInput()
 * both read at issueProgress.index, so data must be loaded and issueInputs must cover that index
 * first.
 */
package com.instacart.shopper.reconciliation.survey.v2

import androidx.compose.ui.text.input.TextFieldValue
import com.instacart.shopper.data.batch.ISBatch
import com.instacart.shopper.data.delivery.ISOrderDelivery
import com.instacart.shopper.ids.compose.toast.ToastEffectSpec
import com.instacart.shopper.omega.state.OmegaStateReconciliationSurveyV2

data class ReconciliationSurveyState(
    val data: Data?,
    val surveySpec: ReconciliationSurveySpec?,
    val toastSpec: ToastEffectSpec?,

    val issueProgress: ProgressState,
    val issueInputs: List<StepState>,
    val submissionInProgress: Boolean
) {

    constructor() : this(
        data = null,
        surveySpec = null,
        toastSpec = null,

        issueProgress = ProgressState(),
        issueInputs = emptyList(),
        submissionInProgress = false
    )

    val isLoading: Boolean get() = surveySpec == null

    /**
     * Throws if data is null or the index falls outside meta.issues.
     */
    fun issue(): OmegaStateReconciliationSurveyV2.MetaReconciliationSurveyV2.Issue {
        return data!!.meta.issues[issueProgress.index]
    }

    fun issueInput(): StepState {
        return issueInputs[issueProgress.index]
    }

    data class ProgressState(
        val index: Int,
        val count: Int
    ) {

        /**
         * Defaults to the first of one step, so isFirst and isLast both hold.
         */
        constructor() : this(0, 1)

        val isFirst: Boolean = index <= 0
        /**
         * With count 3, only index 2 or higher counts as last.
         */
        val isLast: Boolean = index >= count - 1
    }

    data class StepState(
        val itemInfos: List<ItemData>,
        val issueType: String,
        val reasonId: String?,
        val subReasonId: String?,
        val comment: TextFieldValue?,
        val flags: Int
    ) {

        // Requirement bits: 0x1 reason, 0x10 sub-reason, 0x100 comment.
        val hasRequiredReason: Boolean = if ((flags and 0x1) == 0x1) {
            reasonId != null
        } else true

        val hasRequiredSubReason: Boolean = if ((flags and 0x10) == 0x10) {
            subReasonId != null
        } else true

        val hasRequiredComment: Boolean = if ((flags and 0x100) == 0x100) {
            // Lines are joined before the blank check, so a comment of only line breaks and spaces
            // fails; a null comment fails too.
            comment?.let { !it.annotatedString.text.lines().joinToString("").isNullOrBlank() } ?: false
        } else true
    }

    data class ItemData(
        val itemId: Long,
        val itemIdType: String
    )

    data class Data(
        val batch: ISBatch,
        val delivery: ISOrderDelivery,
        val meta: OmegaStateReconciliationSurveyV2.MetaReconciliationSurveyV2
    )
}
