/*
 * Lets the parent component supply the factory that the help activity uses for its injection.
 */
package com.instacart.shopper.returns.get_help

import com.instacart.telvaren.v2.DaggerISAppComponent

interface ReturnsGetHelpComponent {
    interface Parent {
        fun getHelpComponent(): DaggerISAppComponent.ReturnsGetHelpComponent_8679f74dFactory
    }
}
