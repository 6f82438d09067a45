/*
 * Shows a Compose screen backed by a view model. inject builds the screen's component from the app
 * component and fills the lateinit fields. The onCreate observer then renders the scaffold from
 * the view-model and top-nav states, starts an activity for each new navigation, and sends
 * ScreenLoad. Both view models are created lazily from factories held in those fields, so inject
 * must run before vm or topNavVM is first read, or Kotlin throws
 * UninitializedPropertyAccessException.
 */
package com.instacart.shopper.compliance.tunnels.bridges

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

class ComplianceTunnelsAndBridgesActivity : BaseActivity<ComplianceTunnelsAndBridgesComponent.Parent>() {
    lateinit var screen: ScreenComponent
    lateinit var complianceTunnelsAndBridgesVMFactory: ISViewModelFactory<ComplianceTunnelsAndBridgesVM>
    lateinit var intentProvider: DefaultIntentProvider
    lateinit var topNavFactory: TopNavComposeVM.Factory
    /**
     * Built on first access; the lambda delays reading the factory field until that moment.
     */
    private val vm: ComplianceTunnelsAndBridgesVM by ViewModelDelegate(
        ComplianceTunnelsAndBridgesVM::class.java,
        { complianceTunnelsAndBridgesVMFactory },
        false,
    )
    private val topNavVM: TopNavComposeVM by ViewModelDelegate(
        TopNavComposeVM::class.java,
        {
            // Wraps topNavFactory.create(this) so the delegate can build the top-nav view model on
            // demand.
            ISViewModelFactory {
                this.topNavFactory.create(this)
            }
        },
        false,
    )

    override fun inject(savedInstanceState: Bundle?, parent: ComplianceTunnelsAndBridgesComponent.Parent) {
        val component = parent.complianceTunnelsAndBridgesComponentFactory()
        // Builds the screen subcomponent on top of the app component and pulls the dependencies from both.
        val module = ComplianceTunnelsAndBridgesServiceModule()
        // The cast throws ClassCastException if the parent's state is any other component type.
        val appComponent = component.state as DaggerISAppComponent.ISAppComponentImpl
        val componentImpl = DaggerISAppComponent.ComplianceTunnelsAndBridgesComponent_93e4ed16Impl(appComponent, module, this)
        this.complianceTunnelsAndBridgesVMFactory = ISViewModelFactory(componentImpl.complianceTunnelsAndBridgesVMProvider)
        this.topNavFactory = appComponent.factoryImplProvider4.get() as TopNavComposeVM.Factory
        this.screen = ScreenComponent(this, appComponent.rouletteGateScreenTraceComposition())
        this.intentProvider = appComponent.intentProvider()
    }

    override fun lifecycleObserver(): LifecycleObserver = onCreateObserver(
        onCreate = {
            screen.setContent(tag = "complianceTunnelsAndBridges") {
                // Until the stream emits, a default ComplianceTunnelsAndBridgesState is used, so
                // the first frame renders that default.
                val viewState = vm.viewState.subscribeAsState(ComplianceTunnelsAndBridgesState()).value
                val topNavViewState = this.topNavVM.viewState.subscribeAsState(TopNavViewState()).value
                ComplianceTunnelsAndBridgesScaffold(
                    uiState = viewState.uiState,
                    topNavViewState = topNavViewState,
                )

                // Keyed on navigation.id, so recompositions with the same navigation start the
                // activity once, and a new id starts it again.
                viewState.navigation?.let { navigation ->
                    LaunchedEffect(navigation.id) {
                        startActivity(intentProvider.intentFor(navigation.route))
                    }
                }
            }
            vm.processInput(ComplianceTunnelsAndBridgesEvent.ScreenLoad)
        },
        null,
    )
}
