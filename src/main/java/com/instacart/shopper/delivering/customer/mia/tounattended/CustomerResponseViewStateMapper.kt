package com.instacart.shopper.delivering.customer.mia.tounattended

import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

class CustomerResponseViewStateMapper(
  private val vm: CustomerMiaToUnattendedVM
) : Function<CustomerMiaToUnattendedEvent.CustomerResponse, ObservableSource<CustomerMiaToUnattendedResult>> {

  override fun apply(event: CustomerMiaToUnattendedEvent.CustomerResponse): ObservableSource<CustomerMiaToUnattendedResult> {
    // take(1) sends exactly one request per event, using the first state that passes
    // HasDeliveryFilter, even while the view state keeps changing.
    return vm.viewState
      .filter(HasDeliveryFilter)
      .take(1)
      .flatMap(CustomerResponseRequest(event, vm))
  }
}
