// Stand-in for the bug-reporting SDK's FeatureFlagsDbCache: the feature-flag store that the flags
// manager writes to and reads from.
package com.instabug.library.featuresflags.caching

import com.instabug.library.featuresflags.model.IBGFeatureFlag
import com.instabug.library.internal.storage.cache.dbv2.IBGDbManager

interface FeatureFlagsDbCache {
    val dbManager: IBGDbManager?

    fun insertFeatureFlags(vararg ibgFeatureFlags: IBGFeatureFlag)

    fun trimToLimit(limit: Int): Int

    fun getLatestFlags(ratio: Float = 1.0f): ArrayList<IBGFeatureFlag>
}
