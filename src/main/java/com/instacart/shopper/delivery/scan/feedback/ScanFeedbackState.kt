/*
 * Holds the immutable state of the scan feedback screen: a loading flag, which of two steps shows,
 * its texts, input validity and any error.
 */
package com.instacart.shopper.delivery.scan.feedback

import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.atoms.textField.spec.Validity
import com.instacart.shopper.delivering.util.scan.ScanType
import com.instacart.shopper.delivery.scan.feedback.impl.R

data class ScanFeedbackState(
    val isLoading: Boolean = true,
    val flow: Flow = Flow.FEEDBACK,
    val scanType: ScanType = ScanType.UNKNOWN,
    val title: TextSpec = ResourceText(R.string.dsf_title_1),
    val body: TextSpec = ResourceText(R.string.dsf_body_1),
    val bottomBtn: TextSpec = ResourceText(R.string.dsf_btn_1),
    val validity: Validity = Validity.Valid,
    val throwable: Throwable? = null,

    ) {
    enum class Flow {
        FEEDBACK,
        THANKS
    }

    companion object {
        /**
         * Matches the constructor defaults: isLoading stays true, scanType UNKNOWN, validity Valid
         * and throwable null, so callers copy it with real values.
         */
        val INITIAL = ScanFeedbackState(
            flow = Flow.FEEDBACK,
            title = ResourceText(R.string.dsf_title_1),
            body = ResourceText(R.string.dsf_body_1),
            bottomBtn = ResourceText(R.string.dsf_btn_1),
        )
    }
}
