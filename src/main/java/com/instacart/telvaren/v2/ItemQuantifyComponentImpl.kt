package com.instacart.telvaren.v2

import com.instacart.telvaren.v2.network.analytics.ISAnalyticsDataBuilderFactoryImpl
import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.api.analytics.ISAnalyticsApi
import com.instacart.shopper.api.orientation.ISOrientationCompletedRepoApi
import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.data.orderitem.ISItem
import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.ids.proto.IdsTransformerImpl
import com.instacart.shopper.omega.transitioner.OmegaStateHelper
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerViewModelProvider
import com.instacart.shopper.picking.InStoreAnalyticsFactoryImpl
import com.instacart.shopper.picking.core.OrderUpdateUseCaseImpl
import com.instacart.shopper.picking.flows.navigation.core.BinAssignmentEligibilityCheckerImpl
import com.instacart.shopper.picking.flows.navigation.core.PartialReplacementAmountCalculatorImpl
import com.instacart.shopper.picking.flows.navigation.core.PartialReplacementAmountFormatterImpl
import com.instacart.shopper.picking.flows.navigation.core.PartialReplacementDisplayUseCaseImpl
import com.instacart.shopper.picking.flows.navigation.core.PartialReplacementEligibilityCheckerImpl
import com.instacart.shopper.picking.flows.navigation.core.PartialReplacementFlowCompletionRepoImpl
import com.instacart.shopper.picking.item.quantify.ItemQuantifyAnalyticsImpl
import com.instacart.shopper.picking.item.quantify.ItemQuantifyTransformer
import com.instacart.shopper.picking.item.quantify.ItemQuantifyVM
import com.instacart.shopper.picking.orderitem.ISOrderItemsRepoApi
import com.instacart.shopper.picking.utils.DigitalScaleApiImpl
import com.instacart.shopper.picking.utils.ItemPickingType
import com.instacart.shopper.picking.utils.SchedulerProviderImpl
import com.instacart.shopper.picking.validations.DeliveryValidatorImpl
import com.instacart.shopper.picking.validations.ValidationAnalyticsImpl
import com.instacart.shopper.scan.ISBarcode

import dagger.internal.Preconditions
import dagger.internal.Provider

/**
 * Holds the per-screen inputs for quantifying one item. Every field is nullable, but get()
 * force-unwraps deliveryId, orderItemId and bypassDigitalScaleScan, so those three must be set
 * before the view model is requested.
 */
