/*
 * Marks a lifecycle observer for scan screens; its Factory binds one to an activity and a
 * ScanProcessor and returns the concrete Impl type.
 */
package com.instacart.shopper.automate.scan

import androidx.activity.ComponentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import com.instacart.shopper.automate.scan.processor.ScanProcessor

interface ScanLifecycleObserver : DefaultLifecycleObserver {
    interface Factory {
        fun create(
            activity: ComponentActivity,
            processor: ScanProcessor
        ): ScanLifecycleObserverImpl
    }
}
