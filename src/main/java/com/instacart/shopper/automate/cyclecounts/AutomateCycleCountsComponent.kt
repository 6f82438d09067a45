/*
 * Lets a parent component hand out the factory for cycle-count components.
 */
package com.instacart.shopper.automate.cyclecounts

import com.instacart.telvaren.v2.DaggerISAppComponent

interface AutomateCycleCountsComponent {
    interface Parent {
        fun cycleCountsComponent(): DaggerISAppComponent.AutomateCycleCountsComponent_cff6f929Factory
    }
}
