package com.instacart.shopper.data.banking

import com.instacart.shopper.common.ShoppingConfiguration
import com.instacart.shopper.data.driver.ISDriver

/**
 * The bank account rules of a shopper's country: which fields an account takes, how each is
 * checked, and the Stripe key the account is tokenized with.
 */
class ISCountryStrategy(val country: Country) {

    enum class Country { USA, CANADA, AUS, UNKNOWN }

    /**
     * USA: a 9-digit ABA routing number whose weighted digit sum (3, 7, 1) is a multiple of 10,
     * e.g. "011000015". AUS: a 6-digit BSB number. Other countries have no routing number.
     */
    fun isRoutingValid(routing: String): Boolean = when (country) {
        Country.USA -> routing.isDigits(9) && routing.abaChecksumValid()
        Country.AUS -> routing.isDigits(6)
        else -> false
    }

    /** Digits only: 4 to 17 in the USA, 7 to 12 in Canada, 5 to 9 in Australia. */
    fun isAccountNumberValid(account: String): Boolean = when (country) {
        Country.USA -> account.isDigits(4..17)
        Country.CANADA -> account.isDigits(7..12)
        Country.AUS -> account.isDigits(5..9)
        Country.UNKNOWN -> false
    }

    /** A Canadian transit (branch) number has 5 digits. */
    fun isTransitValid(transit: String): Boolean = country == Country.CANADA && transit.isDigits(5)

    /** A Canadian financial institution number has 3 digits. */
    fun isFinancialInstitutionValid(institution: String): Boolean =
        country == Country.CANADA && institution.isDigits(3)

    /**
     * The Stripe publishable key for [envType]: the live key in production, the test key
     * elsewhere. The tree holds no keys, so these are stand-in values to be set per build.
     */
    fun stripeKey(envType: ShoppingConfiguration.EnvType): String = when (envType) {
        ShoppingConfiguration.EnvType.PROD -> STRIPE_LIVE_KEY
        else -> STRIPE_TEST_KEY
    }

    companion object {
        const val STRIPE_LIVE_KEY = "pk_live_placeholder"
        const val STRIPE_TEST_KEY = "pk_test_placeholder"

        fun create(factory: CountryStrategyFactoryImpl, driver: ISDriver): ISCountryStrategy = factory.create(driver)
    }
}

private fun String.isDigits(length: Int): Boolean = this.length == length && all { it.isDigit() }

private fun String.isDigits(lengths: IntRange): Boolean = length in lengths && all { it.isDigit() }

private fun String.abaChecksumValid(): Boolean {
    val weights = intArrayOf(3, 7, 1)
    val sum = mapIndexed { index, c -> (c - '0') * weights[index % 3] }.sum()
    return sum % 10 == 0
}
