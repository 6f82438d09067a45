package com.instacart.shopper.login.email

import com.instacart.telvaren.v2.DaggerISAppComponent

interface LoginEmailComponent {

    /**
     * The host supplies the factory from which LoginEmailActivity.inject reads the app component.
     */
    interface Parent {
        fun loginEmailComponentFactory(): DaggerISAppComponent.LoginEmailComponent_d4527805Factory
    }
}
