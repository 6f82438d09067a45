/*
 * A parent hands out a Factory, which builds the date input component from a DateInputModule and
 * the screen's view binding. The component then supplies DateInputVM through a Provider.
 */
package com.instacart.shopper.ids.shopper

import com.instacart.shopper.ids.shopper.impl.databinding.ActivityDateInputBinding
import com.instacart.shopper.ids.shopper.input.DateInputVM
import javax.inject.Provider

interface ShopperIDSComponent {

  val dateInputVMProvider: Provider<DateInputVM>

  interface Factory {
    fun create(module: DateInputModule, binding: ActivityDateInputBinding): ShopperIDSComponent
  }

  interface Parent {
    /**
     * Builds the date input screen's component.
     */
    fun idsComponent(): Factory
  }
}
