/*
 * Declares the Parent hook through which an enclosing component hands out the HeadToStoreComponent
 * factory.
 */
package com.instacart.shopper.head.to.store.di

import com.instacart.telvaren.v2.DaggerISAppComponent.HeadToStoreComponent_7dadb97eFactory

interface HeadToStoreComponent {

    interface Parent {
        fun headToStoreComponent()
                : HeadToStoreComponent_7dadb97eFactory
    }
}
