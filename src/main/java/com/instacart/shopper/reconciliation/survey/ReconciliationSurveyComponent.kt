/*
 * Lets the activity, through its parent, get the generated factory it reads the app component
 * from.
 */
package com.instacart.shopper.reconciliation.survey

import com.instacart.telvaren.v2.DaggerISAppComponent

interface ReconciliationSurveyComponent {
    interface Parent {
        fun reconciliationSurveyComponent(): DaggerISAppComponent.ReconciliationSurveyComponent_113d610eFactory
    }
}
