/*
 * Renders a bag drop-zone screen as a vertical list of numbered steps inside a shopper scaffold
 * with a collapsing top bar, a loading state, an error state and a footer slider. Every user
 * action leaves through eventConsumer as a BagDropZoneEvent. The composable keeps no state of its
 * own beyond remembered lambdas, so the step list, the current step, the loading flag and the
 * error all come from viewState on each recomposition. The current step expands to show its title,
 * subtitle, image and a Next button. Other steps collapse into tappable rows that ask to jump to
 * that step, and the footer slider completes the batch only from the last step.
 */
package com.instacart.shopper.picking.bag.dropzone

import com.instacart.design.compose.organisms.navigation.nestedScroll
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.ContentBox
import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.placeholders.spec.ItemPlaceholderSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.foundation.internal.PreviewShopper
import com.instacart.design.compose.foundation.internal.PreviewThemeShopper
import com.instacart.design.compose.molecules.Footer
import com.instacart.design.compose.molecules.buttons.Button
import com.instacart.design.compose.molecules.rows.ContentRow
import com.instacart.design.compose.molecules.rows.specs.ContentRowSpec
import com.instacart.design.compose.molecules.rows.specs.ContentRowSpecBuilder
import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonType
import com.instacart.design.compose.molecules.specs.buttons.SliderSpec
import com.instacart.design.compose.organisms.Alert
import com.instacart.design.compose.organisms.navigation.TopNavigationDefault
import com.instacart.design.compose.organisms.navigation.TopNavigationScrollBehavior
import com.instacart.design.shopper.molecules.buttons.Slider
import com.instacart.shopper.core.errors.compose.toErrorSpec
import com.instacart.shopper.ids.compose.ShopperScaffold
import com.instacart.shopper.ids.compose.backIcon
import com.instacart.shopper.ids.compose.custom.BadgeCustomIcon
import com.instacart.shopper.ids.compose.edge.to.edge.EdgeToEdgeSpec
import com.instacart.shopper.ids.compose.loading.toLoadingSpec
import com.instacart.shopper.ids.shopper.image.NetworkImage
import com.instacart.shopper.toolbar.compose.TopNavViewState
import com.instacart.shopper.toolbar.compose.toTrailingActionSpec

/**
 * The screen content comes from viewState, while topNavViewState supplies the trailing top-bar
 * action and an optional alert. Step changes are only requested through eventConsumer and never
 * applied here, so the list moves only once the caller sends a new viewState.
 */
