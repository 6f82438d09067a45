/*
 * Models every row the settings screen can show as a sealed hierarchy of four kinds: a plain text
 * label, a tappable row, a tappable row with a left image, and an action row. Each tappable kind
 * pairs a string resource with the SettingsScreenEvent sent when it is tapped. The base class
 * overrides equality so that rows compare by their concrete class.
 */
package com.instacart.shopper.settings.impl

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

sealed class SettingsRow {

  sealed class Label(val label: String) : SettingsRow() {
    /**
     * As a data class, AppVersion generates its own equals and hashCode, so two versions with
     * different text are not equal.
     */
    data class AppVersion(val _label: String) : Label(_label)
  }

  sealed class Row(
    @StringRes val labelResId: Int,
    val event: SettingsScreenEvent
  ) : SettingsRow() {
    /**
     * The label is fixed here, and the URL, which may be null, is wrapped into the
     * ShowPrivacyPolicy event the row sends.
     */
    data class PrivacyPolicy(
      val privacyPolicyUrl: String?
    ) : Row(R.string.text_privacy_policy, SettingsScreenEvent.ShowPrivacyPolicy(privacyPolicyUrl))
    /**
     * Plain classes such as this one use the base equals, so two AlcoholPermit rows with different
     * labelResId or event still compare equal.
     */
    class AlcoholPermit(@StringRes labelResId: Int, event: SettingsScreenEvent) : Row(labelResId, event)
    class RatingPrompt(@StringRes labelResId: Int, event: SettingsScreenEvent) : Row(labelResId, event)
    class SafetyTools(@StringRes labelResId: Int, event: SettingsScreenEvent) : Row(labelResId, event)
    class ShopperTerms(@StringRes labelResId: Int, event: SettingsScreenEvent) : Row(labelResId, event)
    class SwitchServer(@StringRes labelResId: Int, event: SettingsScreenEvent) : Row(labelResId, event)
    class ShowOrientations(@StringRes labelResId: Int, event: SettingsScreenEvent) : Row(labelResId, event)
    /**
     * AppStatus, CommunityForum and CustomGreeting fix both label and event, so all instances of
     * each are interchangeable.
     */
    class AppStatus : Row(R.string.button_app_status, SettingsScreenEvent.ShowHealthDashboard)
    class ConsentPreferences(@StringRes labelResId: Int, event: SettingsScreenEvent) : Row(labelResId, event)
    class SoftwareLicenses(@StringRes labelResId: Int, event: SettingsScreenEvent) : Row(labelResId, event)
    class BugReporting(@StringRes labelResId: Int, event: SettingsScreenEvent) : Row(labelResId, event)
    class CommunityForum : Row(R.string.is_settings_communityForumBtn, SettingsScreenEvent.ShowCommunityForum)
    class CustomGreeting : Row(R.string.is_set_custom_greeting, SettingsScreenEvent.ChatIntro)
    class UploadLogs(@StringRes labelResId: Int, event: SettingsScreenEvent) : Row(labelResId, event)
  }

  /**
   * The event type is narrowed to Navigate, so tapping one of these rows always carries a Route.
   */
  sealed class WithLeftImage(
    @StringRes val labelResId: Int,
    @DrawableRes val leftImageResId: Int,
    val event: SettingsScreenEvent.Navigate
  ) : SettingsRow() {
    class PrivacyChoicesSelection(
      @StringRes labelResId: Int,
      @DrawableRes leftImageResId: Int,
      event: SettingsScreenEvent.Navigate
    ) : WithLeftImage(labelResId, leftImageResId, event)
  }

  sealed class Action(
    @StringRes val labelResId: Int,
    val event: SettingsScreenEvent
  ) : SettingsRow() {
    class SetupPasskey(@StringRes labelResId: Int, event: SettingsScreenEvent) : Action(labelResId, event)
    class Logout(@StringRes labelResId: Int, event: SettingsScreenEvent) : Action(labelResId, event)
    /**
     * Nuke sends NukeBatchState rather than NukeConfirm.
     */
    class Nuke : Action(R.string.is_settings_nukeBtn, SettingsScreenEvent.NukeBatchState)
  }

  // Rows without their own data are equal when they are of the same type.
  override fun equals(other: Any?): Boolean {
    // The base equals is open rather than final, so data subclasses replace it with field
    // comparison, and only the plain classes get type-only equality.
    if (javaClass != other?.javaClass) return false
    return true
  }

  override fun hashCode(): Int {
    // This hash matches the type-only equals, so equal plain rows hash alike.
    return javaClass.hashCode()
  }
}
