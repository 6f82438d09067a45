package com.instacart.telvaren.v2

import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.omega.transitioner.OmegaStateHelper
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerViewModelProvider
import com.instacart.shopper.picking.UnavailableItemNotifierApiImpl
import com.instacart.shopper.picking.item.replace.oosfriction.OutOfStockFrictionAnalyticsImpl
import com.instacart.shopper.picking.item.replace.oosfriction.SharePhotoViewModel
import com.instacart.shopper.picking.orderitem.ISOrderItemsRepoApi

import dagger.internal.Preconditions
import dagger.internal.Provider

import java.io.File

/**
 * Per-screen inputs for the share-photo view model. orderItemId and deliveryId must be non-null
 * when get() runs; cacheDir may be null and is passed through as is.
 */
class `DaggerISAppComponent$ItemReplaceComponentImpl`(
    val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
    val omegaStateTransitionerModule: OmegaStateTransitionerModule,
    val orderItemId: Long?,
    val deliveryId: Long?,
    val cacheDir: File?,
) {

    /**
     * Each get() builds a new SharePhotoViewModel; the provider caches nothing.
     */
    val sharePhotoViewModelProvider: SwitchingProvider<SharePhotoViewModel> = SwitchingProvider(iSAppComponentImpl, this)

    /**
     * T is unchecked; only SharePhotoViewModel is valid, or the caller hits a ClassCastException.
     */
    class SwitchingProvider<T>(
        val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
        val itemReplaceComponentImpl: `DaggerISAppComponent$ItemReplaceComponentImpl`,
    ) : Provider<T> {

        override fun get():T {
            // batchId, deliveryId and orderItemId are read twice, once for the view model and once
            // for the analytics, so both get the same values. The inline transitioner follows the
            // same rules as in the quantify component: activity, batchId and config must be
            // non-null, while screen may be null.
            return SharePhotoViewModel(
                Preconditions.checkNotNull(itemReplaceComponentImpl.omegaStateTransitionerModule.batchId,
                    "Cannot return null from a non-@Nullable @Provides method"),
                itemReplaceComponentImpl.deliveryId!!,
                itemReplaceComponentImpl.orderItemId!!,
                itemReplaceComponentImpl.cacheDir,
                iSAppComponentImpl.iSOrderItemsRepoApiImplProvider.get() as ISOrderItemsRepoApi,
                iSAppComponentImpl.outOfStockFrictionRepoImplProvider.get(),
                iSAppComponentImpl.communicationRepoImplProvider.get(),
                OutOfStockFrictionAnalyticsImpl(
                    Preconditions.checkNotNull(itemReplaceComponentImpl.omegaStateTransitionerModule.batchId,
                        "Cannot return null from a non-@Nullable @Provides method"),
                    itemReplaceComponentImpl.deliveryId!!,
                    itemReplaceComponentImpl.orderItemId!!,
                    itemReplaceComponentImpl.iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi),
                UnavailableItemNotifierApiImpl(iSAppComponentImpl.jobQueueDelegateProvider.get()),
                OmegaStateTransitioner(OmegaStateTransitionerViewModelProvider(
                    Preconditions.checkNotNull(itemReplaceComponentImpl.omegaStateTransitionerModule.activity,
                        "Cannot return null from a non-@Nullable @Provides method"),
                    ISOptional(itemReplaceComponentImpl.omegaStateTransitionerModule.screen),
                    Preconditions.checkNotNull(itemReplaceComponentImpl.omegaStateTransitionerModule.batchId,
                        "Cannot return null from a non-@Nullable @Provides method"),
                    Preconditions.checkNotNull(itemReplaceComponentImpl.omegaStateTransitionerModule.config,
                        "Cannot return null from a non-@Nullable @Provides method"),
                    itemReplaceComponentImpl.iSAppComponentImpl.factoryProvider7.get() as OmegaStateHelper.Factory))) as T
        }
    }
}
