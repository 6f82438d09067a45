/*
 * Declares what a parent must expose so the activity can build its decline component.
 */
package com.instacart.shopper.returns.decline

import com.instacart.telvaren.v2.DaggerISAppComponent

interface ReturnsDeclineComponent {
    interface Parent {
        fun returnsDeclineComponentFactory(): DaggerISAppComponent.ReturnsDeclineComponentFactory
    }
}
