/*
 * Hosts the locate details screen in Compose and wires it to a dependency graph built for the item
 * index passed in the intent. inject creates a lifecycle observer and the screen, each with its
 * own view-model factory over the same provider. lifecycleObserver and onCreate then hand these
 * out, so both rely on inject having run first.
 */
package com.instacart.shopper.automate.locate.details

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.lifecycle.LifecycleObserver
import com.instacart.telvaren.v2.DaggerISAppComponent.ISAppComponentImpl
import com.instacart.telvaren.v2.DaggerISAppComponent.LocateComponentImpl
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.automate.locate.LocateComponent
import com.instacart.shopper.automate.locate.LocateModule
import com.instacart.shopper.core.utils.android.ext.getIntValue
import com.telvaren.mvi.ISViewModelFactory

class LocateDetailsActivity : BaseActivity<LocateComponent.Parent>() {

    private lateinit var screen: LocateDetailsScreen

    private lateinit var locateDetailsLifecycleObserver: LocateDetailsLifecycleObserver

    override fun inject(bundle: Bundle?, parent: LocateComponent.Parent) {
        // A missing extras bundle or a missing key both yield index 0.
        val itemIndex = intent.extras?.getIntValue("item_index", 0) ?: 0

        // Assumes the factory's delegate is the concrete app component; any other type throws
        // ClassCastException.
        val appComponent = parent.locateComponent().delegate as ISAppComponentImpl
        val component = LocateComponentImpl(appComponent, LocateModule(this), itemIndex)

        locateDetailsLifecycleObserver = LocateDetailsLifecycleObserver(
            this,
            appComponent.intentProvider(),
            ISViewModelFactory(component.locateDetailsVMProvider)
        )

        screen = LocateDetailsScreen(this, ISViewModelFactory(component.locateDetailsVMProvider))
    }

    override fun lifecycleObserver(): LifecycleObserver {
        return locateDetailsLifecycleObserver
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            screen.Content()
        }
    }
}
