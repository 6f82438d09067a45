/*
 * Defers building the underlying cache, and each call on it, until a returned stream is
 * subscribed, and runs that work on ioScheduler. The provider and factory are first called inside
 * a deferred block, so constructing this class calls neither of them.
 */
package com.instacart.shopper.bytestring.cache

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.rxjava3.RxDataStore
import com.instacart.shopper.common.ISOptional
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import okio.ByteString

class DeferredByteStringCache(
  private val dataStoreProvider: () -> RxDataStore<Preferences>,
  private val factory: ByteStringCacheImpl.Factory,
  private val ioScheduler: Scheduler
) : ByteStringCache {

  // The underlying cache and its data store are created on first use.
  private val delegate by lazy {
    factory.create(dataStoreProvider())
  }

  override fun clear(): Completable {
    // Without defer, delegate would be read when clear is called, building the cache on the
    // caller's thread.
    return Completable.defer { delegate.clear() }
      .subscribeOn(ioScheduler)
  }

  override fun getByteString(key: String): Observable<ISOptional<ByteString>> {
    return Observable.defer { delegate.getByteString(key) }
      .subscribeOn(ioScheduler)
  }

  override fun putByteString(key: String, byteString: ByteString): Completable {
    return Completable.defer { delegate.putByteString(key, byteString) }
      .subscribeOn(ioScheduler)
  }
}
