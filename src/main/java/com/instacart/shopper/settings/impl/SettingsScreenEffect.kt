/*
 * Defines the one-off outputs the settings screen reacts to: toasts, dialogs, prompts, and
 * navigation to other screens or routes. Objects carry no data, while data classes carry what the
 * screen needs, such as a permit image URL, a rating dialog factory or string resources.
 */
package com.instacart.shopper.settings.impl

import androidx.annotation.StringRes
import com.instacart.shopper.app_ratings.ISAppRatingPrompt
import com.instacart.shopper.mvi.MviEffect
import com.instacart.shopper.navigation.Route

sealed class SettingsScreenEffect : MviEffect() {
  /**
   * Both fields default to null, and nothing here requires either one to be set.
   */
  data class DisplayToast(
    val message: String? = null,
    @StringRes val messageRes: Int? = null
  ) : SettingsScreenEffect()

  object DisplaySafetyTools : SettingsScreenEffect()
  object DisplaySwitchServers : SettingsScreenEffect()
  object NavigateToCloseScreen : SettingsScreenEffect()
  object NavigateToHealthDashboard : SettingsScreenEffect()
  object ChatIntro : SettingsScreenEffect()

  data class NavigateToAlcoholPermit(
    val imageUrl: String
  ) : SettingsScreenEffect()

  data class PromptForRating(
    val dialog: ISAppRatingPrompt.Factory
  ) : SettingsScreenEffect()

  /**
   * Each field defaults to 0, Android's null resource id, so a sender that omits one leaves that
   * text without a string.
   */
  data class SetupPasskeyMessage(
    @StringRes val title: Int = 0,
    @StringRes val message: Int = 0,
    @StringRes val action: Int = 0,
  ) : SettingsScreenEffect()

  data class RouteEffect(val route: Route) : SettingsScreenEffect()

  object LaunchContactDispatchOrHelpCenter : SettingsScreenEffect()

  object ShowOrientations : SettingsScreenEffect()

  /**
   * The default of false means a bare ClearBatches() has clearDisabled off.
   */
  data class ClearBatches(val clearDisabled: Boolean = false) : SettingsScreenEffect()

  /**
   * The defaults supply the whole nuke confirmation dialog, with the cancel label taken from the
   * shared coreui resources.
   */
  data class ConfirmNukeBatchState(
    @StringRes val titleResId: Int = R.string.is_settings_confirmNuke_title,
    @StringRes val subtitleResId: Int = R.string.is_settings_confirmNuke_subtitle,
    @StringRes val primaryButtonResId: Int = R.string.is_settings_confirmNuke_buttonPrimary,
    @StringRes val secondaryResId: Int = com.telvaren.coreui.R.string.is_cancel,
  ) : SettingsScreenEffect()
}
