/*
 * Holds a single composable lambda that draws a section divider inside a lazy list item, so
 * callers can reuse one instance.
 */
package com.instacart.shopper.handoff.verification

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.instacart.design.compose.molecules.Divider
import com.instacart.design.compose.molecules.specs.DividerSpec

@Suppress("ClassName")
internal object ComposableSingletonsHandoffVerificationScreen {
    /**
     * The divider spec is built from a fixed section string; every call draws the same divider.
     */
    val dividerLambda: @Composable LazyItemScope.() -> Unit = {
        Divider(spec = DividerSpec.Section("zero"))
    }
}
