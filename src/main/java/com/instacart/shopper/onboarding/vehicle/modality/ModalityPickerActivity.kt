/*
 * Hosts the modality picker screen. The view binding is created lazily, so inject and onCreate get
 * the same instance whichever runs first. inject builds the Dagger subcomponent from that binding
 * and this activity, which fills modalityPickerLifecycleObserver. lifecycleObserver then hands
 * that observer to BaseActivity.
 */
package com.instacart.shopper.onboarding.vehicle.modality

import android.os.Bundle
import androidx.lifecycle.LifecycleObserver
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.edge.to.edge.enableEdgeToEdgeShopper
import com.instacart.shopper.edge.to.edge.systemBarsPadding
import com.instacart.shopper.onboarding.vehicle.modality.impl.databinding.ActivityModalityPickerBinding
import javax.inject.Inject

class ModalityPickerActivity : BaseActivity<ModalityPickerComponent.Parent>() {

    /**
     * NONE skips locking, so the binding must only be touched on the main thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityModalityPickerBinding.inflate(layoutInflater)
    }

    @Inject
    lateinit var modalityPickerLifecycleObserver: ModalityPickerLifecycleObserver

    override fun lifecycleObserver(): LifecycleObserver = modalityPickerLifecycleObserver

    override fun inject(savedInstanceState: Bundle?, injectTo: ModalityPickerComponent.Parent) {
        injectTo.modalityPickerComponent()
            .create(binding, this)
            .inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Edge-to-edge is turned on before super.onCreate, and the root is then padded for the
        // system bars.
        enableEdgeToEdgeShopper()
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.root.systemBarsPadding()
    }
}
