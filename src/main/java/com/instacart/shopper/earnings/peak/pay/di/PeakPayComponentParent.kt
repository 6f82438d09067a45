/*
 * Lets a parent Dagger component hand out the factory that builds the peak pay component.
 */
package com.instacart.shopper.earnings.peak.pay.di

import com.instacart.telvaren.v2.DaggerISAppComponent

interface PeakPayComponent {
    interface Parent {

        fun peakPayComponentFactory(): DaggerISAppComponent.PeakPayComponent_621fb0a2Factory
    }
}
