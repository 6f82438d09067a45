/*
 * Builds a ByteStringCache for a cache name, picking one of two paths from a remote experiment. On
 * the deferred path it hands a lambda that reads the name's data store to DeferredByteStringCache,
 * along with the impl factory and the I/O scheduler. Otherwise it reads the data store at once and
 * passes it to the impl factory. Both paths map each ByteStringCacheName to the same
 * application-context data store property.
 */
package com.instacart.shopper.bytestring.cache

import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.os.trace
import com.instacart.roulette.Features
import com.instacart.roulette.RouletteClient
import io.reactivex.rxjava3.core.Scheduler

class ByteStringCacheFactoryImpl(
    private val byteStringCacheImplFactory: ByteStringCacheImpl.Factory,
    private val roulette: ByteStringCacheRouletteImpl,
    private val ioScheduler: Scheduler,
) : ByteStringCacheFactory {
    override fun create(context: ContextThemeWrapper, cacheName: ByteStringCacheName): ByteStringCache {
        // The trace section spans only this method, so on the deferred path the later data store
        // access falls outside it.
        return trace("ByteStringCache.init") {
            // Application context, so the data stores are not bound to the themed wrapper passed
            // in.
            val appContext = context.applicationContext
            val experiment = Features.newExperiment("mp_shopper_bytestring_lazy_init")
            // Any variant other than CONTROL defers opening the data store
            val isControl = (roulette.client as RouletteClient).evaluate(experiment) == "CONTROL"
            if (!isControl) {
                val lazyDataStore = when (cacheName) {
                    ByteStringCacheName.STATE_RPC_RESPONSE -> {
                        {
                            appContext.stateRpcDataStore
                        }
                    }

                    ByteStringCacheName.BATCH_DETAILS_TRIFLE_RESPONSE -> {
                        {
                            appContext.batchDetailsDataStore
                        }
                    }
                }

                DeferredByteStringCache(lazyDataStore, byteStringCacheImplFactory, ioScheduler)
            } else {
                val dataStore = when (cacheName) {
                    ByteStringCacheName.STATE_RPC_RESPONSE -> {
                        appContext.stateRpcDataStore
                    }

                    ByteStringCacheName.BATCH_DETAILS_TRIFLE_RESPONSE -> {
                        appContext.batchDetailsDataStore
                    }
                }

                byteStringCacheImplFactory.create(dataStore)
            }
        }
    }
}
