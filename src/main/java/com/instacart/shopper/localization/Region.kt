/*
 * Each Region object bundles the settings for one country: a locale, its list of administrative
 * divisions, its postal-code field setup and two date patterns. ISDriver.region picks the object
 * from the driver's ISO 3166 alpha-3 country code and falls back to USA for any other code.
 */
package com.instacart.shopper.localization

import com.instacart.shopper.data.driver.ISDriver
import java.util.Locale

sealed class Region(val locale: Locale, val administrativeDivision: AdministrativeDivision, val postalCodeSystem:PostalCodeSystem, val compactDateFormat: String, val shortDateFormat: String) {
    data object USA : Region(
            Locale.getDefault().run {
                /**
                 * The default locale is kept when its country is already the US, which preserves
                 * its language; otherwise Locale.US is used.
                 */
                if (isO3Country == Locale.US.isO3Country) this else Locale.US
            },
            AdministrativeDivision.State,
            PostalCodeSystem.ZipCode,
            "M/d/yy",
            "MM/dd/yyyy"
    )
    data object CAN : Region(
            if(Locale.getDefault() == Locale.CANADA_FRENCH) Locale.getDefault() else Locale.CANADA,
            AdministrativeDivision.Province,
            PostalCodeSystem.PostalCode,
            "d/M/yy",
            "dd/MM/yyyy"
    )
    data object AUS : Region(
            Locale("en", "AU"),
            AdministrativeDivision.StateAustralia,
            PostalCodeSystem.PostCode,
            "d/M/yy",
            "dd/MM/yyyy"
    )
}

fun ISDriver.region(): Region = when (country.iso3166alpha3.uppercase(Locale.US)) {
    "CAN" -> Region.CAN
    "AUS" -> Region.AUS
    else -> Region.USA
}
