/*
 * Builds the update-email form from an OnboardingUpdateEmailState as three Epoxy rows: the current
 * email as read-only text, a new-email input and a confirm-email input. The input callbacks never
 * change state themselves. They push events into the supplied consumer, and the form changes only
 * when a new state is passed back to the controller.
 */
package com.telvaren.onboarding.ui.updateEmail

import android.content.res.Resources
import android.text.InputType
import android.view.inputmethod.EditorInfo
import com.airbnb.epoxy.TypedEpoxyController
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.molecules.DsRow
import com.instacart.design.compose.molecules.specs.row.RowBuilder
import com.instacart.shopper.ids.compose.epoxy.composableInterop
import com.instacart.shopper.ids.epoxy.models.InputEpoxyModel
import com.telvaren.onboarding.R
import com.telvaren.onboarding.ui.updateEmail.OnboardingUpdateEmailEvent.ChangeFocus
import com.telvaren.onboarding.ui.updateEmail.OnboardingUpdateEmailEvent.ClickSave
import com.telvaren.onboarding.ui.updateEmail.OnboardingUpdateEmailEvent.ConfirmEmailField
import com.telvaren.onboarding.ui.updateEmail.OnboardingUpdateEmailEvent.UpdateEmailField
import io.reactivex.rxjava3.functions.Consumer
import com.instacart.design.R as DesignR

class OnboardingUpdateEmailController constructor(
  private val res: Resources,
  private val events: Consumer<OnboardingUpdateEmailEvent>
) : TypedEpoxyController<OnboardingUpdateEmailState>() {

  /**
   * Runs on every new state and rebuilds all three rows from it, so each field's text and error
   * come only from data.
   */
  override fun buildModels(data: OnboardingUpdateEmailState) {
    // Each row has a fixed, distinct id so that Epoxy can match the rows between builds instead of
    // recreating them.
    composableInterop(id = "onboarding-updateEmail-current") {
      DsRow(
        RowBuilder(TextStyleSpec.BodyEmphasized, TextStyleSpec.BodyRegular, TextStyleSpec.BodyRegular)
          .apply { leading(res.getString(R.string.onboarding_updateEmail_current), data.currentEmail, null) }
          .build("")
      )
    }
    // new email
    InputEpoxyModel(
      text = data.newEmail,
      hint = res.getString(R.string.onboarding_updateEmail_new),
      inputType = InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS,
      imeOptions = EditorInfo.IME_ACTION_NEXT,
      errorMessage = if (data.errorMessage != null) "" else null,
      topMargin = DesignR.dimen.ds_space_8pt,
    ).apply {
      id("onboarding-updateEmail-new")
      // Sends the field's text as an event; the text shown changes only when a later state carries
      // the new value.
      onTextChange = { events.accept(UpdateEmailField(it)) }
      // The keyboard's Next action targets the confirm field by the same id that the confirm row
      // sets as its viewId below, so the two must stay equal.
      onEditorAction = { events.accept(ChangeFocus(R.id.onboarding_updateEmail_confirmEmail)) }
    }.addTo(this)
    // confirm new email
    InputEpoxyModel(
      text = data.confirmEmail,
      hint = res.getString(R.string.onboarding_updateEmail_confirmNew),
      inputType = InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS,
      imeOptions = EditorInfo.IME_ACTION_DONE,
      errorMessage = data.errorMessage,
      topMargin = DesignR.dimen.ds_space_8pt,
    ).apply {
      id("onboarding-updateEmail-confirm")
      // Gives this row's view the id that ChangeFocus from the new-email field asks to focus.
      viewId = R.id.onboarding_updateEmail_confirmEmail
      onTextChange = { events.accept(ConfirmEmailField(it)) }
      // The keyboard's Done action on the last field sends the same event as tapping save.
      onEditorAction = { events.accept(ClickSave) }
    }.addTo(this)
  }
}
