/*
 * Declares the contract a host injector must fulfil so FindStagingAreaActivity can obtain its
 * generated component factory.
 */
package com.instacart.shopper.find.staging.area

import com.instacart.telvaren.v2.DaggerISAppComponent

interface FindStagingAreaComponent {
    interface Parent {
        fun findStagingAreaComponent(): DaggerISAppComponent.FindStagingAreaComponentFactory
    }
}
