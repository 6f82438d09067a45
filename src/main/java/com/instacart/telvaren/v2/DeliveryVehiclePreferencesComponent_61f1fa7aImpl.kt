package com.instacart.telvaren.v2

import com.instacart.shopper.compliance.common.ui.ComplianceCommonUiTransformerImpl
import com.instacart.shopper.delivery.vehicle.preferences.DeliveryVehiclePreferencesActivity
import com.instacart.shopper.delivery.vehicle.preferences.DeliveryVehiclePreferencesEvent
import com.instacart.shopper.delivery.vehicle.preferences.DeliveryVehiclePreferencesTransformer
import com.instacart.shopper.delivery.vehicle.preferences.DeliveryVehiclePreferencesTransformerImpl
import com.instacart.shopper.delivery.vehicle.preferences.DeliveryVehiclePreferencesVM
import com.instacart.shopper.delivery.vehicle.preferences.VehicleSelectionRepoImpl
import com.instacart.shopper.ids.proto.IdsTransformerImpl
import dagger.internal.DoubleCheck
import dagger.internal.Provider
import dagger.internal.SingleCheck

public class `DaggerISAppComponent$DeliveryVehiclePreferencesComponent_61f1fa7aImpl`(
  iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
  activity: DeliveryVehiclePreferencesActivity?,
) {
  @JvmField
  public val factoryProvider: Provider<Any>

  @JvmField
  public val vehicleSelectionRepoImplProvider: Provider<VehicleSelectionRepoImpl>

  @JvmField
  public val deliveryVehiclePreferencesVMProvider: SwitchingProvider<DeliveryVehiclePreferencesVM>

  /**
   * The ids choose branches in SwitchingProvider.get(): 0 is the VM, 1 the transformer factory and
   * 2 the repo. An id with no matching branch throws AssertionError.
   */
  init {
    // SingleCheck keeps the first result but may build more than one under concurrent first calls.
    // That is harmless because the factory object holds no state.
    this.factoryProvider = SingleCheck.provider(SwitchingProvider<Any>(iSAppComponentImpl = iSAppComponentImpl, 
        deliveryVehiclePreferencesComponent_61f1fa7aImpl =
        this, id = 1))
    // DoubleCheck builds the repo exactly once per component, even with concurrent callers, so
    // every VM from this component shares it.
    this.vehicleSelectionRepoImplProvider =
        DoubleCheck.provider(SwitchingProvider<VehicleSelectionRepoImpl>(iSAppComponentImpl =
        iSAppComponentImpl, deliveryVehiclePreferencesComponent_61f1fa7aImpl =
        this, id = 2))
    // This one is not wrapped, so each get() returns a new VM that reuses the cached factory and
    // repo.
    this.deliveryVehiclePreferencesVMProvider =
        SwitchingProvider<DeliveryVehiclePreferencesVM>(iSAppComponentImpl = iSAppComponentImpl,
        deliveryVehiclePreferencesComponent_61f1fa7aImpl =
        this, id = 0)
  }

  public class SwitchingProvider<T>(
    @JvmField public val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
    @JvmField public val deliveryVehiclePreferencesComponent_61f1fa7aImpl:
        `DaggerISAppComponent$DeliveryVehiclePreferencesComponent_61f1fa7aImpl`,
    @JvmField public val id: Int,
  ) : Provider<T> {
    @Suppress("UNCHECKED_CAST")
    override fun get(): T = when (id) {
      0 -> DeliveryVehiclePreferencesVM(factory =
          deliveryVehiclePreferencesComponent_61f1fa7aImpl.factoryProvider.get() as
          DeliveryVehiclePreferencesTransformer.Factory, repo =
          deliveryVehiclePreferencesComponent_61f1fa7aImpl.vehicleSelectionRepoImplProvider.get()) as T
      // Each create() builds a new transformer bound to the given outputHandler, using two
      // separate IdsTransformerImpl instances.
      1 -> object : DeliveryVehiclePreferencesTransformer.Factory {
        public override fun create(`outputHandler`: (DeliveryVehiclePreferencesEvent) ->
            Unit): DeliveryVehiclePreferencesTransformerImpl = DeliveryVehiclePreferencesTransformerImpl(idsTransformerImpl =
            IdsTransformerImpl(), complianceCommonUiTransformerImpl =
            ComplianceCommonUiTransformerImpl(complianceRepoApi = IdsTransformerImpl()),
            outputProcessor = outputHandler)
      } as T
      2 -> VehicleSelectionRepoImpl(deliveryVehiclePreferenceDataSource =
          iSAppComponentImpl.vehicleSelectionDataSource())
          as T
      else -> throw AssertionError(id)
    }
  }
}
