package com.instacart.telvaren.v2

import androidx.activity.ComponentActivity

import com.instacart.shopper.picking.preference.picker.PreferencePickerHost
import com.instacart.shopper.picking.preference.picker.PreferencePickerHostImpl
import com.telvaren.mvi.ISViewModelFactory

class `DaggerISAppComponent$ISAppComponentImpl$SwitchingProvider$PreferencePickerHostFactory`(
  @JvmField val switchingProvider: `DaggerISAppComponent$ISAppComponentImpl`.SwitchingProvider<*>
) : PreferencePickerHost.Factory {
  /**
   * Passes the provider, not a built PreferencePickerVM, so no view model is created here.
   */
  override fun create(activity: ComponentActivity): PreferencePickerHostImpl {
    return PreferencePickerHostImpl(activity,
        ISViewModelFactory(switchingProvider.iSAppComponentImpl.preferencePickerVMProvider))
  }

}
