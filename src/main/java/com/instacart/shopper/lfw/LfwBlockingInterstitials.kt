/*
 * By default no selfie check, information sheet or vehicle selection is required.
 */
package com.instacart.shopper.lfw

data class LfwBlockingInterstitials(
    val selfieCheck : Boolean = false,
    val informationSheet: LfwInformationSheet? = null,
    val vehicleSelection: LfwVehicleSelectionInterstitial? = null,
)
