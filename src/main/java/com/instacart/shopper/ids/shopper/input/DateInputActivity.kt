/*
 * Hosts the date input screen. It reads a date input config from the launching intent, builds a
 * dependency graph and a lifecycle observer from that config, and shows a view binding laid out
 * edge to edge. The base activity decides when inject and lifecycleObserver are called.
 * lifecycleObserver needs inject to have set the observer first, or the lateinit read throws.
 */
package com.instacart.shopper.ids.shopper.input

import android.os.Bundle

import androidx.lifecycle.LifecycleObserver

import com.instacart.shopper.BaseActivity
import com.instacart.shopper.core.utils.android.ext.getParcelableCompat
import com.instacart.shopper.edge.to.edge.enableEdgeToEdgeShopper
import com.instacart.shopper.edge.to.edge.systemBarsPadding
import com.instacart.shopper.ids.shopper.DateInputModule
import com.instacart.shopper.ids.shopper.ShopperIDSComponent
import com.instacart.shopper.ids.shopper.date.input.DateInputConfig
import com.instacart.shopper.ids.shopper.impl.databinding.ActivityDateInputBinding
import com.telvaren.mvi.ISViewModelFactory

class DateInputActivity : BaseActivity<ShopperIDSComponent.Parent>() {

    /**
     * This is lazy without locking, and inject and onCreate both read this same inflated instance.
     */
    private val binding: ActivityDateInputBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityDateInputBinding.inflate(layoutInflater)
    }

    internal lateinit var dateInputLifecycleObserver: DateInputLifecycleObserver

    override fun inject(args: Bundle?, parent: ShopperIDSComponent.Parent) {
        val idsComponent = parent.idsComponent()
        val binding = binding
        // The config must be present under this key. If the extras or the entry are missing, the
        // non-null assertion throws and the activity fails to start.
        val config = intent.extras?.getParcelableCompat(
            "date_input_config",
            DateInputConfig::class.java
        )!!
        val module = DateInputModule(this, config = config)
        val daggerComponent = idsComponent.create(module, binding)
        dateInputLifecycleObserver = DateInputLifecycleObserver(
            activity = this,
            config = config,
            binding = binding,
            factory = ISViewModelFactory(provider = daggerComponent.dateInputVMProvider)
        )
    }

    override fun lifecycleObserver(): LifecycleObserver {
        return dateInputLifecycleObserver
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Edge-to-edge is enabled before super.onCreate. The padding on the root then keeps
        // content clear of the system bars.
        enableEdgeToEdgeShopper()
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.root.systemBarsPadding()
    }

}
