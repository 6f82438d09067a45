// Stand-in for the bug-reporting SDK's FeatureFlagsManager: adds, clears, trims and reads the app's
// feature flags.
package com.instabug.library.featuresflags.managers

import com.instabug.library.featuresflags.model.IBGFeatureFlag

interface FeatureFlagsManager {
    fun addFlags(vararg ibgFeatureFlags: IBGFeatureFlag)

    fun clearFlags()

    fun trimFlags()

    fun getFlags(limit: Float): MutableList<IBGFeatureFlag>?
}
