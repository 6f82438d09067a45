/*
 * Lets a parent component hand out the factory from which the mark-seen worker takes its
 * dependencies.
 */
package com.instacart.shopper.yourday.workers

import com.instacart.telvaren.v2.DaggerISAppComponent

interface YourDayMarkSeenComponent {
    interface Parent {
        fun yourDayMarkSeenComponent(): DaggerISAppComponent.YourDayMarkSeenComponentFactory
    }
}
