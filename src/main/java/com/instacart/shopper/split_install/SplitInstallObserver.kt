/*
 * Factory is a fun interface, so a lambda can build an observer from an activity, module list and
 * optional label.
 */
package com.instacart.shopper.split_install

import androidx.activity.ComponentActivity
import com.instacart.shopper.core.utils.android.dynamic.DynamicModule

interface SplitInstallObserver {

    fun interface Factory {

        fun create(
            activity: ComponentActivity,
            modules: List<DynamicModule>,
            label: String?
        ): SplitInstallObserverImpl
    }
}
