package com.instacart.telvaren.v2

import com.instacart.telvaren.v2.util.ISTrueTimeImpl
import com.instacart.shopper.checkout.analytics.CheckoutAnalyticsImpl
import com.instacart.shopper.checkout.barcode.BarcodeComplianceVM
import com.instacart.shopper.checkout.barcode.CheckoutTrackingCardComplianceApiImpl
import com.instacart.shopper.checkout.state.rpc.CheckoutStatusApiImpl
import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.ids.proto.IdsTransformerImpl
import com.instacart.shopper.log.Codeowner_sharedshopper_checkout_barcode_complianceimpl
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.omega.transitioner.OmegaStateHelper
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerViewModelProvider
import dagger.internal.Preconditions
import dagger.internal.Provider
import instacart.fulfillment.public_apis.omega.screens.checkout.v1.CheckoutTrackingCardServiceApi
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Holds the per-screen inputs (batch, delivery, tracking card) that the compliance view model is
 * built from; app-wide dependencies come from iSAppComponentImpl.
 */
public class `DaggerISAppComponent$BarcodeComplianceComponentImpl`(
  public val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
  public val omegaStateTransitionerModule: OmegaStateTransitionerModule,
  public val batchId: BatchId,
  public val deliveryId: Long?,
  public val trackingCardId: String
) {
  /**
   * Bound to this instance, so every view model it builds reads this component's batchId,
   * deliveryId and trackingCardId.
   */
  public val barcodeComplianceVMProvider: SwitchingProvider<BarcodeComplianceVM> = SwitchingProvider(iSAppComponentImpl,
      this)

  public class SwitchingProvider<T>(
    public val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
    public val barcodeComplianceComponentImpl: `DaggerISAppComponent$BarcodeComplianceComponentImpl`
  ) : Provider<T> {
    // Builds the compliance view model together with all of its dependencies.
    override fun `get`(): T {
      // Every call constructs a new view model, transitioner, compliance API and ids transformer;
      // only objects taken from the app component's providers may be shared.
      val barcodeComplianceVMParam0: BatchId = barcodeComplianceComponentImpl.batchId
      // deliveryId is nullable on the component but required here; `!!` throws
      // NullPointerException on get(), so this component must be created with a delivery id.
      val barcodeComplianceVMParam1: Long = barcodeComplianceComponentImpl.deliveryId!!
      val barcodeComplianceVMParam2: String = barcodeComplianceComponentImpl.trackingCardId
      // The module's activity, batchId and config must be non-null or checkNotNull throws with the
      // given message; screen may be null and is wrapped in ISOptional instead.
      val barcodeComplianceVMParam3: OmegaStateTransitioner =
          OmegaStateTransitioner(OmegaStateTransitionerViewModelProvider(Preconditions.checkNotNull(barcodeComplianceComponentImpl.omegaStateTransitionerModule.activity,
          "Cannot return null from a non-@Nullable @Provides method"),
          ISOptional(barcodeComplianceComponentImpl.omegaStateTransitionerModule.screen),
          Preconditions.checkNotNull(barcodeComplianceComponentImpl.omegaStateTransitionerModule.batchId,
          "Cannot return null from a non-@Nullable @Provides method"),
          Preconditions.checkNotNull(barcodeComplianceComponentImpl.omegaStateTransitionerModule.config,
          "Cannot return null from a non-@Nullable @Provides method"),
          barcodeComplianceComponentImpl.iSAppComponentImpl.factoryProvider7.get() as OmegaStateHelper.Factory))
      val barcodeComplianceVMParam4: CheckoutAnalyticsImpl =
          `DaggerISAppComponent$ISAppComponentImpl`.`_$$Nest$mcheckoutAnalyticsImpl`(iSAppComponentImpl)
      val barcodeComplianceVMParam5: ISTrueTimeImpl = iSAppComponentImpl.iSTrueTimeImpl()
      val barcodeComplianceVMParam6: CheckoutStatusApiImpl =
          `DaggerISAppComponent$ISAppComponentImpl`.`_$$Nest$mcheckoutStatusApiImpl`(iSAppComponentImpl)
      // The RPC client gets a "codeowner" entry only when CODEOWNER is non-null; otherwise an
      // empty map is passed.
      val barcodeComplianceVMParam7: CheckoutTrackingCardComplianceApiImpl =
          CheckoutTrackingCardComplianceApiImpl(iSAppComponentImpl.providesShoppersRpcClientProvider.get().create(CheckoutTrackingCardServiceApi::class.java,
              Codeowner_sharedshopper_checkout_barcode_complianceimpl.CODEOWNER?.let { mapOf("codeowner" to it.name) }
              ?: emptyMap()), Preconditions.checkNotNullFromProvides(Schedulers.io()),
          ISLiveModule_ProvidesIoDispatcherFactory.providesIoDispatcher())
      val barcodeComplianceVMParam8: IdsTransformerImpl = IdsTransformerImpl()
      return BarcodeComplianceVM(barcodeComplianceVMParam0, barcodeComplianceVMParam1,
          barcodeComplianceVMParam2, barcodeComplianceVMParam3, barcodeComplianceVMParam4,
          barcodeComplianceVMParam5, barcodeComplianceVMParam6, barcodeComplianceVMParam7,
          barcodeComplianceVMParam8) as T
    }
  }
}
