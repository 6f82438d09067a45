package com.instacart.shopper.data.banking

import com.instacart.shopper.data.driver.ISDriver

/**
 * Picks the bank account strategy from the driver's country code ("US", "CA", "AU"); any other
 * country gets the UNKNOWN strategy, which accepts no account.
 */
class CountryStrategyFactoryImpl {

    fun create(countryCode: String?): ISCountryStrategy = ISCountryStrategy(
        when (countryCode?.uppercase()) {
            "US" -> ISCountryStrategy.Country.USA
            "CA" -> ISCountryStrategy.Country.CANADA
            "AU" -> ISCountryStrategy.Country.AUS
            else -> ISCountryStrategy.Country.UNKNOWN
        }
    )
}

/** The strategy of the driver's country. */
fun CountryStrategyFactoryImpl.create(driver: ISDriver): ISCountryStrategy = create(driver.country.iso3166alpha2)
