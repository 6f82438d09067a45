/*
 * Hosts the vehicle capture screen. inject builds a component from the parent's factory, the
 * shared binding and the activity. It then assembles a lifecycle observer from the binding, render
 * handlers for links, sheets and onboarding, and a view model factory backed by the component's
 * provider. BaseActivity receives that observer through lifecycleObserver. onCreate enables
 * edge-to-edge before calling super, then sets the binding's root as the content view and pads it
 * for the system bars.
 */
package com.instacart.shopper.vehicle.capture

import android.os.Bundle

import androidx.lifecycle.LifecycleObserver

import com.google.common.collect.ImmutableSet
import com.instacart.telvaren.v2.DaggerISAppComponent
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.edge.to.edge.enableEdgeToEdgeShopper
import com.instacart.shopper.edge.to.edge.systemBarsPadding
import com.instacart.shopper.onboarding.utils.renderers.action.RenderActionHandlers
import com.instacart.shopper.onboarding.utils.renderers.action.defaults.LinkRenderActionHandler
import com.instacart.shopper.onboarding.utils.renderers.action.defaults.OnboardingRenderActionHandler
import com.instacart.shopper.onboarding.utils.renderers.action.defaults.SheetRenderActionHandler
import com.instacart.shopper.vehicle.capture.impl.databinding.ActivityVehicleCaptureBinding
import com.telvaren.mvi.ISViewModelFactory

import kotlin.LazyThreadSafetyMode

class VehicleCaptureActivity : BaseActivity<VehicleCaptureComponent.Parent>() {

    lateinit var vehicleCaptureLifecycleObserver: VehicleCaptureLifecycleObserver
    /**
     * The binding is inflated on first access, whether that comes from inject or onCreate, and
     * both use the same instance; NONE skips locking because only the main thread reaches it.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityVehicleCaptureBinding.inflate(layoutInflater)
    }

    override fun inject(savedInstanceState: Bundle?, parent: VehicleCaptureComponent.Parent) {
        val factory = parent.vehicleCaptureComponent()
        val appComponent = factory.iSAppComponentImpl
        val component = DaggerISAppComponent.VehicleCaptureComponentImpl(appComponent, binding, this)
        vehicleCaptureLifecycleObserver = VehicleCaptureLifecycleObserver(
            this,
            binding,
            RenderActionHandlers(
                ImmutableSet.of(
                    LinkRenderActionHandler(this, appComponent.intentProvider()),
                    SheetRenderActionHandler(this),
                    OnboardingRenderActionHandler(this)
                )
            ),
            ISViewModelFactory(component.vehicleCaptureVMProvider)
        )
    }

    /**
     * This reads a lateinit field, so calling it before inject has assigned the observer throws
     * UninitializedPropertyAccessException.
     */
    override fun lifecycleObserver(): LifecycleObserver {
        return vehicleCaptureLifecycleObserver
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdgeShopper()
        super.onCreate(savedInstanceState)
        setContentView(binding.rootView)
        binding.rootView.systemBarsPadding()
    }
}
