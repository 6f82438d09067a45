package com.instacart.shopper.login.phone_change

import androidx.appcompat.view.ContextThemeWrapper
import com.instabug.library.util.filters.Filters
import com.instacart.shopper.network.DiagnosticsNetwork

/**
 * Gives CountryLookup the context and network used to read the country.
 */
class CountryHelper(
    val context: ContextThemeWrapper,
    val diagnosticsNetwork: DiagnosticsNetwork,
    val supportedCountriesProvider: Filters
)
