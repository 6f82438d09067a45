package com.instacart.telvaren.v2

import android.webkit.CookieManager
import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.picking.orderitem.ISOrderItemsRepoApi
import com.instacart.shopper.picking.shelf.visualization.FetchCookieUseCaseImpl
import com.instacart.shopper.picking.shelf.visualization.ShelfVisualizationActivity
import com.instacart.shopper.picking.shelf.visualization.ShelfVisualizationTokenRepoImpl
import com.instacart.shopper.picking.shelf.visualization.ShelfVisualizationTransformerImpl
import com.instacart.shopper.picking.shelf.visualization.ShelfVisualizationVM
import com.stripe.android.stripe3ds2.security.EcKeyFactory
import dagger.internal.Preconditions
import dagger.internal.Provider
import instacart.fulfillment.public_apis.picking.publix_item_locator.v1.FetchTokenServiceApi

/**
 * orderItemId and batchId may be null here, but get() applies !! to both. A null throws
 * NullPointerException when the view model is requested, not when this component is constructed.
 */
class `DaggerISAppComponent$ShelfVisualizationComponent_454b0cc2Impl`(
      @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
      activity: ShelfVisualizationActivity?,
      @JvmField val url: String,
      @JvmField val orderItemId: Long?,
      @JvmField val batchId: Long?,
  ) {

  /**
   * The provider takes only this component and reaches app-level dependencies through its
   * iSAppComponentImpl field.
   */
  @JvmField
  val shelfVisualizationVMProvider: SwitchingProvider<Any> =
      SwitchingProvider(this)
  
  class SwitchingProvider<T>(
        @JvmField val shelfVisualizationComponent_454b0cc2Impl: `DaggerISAppComponent$ShelfVisualizationComponent_454b0cc2Impl`,
    ) : Provider<T> {

    // CookieManager.getInstance() is read twice per call, and each result goes through
    // checkNotNull, which throws with the given message on null. The token service client is
    // created anew on every call. Two distinct EcKeyFactory objects are built from the same two
    // providers, one for the cookie use case and one for the view model.
    @Suppress("UNCHECKED_CAST")
    override fun get(): T = ShelfVisualizationVM(
        shelfVisualizationComponent_454b0cc2Impl.url,
        shelfVisualizationComponent_454b0cc2Impl.orderItemId!!,
        shelfVisualizationComponent_454b0cc2Impl.batchId!!,
        ShelfVisualizationTransformerImpl(Preconditions.checkNotNull(
            CookieManager.getInstance(), "Cannot return null from a non-@Nullable @Provides method")
            ),
        FetchCookieUseCaseImpl(
          ShelfVisualizationTokenRepoImpl(
            shelfVisualizationComponent_454b0cc2Impl.iSAppComponentImpl.providesShoppersRpcClientProvider.get()
                .create(FetchTokenServiceApi::class.java, emptyMap()),
            shelfVisualizationComponent_454b0cc2Impl.iSAppComponentImpl.iSTrueTimeImpl(),
            ISLiveModule_ProvidesIoDispatcherFactory.providesIoDispatcher(),
          ),
          Preconditions.checkNotNull(CookieManager.getInstance(), "Cannot return null from a non-@Nullable @Provides method"),
          shelfVisualizationComponent_454b0cc2Impl.iSAppComponentImpl.iSTrueTimeImpl(),
          EcKeyFactory(
            shelfVisualizationComponent_454b0cc2Impl.iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi,
            shelfVisualizationComponent_454b0cc2Impl.iSAppComponentImpl.iSOrderItemsRepoApiImplProvider.get() as ISOrderItemsRepoApi,
          ),
        ),
        EcKeyFactory(
          shelfVisualizationComponent_454b0cc2Impl.iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi,
          shelfVisualizationComponent_454b0cc2Impl.iSAppComponentImpl.iSOrderItemsRepoApiImplProvider.get() as ISOrderItemsRepoApi,
        ),
      ) as T
  }
}
