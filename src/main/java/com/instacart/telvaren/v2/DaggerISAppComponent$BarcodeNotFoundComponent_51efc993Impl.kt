package com.instacart.telvaren.v2

import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.data.orderitem.FlowSource
import com.instacart.shopper.data.orderitem.FlowType
import com.instacart.shopper.omega.transitioner.OmegaStateHelper
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerViewModelProvider
import com.instacart.shopper.picking.barcode.not.found.BarcodeNotFoundTransformerImpl
import com.instacart.shopper.picking.barcode.not.found.BarcodeNotFoundVM
import com.instacart.shopper.picking.forcemark.core.ForceMarkNavigationUseCaseFactory
import com.instacart.shopper.picking.orderitem.ISOrderItemsRepoApi
import com.instacart.shopper.picking.utils.ItemPickingType
import dagger.internal.Preconditions
import dagger.internal.Provider

/**
 * Unlike the compliance component, the item, batch and delivery ids are all nullable here and are
 * passed on without a null check.
 */
public class `DaggerISAppComponent$BarcodeNotFoundComponent_51efc993Impl`(
  public val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
  public val omegaStateTransitionerModule: OmegaStateTransitionerModule,
  public val shopperOrderItemId: Long?,
  public val batchId: Long?,
  public val deliveryId: Long?,
  public val flowSource: FlowSource,
  public val flowType: FlowType,
  public val itemPickingType: ItemPickingType
) {
  /**
   * Bound to this instance, so every view model it builds reads this component's ids and flow
   * settings.
   */
  public val barcodeNotFoundVMProvider: SwitchingProvider<BarcodeNotFoundVM> = SwitchingProvider(iSAppComponentImpl,
      this)

  /**
   * Builds a new transitioner on every call. It throws if the module's activity, batchId or config
   * is null; a null screen is wrapped in ISOptional.
   */
  public fun omegaStateTransitioner(): OmegaStateTransitioner =
      OmegaStateTransitioner(OmegaStateTransitionerViewModelProvider(Preconditions.checkNotNull(omegaStateTransitionerModule.activity,
      "Cannot return null from a non-@Nullable @Provides method"),
      ISOptional(omegaStateTransitionerModule.screen),
      Preconditions.checkNotNull(omegaStateTransitionerModule.batchId,
      "Cannot return null from a non-@Nullable @Provides method"),
      Preconditions.checkNotNull(omegaStateTransitionerModule.config,
      "Cannot return null from a non-@Nullable @Provides method"),
      iSAppComponentImpl.factoryProvider7.get() as OmegaStateHelper.Factory))

  public class SwitchingProvider<T>(
    public val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
    public val barcodeNotFoundComponent_51efc993Impl: `DaggerISAppComponent$BarcodeNotFoundComponent_51efc993Impl`
  ) : Provider<T> {
    // Builds the barcode-not-found view model together with all of its dependencies.
    override fun `get`(): T {
      // Passed through unchanged, null included; a missing id reaches the view model instead of
      // failing here.
      val barcodeNotFoundVMParam0: Long? = this.barcodeNotFoundComponent_51efc993Impl.shopperOrderItemId
      val barcodeNotFoundVMParam1: Long? = this.barcodeNotFoundComponent_51efc993Impl.batchId
      val barcodeNotFoundVMParam2: Long? = this.barcodeNotFoundComponent_51efc993Impl.deliveryId
      val barcodeNotFoundVMParam3: FlowSource = this.barcodeNotFoundComponent_51efc993Impl.flowSource
      val barcodeNotFoundVMParam4: FlowType = this.barcodeNotFoundComponent_51efc993Impl.flowType
      val barcodeNotFoundVMParam5: ItemPickingType = this.barcodeNotFoundComponent_51efc993Impl.itemPickingType
      val barcodeNotFoundVMParam6 =
          `DaggerISAppComponent$ISAppComponentImpl`.`_$$Nest$mmultiScanFlowRepoImpl`(iSAppComponentImpl)
      val barcodeNotFoundVMParam7 =
          iSAppComponentImpl.pickedItemRepoImplProvider.get()
      // Receives the same shopperOrderItemId as param0, so both see the same value, null included.
      val barcodeNotFoundVMParam8: BarcodeNotFoundTransformerImpl = BarcodeNotFoundTransformerImpl(barcodeNotFoundComponent_51efc993Impl.shopperOrderItemId,
          barcodeNotFoundComponent_51efc993Impl.iSAppComponentImpl.currencyUtilImplProvider.get())
      // The cast fails with ClassCastException on get() if the provider yields a different type.
      val barcodeNotFoundVMParam9: ForceMarkNavigationUseCaseFactory =
          iSAppComponentImpl.factoryProvider16.get() as ForceMarkNavigationUseCaseFactory
      // Each view model gets its own transitioner; none is shared between view models.
      val barcodeNotFoundVMParam10: OmegaStateTransitioner = this.barcodeNotFoundComponent_51efc993Impl.omegaStateTransitioner()
      val barcodeNotFoundVMParam11: ISOrderItemsRepoApi =
          iSAppComponentImpl.iSOrderItemsRepoApiImplProvider.get() as ISOrderItemsRepoApi
      val barcodeNotFoundVMParam12 =
          iSAppComponentImpl.clientMonitoringApiProvider.get()
      return BarcodeNotFoundVM(barcodeNotFoundVMParam0, barcodeNotFoundVMParam1, barcodeNotFoundVMParam2,
          barcodeNotFoundVMParam3, barcodeNotFoundVMParam4, barcodeNotFoundVMParam5,
          barcodeNotFoundVMParam6, barcodeNotFoundVMParam7, barcodeNotFoundVMParam8,
          barcodeNotFoundVMParam9, barcodeNotFoundVMParam10, barcodeNotFoundVMParam11,
          barcodeNotFoundVMParam12) as T
    }
  }
}
