/*
 * Lets a parent component supply the factory that builds the move-item component.
 */
package com.instacart.shopper.delivery.moveitem

import com.instacart.telvaren.v2.DaggerISAppComponent

interface MoveItemComponent {
    interface Parent {
        fun moveItemComponent(): DaggerISAppComponent.MoveItemComponent_70d7e5ebFactory
    }
}
