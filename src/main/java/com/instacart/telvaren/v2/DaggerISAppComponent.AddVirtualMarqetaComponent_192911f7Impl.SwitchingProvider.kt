package com.instacart.telvaren.v2

import com.instacart.shopper.api.driver.ISDriverRepoApi
import com.instacart.shopper.batch_accept_iss.`BatchAcceptISSComponent$Parent`
import com.instacart.shopper.common.ShoppingConfiguration
import com.instacart.shopper.marqeta.virtualMarqeta.ISAddVirtualMarqetaVM

import dagger.internal.Preconditions
import dagger.internal.Provider

/**
 * Id 0 builds a new ISAddVirtualMarqetaVM on every call; nothing is cached.
 */
class `DaggerISAppComponent$AddVirtualMarqetaComponent_192911f7Impl$SwitchingProvider`(
        @JvmField val iSAppComponentImpl: `BatchAcceptISSComponent$Parent`,
        @JvmField val id: Int,
      ) : Provider<Any> {
        override fun `get`(): Any {
          return when (id) {
            0 -> {
              // Throws ClassCastException if the parent is any other Parent implementation; the
              // engine branch needs only the Parent interface.
              val appComponent = iSAppComponentImpl as `DaggerISAppComponent$ISAppComponentImpl`
              ISAddVirtualMarqetaVM(appComponent.context(),
                appComponent.iSDriverRepoApiImplProvider.get() as ISDriverRepoApi,
                appComponent.iSConfigurationProvider.get() as ShoppingConfiguration)
            }
            // Any other id resolves the parent's omega engine.
            else -> {
              val engine = iSAppComponentImpl.omegaEngine()
              // Throws NullPointerException if the parent returns a null engine, so callers never
              // receive null.
              Preconditions.checkNotNullFromComponent(engine)
              engine
            }
          }
        }
      }
