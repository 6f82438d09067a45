/*
 * Exposes the feature-flag mode and store limit as Int properties persisted through corePref, with
 * defaults when nothing is stored.
 */
package com.instabug.library.featuresflags.configs

import com.instabug.library.internal.sharedpreferences.corePref

internal class CorePrefFeatureFlagsConfigs : FeatureFlagsConfigsProvider {

    companion object {
        private const val MODE_KEY = "mode"
        private const val LIMIT_KEY = "limit"
        /**
         * Nonzero, so FeatureFlagsManagerImpl treats flags as enabled until 0 is stored.
         */
        private const val DEFAULT_MODE = 2
        private const val DEFAULT_LIMIT = 200
    }

    override var mode: Int by corePref(MODE_KEY, DEFAULT_MODE)

    override var storeLimit: Int by corePref(LIMIT_KEY, DEFAULT_LIMIT)
}
