package com.instacart.shopper.batch.evaluation.batch_acceptance.di

import com.instacart.telvaren.v2.DaggerISAppComponent

interface BatchAcceptanceComponent {

    /**
     * A parent must supply the component factory through this method.
     */
    interface Parent {
        fun batchAcceptanceComponentFactory(): DaggerISAppComponent.BatchAcceptanceComponent_d642d087Factory
    }
}
