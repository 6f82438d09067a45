/*
 * Hosts the locate-locations screen. inject builds a child component from the parent's locate
 * component, then creates the lifecycle observer that loads data and handles effects, and the
 * Compose screen that renders it. Both get a view model factory backed by the same component
 * provider. onCreate can only render after inject has assigned screen.
 */
package com.instacart.shopper.automate.locate.locations

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.lifecycle.LifecycleObserver
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.automate.locate.LocateComponent
import com.instacart.shopper.automate.locate.LocateModule
import com.telvaren.mvi.ISViewModelFactory

class LocateLocationsActivity : BaseActivity<LocateComponent.Parent>() {

    lateinit var locateLocationsLifecycleObserver: LocateLocationsLifecycleObserver
    lateinit var screen: LocateLocationsScreen

    override fun inject(savedInstanceState: Bundle?, parent: LocateComponent.Parent) {
        // A LocateModule bound to this activity is added to the parent's locate component, and
        // every provider below comes from the result.
        val component = parent!!.locateComponent().plus(LocateModule(this))

        locateLocationsLifecycleObserver = LocateLocationsLifecycleObserver(
            activity = this,
            intentProvider = component.intentProvider(),
            viewModelFactory = ISViewModelFactory(component.locateLocationsVMProvider())
        )

        screen = LocateLocationsScreen(
            this,
            ISViewModelFactory(component.locateLocationsVMProvider()),
        )
    }

    override fun lifecycleObserver(): LifecycleObserver? {
        // Returns the observer created in inject; if this runs before inject, the lateinit access
        // throws.
        return locateLocationsLifecycleObserver
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            // Reading screen throws if inject has not already assigned it.
            screen.Content()
        }
    }
}
