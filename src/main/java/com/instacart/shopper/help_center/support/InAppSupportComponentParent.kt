/*
 * Supplies the factory from which InAppSupportActivity's inject obtains its support controller.
 */
package com.instacart.shopper.help_center.support

import com.instacart.telvaren.v2.DaggerISAppComponent

interface InAppSupportComponentParent {
    fun inAppSupportComponent(): DaggerISAppComponent.InAppSupportComponentFactory
}
