package com.instacart.shopper.split_install

import androidx.activity.ComponentActivity

interface SplitInstallObserver {

    /**
     * Builds an observer for the given activity, split modules and label.
     */
    fun interface Factory {

        fun create(
            activity: ComponentActivity,
            modules: List<String>,
            label: String
        ): SplitInstallObserverImpl
    }
}
