/*
 * Sealed set of edit-address screen actions, so a when over them can be exhaustive. Several of
 * them carry the AddressFieldInputs snapshot that was current when the action happened.
 */
package com.instacart.shopper.profile.address

sealed class EditAddressEvent {
  data class ScreenLoad(
      val isOnboarding: Boolean,
      val screenMode: ScreenMode,
      val addressReviewData: ReviewAddressData?
  ) : EditAddressEvent()

  data class ValidateAddress(val fieldInputs: AddressFieldInputs) : EditAddressEvent()
  object EditAddressClicked : EditAddressEvent()
  data class SendToThisAddressClicked(val isOnboarding: Boolean) : EditAddressEvent()
  data class OnInputChanged(val fieldInputs: AddressFieldInputs) : EditAddressEvent()
  data class SaveAddressClicked(val fieldInputs: AddressFieldInputs) : EditAddressEvent()
}
