/*
 * Maps the camera deep link to an explicit intent that opens CameraActivity in the given context.
 */
package com.instacart.shopper.camera.impl

import android.content.Context
import android.content.Intent
import com.instacart.shopper.navigation.ShopperDeepLink

object CameraDeepLinks {

  @ShopperDeepLink
  @JvmStatic
  fun camera(context: Context): Intent = Intent(context, CameraActivity::class.java)
}
