package com.instacart.shopper.earnings.cashout

import android.text.style.ClickableSpan
import android.view.View
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.airbnb.epoxy.EpoxyController
import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.design.compose.molecules.buttons.Button
import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec
import com.instacart.shopper.core.errors.showIDSError
import com.instacart.shopper.core.utils.android.ext.Direction
import com.instacart.shopper.core.utils.android.ext.startActivity
import com.instacart.shopper.earnings.adddebitcard.AddDebitCardDeeplinkModule
import com.instacart.shopper.earnings.endpoint.models.ISInstantCashoutPayoutDetails
import com.instacart.shopper.ids.compose.custom.GenericLoading
import com.instacart.shopper.ids.compose.epoxy.ComposeEpoxyModel
import com.instacart.shopper.rls.toRows
import io.reactivex.rxjava3.functions.Consumer

/**
 * The linked part of the disclosure text: a tap opens the cashout help article.
 */
internal class InstantCashoutClickableSpan(
    private val activity: InstantCashoutLandingActivity
) : ClickableSpan() {
    override fun onClick(widget: View) {
        activity.viewModel.processInput(InstantCashoutEvent.HelpArticleClickEvent())
    }
}

/**
 * The transfer text shown under the animation while the cashout runs.
 */
@Composable
internal fun InstantCashoutStartAnimation(transferAnimationSpec: TransferAnimationSpec) {
    Text(
        text = transferAnimationSpec.text,
        modifier = Modifier.fillMaxWidth().padding(Keyline),
        style = TextStyleSpec.Title,
        textAlign = TextAlign.Center,
    )
}

/**
 * The landing list: the balance header, the earnings line items, then the payment methods
 * section with each method's message under its row. Ids are fixed or positional, so each build
 * gives the same ids for the same content.
 */
internal fun EpoxyController.payoutDetailsModels(
    payoutDetails: ISInstantCashoutPayoutDetails,
    paymentMethodsSection: PaymentMethodsSectionSpec?,
    activity: InstantCashoutLandingActivity,
) {
    ComposeEpoxyModel(Pair(ValueText(payoutDetails.balance), ResourceText(R.string.is_current_balance))) {
        CashoutEarningsHeader(it)
    }.id("cashout_header").addTo(this)

    // Deep links in the line items open through the view model, like the other cashout links.
    payoutDetails.earningsSection.lineItems?.toRows(
        divider = payoutDetails.earningsSection.showDividers,
        controller = this,
        deeplinkLauncher = { url ->
            activity.viewModel.processInput(InstantCashoutEvent.LaunchTooltipDeepLink(url))
        },
        tooltipListener = { title ->
            activity.viewModel.processInput(InstantCashoutEvent.LaunchTooltipBottomSheet(title))
        },
    )

    paymentMethodsSection ?: return

    ComposeEpoxyModel(Unit) { CashoutSectionDivider() }.id("cashout_section_divider").addTo(this)

    ComposeEpoxyModel(paymentMethodsSection.header) { CashoutDsRow(it) }
        .id("cashout_payment_methods_header")
        .addTo(this)

    paymentMethodsSection.methods.forEach { method ->
        ComposeEpoxyModel(method.method) { CashoutPaymentMethodRow(it) }
            .id("cashout_payment_method_${method.methodId}")
            .addTo(this)
        method.messageSpec?.let { messageSpec ->
            ComposeEpoxyModel(messageSpec) { CashoutServiceMessage(it) }
                .id("cashout_payment_method_message_${method.methodId}")
                .addTo(this)
        }
    }
}

/**
 * The cashout button under the list, as the state's spec sets it.
 */
@Composable
internal fun payoutDetailsButtons(cashoutButtonSpec: ButtonSpec) {
    Column(modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
        Button(spec = cashoutButtonSpec)
    }
}

/**
 * A centered spinner in place of the list while the payout details load.
 */
internal fun EpoxyController.loadingModels() {
    ComposeEpoxyModel(Unit, true) {
        Box(modifier = Modifier.fillMaxWidth().padding(Keyline), contentAlignment = Alignment.Center) {
            GenericLoading()
        }
    }.id("cashout_loading").addTo(this)
}

/**
 * The cashout button while loading: the state's spec, which then shows its loading flag.
 */
@Composable
internal fun loadingButtons(state: InstantCashoutState) {
    payoutDetailsButtons(cashoutButtonSpec = state.cashoutButtonSpec)
}

/**
 * Carries out the view model's effects on the landing screen.
 */
internal fun viewEffectsHandler(activity: InstantCashoutLandingActivity): Consumer<InstantCashoutEffect> =
    Consumer { effect ->
        when (effect) {
            is InstantCashoutEffect.OnBackPressedEffect -> activity.finish()
            is InstantCashoutEffect.FinishCashoutUiEffect -> {
                // The transfer is done: the animation plays through to its end once, then the
                // rating prompt shows, and the done button can be tapped.
                with(activity.binding.transferImage) {
                    addAnimatorListener(LottieAnimatorListenerBuilder().apply {
                        onEnd = FinishCashoutListener(this@with, activity)
                    }.build())
                    setMaxProgress(1f)
                    repeatCount = 0
                }
                activity.binding.transferDoneButton.isEnabled = true
            }
            is InstantCashoutEffect.Launch ->
                activity.startActivity(
                    activity.intentProvider.intentFor(effect.route),
                    effect.direction ?: Direction.NONE
                )
            is InstantCashoutEffect.DismissAndReloadLandingScreen -> {
                // Back from the transfer view to the payout list, which then reloads.
                activity.binding.viewFlipper.showPrevious()
                activity.viewModel.processInput(InstantCashoutEvent.ScreenLoadEvent(null))
            }
            is InstantCashoutEffect.DetailedErrorViewEffect -> activity.showIDSError(effect.error)
            is InstantCashoutEffect.GenericErrorViewEffect -> activity.showIDSError(null)
            is InstantCashoutEffect.AddDebitCard ->
                activity.addDebitCardResultContract.launch(AddDebitCardDeeplinkModule.addDebitCard(activity))
        }
    }
