/*
 * Epoxy model that shows the generic loading layout; bind is empty because the view takes no data.
 */
package com.instacart.shopper.vehicle.capture

import com.instacart.design.organisms.loading.GenericLoading
import com.instacart.shopper.epoxy.EpoxyViewModel
import com.instacart.shopper.vehicle.capture.impl.R

class VehicleSelectionLoadingModel : EpoxyViewModel<GenericLoading>(R.layout.loading) {
    override fun bind() {
    }
}
