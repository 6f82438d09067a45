/*
 * Lets a parent component supply the factory that builds this screen's Dagger component; the
 * activity calls it during inject.
 */
package com.instacart.shopper.earnings.payment.methods

import com.instacart.telvaren.v2.DaggerISAppComponent

interface PaymentMethodsComponent {
    interface Parent {
        fun paymentMethodsComponent(): DaggerISAppComponent.PaymentMethodsComponent_34dc3396Factory
    }
}
