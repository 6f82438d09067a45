/*
 * Hosts the delivery vehicle preferences screen. inject builds the screen's graph from the parent
 * component and fills the lateinit fields. The view models read their factories through lambdas,
 * so inject must run before either view model is first used. On create, the observer sets the
 * Compose content, which renders the scaffold from both view-state streams and starts any
 * navigation the state carries, and then sends ScreenLoad to the preferences view model.
 */
package com.instacart.shopper.delivery.vehicle.preferences

import android.os.Bundle
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.LifecycleObserver
import com.instacart.telvaren.v2.DaggerISAppComponent
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.app.quality.ScreenComponent
import com.instacart.shopper.lifecycle.observer.onCreateObserver
import com.instacart.shopper.navigation.DefaultIntentProvider
import com.instacart.shopper.rx.compose.ext.subscribeAsState
import com.instacart.shopper.toolbar.compose.TopNavComposeVM
import com.instacart.shopper.toolbar.compose.TopNavViewState
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate

class DeliveryVehiclePreferencesActivity :
    BaseActivity<DeliveryVehiclePreferencesComponent.Parent>() {

    lateinit var deliveryVehiclePreferencesVMFactory:
        ISViewModelFactory<DeliveryVehiclePreferencesVM>
    lateinit var topNavFactory: TopNavComposeVM.Factory
    lateinit var screen: ScreenComponent
    lateinit var intentProvider: DefaultIntentProvider

    private val vm: DeliveryVehiclePreferencesVM by ViewModelDelegate(
        DeliveryVehiclePreferencesVM::class.java,
        { deliveryVehiclePreferencesVMFactory },
        false
    )
    private val topNavVM: TopNavComposeVM by ViewModelDelegate(
        TopNavComposeVM::class.java,
        { ISViewModelFactory { topNavFactory.create(this) } },
        false
    )

    override fun inject(savedInstanceState: Bundle?, parent: DeliveryVehiclePreferencesComponent.Parent) {
        // The parent's factory is reached through analyticsApi and cast to the concrete app
        // component implementation; any other implementation fails here with a ClassCastException.
        val appComponent = parent.deliveryVehiclePreferencesComponentFactory().analyticsApi
            as DaggerISAppComponent.ISAppComponentImpl
        val component = DaggerISAppComponent.DeliveryVehiclePreferencesComponent_61f1fa7aImpl(appComponent, this)
        deliveryVehiclePreferencesVMFactory = ISViewModelFactory(component.deliveryVehiclePreferencesVMProvider)
        // The provider's result is cast, so the binding behind factoryImplProvider4 must supply a
        // TopNavComposeVM.Factory.
        topNavFactory = appComponent.factoryImplProvider4.get() as TopNavComposeVM.Factory
        screen = ScreenComponent(this, appComponent.rouletteGateScreenTraceComposition())
        intentProvider = appComponent.intentProvider()
    }

    override fun lifecycleObserver(): LifecycleObserver {
        return onCreateObserver({
            screen.setContent("deliveryVehiclePreferences") {
                val state = vm.viewState.subscribeAsState(DeliveryVehiclePreferencesState())
                val topNavState = topNavVM.viewState.subscribeAsState(TopNavViewState())

                DeliveryVehiclePreferencesScaffold(
                    state = state.value.uiState,
                    topNavViewState = topNavState.value
                )

                state.value.navigation?.let { navigation ->
                    LaunchedEffect(navigation.id) {
                        startActivity(intentProvider.intentFor(navigation.route))
                    }
                }
            }
            vm.processInput(DeliveryVehiclePreferencesEvent.ScreenLoad)
        }, null)
    }

}
