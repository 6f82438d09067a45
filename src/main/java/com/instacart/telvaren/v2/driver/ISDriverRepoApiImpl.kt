/*
 * Combines a local DriverSettingsDao, which holds the current driver, with remote driver and card
 * endpoints. Reads come from the dao's observable stream. Network fetches and patches write the
 * returned driver back through dao.updateDriver, so observers of that stream see the change.
 * getDriverSavingLocally wraps the fetch in a loading, content or error stream and also refreshes
 * the stored feature flags and the bug-report driver. Setting updates go through updateDriver,
 * which waits until a driver is stored, because singleDriver skips empty values.
 */
package com.instacart.telvaren.v2.driver

import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.instacart.telvaren.v2.ISApplication
import com.instacart.telvaren.v2.bugreport.InstabugApi
import com.instacart.telvaren.v2.experiment.ISFeatureApiImpl
import com.instacart.telvaren.v2.model.ISProfilePhoto
import com.instacart.shopper.api.driver.ISDriverRepoApi
import com.instacart.shopper.api.driver.ISDriverZonesScreen
import com.instacart.shopper.api.driver.ISTokenizeRequest
import com.instacart.shopper.api.driver.ISTokenizeResponse
import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.core.errors.BackendErrorResponseException
import com.instacart.shopper.dao.setting.DriverSettingsDao
import com.instacart.shopper.data.delivery.ISAddress
import com.instacart.shopper.data.driver.DriverClientSettings
import com.instacart.shopper.data.driver.ISDriver
import com.instacart.shopper.marqeta.MarqetaEndpoint
import com.instacart.shopper.moshi.serialization.MoshiSerializer
import com.instacart.shopper.network.ISResultData
import com.telvaren.mvi.ISLce
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import okhttp3.MultipartBody
import retrofit2.HttpException
import java.io.IOException
import java.util.ArrayList
import java.util.LinkedHashMap

