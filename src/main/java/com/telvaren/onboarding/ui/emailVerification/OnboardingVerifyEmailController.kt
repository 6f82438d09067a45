/*
 * Renders the email-verification screen as Epoxy models built from a state value, and passes user
 * actions out as events to the injected consumer. buildModels chooses one branch per state. Code
 * entry shows a title row, a code input, a resend row and a change-email row, in that order.
 * Loading shows a full-screen spinner. Error shows an error model whose retry requests a fresh
 * screen load. Every model gets a fixed string id, so rebuilds of the same state kind reuse the
 * same ids.
 */
package com.telvaren.onboarding.ui.emailVerification

import android.content.res.Resources
import com.airbnb.epoxy.TypedEpoxyController
import com.instacart.design.R as DesignR
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.molecules.DsRow
import com.instacart.design.compose.molecules.specs.row.DsRowSpec
import com.instacart.design.compose.molecules.specs.row.RowBuilder
import com.instacart.shopper.ids.compose.custom.FullScreenLoading
import com.instacart.shopper.ids.compose.epoxy.ComposeEpoxyModel
import com.instacart.shopper.ids.compose.epoxy.composableInterop
import com.instacart.shopper.ids.epoxy.models.ErrorEpoxyModel
import com.instacart.shopper.ids.epoxy.models.InputEpoxyModel
import com.instacart.shopper.ids.epoxy.models.InputMode
import com.instacart.shopper.security.impl.R as SecurityR
import com.telvaren.onboarding.R
import io.reactivex.rxjava3.functions.Consumer

/**
 * Holds no screen state of its own: what it shows comes only from the data handed to the typed
 * controller, and interactions leave only through events.
 */
class OnboardingVerifyEmailController(
  private val res: Resources,
  private val events: Consumer<OnboardingVerifyEmailEvent>
) : TypedEpoxyController<OnboardingVerifyEmailState>() {

  /**
   * Runs on each new state; the when covers every state kind, including null.
   */
  override fun buildModels(data: OnboardingVerifyEmailState?) {
    when (data) {
      is OnboardingVerifyEmailState.CodeEntry -> {
        // Call order fixes the on-screen order: title, input, resend, change email.
        emailTitle(data.email)
        codeInput(data.codeInput, data.errorMessage, data.isLoading)
        codeResend()
        emailChange()
      }

      OnboardingVerifyEmailState.Loading -> {
        val model = ComposeEpoxyModel(Unit, true) { FullScreenLoading() }
        model.id("onboarding-verifyEmail-loading")
        add(model)
      }

      is OnboardingVerifyEmailState.Error -> {
        val model = ErrorEpoxyModel(data.error)
        model.id("onboarding-verifyEmail-error")
        // Retry does not change what is shown by itself; a new state must arrive and trigger
        // another build.
        model.retryClicks = { events.accept(OnboardingVerifyEmailEvent.ScreenLoad) }
        add(model)
      }

      // A null state adds no models, so the list stays empty.
      null -> {

      }
    }
  }

  private fun emailTitle(
    email: String
  ) {
    val model = ComposeEpoxyModel(email, false) {
      DsRow(
        RowBuilder(TextStyleSpec.BodyEmphasized, TextStyleSpec.BodyRegular, TextStyleSpec.BodyRegular).apply {
          // The header string is formatted with the email, and the description sits under it as
          // the second label.
          leading(
            label(res.getString(R.string.onboarding_verify_email_header, email)),
            label(res.getString(R.string.onboarding_verify_email_description)),
            null
          )
        }.build("")
      )
    }
    model.id("onboarding-verifyEmail-title")
    add(model)
  }

  private fun codeInput(
    codeInput: String,
    error: String?,
    isLoading: Boolean
  ) {
    // Error text and loading flag both come from the state, so the input reflects the latest
    // validation on every rebuild.
    val model = InputEpoxyModel(
      InputMode.SMS_CODE,
      codeInput,
      null,
      null,
      null,
      hint = res.getString(SecurityR.string.verifyShopper_codeSent_enterCode),
      inputType = 2,
      imeOptions = 6,
      errorMessage = error,
      focusAndShowKeyboard = isLoading.not(),
      topMargin = DesignR.dimen.ds_space_8pt
    )
    model.id("onboarding-verifyEmail-input")
    // Forwards whatever text the input reports as a CodeInput event; the controller never stores
    // it.
    model.onTextChange = { code -> events.accept(OnboardingVerifyEmailEvent.CodeInput(code)) }
    add(model)
  }

  private fun codeResend() {
    composableInterop("onboarding-verifyEmail-resend") {
      DsRow(
        RowBuilder(TextStyleSpec.BodyEmphasized, TextStyleSpec.BodyRegular).apply {
          leading(
            label = label(
              text = res.getString(SecurityR.string.verifyShopper_codeSent_resendCode),
              color = ColorSpec.BrandPrimaryRegular
            ),
            option = DsRowSpec.LeadingOption.Clickable {
              // Only emits CodeResend; sending a new code and any feedback are left to the event
              // consumer.
              events.accept(OnboardingVerifyEmailEvent.CodeResend)
            }
          )
        }.build("")
      )
    }
  }

  private fun emailChange() {
    composableInterop(id = "onboarding-verifyEmail-changeMedium") {
      DsRow(
        RowBuilder(TextStyleSpec.BodyEmphasized, TextStyleSpec.BodyRegular).apply {
          leading(
            label = label(
              text = res.getString(R.string.onboarding_verify_email_change_email),
              color = ColorSpec.BrandPrimaryRegular
            ),
            option = DsRowSpec.LeadingOption.Clickable {
              // Only emits EmailChange; leaving this screen is up to the event consumer.
              events.accept(OnboardingVerifyEmailEvent.EmailChange)
            }
          )
        }.build("")
      )
    }
  }
}
