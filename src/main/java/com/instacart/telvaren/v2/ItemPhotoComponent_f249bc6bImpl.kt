package com.instacart.telvaren.v2

import androidx.activity.ComponentActivity

import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.data.orderitem.FlowSource
import com.instacart.shopper.data.orderitem.FlowType
import com.instacart.shopper.data.orderitem.ISItem
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.omega.transitioner.OmegaStateHelper
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerConfig
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerViewModelProvider
import com.instacart.shopper.picking.item.photo.ItemPhotoTransformer
import com.instacart.shopper.picking.item.photo.ItemPhotoVM
import com.instacart.shopper.picking.item.replace.SendPickingImageWorkerApi
import com.instacart.shopper.picking.item.scan.PickingImageUploader
import com.instacart.shopper.picking.orderitem.ISOrderItemsRepoApi

import dagger.internal.Preconditions
import dagger.internal.Provider

/**
 * Per-screen scope for the item-photo flow. item, photoType, flowType and flowSource may be null.
 * batchId, deliveryId, orderItemId and enableProductVerification must be set before a view model
 * is requested.
 */
@Suppress("UNCHECKED_CAST")
class `DaggerISAppComponent$ItemPhotoComponent_f249bc6bImpl`(
    @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`, 
    @JvmField val omegaStateTransitionerModule: OmegaStateTransitionerModule, 
    @JvmField val item: ISItem?, 
    @JvmField val batchId: Long?, 
    @JvmField val deliveryId: Long?, 
    @JvmField val orderItemId: Long?, 
    @JvmField val enableProductVerification: Boolean?, 
    @JvmField val photoType: SendPickingImageWorkerApi.PhotoType?, 
    @JvmField val flowType: FlowType?, 
    @JvmField val flowSource: FlowSource?
) {
  @JvmField
  val itemPhotoVMProvider: SwitchingProvider<ItemPhotoVM> = SwitchingProvider<ItemPhotoVM>(iSAppComponentImpl, this)
  class SwitchingProvider<T>(
      @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`, 
      @JvmField val itemPhotoComponent_f249bc6bImpl: `DaggerISAppComponent$ItemPhotoComponent_f249bc6bImpl`
  ) : Provider<T> {
    // Builds a new ItemPhotoVM on each call, with its own transitioner and transformer.
    public override fun `get`(): T {
      // This Long batchId is the component's own value. The BatchId read from the module below is
      // separate and goes only to the transitioner.
      val batchIdValue: Long = itemPhotoComponent_f249bc6bImpl.batchId!!
      val deliveryId: Long = itemPhotoComponent_f249bc6bImpl.deliveryId!!
      val orderItemId: Long = itemPhotoComponent_f249bc6bImpl.orderItemId!!
      val enableProductVerification: Boolean? = itemPhotoComponent_f249bc6bImpl.enableProductVerification
      // After this check, enableProductVerification is smart-cast to non-null.
      // ItemPhotoTransformer therefore gets the same non-null value as the view model.
      val productVerificationEnabled: Boolean = enableProductVerification!!
      val omegaStateTransitionerModule = itemPhotoComponent_f249bc6bImpl.omegaStateTransitionerModule
      // A null activity, batchId or config in the module throws NullPointerException before the
      // transitioner is built.
      val activity: ComponentActivity = Preconditions.checkNotNull(omegaStateTransitionerModule.activity, "Cannot return null from a non-@Nullable @Provides method")
      val screen: OmegaState.Screen? = omegaStateTransitionerModule.screen
      val optionalScreen = ISOptional(screen)
      val omegaBatchId: BatchId = Preconditions.checkNotNull(omegaStateTransitionerModule.batchId, "Cannot return null from a non-@Nullable @Provides method")
      val config: OmegaStateTransitionerConfig = Preconditions.checkNotNull(omegaStateTransitionerModule.config, "Cannot return null from a non-@Nullable @Provides method")
      val omegaStateHelperFactory = itemPhotoComponent_f249bc6bImpl.iSAppComponentImpl.factoryProvider7.get() as OmegaStateHelper.Factory
      val viewModelProvider = OmegaStateTransitionerViewModelProvider(activity,
          optionalScreen, omegaBatchId, config, omegaStateHelperFactory)
      val transitioner = OmegaStateTransitioner(viewModelProvider)
      val orderItemsRepoApi = iSAppComponentImpl.iSOrderItemsRepoApiImplProvider.get() as ISOrderItemsRepoApi
      val analyticsApi = iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi
      val transformer = ItemPhotoTransformer(enableProductVerification)
      val uploader: PickingImageUploader = iSAppComponentImpl.pickingImageUploaderImplProvider.get()
      val photoType = itemPhotoComponent_f249bc6bImpl.photoType
      val flowType = itemPhotoComponent_f249bc6bImpl.flowType
      val flowSource = itemPhotoComponent_f249bc6bImpl.flowSource
      val item = itemPhotoComponent_f249bc6bImpl.item
      // Positional arguments must keep ItemPhotoVM's constructor order. The nullable values pass
      // through unchanged.
      return ItemPhotoVM(batchIdValue, deliveryId, orderItemId, productVerificationEnabled, photoType, flowType,
          flowSource, item, transitioner, orderItemsRepoApi, analyticsApi, transformer, uploader) as T
    }
  }
}
