/*
 * Persists the shopper's choice to hide low-demand stores on the map as a JSON string in
 * SettingsDao, under a key built from the cached driver's id. Writes build a MapFileState stamped
 * with the current time, serialize it through Moshi and pass the string to SettingsDao. Reads map
 * the stored entry back through deserializeOrDefault. The small Function and Callable classes wrap
 * these steps for the Rx chains and reach back into this storage for its key, Moshi instance and
 * DAO. Logout deletes the entry, so a later read of that key returns the default.
 */
package com.instacart.shopper.map.filter.rule.api

import com.instacart.shopper.common.UserLogoutCallback
import com.instacart.shopper.dao.setting.SettingsDao
import com.instacart.shopper.dao.setting.SettingsSerializers
import com.instacart.shopper.data.driver.DriverProvider
import com.instacart.shopper.log.legacy.Timber
import com.squareup.moshi.Moshi
import dagger.Lazy
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.util.Date
import java.util.concurrent.Callable
import kotlin.LazyThreadSafetyMode

class HideLowDemandStoresFilterStorage(
    internal val settingsDao: SettingsDao,
    private val moshi: Moshi,
    driverRepo: Lazy<DriverProvider>,
) : UserLogoutCallback {

    /**
     * The key is resolved once, on first access, and never recomputed, so the driver id captured
     * then is used for every later get, set, clear and logout. With no cached driver the name
     * starts with -1; for example, driver 42 gives "42_map_filter_hide_low_demand_stores_state".
     */
    internal val key by lazy(LazyThreadSafetyMode.NONE) {
        val driver = driverRepo.get().cachedDriver()
        SettingsDao.Key(
            name = "${driver?.id ?: -1L}_map_filter_hide_low_demand_stores_state",
            serializer = SettingsSerializers.STRING
        )
    }

    private val disposables = CompositeDisposable()

    /**
     * A missing value, or a null result from the adapter, yields the default: stores hidden,
     * stamped with the current time. Malformed JSON throws from the adapter instead, which fails
     * the Single in get.
     */
    internal fun deserializeOrDefault(entry: SettingsDao.Entry<String>): MapFileState {
        val entryValue = entry.value
        return if (entryValue == null) {
            MapFileState(
                areLowDemandStoresHidden = true,
                updatedAt = Date()
            )
        } else {
            moshi.adapter(MapFileState::class.java)
                .fromJson(entryValue) ?: MapFileState(
                areLowDemandStoresHidden = true,
                updatedAt = Date()
            )
        }
    }

    private class GetEntryDeserializer(
        private val storage: HideLowDemandStoresFilterStorage,
    ) : Function<SettingsDao.Entry<String>, MapFileState> {
        override fun apply(t: SettingsDao.Entry<String>): MapFileState {
            return storage.deserializeOrDefault(t)
        }
    }

    private class ObserveEntryDeserializer(
        private val storage: HideLowDemandStoresFilterStorage,
    ) : Function<SettingsDao.Entry<String>, MapFileState> {
        override fun apply(t: SettingsDao.Entry<String>): MapFileState {
            return storage.deserializeOrDefault(t)
        }
    }

    private class SetStateMapper(
        private val storage: HideLowDemandStoresFilterStorage,
    ) : Function<String, Completable> {
        override fun apply(t: String): Completable {
            return storage.settingsDao.set(
                key = storage.key,
                value = t
            )
        }

    }

    private class StateJsonCallable(
        private val storage: HideLowDemandStoresFilterStorage,
        private val areLowDemandStoresHidden: Boolean,
    ) : Callable<String> {
        /**
         * This runs once per subscription to the Single built in set, so each subscription stamps
         * its own current time.
         */
        override fun call(): String {
            val mapState = MapFileState(
                areLowDemandStoresHidden = areLowDemandStoresHidden,
                updatedAt = Date()
            )
            return storage.moshi.adapter(MapFileState::class.java).toJson(mapState)
        }

    }

    fun get(): Single<MapFileState> = settingsDao.get(key).map(GetEntryDeserializer(this))

    fun set(areLowDemandStoresHidden: Boolean): Completable =
        Single.fromCallable(StateJsonCallable(this, areLowDemandStoresHidden))
            .flatMapCompletable(SetStateMapper(this))

    fun clear(): Completable = settingsDao.delete(key)

    /**
     * The delete is subscribed here without waiting for it. The composite is cleared on either
     * outcome so it does not keep finished subscriptions, and errors are only logged.
     */
    override fun logout() {
        settingsDao.delete(key).subscribeBy(
            onError = {
                Timber.w(it)
                disposables.clear()
            },
            onComplete = {
                disposables.clear()
            }
        ).addTo(disposables)
    }
}
