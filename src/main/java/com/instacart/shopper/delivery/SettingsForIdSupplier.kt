package com.instacart.shopper.delivery

import io.reactivex.rxjava3.functions.Supplier

class SettingsForIdSupplier(
  private val impl: OrderDeliveryApiImpl,
  private val id: Long
) : Supplier<Any> {

  /**
   * Returns the settings for the given id
   */
  override fun get(): Any {
    // Looked up anew on every get() call, with nothing cached.
    return impl.settings.forId(id)
  }
}
