/*
 * Holds two shared composable lambdas, each created once through composableLambdaInstance with a
 * fixed integer key and tracked set to false, so callers reuse the same instance. One is a lazy
 * list item that only reserves space. The other draws a DefaultFooter with fixed sample buttons.
 */
package com.instacart.shopper.metrics.common.screen.scaffolds

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonType
import com.instacart.shopper.metrics.common.screen.MetricsCommonUiData
import com.instacart.shopper.metrics.ui.MetricsButtonSpec

@Suppress("ObjectPropertyName")
object ComposableSingletonsBaseMetricsCommonScreenScaffoldKt {
    /**
     * The LazyItemScope receiver lets this run as a lazy list item. The Spacer has no explicit
     * size, so its height comes only from navigationBarsPadding, which reserves room for the
     * navigation bar inset.
     */
    @JvmField
    val lambda1623089161: ComposableLambda =
        composableLambdaInstance(1623089161, false, @Composable { _: LazyItemScope ->
            Spacer(modifier = Modifier.navigationBarsPadding())
        })

    @JvmField
    @Suppress("VariableNaming")
    val lambda1131087509: ComposableLambda = composableLambdaInstance(1131087509, false, @Composable {
        // DefaultFooter gets a FooterButtons list of two buttons. Only the second sets
        // ButtonType.Primary; the first uses ButtonSpec's default type.
        DefaultFooter(
            MetricsCommonUiData.Footer.FooterButtons(
                listOf(
                    MetricsButtonSpec(
                        ButtonSpec(
                            text = "Get Shopper Rewards Card".toTextSpec(),
                            onClick = { },
                        ),
                    ),
                    MetricsButtonSpec(
                        ButtonSpec(
                            text = "Redeem at Upside".toTextSpec(),
                            type = ButtonType.Primary,
                            onClick = {},
                        ),
                    ),
                ),
            ),
        )
    })
}
