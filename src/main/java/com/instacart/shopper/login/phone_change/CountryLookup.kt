package com.instacart.shopper.login.phone_change

import com.instacart.shopper.login.utils.Country
import io.reactivex.rxjava3.functions.Function

/**
 * Works as an RxJava mapping step from the supported-countries map to one Country.
 */
class CountryLookup(
    private val helper: CountryHelper
) : Function<Map<String, Country>, Country> {

    // Picks the country of the current network, or an empty country if it isn't supported
    override fun apply(
        countriesList: Map<String, Country>
    ): Country {
        val countryIso: String = helper.diagnosticsNetwork.getNetworkCountry(helper.context)
        // The network code must match a map key exactly.
        return if (countriesList.containsKey(countryIso)) {
            countriesList[countryIso]!!
        } else {
            Country()
        }
    }
}
