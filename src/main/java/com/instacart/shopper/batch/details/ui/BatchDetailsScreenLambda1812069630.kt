@file:Suppress("UNCHECKED_CAST")
package com.instacart.shopper.batch.details.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

// List item that keeps the end of the batch details list clear of the navigation bar.
internal object BatchDetailsScreenLambda1812069630 : Lambda<Unit>(3),
    Function3<LazyItemScope, Composer, Int, Unit> {
    /**
     * The scope is never read; only the changed flags and the composer's skipping state decide
     * whether the spacer is emitted again.
     */
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        // Skips recomposition when nothing relevant changed.
        if ((changed and 17) != 16 || !composer.skipping) {
            // Spacer size comes only from the navigation bar inset.
            // The spacer is drawn through a composable lambda run with the composer.
            val content: @Composable () -> Unit = { Spacer(Modifier.navigationBarsPadding()) }
            (content as Function2<Composer, Int, Unit>).invoke(composer, 0)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
