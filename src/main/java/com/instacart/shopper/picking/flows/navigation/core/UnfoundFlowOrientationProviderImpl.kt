/*
 * Wraps a completion callback in a new lambda that invokes it each time the lambda is called;
 * nothing runs when the wrapper is created.
 */
package com.instacart.shopper.picking.flows.navigation.core

import androidx.appcompat.view.ContextThemeWrapper
import dagger.hilt.android.qualifiers.ActivityContext
import javax.inject.Inject

class UnfoundFlowOrientationProviderImpl @Inject constructor(
    @ActivityContext val context: ContextThemeWrapper
) {

    fun createOrientationData(onComplete: () -> Unit): () -> Unit {
        return {
            onComplete.invoke()
            Unit
        }
    }
}
