/*
 * Declares a parent hook whose method returns a DaggerISAppComponent nested factory type.
 */
package com.instacart.shopper.metrics.summary

import com.instacart.telvaren.v2.DaggerISAppComponent

interface SummaryComponent {

    interface Parent {
        fun summaryComponent(): DaggerISAppComponent.SummaryComponent_5c06447bFactory
    }
}
