/*
 * Shows an onboarding waitlist screen built from a parcelable content object, which is read from
 * saved state or arguments and written back when state is saved. When the view is created, it
 * fills a card title row, a body row and a button row, then loads an illustration chosen by role.
 * Tapping the button logs a click and opens a confirmation sheet. Confirming or closing the sheet
 * logs the choice, and confirming also asks the hosting onboarding activity to process a role
 * choice for the stored role.
 */
package com.telvaren.onboarding.ui.waitlist

import android.os.Bundle
import android.view.View
import coil.load
import com.instacart.design.R as DesignR
import com.instacart.design.atoms.Text
import com.instacart.design.atoms.TextColor
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.row.Row
import com.instacart.design.row.RowBuilder
import com.instacart.design.sheet.Label
import com.instacart.design.sheet.confirmation.ConfirmationSheetBuilder
import com.instacart.telvaren.R as TelvarenR
import com.instacart.telvaren.v2.network.analytics.ISAnalyticsDataBuilder
import com.instacart.shopper.api.analytics.ISAnalytics
import com.instacart.shopper.core.utils.android.ext.getParcelableCompat
import com.instacart.shopper.picking.utils.R as PickingUtilsR
import com.telvaren.coreui.R as CoreUiR
import com.telvaren.onboarding.R
import com.telvaren.onboarding.databinding.IsFragmentOnboardingWaitlistBinding
import com.telvaren.onboarding.model.ISWaitlistContent
import com.telvaren.onboarding.ui.ISBaseOnboardingFragment
import com.telvaren.onboarding.ui.roleSelection.RoleSelectionActionType
import com.telvaren.onboarding.ui.roleSelection.RoleType
import java.util.Locale

class OnboardingWaitlistFragment : ISBaseOnboardingFragment() {
  override val layoutResId: Int get() = R.layout.is_fragment_onboarding_waitlist
  override val nameForAnalytics: String get() = "applicant.paperwork.waitlist"

  /**
   * Null until onCreate reads it; if it is still null, onViewCreated returns before any view is
   * filled.
   */
  var content: ISWaitlistContent? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // Saved state takes precedence over arguments, so a recreated fragment keeps what it wrote
    // under the same "waitlistContent" key; if both are null, content stays null.
    val bundle = savedInstanceState ?: arguments
    bundle?.run {
      content = getParcelableCompat("waitlistContent", ISWaitlistContent::class.java)
    }
  }

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    outState.putParcelable("waitlistContent", content)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // The base class's custom view must be non-null by now, or this throws.
    val binding = IsFragmentOnboardingWaitlistBinding.bind(_customView!!)
    // This local copy is the non-null content captured by the click listener below.
    val content = this.content ?: return

    val cardTitleRow = RowBuilder(
      DesignR.style.ds_body_large_1,
      DesignR.style.ds_body_large_2,
      DesignR.style.ds_body_medium_2,
      TextColor.PRIMARY
    )
    // Card title (empty when the card or its title is null), a formatted email line and a confirm
    // icon.
    cardTitleRow.leading(
      content.card?.title.orEmpty(),
      getString(TelvarenR.string.is_role_selection_email, content.email),
      Row.LeadingOption.Icon(Icons.Confirm, TextColor.ACTION.enabled)
    )
    binding.isWaitlistCardTitle.setConfiguration(cardTitleRow.build(""))

    val bodyRow = RowBuilder(
      DesignR.style.ds_body_large_1,
      DesignR.style.ds_body_large_2,
      DesignR.style.ds_body_medium_2,
      TextColor.PRIMARY
    )
    bodyRow.leading(content.body?.title.orEmpty(), content.body?.message.orEmpty())
    binding.isWaitlistBody.setConfiguration(bodyRow.build(""))

    val buttonRow = RowBuilder(DesignR.style.ds_body_large_1, DesignR.style.ds_body_large_2)
    buttonRow.leading(buttonRow.label(content.button.orEmpty(), TextColor.ACTION))
    binding.isWaitlistButton.setConfiguration(buttonRow.build(""))

    binding.isWaitlistButton.setOnClickListener {
      analyticsApi.track(ISAnalyticsDataBuilder("applicant.paperwork.waitlist.switch_role_attempt_click"))

      val sheet = ConfirmationSheetBuilder()
      sheet.description = Label(
        Text.fromResource(
          if (content.role == RoleType.FSS.value) {
            TelvarenR.string.is_confirm_leave_fss_waitlist
          } else {
            TelvarenR.string.is_confirm_leave_iss_waitlist
          }
        )
      )

      sheet.confirmAction(Label(Text.fromResource(PickingUtilsR.string.is_continue))) {
        trackSwitchRole("yes")
        // The role is uppercased with Locale.US and matched to a RoleType constant by name, so a
        // null role or one that names no constant throws here.
        onboardingActivity.processRoleSelectionAction(
          RoleType.valueOf(content.role!!.uppercase(Locale.US)),
          RoleSelectionActionType.CHOOSE.value
        )
      }

      sheet.closeLabel = Label(Text.fromResource(CoreUiR.string.is_cancel))
      sheet.closeAction = {
        trackSwitchRole("no")
      }

      sheet.title = Label(Text.fromResource(TelvarenR.string.title_change_roles))
      sheet.build().show(requireContext())
    }

    // An FSS role loads the iss illustration; every other role, null included, loads the fss one.
    val image = if (content.role == RoleType.FSS.value) {
      TelvarenR.drawable.is_iss_role_waitlist_illustration
    } else {
      TelvarenR.drawable.is_fss_role_waitlist_illustration
    }
    binding.isWaitlistImage.load(image)
  }

  /**
   * Logs the confirmation event with "selected" set to "yes" on confirm or "no" on close.
   */
  private fun trackSwitchRole(selected: String) {
    val builder = ISAnalyticsDataBuilder("applicant.paperwork.waitlist.switch_role_confirmation")
    builder.with(ISAnalytics.Prop("selected") to selected)
    analyticsApi.track(builder)
  }
}
