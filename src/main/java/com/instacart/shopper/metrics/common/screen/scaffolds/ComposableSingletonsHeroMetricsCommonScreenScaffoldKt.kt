/*
 * Keeps one shared composable lambda, created once under a fixed key with tracked set to false. It
 * draws a back NavigationIcon in the light frame style, so every caller reuses the same instance.
 */
package com.instacart.shopper.metrics.common.screen.scaffolds

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import com.instacart.design.compose.atoms.icons.spec.NavigationIconFrame
import com.instacart.design.compose.organisms.navigation.components.NavigationIcon
import com.instacart.shopper.ids.compose.backIcon

@Suppress("ObjectPropertyName")
object ComposableSingletonsHeroMetricsCommonScreenScaffoldKt {
    @JvmField
    @Suppress("VariableNaming")
    val lambda1624643389: ComposableLambda = composableLambdaInstance(1624643389, false, @Composable {
        NavigationIcon(
            backIcon(null),
            frame = NavigationIconFrame.Light,
        )
    })
}
