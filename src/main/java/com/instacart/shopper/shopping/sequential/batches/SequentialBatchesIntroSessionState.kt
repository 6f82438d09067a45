package com.instacart.shopper.shopping.sequential.batches

import androidx.annotation.StringRes
import com.instacart.design.compose.atoms.text.RichTextSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText

/**
 * The states of the intro session: loading, failed, or loaded with the intro's content (which may
 * be absent).
 */
interface SequentialBatchesIntroSessionState {

    sealed class SessionState {
        object Loading : SessionState()

        data class Error(val exception: Throwable?, val throwable: Throwable?) : SessionState()

        data class Success(val content: IntroContent?) : SessionState()
    }

    /**
     * The intro's title, its steps in order (string resources) and the label of its button.
     */
    data class IntroContent(
        val title: ResourceText,
        @StringRes val steps: List<Int>,
        val gotItButtonTitle: RichTextSpec,
    )
}
