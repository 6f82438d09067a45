package com.instacart.telvaren.v2

import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.api.batch.ISBatchRepoApi
import com.instacart.shopper.api.driver.ISDriverRepoApi
import com.instacart.shopper.api.orientation.ISOrientationCompletedRepoApi
import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.communication.chat.ISChatVM
import com.instacart.shopper.core.utils.android.copy.CopyToClipboardImpl
import com.instacart.shopper.delivery.OrderDeliveryApi
import com.instacart.shopper.delivery.translation.LocaleProvider
import com.instacart.shopper.network.connectivity.banner.NetworkConnectivityBannerVM
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.transitioner.OmegaStateHelper
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerViewModelProvider
import com.instacart.shopper.picking.orderitem.ISOrderItemsRepoApi
import com.instacart.shopper.picking.orderitem.OrderItemStatusApiImpl

import dagger.internal.Preconditions
import dagger.internal.Provider

import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Holds the inputs of one chat screen. deliveryId, topicId and recipientId may be null here, but
 * the chat view model below needs all three.
 */
class `DaggerISAppComponent$ChatComponent_b7a54f80Impl`(
  @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
  @JvmField val omegaStateTransitionerModule: OmegaStateTransitionerModule,
  @JvmField val deliveryId: Long?,
  @JvmField val topicType: String,
  @JvmField val topicId: Long?,
  @JvmField val recipientId: Long?
) {
  /**
   * This provider is not cached, so each get() builds a new ISChatVM.
   */
  @JvmField
  val iSChatVMProvider:
      SwitchingProvider<Any> =
      SwitchingProvider<Any>(iSAppComponentImpl, this, 0)

  /**
   * This provider is not cached either, so each get() builds a new banner view model.
   */
  @JvmField
  val networkConnectivityBannerVMProvider:
      SwitchingProvider<Any> =
      SwitchingProvider<Any>(iSAppComponentImpl, this, 1)

  /**
   * id picks the binding: 0 builds the chat view model, 1 builds the banner view model, and any
   * other value throws AssertionError.
   */
  class SwitchingProvider<T>(
    @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
    @JvmField val chatComponent_b7a54f80Impl: `DaggerISAppComponent$ChatComponent_b7a54f80Impl`,
    @JvmField val id: Int
  ) : Provider<T> {
    // The cast is unchecked. If the caller asks for a type that doesn't match id, the
    // ClassCastException only shows up where the result is used.
    @Suppress("UNCHECKED_CAST")
    public override fun `get`(): T {
      when (id) {
        // The !! checks run on get(), not when the component is built. A component with a null
        // topicId, recipientId or deliveryId can still hand out the banner view model, but it
        // throws NullPointerException here.
        0 -> return ISChatVM(
          chatComponent_b7a54f80Impl.topicType,
          chatComponent_b7a54f80Impl.topicId!!,
          chatComponent_b7a54f80Impl.recipientId!!,
          chatComponent_b7a54f80Impl.deliveryId!!,
          iSAppComponentImpl.resources(),
          iSAppComponentImpl.chatDraftsApiImplProvider.get(),
          iSAppComponentImpl.communicationRepoImplProvider.get(),
          `DaggerISAppComponent$ISAppComponentImpl`.chatTemplateRepo(iSAppComponentImpl),
          `DaggerISAppComponent$ISAppComponentImpl`.chatAnalyticsImpl(iSAppComponentImpl),
          iSAppComponentImpl.iSBatchRepoApiImplProvider.get() as ISBatchRepoApi,
          iSAppComponentImpl.orderDeliveryApiImplProvider.get() as OrderDeliveryApi,
          iSAppComponentImpl.iSDriverRepoApiImplProvider.get() as ISDriverRepoApi,
          OrderItemStatusApiImpl(),
          iSAppComponentImpl.iSOrderItemsRepoApiImplProvider.get() as
              ISOrderItemsRepoApi,
          iSAppComponentImpl.inStoreRouletteImpl(),
          iSAppComponentImpl.bindOrientationCompletedRepoApiProvider.get()
              as ISOrientationCompletedRepoApi,
          LocaleProvider(),
          `DaggerISAppComponent$ISAppComponentImpl`.translationRepoImpl(iSAppComponentImpl),
          Preconditions.checkNotNullFromProvides(Schedulers.io()),
          iSAppComponentImpl.chatTransformerImplProvider.get(),
          iSAppComponentImpl.fileHelperImpl()
        ) as T
        // batchId, activity and config must be set on the module, or checkNotNull throws
        // NullPointerException with the given message. screen may be null because it is wrapped in
        // ISOptional. A fresh OmegaStateTransitioner is built on every call.
        1 -> return NetworkConnectivityBannerVM(
          Preconditions.checkNotNull(chatComponent_b7a54f80Impl.omegaStateTransitionerModule.batchId, "Cannot return null from a non-@Nullable @Provides method"),
          `DaggerISAppComponent$ISAppComponentImpl`.connectivityObserverImpl(iSAppComponentImpl),
          iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi,
          OmegaStateTransitioner(OmegaStateTransitionerViewModelProvider(
            Preconditions.checkNotNull(chatComponent_b7a54f80Impl.omegaStateTransitionerModule.activity, "Cannot return null from a non-@Nullable @Provides method"),
            ISOptional<OmegaState.Screen>(chatComponent_b7a54f80Impl.omegaStateTransitionerModule.screen), Preconditions.checkNotNull(chatComponent_b7a54f80Impl.omegaStateTransitionerModule.batchId,
                "Cannot return null from a non-@Nullable @Provides method"),
            Preconditions.checkNotNull(chatComponent_b7a54f80Impl.omegaStateTransitionerModule.config, "Cannot return null from a non-@Nullable @Provides method"),
            chatComponent_b7a54f80Impl.iSAppComponentImpl.factoryProvider7.get() as OmegaStateHelper.Factory
          )),
          CopyToClipboardImpl(chatComponent_b7a54f80Impl.iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi),
          iSAppComponentImpl.iSBatchRepoApiImplProvider.get() as ISBatchRepoApi
        ) as T
        else -> throw AssertionError(id)
      }
    }
  }
}
