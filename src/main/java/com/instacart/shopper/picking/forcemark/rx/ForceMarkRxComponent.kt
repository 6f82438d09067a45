package com.instacart.shopper.picking.forcemark.rx

import com.instabug.library.internal.utils.stability.handler.exception.ExceptionHandler

interface ForceMarkRxComponent {

    /**
     * Implemented by the graph passed to ForceMarkRxActivity.inject.
     */
    interface Parent {
        fun forceMarkRxComponent(): ExceptionHandler
    }
}
