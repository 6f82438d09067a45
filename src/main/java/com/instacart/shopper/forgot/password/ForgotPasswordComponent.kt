/*
 * Lets a parent component supply the factory the forgot-password activity injects from.
 */
package com.instacart.shopper.forgot.password

import com.instacart.telvaren.v2.DaggerISAppComponent.ForgotPasswordComponent_93d8ec70Factory

interface ForgotPasswordComponent {
    interface Parent {
        fun forgotPasswordComponent(): ForgotPasswordComponent_93d8ec70Factory
    }
}
