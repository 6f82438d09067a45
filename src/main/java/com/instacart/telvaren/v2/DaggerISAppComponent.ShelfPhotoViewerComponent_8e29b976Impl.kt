package com.instacart.telvaren.v2

import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.ids.proto.IdsTransformerImpl
import com.instacart.shopper.shelf.photo.ShelfPhotoAnalyticsImpl
import com.instacart.shopper.shelf.photo.fullscreen.ShelfPhotoViewerActivity
import com.instacart.shopper.shelf.photo.fullscreen.ShelfPhotoViewerTransformerImpl
import com.instacart.shopper.shelf.photo.fullscreen.ShelfPhotoViewerVM
import dagger.internal.Provider

class `DaggerISAppComponent$ShelfPhotoViewerComponent_8e29b976Impl`(
      impl: `DaggerISAppComponent$ISAppComponentImpl`,
      activity: ShelfPhotoViewerActivity?,
  ) {

  /**
   * One provider per component instance, and it caches nothing.
   */
  @JvmField
  val shelfPhotoViewerVMProvider: SwitchingProvider<Any> =
      SwitchingProvider(impl, this)
  
  class SwitchingProvider<T>(
        @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
        @JvmField val shelfPhotoViewerComponent_8e29b976Impl: `DaggerISAppComponent$ShelfPhotoViewerComponent_8e29b976Impl`,
    ) : Provider<T> {

    // Each call builds a new view model with fresh transformers. Only the analytics API comes from
    // the app component's provider, and that cast fails if the provider is bound to an
    // incompatible type.
    @Suppress("UNCHECKED_CAST")
    override fun get(): T = ShelfPhotoViewerVM(
        ShelfPhotoViewerTransformerImpl(IdsTransformerImpl()),
        ShelfPhotoAnalyticsImpl(iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi),
      ) as T
  }
}
