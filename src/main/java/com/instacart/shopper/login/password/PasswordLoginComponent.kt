/*
 * Lets a parent component hand out the factory used to build password login dependencies.
 */
package com.instacart.shopper.login.password

import com.instacart.telvaren.v2.DaggerISAppComponent

interface PasswordLoginComponent {
    interface Parent {
        fun passwordLoginComponent(): DaggerISAppComponent.PasswordLoginComponent_0ec03df9Factory
    }
}
