package com.instacart.shopper.safety.alert

import com.instacart.telvaren.v2.DaggerISAppComponent
import com.instacart.shopper.navigation.DefaultIntentProvider

/**
 *  The parent hands out the Dagger-generated component factory instead of the component itself.
 */
interface SafetyAlertComponent {
    interface Parent {
        /**
         * The activity builds its own component from this factory, passing itself and the incident
         * id.
         */
        fun safetyAlertComponent(): DaggerISAppComponent.SafetyAlertComponentFactory
        fun intentProvider(): DefaultIntentProvider
    }
}
