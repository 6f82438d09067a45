package com.instacart.shopper.preferences.heavy.order

import com.instacart.shopper.preferences.heavy.order.proto.HeavyOrderPreferencesServiceModule

/**
 * Built per activity from the service module; inject sets the activity's view model factory.
 */
interface HeavyOrderPreferencesComponent {
    fun inject(activity: HeavyOrderPreferencesActivity)

    interface Factory {
        fun create(serviceModule: HeavyOrderPreferencesServiceModule): HeavyOrderPreferencesComponent
    }
}
