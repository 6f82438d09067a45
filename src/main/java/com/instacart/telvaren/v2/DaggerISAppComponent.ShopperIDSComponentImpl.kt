package com.instacart.telvaren.v2

import com.instacart.shopper.ids.shopper.DateInputModule
import com.instacart.shopper.ids.shopper.date.input.DateInputConfig
import com.instacart.shopper.ids.shopper.impl.databinding.ActivityDateInputBinding
import com.instacart.shopper.ids.shopper.input.DateInputVM

import dagger.internal.Provider

class `DaggerISAppComponent$ShopperIDSComponentImpl`(
      impl: `DaggerISAppComponent$ISAppComponentImpl`,
      @JvmField val dateInputModule: DateInputModule,
      binding: ActivityDateInputBinding
    ) {
      /**
       * The provider holds this component so it can reach dateInputModule later.
       */
      @JvmField
      val dateInputVMProvider: SwitchingProvider<DateInputVM> = SwitchingProvider<DateInputVM>(this)

      class SwitchingProvider<T>(
        @JvmField val shopperIDSComponentImpl: `DaggerISAppComponent$ShopperIDSComponentImpl`
      ) : Provider<T> {
        // The config is read from dateInputModule on each call, so every new DateInputVM uses
        // whatever config the module holds at that moment.
        override fun `get`(): T =
          DateInputVM(shopperIDSComponentImpl.dateInputModule.config as DateInputConfig) as T
      }
    }
