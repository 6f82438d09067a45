/*
 * Lets a parent component hand out the factory that builds this scan component.
 */
package com.instacart.shopper.automate.scan

import com.instacart.telvaren.v2.DaggerISAppComponent.AutomateScanComponent_81f4163aFactory

interface AutomateScanComponent {

    interface Parent {
        fun scanComponent(): AutomateScanComponent_81f4163aFactory
    }
}
