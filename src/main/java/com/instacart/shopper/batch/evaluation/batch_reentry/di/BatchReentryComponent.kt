package com.instacart.shopper.batch.evaluation.batch_reentry.di

import com.instacart.telvaren.v2.DaggerISAppComponent

interface BatchReentryComponent {

    /**
     * Implemented by the parent graph so the batch reentry screen can be built from it.
     */
    interface Parent {
        fun batchReentryComponentFactory(): DaggerISAppComponent.BatchReentryComponent_81224f5eFactory
    }
}
