/*
 * Defines the inputs the settings screen sends for handling, either on load or close, or when a
 * row is tapped. SettingsRow instances hold these events, so a tap forwards the row's event
 * unchanged.
 */
package com.instacart.shopper.settings.impl

import com.instacart.shopper.mvi.MviEvent
import com.instacart.shopper.navigation.Route

sealed class SettingsScreenEvent : MviEvent() {
  object CloseScreen : SettingsScreenEvent()
  object LoadScreen : SettingsScreenEvent()
  object PromptForRating : SettingsScreenEvent()
  object ShowAvailableServers : SettingsScreenEvent()
  object ShowHealthDashboard : SettingsScreenEvent()
  object ShowAlcoholPermit : SettingsScreenEvent()
  object ShowHelp : SettingsScreenEvent()
  object ShowTerms : SettingsScreenEvent()
  object ShowSafetyTools : SettingsScreenEvent()
  object ShowLicenses : SettingsScreenEvent()
  object ShowBugReporting : SettingsScreenEvent()
  object ShowCommunityForum : SettingsScreenEvent()
  data class ShowPrivacyPolicy(val privacyPolicyUrl: String?) : SettingsScreenEvent()
  /**
   * SetupPasskey is a class, not an object, so each instance is distinct and two of them compare
   * unequal by identity.
   */
  class SetupPasskey : SettingsScreenEvent()
  object Logout : SettingsScreenEvent()
  object NukeConfirm : SettingsScreenEvent()
  object NukeBatchState : SettingsScreenEvent()
  object ShowOrientations : SettingsScreenEvent()
  object UploadClientLogs : SettingsScreenEvent()
  object ChatIntro : SettingsScreenEvent()

  /**
   * WithLeftImage rows only accept this event, which carries the Route to open.
   */
  data class Navigate(val route: Route) : SettingsScreenEvent()
}
