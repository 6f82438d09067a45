/*
 * Draws the reconciliation survey from one ReconciliationSurveyState, choosing the body, footer
 * button and top bar by the type of state.currentStep. The composables keep no survey data of
 * their own: they read the state and report every user action as a ReconciliationSurveyEvent
 * passed to eventConsumer. A Loading step turns on the scaffold's loading spec. An Intro step gets
 * a body and a footer button. An Issue step gets reason and message inputs, a header with a batch
 * icon and stepped progress, and a submit button. Any other step draws nothing in the body or
 * footer.
 */
package com.instacart.shopper.reconciliation.survey

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.icons.IconSize
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.molecules.buttons.IconButton
import com.instacart.design.compose.molecules.buttons.PrimaryButton
import com.instacart.design.compose.molecules.buttons.specs.IconButtonConfig
import com.instacart.design.compose.molecules.buttons.specs.IconButtonSpec
import com.instacart.design.compose.organisms.SteppedProgressIndicator
import com.instacart.design.compose.organisms.navigation.TopNavigationDefault
import com.instacart.design.compose.organisms.navigation.TopNavigationScrollBehavior
import com.instacart.design.compose.utils.into
import com.instacart.design.shopper.atoms.icons.IdentifierIcon
import com.instacart.shopper.ids.compose.ShopperScaffold
import com.instacart.shopper.ids.compose.animation.AnimateContentFadeInOut
import com.instacart.shopper.ids.compose.edge.to.edge.EdgeToEdgeSpec
import com.instacart.shopper.ids.compose.loading.toLoadingSpec

/**
 * Builds the screen by handing the same state and eventConsumer to the top bar, the footer and the
 * body, so all three always show the same step.
 */
@Composable
internal fun ReconciliationSurveyScaffold(
    state: ReconciliationSurveyState,
    eventConsumer: (ReconciliationSurveyEvent) -> Unit,
) {
    // This one instance feeds both the scaffold's nestedScroll modifier and the top bar, so
    // scrolling in the body reaches the bar that uses this behavior.
    val pinnedTopBarBehavior = TopNavigationScrollBehavior.pinned()
    // The loadingSpec is derived from the step type alone: a Loading step gives
    // true.toLoadingSpec(), and every other step gives false.toLoadingSpec().
    ShopperScaffold(
        modifier = Modifier.nestedScroll(pinnedTopBarBehavior.nestedScrollConnection),
        topBar = {
            SurveyTopBar(
                state = state,
                eventConsumer = eventConsumer,
                scrollBehavior = pinnedTopBarBehavior,
            )
        },
        bottomBar = { SurveyFooter(state, eventConsumer) },
        edgeToEdgeSpec = EdgeToEdgeSpec(),
        loadingSpec = (state.currentStep is SurveyStep.Loading).toLoadingSpec(),
    ) {
        Box(
            Modifier,
            contentAlignment = Alignment.TopStart
        ) {
            // The fade runs whenever state.key changes. Reason and message events carry the
            // key read when the callbacks were composed, tying each edit to the step it came from.
            AnimateContentFadeInOut(targetState = state.key) {
                // Loading and any other unlisted step fall to the empty branch, so the only
                // content shown then comes from the scaffold's loading spec. ReviewOrdersClicked
                // forwards its two values without the key, unlike the reason and message events.
                when (val currentStep = state.currentStep) {
                    is SurveyStep.Intro -> IntroSection(modifier = Modifier
                        .padding(16.dp)
                        .fillMaxSize(), currentStep)
                    is SurveyStep.Issue -> IssueSection(
                        issue = currentStep,
                        onReasonSelected = { eventConsumer(ReconciliationSurveyEvent.ReasonChanged(it, state.key)) },
                        onMessageChanged = { eventConsumer(ReconciliationSurveyEvent.MessageChanged(it, state.key)) },
                        onReviewOrdersClicked = { first, second ->
                            eventConsumer(ReconciliationSurveyEvent.ReviewOrdersClicked(first, second))
                        },
                        modifier = Modifier.fillMaxSize(),
                    )
                    else -> {}
                }
            }
        }
    }
}

