/*
 * Sealed set of edit-address outcomes whose names mirror EditAddressEvent. The screen-load result
 * carries the stored address, country, state list and region, each nullable, plus the onboarding
 * flag, screen mode and review data. The validation result pairs the suggested addresses with the
 * inputs that produced them. The two objects carry no data.
 */
package com.instacart.shopper.profile.address

import com.instacart.shopper.data.delivery.ISAddress
import com.instacart.shopper.data.driver.ISCountry
import com.instacart.shopper.localization.Region

sealed class EditAddressResult {
  data class ScreenLoadResult(
      val driverAddress: ISAddress?,
      val driverCountry: ISCountry?,
      val stateList: List<CountryState>?,
      val driverRegion: Region?,
      val isOnboarding: Boolean,
      val screenMode: ScreenMode,
      val addressReviewData: ReviewAddressData?
  ) : EditAddressResult()

  data class ValidateAddressResult(
      val suggestedAddresses: List<ISAddress>,
      val fieldInputs: AddressFieldInputs
  ) : EditAddressResult()

  data class InputChangedResult(val fieldInputs: AddressFieldInputs) : EditAddressResult()
  data class SaveAddressResult(
      val fieldInputs: AddressFieldInputs,
      val screenMode: ScreenMode
  ) : EditAddressResult()

  object SimpleEditAddressResult : EditAddressResult()
  object SendToAddressResult : EditAddressResult()
}
