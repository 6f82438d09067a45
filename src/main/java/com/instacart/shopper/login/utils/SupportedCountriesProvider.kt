package com.instacart.shopper.login.utils

import com.instacart.shopper.dao.driver.CountryDaoImpl
import io.reactivex.rxjava3.core.Single

/**
 * The countries login offers, keyed by lowercase alpha-2 code, read from the stored countries.
 */
class SupportedCountriesProvider internal constructor(private val countryDao: CountryDaoImpl) {
    fun getCountries(): Single<Map<String, Country>> =
        countryDao.getSupportedCountries().map(CountriesToMap)
}
