/*
 * Sealed set of view effects: ValidateAddressEffect pairs suggested addresses with the original
 * address; ConfirmAddressEffect carries nothing.
 */
package com.instacart.shopper.profile.address

import com.instacart.shopper.data.delivery.ISAddress

sealed class EditAddressVE {
  data class ValidateAddressEffect(
      val suggestedAddresses: List<ISAddress>,
      val originalAddress: ISAddress
  ) : EditAddressVE()

  object ConfirmAddressEffect : EditAddressVE()
}