class `DaggerISAppComponent$ItemQuantifyComponentImpl`(
    val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
    val omegaStateTransitionerModule: OmegaStateTransitionerModule,
    val orderItemId: Long?,
    val deliveryId: Long?,
    val replacementItem: ISItem?,
    val barcode: ISBarcode?,
    val via: ISOrderItem.OrderItemSetVia?,
    val bypassDigitalScaleScan: Boolean?,
    val prefillWeight: Double?,
    val itemPickingType: ItemPickingType?
) {


    /**
     * Builds a new transitioner on every call. activity, batchId and config must be non-null or
     * checkNotNull throws a NullPointerException; screen may be null and is wrapped in ISOptional
     * instead.
     */
    fun omegaStateTransitioner(): OmegaStateTransitioner = OmegaStateTransitioner(OmegaStateTransitionerViewModelProvider(
        Preconditions.checkNotNull(omegaStateTransitionerModule.activity,
            "Cannot return null from a non-@Nullable @Provides method"),
        ISOptional(omegaStateTransitionerModule.screen),
        Preconditions.checkNotNull(omegaStateTransitionerModule.batchId,
            "Cannot return null from a non-@Nullable @Provides method"),
        Preconditions.checkNotNull(omegaStateTransitionerModule.config,
            "Cannot return null from a non-@Nullable @Provides method"),
        iSAppComponentImpl.factoryProvider7.get() as OmegaStateHelper.Factory)
    )

    /**
     * One provider per component, but it holds no cached instance, so each get() yields a fresh
     * view model.
     */
    val itemQuantifyVMProvider: SwitchingProvider<ItemQuantifyVM> = SwitchingProvider(iSAppComponentImpl, this)

    /**
     * T is unchecked: get() always returns an ItemQuantifyVM, so any other T fails with a
     * ClassCastException where the caller uses the result.
     */
    class SwitchingProvider<T>(
        val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
        val itemQuantifyComponentImpl: `DaggerISAppComponent$ItemQuantifyComponentImpl`,
    ) : Provider<T> {

        // Arguments are evaluated in order, so a null batchId, deliveryId, orderItemId or
        // bypassDigitalScaleScan throws before any later dependency is fetched or built.
        override fun get():T {
            // Parameters are positional. barcode fills two slots and
            // PartialReplacementAmountCalculatorImpl is created twice as separate instances, so
            // keep each position when reordering. The analytics provider result is cast to both
            // ISAnalyticsApi and AnalyticsApi.
            return ItemQuantifyVM(
                Preconditions.checkNotNull(itemQuantifyComponentImpl.omegaStateTransitionerModule.batchId,
                    "Cannot return null from a non-@Nullable @Provides method"),
                itemQuantifyComponentImpl.deliveryId!!,
                itemQuantifyComponentImpl.orderItemId!!,
                itemQuantifyComponentImpl.replacementItem,
                itemQuantifyComponentImpl.barcode,
                itemQuantifyComponentImpl.via,
                itemQuantifyComponentImpl.bypassDigitalScaleScan!!,
                itemQuantifyComponentImpl.prefillWeight,
                itemQuantifyComponentImpl.itemPickingType,
                itemQuantifyComponentImpl.barcode,
                iSAppComponentImpl.iSOrderItemsRepoApiImplProvider.get() as ISOrderItemsRepoApi,
                OrderUpdateUseCaseImpl(iSAppComponentImpl.iSOrderItemsRepoApiImplProvider.get() as ISOrderItemsRepoApi, iSAppComponentImpl.inStoreRouletteImpl()),
                ItemQuantifyAnalyticsImpl(iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as ISAnalyticsApi, ISAnalyticsDataBuilderFactoryImpl(), iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi),
                iSAppComponentImpl.itemValidatorImpl(),
                DeliveryValidatorImpl(iSAppComponentImpl.iSFeatureApiImpl()),
                DigitalScaleApiImpl(),
                ValidationAnalyticsImpl(iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi),
                itemQuantifyComponentImpl.omegaStateTransitioner(),
                ItemQuantifyTransformer(itemQuantifyComponentImpl.iSAppComponentImpl.currencyUtilImplProvider.get(),
                    PartialReplacementAmountFormatterImpl(itemQuantifyComponentImpl.iSAppComponentImpl.resources(),
                        PartialReplacementAmountCalculatorImpl()
                    )
                ),
                PartialReplacementDisplayUseCaseImpl(PartialReplacementEligibilityCheckerImpl(), PartialReplacementFlowCompletionRepoImpl(iSAppComponentImpl.orderItemSettingsDaoImpl())),
                IdsTransformerImpl(),
                SchedulerProviderImpl(),
                iSAppComponentImpl.sourcedImagesNextActionUseCaseImplProvider.get(),
                iSAppComponentImpl.bindOrientationCompletedRepoApiProvider.get() as ISOrientationCompletedRepoApi,
                PartialReplacementAmountCalculatorImpl(),
                iSAppComponentImpl.inStoreRouletteImpl(),
                iSAppComponentImpl.pickingFlowRepoImpl(),
                `DaggerISAppComponent$ISAppComponentImpl`.`_$$Nest$mvalidatePickedItemUseCaseFactory`(iSAppComponentImpl),
                BinAssignmentEligibilityCheckerImpl(),
                InStoreAnalyticsFactoryImpl(iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi)
            ) as T
        }
    }
}
