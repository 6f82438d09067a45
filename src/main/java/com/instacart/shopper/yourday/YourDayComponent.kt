/*
 * Lets a parent supply the factory that YourDayActivity uses to build its component.
 */
package com.instacart.shopper.yourday

import com.instacart.telvaren.v2.DaggerISAppComponent

interface YourDayComponent {
    interface Parent {
        fun yourDayComponent(): DaggerISAppComponent.YourDayComponentFactory
    }
}
