/*
 * Returns a device id that is stable across calls. The first call generates a random UUID, saves
 * it under "device_id", and every later call reads the saved value back.
 */
package com.instacart.shopper.core.utils.android

import com.instacart.shopper.preferencestore.PreferenceStore
import java.util.UUID

class DeviceIdHolderImpl(private val prefs: PreferenceStore) {

  fun getDeviceId(): String {
    return prefs.getString("device_id") ?: run {
      val deviceId = UUID.randomUUID().toString()
      prefs.setString("device_id", deviceId)
      deviceId
    }
  }
}
