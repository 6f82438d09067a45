package com.instacart.telvaren.v2

import androidx.activity.ComponentActivity

import com.instacart.telvaren.v2.batch.postshopping.ISPSEducationApiImpl
import com.instacart.shopper.util.batch.ISPSEducationApi

/**
 * Holds no state. Each call wraps the activity in a new ISPSEducationApiImpl.
 */
class `DaggerISAppComponent$ISAppComponentImpl$SwitchingProvider$ISPSEducationApiFactory` : ISPSEducationApi.Factory {
  override fun create(activity: ComponentActivity): ISPSEducationApiImpl =
      ISPSEducationApiImpl(activity)
}
