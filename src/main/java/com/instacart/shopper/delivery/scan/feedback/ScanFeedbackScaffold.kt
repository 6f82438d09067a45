/*
 * Renders a two-step scan feedback screen from a ScanFeedbackState and reports every user action
 * through the eventConsumer callback. The typed text lives in local Compose state; each edit is
 * sent as InputChanged, and the bottom button sends the current text with BottomBtnClicked. The
 * flow value picks the step: FEEDBACK shows the text input and a back icon, while THANKS hides the
 * input, shows a close icon and intercepts system back. A throwable in the state is shown as the
 * scaffold's error content, and dismissing it emits RemoveAlert.
 */
package com.instacart.shopper.delivery.scan.feedback

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.text.input.TextFieldValue

import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.atoms.icons.spec.NavigationIconSpec
import com.instacart.design.compose.molecules.ButtonFooter
import com.instacart.design.compose.molecules.inputs.Input
import com.instacart.design.compose.molecules.inputs.spec.InputSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonType
import com.instacart.design.compose.organisms.navigation.TopNavigationScrollBehavior
import com.instacart.shopper.core.errors.compose.toErrorSpec
import com.instacart.shopper.delivery.scan.feedback.impl.R
import com.instacart.shopper.ids.compose.ShopperScaffold
import com.instacart.shopper.ids.compose.backIcon
import com.instacart.shopper.ids.compose.animation.AnimateNavigation
import com.instacart.shopper.ids.compose.edge.to.edge.EdgeToEdgeSpec
import com.instacart.shopper.ids.compose.toolbar.ShopperTopNavigationBase
import com.instacart.shopper.toolbar.compose.TopNavViewState
import com.instacart.shopper.toolbar.compose.toTrailingActionSpec

@Composable
fun ScanFeedbackScaffold(
    viewState: ScanFeedbackState,
    eventConsumer: (ScanFeedbackEvent) -> Unit,
    topNavViewState: TopNavViewState,
) {
    // The text is remembered outside AnimateNavigation, so it survives the switch from FEEDBACK to
    // THANKS. The non-empty check passed to ButtonSpec therefore still sees the text on the THANKS
    // step.
    var txtFieldValue by remember { mutableStateOf(TextFieldValue()) }

    // The BackHandler is composed only on the THANKS step, so a system back press there becomes
    // CloseOnThanks. On FEEDBACK, back falls through to whatever handler sits further out.
    if (viewState.flow == ScanFeedbackState.Flow.THANKS) {
        BackHandler {
            eventConsumer(ScanFeedbackEvent.CloseOnThanks())
        }
    }

    // The same behavior object is given to both the scaffold's nestedScroll modifier and the top
    // navigation, so scroll events from the content column reach the bar.
    val scrollBehavior = TopNavigationScrollBehavior.collapsing()

    // Inside this block the lambda's flow parameter is used instead of viewState.flow, so each
    // animated page keeps the icon and input that match its own step while the transition runs.
    AnimateNavigation(viewState.flow) { flow ->

        ShopperScaffold(
            modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
            topBar = {
                ShopperTopNavigationBase(
                    title = viewState.title,
                    scrollBehavior = scrollBehavior,
                    navigationIcon = when (flow) {
                        ScanFeedbackState.Flow.FEEDBACK -> backIcon(null)
                        ScanFeedbackState.Flow.THANKS -> NavigationIconSpec.close()
                    },
                    actions = topNavViewState.clickableIconSpec.toTrailingActionSpec()
                )
            },
            errorContentSpec = viewState.throwable?.toErrorSpec {
                // Dismissing the error only emits RemoveAlert; the error stays visible until the
                // state arrives with a null throwable.
                eventConsumer(ScanFeedbackEvent.RemoveAlert())
            },
            bottomBar = {
                ButtonFooter(
                    ButtonSpec(
                        viewState.bottomBtn,
                        {
                            // The button sends the text as it is at click time, for example "scan
                            // failed" typed on FEEDBACK. The retained text is also sent from
                            // THANKS, where the input is no longer shown.
                            eventConsumer(
                                ScanFeedbackEvent.BottomBtnClicked(
                                    txtFieldValue.annotatedString.text
                                )
                            )
                        },
                        viewState.isLoading,
                        txtFieldValue.annotatedString.text.isNotEmpty(),
                        ButtonType.Primary
                    )
                )
            },
            edgeToEdgeSpec = EdgeToEdgeSpec(),
            content = {
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .verticalScroll(rememberScrollState()),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {

                    // The body text is drawn on both steps; only the input below it depends on the
                    // flow.
                    Text(
                        text = viewState.body,
                        modifier = Modifier.padding(Keyline),
                        style = TextStyleSpec.BodyRegular
                    )

                    if (flow == ScanFeedbackState.Flow.FEEDBACK) {
                        // The input is controlled, so onValueChange must store the new value
                        // before emitting the event, or typed characters would not appear. The
                        // field grows from three to five lines before it scrolls.
                        Input(
                            spec = InputSpec(
                                value = txtFieldValue,
                                onValueChange = {
                                    txtFieldValue = it
                                    eventConsumer(
                                        ScanFeedbackEvent.InputChanged(
                                            it.annotatedString.text
                                        )
                                    )
                                },
                                placeholderText = ResourceText(R.string.dsf_placeholder),
                                validity = viewState.validity,
                                minLines = 3,
                                maxLines = 5
                            )
                        )
                    }
                }
            }
        )
    }
}
