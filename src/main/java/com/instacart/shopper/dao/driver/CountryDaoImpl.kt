/*
 * Reads and writes country rows in the local SQLDelight database through db.countryDboQueries,
 * wrapping each operation in an RxJava source that runs on the injected scheduler. updateCountries
 * passes each ISCountry's fields to the update query, and getSupportedCountries reads all rows
 * back through toCountry. Nothing runs until the returned Completable or Single is subscribed.
 */
package com.instacart.shopper.dao.driver

import android.annotation.SuppressLint
import com.instacart.shopper.dao.ISSqlDelightDb
import com.instacart.shopper.data.CountryDbo
import com.instacart.shopper.data.driver.ISCountry
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Supplier

@SuppressLint("DaoDbPurgeable")
internal class CountryDaoImpl(
    private val db: ISSqlDelightDb,
    private val scheduler: Scheduler
) {
    fun updateCountries(list: List<ISCountry>): Completable {
        // fromSupplier defers the queries until subscription, and any exception a query throws is
        // delivered as onError.
        return Completable.fromSupplier(Supplier<Unit> {
            val countryDbQueries = db.countryDboQueries

            // Issues one update call per element, in list order; an empty list completes without
            // touching the database.
            list.forEach {
                countryDbQueries.update(
                    it.id,
                    it.active,
                    it.currencyCode,
                    it.name, 
                    it.iso3166alpha2, 
                    it.iso3166alpha3,
                    it.flag,
                    it.callingCode,
                    it.address1Placeholder, 
                    it.address2Placeholder, 
                    it.cityPlaceholder, 
                    it.statePlaceholder, 
                    it.phoneValidationRegex, 
                    it.postalCodePlaceholder, 
                    it.postalCodeValidationRegex, 
                    it.postalCodeValidationMessage, 
                    it.privacyPolicyUrl, 
                    it.shopperTermsUrl, 
                    it.featureFlags
                )
            }
        }).subscribeOn(scheduler)
    }

    fun getSupportedCountries(): Single<List<ISCountry>> {
        return Single.fromSupplier(Supplier<List<ISCountry>> {
            // An empty table yields an empty list rather than an error.
            db.countryDboQueries.getAll().executeAsList().asSequence().map(CountryDbo::toCountry).toList()
        }).subscribeOn(scheduler)
    }
}
