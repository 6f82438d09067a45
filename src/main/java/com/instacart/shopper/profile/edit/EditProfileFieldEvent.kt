/*
 * User and lifecycle inputs to the edit-profile screen: load, token arrival, text edits, save, and
 * back and help taps.
 */
package com.instacart.shopper.profile.edit

sealed class EditProfileFieldEvent {
    object ScreenLoad : EditProfileFieldEvent()
    data class TokenReceived(val token: String?) : EditProfileFieldEvent()
    data class FieldUpdate(val value: String) : EditProfileFieldEvent()
    object FieldSave : EditProfileFieldEvent()
    object BackClick : EditProfileFieldEvent()
    object HelpClick : EditProfileFieldEvent()
}
