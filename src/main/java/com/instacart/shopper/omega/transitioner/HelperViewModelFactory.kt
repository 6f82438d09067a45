/*
 * Adapts an OmegaStateHelper.Factory to ViewModelProvider.Factory, passing the held screen, batch
 * id and config through on each create call.
 */
package com.instacart.shopper.omega.transitioner

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.omega.OmegaState

class HelperViewModelFactory(
    val screen: ISOptional<OmegaState.Screen>,
    val batchId: BatchId,
    val config: OmegaStateTransitionerConfig,
    val factory: OmegaStateHelper.Factory
) : ViewModelProvider.Factory {

    /**
     * modelClass is ignored, so callers must request the class factory.create returns; the
     * unchecked cast lets any mismatch surface only where the result is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = factory.create(screen, batchId, config) as T
}
