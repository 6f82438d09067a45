package com.instacart.shopper.lfw

import com.instacart.shopper.picking.utils.ISDependencyState

interface LfwComponent {
    /**
     * Exposes the Lfw component holder rather than a plain factory.
     */
    interface Parent {
        fun lfwComponentFactory(): ISDependencyState.LfwComponentHolder
    }
}
