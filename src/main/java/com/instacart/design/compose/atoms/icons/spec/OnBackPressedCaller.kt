/*
 * A click handler that runs an optional action, then asks the Activity found from its Context to
 * go back.
 */
package com.instacart.design.compose.atoms.icons.spec

import android.content.Context
import com.instacart.shopper.core.utils.android.ext.findActivity

internal data class OnBackPressedCaller(
    val context: Context?,
    val action: (() -> Unit)? = null,
): () -> Unit {
    override fun invoke() {
        action?.invoke()
        context.findActivity()?.onBackPressed()
    }
}
