/*
 * Lets a parent component expose the generated Lfw API component factory.
 */
package com.instacart.shopper.lfw

import com.instacart.telvaren.v2.DaggerISAppComponent

interface LfwApiComponent {
    interface Parent {
        fun lfwApiComponentFactory(): DaggerISAppComponent.LfwApiComponentFactory
    }
}
