package com.instacart.telvaren.v2

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.rxjava3.RxDataStore

import com.instacart.shopper.bytestring.cache.ByteStringCacheImpl

/**
 * Holds no state. Every create() wraps the given data store in a new ByteStringCacheImpl.
 */
class `DaggerISAppComponent$ISAppComponentImpl$SwitchingProvider$ByteStringCacheFactory` : ByteStringCacheImpl.Factory {
  override fun create(store: RxDataStore<Preferences>): ByteStringCacheImpl =
      ByteStringCacheImpl(store)
}
