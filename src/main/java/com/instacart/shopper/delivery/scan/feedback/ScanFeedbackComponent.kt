/*
 * Lets a parent component supply the factory that inject uses to build this screen's component.
 */
package com.instacart.shopper.delivery.scan.feedback

import com.instacart.telvaren.v2.DaggerISAppComponent

interface ScanFeedbackComponent {
    interface Parent {
        fun scanFeedbackComponent(): DaggerISAppComponent.ScanFeedbackComponent_5f62c01bFactory
    }
}
