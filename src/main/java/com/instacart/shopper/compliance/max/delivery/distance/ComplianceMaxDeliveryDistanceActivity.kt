/*
 * Hosts the max delivery distance compliance screen: Dagger injection fills the view model
 * factories, and once the activity is created it sets the Compose content and sends the
 * screen-load event. The screen view model's state drives the scaffold together with the top nav
 * state, and any navigation in that state starts an activity from the route's intent.
 */
package com.instacart.shopper.compliance.max.delivery.distance

import android.os.Bundle
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.LifecycleObserver
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.app.quality.ScreenComponent
import com.instacart.shopper.lifecycle.observer.onCreateObserver
import com.instacart.shopper.navigation.DefaultIntentProvider
import com.instacart.shopper.rx.compose.ext.subscribeAsState
import com.instacart.shopper.toolbar.compose.TopNavComposeVM
import com.instacart.shopper.toolbar.compose.TopNavViewState
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate
import javax.inject.Inject

class ComplianceMaxDeliveryDistanceActivity : BaseActivity<ComplianceMaxDeliveryDistanceComponent.Parent>() {

    /**
     * The factory lambda reads the injected field, so inject must run before vm is first read.
     */
    private val vm: ComplianceMaxDeliveryDistanceVM by ViewModelDelegate(
        ComplianceMaxDeliveryDistanceVM::class.java,
        { complianceMaxDeliveryDistanceVMFactory },
        false
    )

    // The top nav VM is built through its assisted factory on first access.
    private val topNavVM: TopNavComposeVM by ViewModelDelegate(
        TopNavComposeVM::class.java,
        { ISViewModelFactory { topNavFactory.create(this) } },
        false
    )

    @Inject
    lateinit var complianceMaxDeliveryDistanceVMFactory: ISViewModelFactory<ComplianceMaxDeliveryDistanceVM>

    @Inject
    lateinit var topNavFactory: TopNavComposeVM.Factory

    @Inject
    internal lateinit var screen: ScreenComponent

    @Inject
    lateinit var intentProvider: DefaultIntentProvider

    override fun inject(savedInstanceState: Bundle?, parent: ComplianceMaxDeliveryDistanceComponent.Parent) {
        parent.complianceMaxDeliveryDistanceComponentFactory()
            .create(ComplianceMaxDeliveryDistanceServiceModule(), this)
            .inject(this)
    }

    override fun lifecycleObserver(): LifecycleObserver = onCreateObserver({
        screen.setContent("complianceMaxDeliveryDistance") {
            // The default states are shown until each view model's stream emits.
            val viewState = vm.viewState.subscribeAsState(ComplianceMaxDeliveryDistanceState())
            val topNavState = topNavVM.viewState.subscribeAsState(TopNavViewState())

            ComplianceMaxDeliveryDistanceScaffold(
                viewState.value.uiState,
                topNavState.value
            )

            // Keying the effect on the navigation id starts the activity once per id, so a
            // recomposition with the same id does not start it again.
            viewState.value.navigation?.let {
                LaunchedEffect(key1 = it.id) {
                    startActivity(intentProvider.intentFor(it.route))
                }
            }
        }

        // Asks the view model to load the screen each time this create callback runs.
        vm.processInput(ComplianceMaxDeliveryDistanceEvent.ScreenLoad)
    }, {})

}
