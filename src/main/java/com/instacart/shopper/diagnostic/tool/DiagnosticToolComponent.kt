/*
 * Lets a parent supply the factory from which the diagnostic tool activity gets its component.
 */
package com.instacart.shopper.diagnostic.tool

import com.instacart.telvaren.v2.DaggerISAppComponent

interface DiagnosticToolComponent {
    interface Parent {
        fun diagnosticToolComponent(): DaggerISAppComponent.DiagnosticToolComponent_ba0c97e1Factory
    }
}
