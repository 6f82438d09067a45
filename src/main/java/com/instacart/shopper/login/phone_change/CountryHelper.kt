/*
 * Bundles a themed context, the diagnostics network and the supported-countries provider so they
 * travel as one object.
 */
package com.instacart.shopper.login.phone_change

import androidx.appcompat.view.ContextThemeWrapper
import com.instacart.shopper.login.utils.SupportedCountriesProvider
import com.instacart.shopper.network.DiagnosticsNetwork

/**
 * CountryLookup reads context and diagnosticsNetwork from here.
 */
class CountryHelper(
    val context: ContextThemeWrapper,
    val diagnosticsNetwork: DiagnosticsNetwork,
    val supportedCountriesProvider: SupportedCountriesProvider
)
