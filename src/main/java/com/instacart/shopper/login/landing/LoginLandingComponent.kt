/*
 * Lets the parent graph supply the factory that inject reaches through to obtain the app
 * component.
 */
package com.instacart.shopper.login.landing

import com.instacart.telvaren.v2.DaggerISAppComponent

interface LoginLandingComponent {
    interface Parent {
        fun loginLandingComponent(): DaggerISAppComponent.LoginLandingComponent_916844ecFactory
    }
}
