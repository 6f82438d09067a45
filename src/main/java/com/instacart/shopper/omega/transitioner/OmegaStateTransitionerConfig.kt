/*
 * Bundles the options for back handling, the dashboard and back confirmation dialogs,
 * auto-routing, error filtering and batch refetching. Every field has a default, so
 * OmegaStateTransitionerConfig() gives the default settings, and shouldHandleErrors accepts every
 * throwable unless it is replaced.
 */
package com.instacart.shopper.omega.transitioner

import com.instacart.design.atoms.ResourceText
import com.instacart.design.atoms.Text
import io.reactivex.rxjava3.core.Single

data class OmegaStateTransitionerConfig(
    val handleBackPressed: Boolean = false,
    val backToDashboardConfig: BackToDashboardConfig = BackToDashboardConfig(),
    val backConfig: BackConfig = BackConfig(),
    val autoRouting: Boolean = true,
    val shouldHandleErrors: (Throwable) -> Boolean = { true },
    val fetchBatchOnBatchNotFound: Boolean = false,
) {
    // Sets only fetchBatchOnBatchNotFound. For example, OmegaStateTransitionerConfig(true) keeps
    // every other field at its default.
    constructor(fetchBatch: Boolean) : this(fetchBatchOnBatchNotFound = fetchBatch)

    data class BackToDashboardConfig(
        val descriptionText: ResourceText = Text.fromResource(R.string.transitioner_backToDashboard),
        val cancelText: ResourceText = Text.fromResource(R.string.cancel),
        val confirmText: ResourceText = Text.fromResource(com.instacart.shopper.core.utils.android.R.string.ok),
    )

    // showConfirmation is a Single, so whether to confirm can be decided asynchronously. By
    // default it emits true.
    data class BackConfig(
        val showConfirmation: Single<Boolean> = Single.just(true),
        val titleText: Text = Text.fromResource(R.string.transitioner_confirmTransition),
        val descriptionText: Text = Text.fromResource(R.string.transitioner_prevStepConfirmation),
        val confirmActionText: ResourceText = Text.fromResource(com.instacart.shopper.core.utils.android.R.string.go_back),
        val cancelActionText: Text = Text.fromResource(R.string.cancel),
    )
}
