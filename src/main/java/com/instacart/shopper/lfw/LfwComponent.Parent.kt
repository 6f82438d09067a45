package com.instacart.shopper.lfw

import com.instacart.telvaren.v2.DaggerISAppComponent

interface LfwComponent {
    /**
     * Lets the Dagger app component hand out the Lfw dashboard component factory.
     */
    interface Parent {
        fun lfwComponentFactory(): DaggerISAppComponent.LfwComponent_036a3ee6Factory
    }
}
