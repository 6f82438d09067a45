/*
 * Lets a parent activity component supply this screen's Dagger component factory.
 */
package com.instacart.shopper.find.area

import com.instacart.telvaren.v2.DaggerISAppComponent

interface FindAreaComponent {
    interface Parent {
        fun findAreaComponent(): DaggerISAppComponent.FindAreaComponent_776cd559Factory
    }
}
