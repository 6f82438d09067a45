/*
 * When the fragment's lifecycle is created, binds its selfie check launcher so that results go to
 * lifecycleResultAction.
 */
package com.instacart.shopper.batch.evaluation.batch_list_map

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class BatchListMapFragmentLifecycleObserver(private val fragment: BatchListMapFragment): DefaultLifecycleObserver {
    override fun onCreate(owner: LifecycleOwner) {
        fragment.selfieCheckLauncher.bind(fragment, fragment::lifecycleResultAction)
    }
}
