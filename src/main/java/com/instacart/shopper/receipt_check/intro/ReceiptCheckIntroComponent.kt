/*
 * Lets a parent injector hand this screen the factory for its generated Dagger component.
 */
package com.instacart.shopper.receipt_check.intro

import com.instacart.telvaren.v2.DaggerISAppComponent

interface ReceiptCheckIntroComponent {
    interface Parent {
        fun receiptCheckIntroComponent(): DaggerISAppComponent.ReceiptCheckIntroComponent_816888dfFactory
    }
}
