/*
 * Declares what a parent component must expose so batch info code can get its component factory
 * and the default intent provider.
 */
package com.instacart.shopper.batch.acceptance.info.impl.di

import com.instacart.shopper.navigation.DefaultIntentProvider
import com.instacart.telvaren.v2.DaggerISAppComponent.BatchInfoComponentFactory

interface BatchInfoComponent {

    interface Parent {

        fun batchInfoComponentFactory(): BatchInfoComponentFactory

        fun intentProvider(): DefaultIntentProvider
    }
}
