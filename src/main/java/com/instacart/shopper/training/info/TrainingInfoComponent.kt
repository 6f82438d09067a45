/*
 * Declares the hook through which a parent component supplies the factory that
 * TrainingInfoActivity's inject method calls.
 */
package com.instacart.shopper.training.info

import com.instacart.telvaren.v2.DaggerISAppComponent

interface TrainingInfoComponent {
    interface Parent {

        fun trainingInfoComponent(): DaggerISAppComponent.TrainingInfoComponent_1d0a06ecFactory
    }
}
