/*
 * Declares an injection component; its parent interface must supply the factory that builds it.
 */
package com.instacart.shopper.batch.details.di

import com.instacart.telvaren.v2.DaggerISAppComponent.BatchDetailsWithRpcComponent_d90ed7acFactory

interface BatchDetailsWithRpcComponent {

    interface Parent {
        fun batchDetailsWithRpcComponent(): BatchDetailsWithRpcComponent_d90ed7acFactory
    }
}
