/*
 * Holds one lazily built network interception configuration, backed by a CorePrefPropertyFactory,
 * and exposes it through the provider interface so every caller shares the same instance.
 */
package com.instabug.library.networkinterception

import com.instabug.library.internal.sharedpreferences.CorePrefPropertyFactory
import com.instabug.library.networkinterception.config.IBGNetworkInterceptionConfigurationProvider
import com.instabug.library.networkinterception.config.NetworkInterceptionConfig

internal object NetworkInterceptionServiceLocator {
    private val configurationProviderDelegate = lazy { NetworkInterceptionConfig(CorePrefPropertyFactory()) }

    val configurationProvider: IBGNetworkInterceptionConfigurationProvider
        get() = configurationProviderDelegate.value
}
