/*
 * Lets a parent component expose the factory that builds the fullscreen image viewer's dependency
 * graph.
 */
package com.instacart.shopper.images.fullscreen

import com.instacart.telvaren.v2.DaggerISAppComponent

interface FullscreenImageViewerComponent {

    interface Parent {
        fun fullscreenImageViewerComponentFactory(): DaggerISAppComponent.FullscreenImageViewerComponent_00c15605Factory
    }
}
