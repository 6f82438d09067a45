package com.instacart.telvaren.v2

import androidx.activity.ComponentActivity
import androidx.appcompat.view.ContextThemeWrapper

import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.delivery.OrderDeliveryApi
import com.instacart.shopper.delivery.confirm.handoff.pin.entry.ConfirmHandoffPinEntryAnalyticsImpl
import com.instacart.shopper.delivery.confirm.handoff.pin.entry.ConfirmHandoffPinEntryVM
import com.instacart.shopper.firstpartydelivery.ContactDispatchSheetDelegateFactoryImpl
import com.instacart.shopper.firstpartydelivery.FirstPartyDeliveryApi
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.omega.transitioner.OmegaStateHelper
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerConfig
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerViewModelProvider

import dagger.internal.Preconditions
import dagger.internal.Provider

/**
 * Component for the handoff PIN entry screen. deliveryId may be null when the component is built,
 * but get() requires it.
 */
class `DaggerISAppComponent$ConfirmHandoffPinEntryComponent_6cee2087Impl`(
                  val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
                  val omegaStateTransitionerModule: OmegaStateTransitionerModule,
                  val deliveryId: Long?) {
                /**
                 * Unscoped, so every get() builds a new transitioner, analytics object and view
                 * model.
                 */
                val confirmHandoffPinEntryVMProvider: SwitchingProvider<*> =
                    SwitchingProvider<Any>(iSAppComponentImpl, this)

                /**
                 * Only one binding is built here, so there is no id switch.
                 */
                class SwitchingProvider<T : Any>(
                  val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
                  val confirmHandoffPinEntryComponent_6cee2087Impl: `DaggerISAppComponent$ConfirmHandoffPinEntryComponent_6cee2087Impl`) :
                    Provider<T> {
                  @Suppress("UNCHECKED_CAST")
                  override fun `get`(): T {
                    val iSAppComponentImpl = this.iSAppComponentImpl
                    val orderDeliveryApi = iSAppComponentImpl.orderDeliveryApiImplProvider.get() as OrderDeliveryApi
                    val component = this.confirmHandoffPinEntryComponent_6cee2087Impl
                    val omegaStateTransitionerModule = component.omegaStateTransitionerModule
                    // Activity, batch id and config must be non-null on the module. Otherwise
                    // checkNotNull throws NullPointerException with this message.
                    val activity: ComponentActivity = Preconditions.checkNotNull(omegaStateTransitionerModule.activity,
                        "Cannot return null from a non-@Nullable @Provides method")
                    val screen: OmegaState.Screen? = omegaStateTransitionerModule.screen
                    // Screen is optional. A null screen is wrapped in ISOptional instead of
                    // failing.
                    val optionalScreen = ISOptional(screen)
                    val batchId: BatchId = Preconditions.checkNotNull(omegaStateTransitionerModule.batchId,
                        "Cannot return null from a non-@Nullable @Provides method")
                    val config: OmegaStateTransitionerConfig = Preconditions.checkNotNull(omegaStateTransitionerModule.config,
                        "Cannot return null from a non-@Nullable @Provides method")
                    val componentAppImpl = component.iSAppComponentImpl
                    val helperFactory = componentAppImpl.factoryProvider7.get() as OmegaStateHelper.Factory
                    val viewModelProvider = OmegaStateTransitionerViewModelProvider(activity, optionalScreen, batchId,
                        config, helperFactory)
                    val transitioner = OmegaStateTransitioner(viewModelProvider)
                    val analyticsApi = componentAppImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi
                    // The batch id is read from the module a second time for analytics. It matches
                    // the transitioner's id unless the module's value changes between reads.
                    val analyticsBatchId: BatchId = Preconditions.checkNotNull(component.omegaStateTransitionerModule.batchId,
                        "Cannot return null from a non-@Nullable @Provides method")
                    // Throws NullPointerException when the component was built without a delivery
                    // id. The same id goes to both the analytics object and the view model.
                    val deliveryId: Long = component.deliveryId!!
                    val analytics = ConfirmHandoffPinEntryAnalyticsImpl(deliveryId, analyticsApi, analyticsBatchId)
                    val firstPartyDeliveryApi: FirstPartyDeliveryApi = iSAppComponentImpl.firstPartyDeliveryApiImplProvider.get()
                    val context: ContextThemeWrapper = iSAppComponentImpl.context()
                    val contactDispatchFactory = ContactDispatchSheetDelegateFactoryImpl(context)
                    return ConfirmHandoffPinEntryVM(orderDeliveryApi, transitioner, analytics, deliveryId,
                        firstPartyDeliveryApi, contactDispatchFactory) as T
                  }
                }
}
