package com.instacart.telvaren.v2

import com.instacart.shopper.picking.aisle.photo.friction.AislePhotoFrictionActivity
import com.instacart.shopper.picking.aisle.photo.friction.AislePhotoFrictionVM
import com.instacart.shopper.picking.item.replacement.aislephoto.ISAislePhotoRepoImpl
import com.instacart.shopper.picking.orderitem.ISOrderItemsRepoApi

import dagger.internal.Provider

/**
 * customerName and the three ids stay nullable. They are passed to AislePhotoFrictionVM without
 * any null check.
 */
class `DaggerISAppComponent$AislePhotoFrictionComponent_5a5bba76Impl`(
  iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
  activity: AislePhotoFrictionActivity?,
  @JvmField val customerName: String?,
  @JvmField val batchId: Long?,
  @JvmField val deliveryId: Long?,
  @JvmField val orderItemId: Long?,
) {
  @JvmField
  val aislePhotoFrictionVMProvider: SwitchingProvider<AislePhotoFrictionVM> =
      SwitchingProvider(iSAppComponentImpl, this)

  class SwitchingProvider<T>(
    @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
    @JvmField val aislePhotoFrictionComponent_5a5bba76Impl: `DaggerISAppComponent$AislePhotoFrictionComponent_5a5bba76Impl`,
  ) : Provider<T> {
    @Suppress("UNCHECKED_CAST")
    override fun get(): T {
      val componentImpl = aislePhotoFrictionComponent_5a5bba76Impl
      val iSAppComponentImpl = this.iSAppComponentImpl
      // Each get() builds a fresh ISAislePhotoRepoImpl from the parent's settings DAO and
      // demo-mode API. Repo instances are therefore never shared between view models.
      return AislePhotoFrictionVM(
        componentImpl.batchId,
        componentImpl.deliveryId,
        componentImpl.orderItemId,
        componentImpl.customerName,
        ISAislePhotoRepoImpl(iSAppComponentImpl.orderItemSettingsDaoImpl(),
            iSAppComponentImpl.demoModeApiImplProvider.get()),
        iSAppComponentImpl.iSOrderItemsRepoApiImplProvider.get() as ISOrderItemsRepoApi,
        ) as T
    }
  }
}
