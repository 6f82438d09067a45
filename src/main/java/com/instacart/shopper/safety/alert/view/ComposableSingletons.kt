/*
 * Keeps two composable lambdas as single shared instances: one draws a full-screen loading
 * indicator, the other a section divider. Each block takes Unit and ignores it, so callers can
 * pass these fixed objects instead of creating a new lambda on every recomposition.
 */
package com.instacart.shopper.safety.alert.view

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import com.instacart.design.compose.molecules.SectionDivider
import com.instacart.shopper.ids.compose.custom.FullScreenLoading

object `ComposableSingletons$SafetyAlertEpoxyControllerKt` {

    /* Full-screen loading indicator content */
    @JvmField
    val `lambda$1414474743`: ComposableLambda = composableLambdaInstance(
        1414474743,
        false,
        @Composable { _: Unit ->
            FullScreenLoading()
        }
    )

    /* Section divider content */
    @JvmField
    val `lambda$677410640`: ComposableLambda = composableLambdaInstance(
        677410640,
        false,
        @Composable { _: Unit ->
            SectionDivider()
        }
    )
}
