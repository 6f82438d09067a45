/*
 * Holds ready-made composable lambdas for the order retrieval screen: a trailing ellipsis, a
 * sample scaffold and a themed copy of that sample. The sample builds a RunnerOrderRetrievalState
 * whose Content has a title, a footer button with an empty click handler, two OrderCardSpec
 * entries and a null sheet delegate. It then hands that state to RunnerOrderRetrievalScaffold
 * along with a default TopNavViewState and 0L. themedPreviewContent is the entry that applies
 * ShopperTheme, while previewContent on its own renders without it.
 */
package com.instacart.shopper.runner.order.retrieval

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.molecules.specs.MarkerSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec
import com.instacart.shopper.ids.compose.scaffold.ShopperTheme
import com.instacart.shopper.ids.shopper.timer.TimerData
import com.instacart.shopper.toolbar.compose.TopNavViewState
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds
import kotlin.time.DurationUnit

/**
 * Each lambda is a property of an object, so it is built once when the object is first used and
 * the same instance is reused after that. In the sample, TimerData gets a negative millisecond
 * value as its first argument and seconds for the other two. The first card passes -(60000 +
 * 59000) = -119000, 420 and 180, and the second card passes -(780000 + 5000) = -785000, 420 and
 * 60. The first card's shelf row carries seven markers, four of them A1, so repeated markers are
 * kept. The completed second card has a null actionTitle.
 */
object ComposableSingletonsRunnerOrderRetrievalScaffold {

    // Small gap followed by an ellipsis
    val ellipsis: @Composable () -> Unit = {
        Spacer(Modifier.width(4.dp))
        Text(
            "\u2026",
            style = TextStyleSpec.BodyRegular,
            color = ColorSpec.SystemGrayscale60.value(),
        )
    }

    // Scaffold filled with sample orders for previews
    val previewContent: @Composable () -> Unit = {
        RunnerOrderRetrievalScaffold(
            RunnerOrderRetrievalState(
                content = Content(
                    "Bag Pickup".toTextSpec(),
                    ButtonSpec("Start hand off".toTextSpec(), {}),
                    listOf(
                        OrderCardSpec(
                            title = "Sam R.".toTextSpec(),
                            timerData = TimerData(
                                -(1.minutes.inWholeMilliseconds + 59.seconds.inWholeMilliseconds),
                                7.minutes.toLong(DurationUnit.SECONDS),
                                3.minutes.toLong(DurationUnit.SECONDS),
                            ),
                            bagRows = listOf(
                                BagRowSpec(
                                    "5 bags \u00b7 Shelf".toTextSpec(),
                                    listOf(
                                        MarkerSpec.Default("A1".toTextSpec()),
                                        MarkerSpec.Default("B1".toTextSpec()),
                                        MarkerSpec.Default("B2".toTextSpec()),
                                        MarkerSpec.Default("HOT".toTextSpec()),
                                        MarkerSpec.Default("A1".toTextSpec()),
                                        MarkerSpec.Default("A1".toTextSpec()),
                                        MarkerSpec.Default("A1".toTextSpec()),
                                    ),
                                ),
                                BagRowSpec(
                                    "2 bags \u00b7 Fridge".toTextSpec(),
                                    listOf(
                                        MarkerSpec.Default("F1".toTextSpec()),
                                        MarkerSpec.Default("F2".toTextSpec()),
                                    ),
                                ),
                            ),
                            onClick = {},
                            actionTitle = "Start bag pickup".toTextSpec(),
                            complete = false,
                        ),
                        OrderCardSpec(
                            title = "Dana K.".toTextSpec(),
                            timerData = TimerData(
                                -(13.minutes.inWholeMilliseconds + 5.seconds.inWholeMilliseconds),
                                7.minutes.toLong(DurationUnit.SECONDS),
                                1.minutes.toLong(DurationUnit.SECONDS),
                            ),
                            bagRows = listOf(
                                BagRowSpec(
                                    "5 bags \u00b7 Shelf".toTextSpec(),
                                    listOf(MarkerSpec.Default("A1".toTextSpec())),
                                ),
                            ),
                            onClick = {},
                            actionTitle = null,
                            complete = true,
                        ),
                    ),
                    null,
                ),
            ),
            TopNavViewState(),
            0L,
        )
    }

    /**
     * Passes previewContent as the content slot of ShopperTheme, so the sample scaffold is drawn
     * inside ShopperTheme rather than on its own.
     */
    val themedPreviewContent: @Composable () -> Unit = {
        ShopperTheme(previewContent)
    }
}
