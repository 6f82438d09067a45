/*
 * Lets a parent component supply the factory the activity uses to build its view model provider.
 */
package com.instacart.shopper.picking.item.configurable

import com.instacart.telvaren.v2.DaggerISAppComponent

interface ISViewItemConfigurationComponent {
    interface Parent {
        fun viewItemConfigurationComponent(): DaggerISAppComponent.ISViewItemConfigurationComponentFactory
    }
}
