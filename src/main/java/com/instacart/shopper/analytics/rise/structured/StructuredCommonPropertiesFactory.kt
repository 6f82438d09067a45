/*
 * Groups app info, device info and a lazily provided Ahoy, which is created only on its first
 * get().
 */
package com.instacart.shopper.analytics.rise.structured

import com.instacart.shopper.analytics.AppInfoImpl
import com.instacart.shopper.analytics.DeviceInfoImpl
import com.instacart.shopper.api.analytics.Ahoy
import dagger.Lazy

class StructuredCommonPropertiesFactory(
  val ahoy: Lazy<Ahoy>,
  val appInfo: AppInfoImpl,
  val deviceInfo: DeviceInfoImpl,
)