@Composable
internal fun BagDropZoneScaffold(
    viewState: BagDropZoneState,
    topNavViewState: TopNavViewState,
    eventConsumer: (BagDropZoneEvent) -> Unit
) {

    // The same behavior object is passed to the top bar as its scrim and to the scaffold's
    // nestedScroll modifier, which links list scrolling to the bar's collapsing.
    val topNavigationScrollBehavior = TopNavigationScrollBehavior.collapsing()
    // A null title falls back to an empty string. errorContentSpec stays null unless
    // viewState.throwable is set, so the error content appears only while a throwable is present.
    ShopperScaffold(
        topBar = {
            TopNavigationDefault(
                title = (viewState.title ?: "").toTextSpec(),
                customScrim = topNavigationScrollBehavior,
                navigationIcon = backIcon(null),
                actions = topNavViewState.clickableIconSpec.toTrailingActionSpec(),
            )
        },
        modifier = Modifier
            .nestedScroll(topNavigationScrollBehavior),
        loadingSpec = viewState.isLoading.toLoadingSpec(),
        errorContentSpec = viewState.throwable?.run {
            // The remember is keyed on eventConsumer, so the dismiss lambda is rebuilt only when
            // the consumer changes and not on every recomposition.
            val remembered = remember(eventConsumer) {
                {
                    eventConsumer(BagDropZoneEvent.DismissError())
                }
            }
            // Clearing viewState.throwable is left to whoever handles DismissError.
            this.toErrorSpec(remembered)
        },
        bottomBar = {
            Footer {

                Slider(
                    SliderSpec(
                        text = ResourceText(R.string.drop_zone_complete_batch),
                        onSlideCompleted = remember(eventConsumer) {
                            {
                                // This sends the same FORWARD event with no target index as the
                                // Next button, so sliding on the last step asks the handler to
                                // move forward from there.
                                eventConsumer(BagDropZoneEvent.Move(MoveType.FORWARD, null))
                            }
                        },
                        // Completing the batch is only possible from the last step
                        enabled = viewState.steps.isNotEmpty() && viewState.currentStepIndex == viewState.steps.lastIndex
                    ),
                    Modifier.padding(vertical = 12.dp)
                )
            }
        },
        edgeToEdgeSpec = EdgeToEdgeSpec(),
        content = {

            LazyColumn(
                modifier = Modifier,
                content = remember(viewState, eventConsumer) {
                    {
                        // With an empty step list, lastStepIndex is -1 and the loop adds no items.
                        // With 3 steps, lastStepIndex is 2.
                        val stepsSize = viewState.steps.size
                        val lastStepIndex = stepsSize - 1
                        viewState.steps.forEachIndexed { index, step ->

                            val isCurrent = index == viewState.currentStepIndex
                            // These lambdas are created per step inside the list builder, which is
                            // remembered on viewState and eventConsumer, so they are rebuilt only
                            // when either of those changes.
                            val onStepClick = { stepIndex: Int ->
                                eventConsumer(BagDropZoneEvent.Move(MoveType.TO_STEP, stepIndex))
                            }

                            val onNextClick = {
                                eventConsumer(BagDropZoneEvent.Move(MoveType.FORWARD, null))
                            }

                            // The current step is expanded with its image; the others collapse into tappable rows
                            if (isCurrent) {
                                // The current step adds up to three items: header, image and Next.
                                // Any other step adds one row. For example, 3 steps with
                                // currentStepIndex 1 give collapsed row, header, image, Next,
                                // collapsed row, which is 5 items.
                                item {
                                    ContentRow(
                                        ContentRowSpec(
                                            remember<ContentRowSpecBuilder.() -> Unit>(step, index) {
                                                {
                                                    // The builder is remembered on step and index, so
                                                    // the row spec is rebuilt only when the step object
                                                    // or its position changes.
                                                    leading {

                                                        label = richLabel {
                                                            text = step.titleSpec
                                                        }

                                                        label2 = richLabel {
                                                            text = step.subTitleSpec
                                                        }

                                                        // Badges are one-based. Index 0 shows "1" and index
                                                        // 2 shows "3".
                                                        option = icon(
                                                            BadgeCustomIcon(
                                                                text = ValueText((index + 1).toString()),
                                                                spec = ColorSpec.SystemGrayscale80
                                                            )
                                                        ) {}
                                                    }

                                                }
                                            }
                                        )
                                    )
                                }

                                item {
                                    // The image fills the width after horizontal Keyline padding,
                                    // and aspectRatio sets height to width divided by 1.7777778.
                                    // For example, a 320dp width gives a height of about 180dp.
                                    ContentBox(
                                        contentSlot = NetworkImage(step.imageUrl, null, ItemPlaceholderSpec()),
                                        modifier = Modifier
                                            .padding(horizontal = Keyline, vertical = 12.dp)
                                            .clip(RoundedCornerShape(12.dp))
                                            .fillMaxWidth()
                                            .aspectRatio(1.7777778f)
                                    )
                                }

                                // The last step gets no Next button because moving forward from
                                // there is done by the footer slider. With 3 steps and the current
                                // index 2, no button is added.
                                if (index != lastStepIndex) {
                                    item {
                                        Button(
                                            ButtonSpec(
                                                text = ResourceText(com.instacart.shopper.core.utils.android.R.string.next),
                                                onClick = onNextClick,
                                                type = ButtonType.Primary
                                            ),
                                            Modifier.padding(vertical = 12.dp)
                                        )
                                    }
                                }

                            } else {
                                // A non-current step shows only its title, with no subtitle or
                                // image.
                                item {
                                    ContentRow(
                                        spec = ContentRowSpec(
                                            remember<ContentRowSpecBuilder.() -> Unit>(step, index) {
                                                {
                                                    leading {

                                                        label = richLabel {
                                                            text = step.titleSpec
                                                        }

                                                        // Steps whose stepState is StepState.Complete show
                                                        // an approved icon in the success color instead of
                                                        // their number. Any other state keeps the numbered
                                                        // badge.
                                                        option = icon(
                                                            if (step.stepState == StepState.Complete) {
                                                                Icons.Approved.customize(ColorSpec.SystemSuccessRegular)
                                                            } else {
                                                                BadgeCustomIcon(
                                                                    text = ValueText((index + 1).toString()),
                                                                    spec = ColorSpec.SystemGrayscale80
                                                                )
                                                            }
                                                        ) {}
                                                    }
                                                }
                                            }
                                        ),
                                        modifier = Modifier.clickable(
                                            onClick = remember(onStepClick, index) {
                                                {
                                                    // This captures this row's index, so tapping the
                                                    // third row sends Move(TO_STEP, 2). The step that
                                                    // gets the current position is decided by the event
                                                    // handler.
                                                    onStepClick(index)
                                                }
                                            },
                                        )
                                    )
                                }
                            }
                        }
                    }
                }
            )

            topNavViewState.alertSpec?.let {
                // The alert is drawn after the list inside the content slot, and only when
                // topNavViewState.alertSpec is non-null.
                Alert(it)
            }
        },
    )
}

@Composable
@PreviewShopper(
    name = "Default",
)
/**
 * The preview passes a default TopNavViewState and ignores every event, so sliding or tapping in
 * the preview changes nothing.
 */
private fun BagDropZoneScaffoldPreview(viewState: BagDropZoneState) {
    PreviewThemeShopper {
        BagDropZoneScaffold(
            viewState = viewState,
            eventConsumer = {},
            topNavViewState = TopNavViewState()
        )
    }
}
