package com.instacart.shopper.picking.bagstaging

data class ViewState(
    val isLoading: Boolean = false,
    val isError: Boolean = false,
    val dataForDelivery: BagStagingData? = null,
    val nextButtonVisible: Boolean = false,
    val nextButtonEnabled: Boolean = true,
    val uiVersion: UIVersion = UIVersion.Default
) {
    // On the bag location step a changed count of entered locations makes the states differ;
    // otherwise states are compared by identity.
    override fun equals(other: Any?): Boolean {
        if (other !is ViewState) return false
        // With no delivery data on the other state, equals returns false, even when comparing a
        // state with itself.
        val otherData = other.dataForDelivery ?: return false
        // A negative step index also yields false, so steps is never read at a negative index.
        val index = otherData.stepIndex.takeIf { it >= 0 } ?: return false
        // Only the other state's current step decides whether location counts are compared.
        if (otherData.steps[index] is BagStagingStep.BagLocation
            && dataForDelivery?.enteredLocations?.size != other.dataForDelivery?.enteredLocations?.size
        ) return false
        return super.equals(other)
    }
}