class ISDriverRepoApiImpl
constructor(
    private val app: ISApplication,
    private val driverEndpoint: ISDriverEndpoint,
    private val serializer: MoshiSerializer,
    private val instabugApi: InstabugApi,
    private val featureApi: ISFeatureApiImpl,
    internal val dao: DriverSettingsDao,
    private val marqetaEndpoint: MarqetaEndpoint
) : ISDriverRepoApi {

    override fun observeDriver(): Observable<ISOptional<ISDriver>> {
        return dao.observeDriver()
    }

    override fun cachedDriver(): ISDriver? {
        // blockingFirst blocks the calling thread until the dao emits, and this returns null when
        // that first emission holds no driver.
        return dao.observeDriver().blockingFirst().value
    }

    override fun singleDriver(): Single<ISDriver> {
        return dao.observeDriver()
            .flatMap(
                { driver ->
                    val value = driver.value
                    // Empty optionals are skipped rather than treated as errors, so firstOrError
                    // yields the first stored driver and fails only if the stream completes
                    // without one.
                    if (value != null) {
                        Observable.just(value)
                    } else {
                        Observable.empty<ISDriver>()
                    }
                },
                false
            )
            .firstOrError()
    }

    override fun getDriverSavingLocally(): Observable<ISLce<ISDriver>> {
        // Loading is emitted first, then the fetch is subscribed. Any error along the way becomes
        // a single Error item through onErrorReturn, after which the stream completes.
        return Observable.concatArray<ISLce<ISDriver>>(
            Observable.just(ISLce.Loading()),
            Observable.defer {
                    // Any failure to read the advertising id falls back to null, which is still
                    // passed to getMe, so a missing id does not fail the fetch.
                    val adIdentifier = try {
                        AdvertisingIdClient.getAdvertisingIdInfo(app).id
                    } catch (ex: Exception) {
                        null
                    }

                    driverEndpoint.getMe(adIdentifier)
                        .map {
                            // A response with null data throws here, and onErrorReturn turns that
                            // into ISLce.Error.
                            it.data!!
                        }
                }
                .flatMapSingle { driver ->
                    // Store the fetched driver, keeping the locally saved client settings
                    val prev = dao.observeDriver().firstOrError()
                        .flatMapCompletable { prev ->
                            val prevSettings = prev.value?.clientSettings ?: DriverClientSettings()

                            // The server copy replaces the stored driver except for
                            // clientSettings. If no driver was stored yet, default
                            // DriverClientSettings are kept instead.
                            dao.updateDriver(driver.copy(
                                clientSettings = prevSettings
                            ))
                        }

                    val featureUpdate = Completable.defer {
                        // Locking on featureApi keeps concurrent fetches from interleaving the
                        // flag write and the logging. A null features list stores an empty set.
                        synchronized(featureApi) {
                            val featureSet = driver.features?.toSet() ?: emptySet()
                            featureApi.sharedPrefs.get().setStringSet("feature_flags", featureSet)
                            ISFeatureApiImpl.logOutdatedFlags(featureSet)
                        }
                        instabugApi.setDriverAndInit(driver)
                    }.subscribeOn(Schedulers.io())

                    // The driver is saved first, then flags and the bug-report setup run on the io
                    // scheduler. The fetched driver is emitted only after both complete.
                    prev.andThen(featureUpdate).toSingleDefault(driver)
                }
                .map<ISLce<ISDriver>> {
                    ISLce.Content(it)
                }
        )
            .onErrorReturn { ISLce.Error(error = it) }
    }

    override fun deleteAllDrivers(): Completable {
        return dao.deleteDriver()
    }

    // Reads the stored driver through singleDriver, applies transform and writes the result back,
    // so nothing is written until a driver exists.
    override fun updateDriver(transform: (ISDriver) -> ISDriver): Completable {
        return singleDriver()
            .map {
                transform(it)
            }.flatMapCompletable {
                dao.updateDriver(it)
            }
    }

    override fun patchDriverFromMap(params: LinkedHashMap<String, Any>): Completable {
        return driverEndpoint.patchDriver(params)
            .flatMapCompletable {
                dao.updateDriver(it.data!!)
            }
            .onErrorResumeNext { ex ->
                var error = ex
                // A 401 passes through unchanged. Other HTTP errors with a body are parsed as
                // ISResultData, so the backend's meta.errorMessage is carried in a
                // BackendErrorResponseException with the same status code.
                if (ex is HttpException && ex.code() != 401) {
                    val errorBody = ex.response()?.errorBody()
                    if (errorBody != null) {
                        val bodyType = Types.newParameterizedType(ISResultData::class.java, Any::class.java) as Util.ParameterizedTypeImpl
                        try {
                            val result = serializer.fromJson(errorBody.source(), bodyType) as ISResultData<*>
                            error = BackendErrorResponseException(ex.code(), null, result.meta.errorMessage)
                        } catch (parseEx: IOException) {
                            // an unreadable error body keeps the original error
                        }
                    }
                }
                Completable.error(error)
            }
    }

    @Suppress("UNCHECKED_CAST")
    override fun updateDriverSetting(transform: (DriverClientSettings) -> DriverClientSettings): Completable {
        return updateDriver {
            // transform runs inside updateDriver, so it receives the settings of the currently
            // stored driver, and only the settings field changes.
            val updated = transform.invoke(it.clientSettings)
            // cast is ok because we're assuming we're invoking both functions with a base of DriverClientSettings.
            it.copy(clientSettings = updated as DriverClientSettings)
        }
    }

    override fun patchDriverAddress(address: ISAddress): Completable {
        // The address is serialized to a map under the "address" key, and the driver the server
        // returns is stored. Unlike patchDriverFromMap, errors are not converted here.
        val params = mapOf("address" to serializer.toMap(address))
        return driverEndpoint.patchDriver(params)
            .flatMapCompletable {
                dao.updateDriver(it.data!!)
            }
    }

    override fun tokenizeCard(request: ISTokenizeRequest): Single<ISTokenizeResponse> {
        return marqetaEndpoint.tokenizeCard(request)
            .map {
                // Null data throws inside map, so the Single fails instead of emitting.
                it.data!!
            }
    }

    override fun getZones(): Single<ISResultData<ISDriverZonesScreen>> {
        return driverEndpoint.getZones()
    }

    override fun updateZones(zones: ArrayList<Int>): Single<ISResultData<ISDriverZonesScreen>> {
        // The zone ids go under the "zones" key, and the response is returned without being stored
        // locally.
        return driverEndpoint.updateZones(mapOf("zones" to zones))
    }

    override fun startBreak(): Completable {
        return driverEndpoint.takeABreak()
    }

    override fun endBreakEarly(): Completable {
        return driverEndpoint.endBreakEarly()
    }

    override fun createProfilePhoto(part: MultipartBody.Part): Single<ISResultData<ISProfilePhoto>> {
        return driverEndpoint.createProfilePhoto(part)
    }

}
