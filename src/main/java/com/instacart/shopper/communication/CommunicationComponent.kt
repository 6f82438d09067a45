/*
 * Parent components implement Parent to hand out DaggerISAppComponent's
 * CommunicationComponent_d483c7caFactory.
 */
package com.instacart.shopper.communication

import com.instacart.telvaren.v2.DaggerISAppComponent

interface CommunicationComponent {
    interface Parent {
        fun communicationComponent(): DaggerISAppComponent.CommunicationComponent_d483c7caFactory
    }
}