/**
 * Shows at most one PrimaryButton. The event it sends is not built here but by the step's own
 * button.onClickEvent, given a parameter that describes the step.
 */
@Composable
internal fun SurveyFooter(
    state: ReconciliationSurveyState,
    eventConsumer: (ReconciliationSurveyEvent) -> Unit,
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Intro passes IntroButtonParam with no data. Issue passes the issue identifier, the
        // chosen reason and the plain text of the message. The enabled rule depends on the input
        // type: FreeForm needs a non-blank message, so "  " keeps the button disabled, while Radio
        // needs a selected reason.
        when (val currentStep = state.currentStep) {
            is SurveyStep.Intro -> PrimaryButton(
                spec = currentStep.button.text.toTextSpec(),
                onClick = {
                    eventConsumer(
                        currentStep.button.onClickEvent.invoke(SurveyStepButtonParam.IntroButtonParam)
                    )
                },
                modifier = Modifier.testTag("intro_footer_button"),
            )
            is SurveyStep.Issue -> PrimaryButton(
                spec = currentStep.button.text.toTextSpec(),
                onClick = {
                    // Nothing is submitted until a reason has been chosen
                    currentStep.inputSection.reasonType?.let { reasonType ->
                        eventConsumer(
                            currentStep.button.onClickEvent.invoke(
                                SurveyStepButtonParam.IssueButtonParam(
                                    issueIdentifier = currentStep.issueIdentifier,
                                    reasonType = reasonType,
                                    message = currentStep.inputSection.message.annotatedString.text
                                )
                            )
                        )
                    }
                },
                isEnabled = when (val inputSection = currentStep.inputSection) {
                    is IssueInput.FreeForm -> inputSection.message.annotatedString.text.isNotBlank()
                    is IssueInput.Radio -> inputSection.reasonType != null
                },
                isLoading = currentStep.loading,
                modifier = Modifier.testTag("issue_footer_button"),
            )
            else -> {}
        }
        // The 16dp gap is added on every step, including those that show no button.
        Spacer(Modifier.size(16.dp))
    }
}

/**
 * Issue steps get a full navigation bar, and every other step gets a bare bar.
 */
@Composable
private fun SurveyTopBar(
    state: ReconciliationSurveyState,
    eventConsumer: (ReconciliationSurveyEvent) -> Unit,
    scrollBehavior: TopNavigationScrollBehavior,
) {
    val currentStep = state.currentStep
    when (currentStep) {
        is SurveyStep.Issue -> {
            // The title shows a batch icon only when both the header and its batchIcon are
            // non-null. The up button wraps a new ClickBack event through into(eventConsumer).
            TopNavigationDefault(
                title = {
                    currentStep.header?.batchIcon?.let { IdentifierIcon(it, IconSize.Large) }
                },
                navigationIcon = {
                    IconButton(
                        spec = IconButtonSpec.up(ReconciliationSurveyEvent.ClickBack().into(eventConsumer)),
                        config = IconButtonConfig.IconOnly,
                    )
                },
                scrollBehavior = scrollBehavior,
                titleHorizontalAlignment = Alignment.CenterHorizontally,
                customRow = {
                    currentStep.header?.progress?.let {
                        // Progress is passed as a function reference, so the value is converted to
                        // Float when the indicator reads it, and total sets the number of steps.
                        SteppedProgressIndicator(
                            progress = it.progress::toFloat,
                            steps = it.total,
                            filledColor = ColorSpec.BrandPrimaryRegular,
                            emptyColor = ColorSpec.SystemGrayscale20,
                        )
                    }
                }
            )
        }
        else -> {
            // The bar here has no title, back button or progress, and the scroll behavior is
            // passed only as customScrim.
            TopNavigationDefault(customScrim = scrollBehavior)
        }
    }
}
