/*
 * Renders the dispute confirmation screen in Compose, with a top navigation bar, a lazy list
 * holding the confirmation text, and a primary button at the bottom. The caller passes a
 * TopNavViewState, whose clickable icon spec becomes the toolbar's actions. The caller also passes
 * an RxJava Consumer, which gets a FinishActivityEvent on each button tap. One scroll behavior
 * object is given to both the scaffold's nested scroll modifier and the top bar, which ties
 * scrolling in the body to the bar.
 */
package com.instacart.shopper.order.issue.dispute.confirmation.screen

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.molecules.buttons.PrimaryButton
import com.instacart.design.compose.molecules.buttons.specs.IconButtonSpec
import com.instacart.design.compose.molecules.rows.ContentRow
import com.instacart.design.compose.molecules.rows.specs.ContentRowSpec
import com.instacart.design.compose.organisms.navigation.TopNavigationScrollBehavior
import com.instacart.design.compose.organisms.navigation.nestedScroll
import com.instacart.shopper.ids.compose.ShopperScaffold
import com.instacart.shopper.ids.compose.edge.to.edge.EdgeToEdgeSpec
import com.instacart.shopper.ids.compose.text.AttributedText
import com.instacart.shopper.ids.compose.text.AttributedTextSpec
import com.instacart.shopper.ids.compose.toolbar.ShopperTopNavigationBase
import com.instacart.shopper.ids.compose.toolbar.toActions
import com.instacart.shopper.order.issues.dispute.confirmation.screen.impl.R
import com.instacart.shopper.toolbar.compose.TopNavViewState
import io.reactivex.rxjava3.functions.Consumer

// Single row holding the confirmation body text.
internal val disputeConfirmationContent: @Composable () -> Unit = {
    LazyColumn {
        item {
            ContentRow(
                ContentRowSpec {
                    leading {
                        // The leading label is attributed text: the confirmation string resource
                        // in SystemGrayscale60 with the BodyRegular style.
                        label = richLabel {
                            text = AttributedTextSpec(
                                AttributedText(
                                    ResourceText(R.string.dispute_confirmation_content),
                                    ColorSpec.SystemGrayscale60,
                                    TextStyleSpec.BodyRegular,
                                )
                            )
                        }
                    }
                }
            )
        }
    }
}

/**
 * The body is the confirmation text. The screen also has a title, a close icon, the top nav's actions, and one button
 * that sends a finish event.
 */
@Composable
internal fun DisputeConfirmationScaffold(
    consumer: Consumer<DisputeConfirmationEvent>,
    state: TopNavViewState,
) {
    // This one instance is passed both to nestedScroll on the scaffold and to the top bar, and
    // they must share it for body scroll events to reach the bar.
    val scrollBehavior = TopNavigationScrollBehavior.collapsing()
    ShopperScaffold(
        modifier = Modifier.nestedScroll(scrollBehavior),
        topBar = {
            ShopperTopNavigationBase(
                title = ResourceText(
                    R.string.dispute_confirmation_title,
                ),
                scrollBehavior = scrollBehavior,
                navigationIcon = IconButtonSpec.close(),
                actions = state.clickableIconSpec.toActions(),
            )
        },
        bottomBar = {
            val onClickButton = remember(consumer) {
                {
                    // The lambda is remembered with consumer as its key, so it is rebuilt only
                    // when a different consumer is passed. Each tap still creates a new event
                    // instance.
                    consumer.accept(DisputeConfirmationEvent.FinishActivityEvent())
                }
            }
            PrimaryButton(
                text = ResourceText(R.string.dispute_confirmation_button_text),
                onClick = onClickButton,
            )
        },
        edgeToEdgeSpec = EdgeToEdgeSpec(),
    ) {
        // The body lambda takes no state, so the text stays the same whatever TopNavViewState is
        // passed.
        disputeConfirmationContent()
    }
}
