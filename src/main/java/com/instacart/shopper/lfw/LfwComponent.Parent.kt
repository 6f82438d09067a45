package com.instacart.shopper.lfw

import com.instacart.telvaren.v2.DaggerISAppComponent

interface LfwComponent {
    /**
     * Exposes the factory that builds the Lfw dashboard scope.
     */
    interface Parent {
        fun lfwComponentFactory(): DaggerISAppComponent.LfwComponentFactory
    }
}
