package com.instacart.design.compose.atoms.icons.spec

import android.content.Context
import com.instacart.shopper.automate.locate.LocateModule

internal data class OnBackPressedCaller(
    val context: Context?,
    val action: (() -> Unit)? = null,
): () -> Unit {
    /**
     * The action runs first. With a null context, only the action runs.
     */
    override fun invoke() {
        action?.invoke()
        context?.let { LocateModule.findActivity(it) }?.onBackPressed()
    }
}
