/*
 * Models the sheet's main button as a plain Button or a TimerButton that adds a countdown. Both
 * share text, loading state, enabled flag and click callback.
 */
package com.instacart.shopper.batch.acceptance.sheet

import com.instacart.design.compose.atoms.text.RichTextSpec

sealed class PrimaryActionConfig {
    abstract val text: RichTextSpec
    abstract val loading: LoadingState
    abstract val isEnabled: Boolean
    abstract val onClick: () -> Unit

    /** Either loading state, initial or after the batch is accepted, counts as loading. */
    val isLoading: Boolean
        get() = loading != LoadingState.None

    enum class LoadingState {
        None,
        Initial,
        AcceptedBatch
    }

    /**
     * Data-class equality includes onClick, which compares by reference, so two otherwise
     * identical buttons built with separate lambdas are unequal.
     */
    data class Button(
        override val text: RichTextSpec,
        override val loading: LoadingState,
        override val isEnabled: Boolean,
        override val onClick: () -> Unit,
    ) : PrimaryActionConfig()

    data class TimerButton(
        override val text: RichTextSpec,
        override val loading: LoadingState,
        override val isEnabled: Boolean,
        override val onClick: () -> Unit,
        val countdown: CountdownConfig,
    ) : PrimaryActionConfig() {
        /**
         * Both values are stored as given; for example, maxSeconds 30 with remainingSeconds 12
         * holds 12 of 30 seconds.
         */
        data class CountdownConfig(
            val maxSeconds: Int,
            val remainingSeconds: Int,
        )
    }
}
