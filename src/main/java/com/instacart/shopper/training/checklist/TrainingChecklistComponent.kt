/*
 * Declares a Parent contract through which an enclosing component hands out the factories for the
 * training checklist and its strategy component.
 */
package com.instacart.shopper.training.checklist

import com.instacart.telvaren.v2.DaggerISAppComponent

interface TrainingChecklistComponent {
    interface Parent {
        fun trainingChecklistComponent(): DaggerISAppComponent.TrainingChecklistComponent_be0dcf45Factory
        fun trainingChecklistStrategy(): DaggerISAppComponent.TrainingChecklistStrategyComponent_c701814dFactory
    }
}
