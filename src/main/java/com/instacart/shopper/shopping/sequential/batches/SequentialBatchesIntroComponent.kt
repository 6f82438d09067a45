/*
 * Gives the parent component's hook that hands the activity the generated factory for this
 * screen's subcomponent.
 */
package com.instacart.shopper.shopping.sequential.batches

import com.instacart.telvaren.v2.DaggerISAppComponent

interface SequentialBatchesIntroComponent {
    interface Parent {
        fun sequentialBatchesIntroComponentFactory(): DaggerISAppComponent.SequentialBatchesIntroComponent_9830ead9Factory
    }
}
