/*
 * Stores typed settings as rows keyed by scope ID, scope name and key name, converting values to
 * and from strings through each key's serializer and Moshi. Reads are SQLDelight query
 * observables, which emit again when the settings table changes. Writes run on the io scheduler
 * only once the returned Completable is subscribed. Each row also stores its serializer ID, so
 * `all` can rebuild keys from the serializers map.
 */
package com.instacart.shopper.dao.setting

import androidx.collection.ArrayMap
import com.instacart.shopper.dao.ISSqlDelightDb
import com.squareup.moshi.Moshi
import com.squareup.sqldelight.runtime.rx3.asObservable
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * serializers maps serializer IDs to serializers and must hold every ID stored in this scope.
 */
class SettingsDaoImpl(
    val db: ISSqlDelightDb,
    val moshi: Moshi,
    val scopeName: String,
    val scopeId: Long,
    val serializers: ArrayMap<String, SettingsDao.Serializer<*>>
) : SettingsDao {

    // Every setting in this scope, keyed by setting key, shared between subscribers.
    val all by lazy {
        db.settingDboQueries.selectAll(scopeId, scopeName)
            .asObservable()
            .map { query ->
                val out = ArrayMap<SettingsDao.Key<*>, Any?>()
                query.execute().use { cursor ->
                    while (cursor.next()) {
                        val value = query.mapper(cursor)
                        // An unknown serializer_id makes error throw inside map, which ends the
                        // whole stream with an error.
                        val serializer = serializers[value.serializer_id]
                            ?: error("No serializer for ID: ${value.serializer_id}")
                        val key = SettingsDao.Key<Any?>(value.key, serializer as SettingsDao.Serializer<Any?>)
                        out[key] = serializer.deserialize(moshi, value.value_)
                    }
                }
                out
            }
            .distinctUntilChanged()
            .share()
    }

    /**
     * A missing row gives an Entry with a null value. distinctUntilChanged drops repeats that
     * equal the previous Entry, such as those caused by writes to other keys.
     */
    override fun <T> observe(key: SettingsDao.Key<T>): Observable<SettingsDao.Entry<T>> {
        return db.settingDboQueries.selectOne(scopeId, scopeName, key.name)
            .asObservable()
            .map { query ->
                query.executeAsOneOrNull()
                    ?.let { key.serializer.deserialize(moshi, it.value_) }
                    .run { SettingsDao.Entry(key, this) }
            }
            .distinctUntilChanged()
    }

    override fun <T> get(key: SettingsDao.Key<T>): Single<SettingsDao.Entry<T>> {
        // Takes the first emission, so a missing row yields an Entry with a null value rather than
        // an error.
        return observe(key).firstOrError()
    }

    override fun <T> set(key: SettingsDao.Key<T>, value: T): Completable {
        val entry = SettingsDao.Entry(key, value)
        return Completable.fromAction {
            // Serialization runs inside the action, so it happens on subscription on the io
            // scheduler. A null value, or a serializer that returns null, causes a delete instead
            // of an upsert.
            val serialized = entry.value?.let { entry.key.serializer.serialize(moshi, it) }
            // Nothing to store: remove the row instead.
            if (serialized == null) {
                db.settingDboQueries.delete(scopeId, scopeName, key.name)
            } else {
                db.settingDboQueries
                    .upsert(scopeId, scopeName, key.name, serialized, key.serializer.getId())
            }
        }.subscribeOn(Schedulers.io())
    }

    override fun <T> delete(key: SettingsDao.Key<T>): Completable {
        return Completable.fromAction {
            db.settingDboQueries.delete(scopeId, scopeName, key.name)
        }.subscribeOn(Schedulers.io())
    }

    override fun deleteAll(): Completable {
        return Completable.fromAction {
            // Removes only the rows of this DAO's scope ID and scope name.
            db.settingDboQueries.deleteAll(scopeId, scopeName)
        }.subscribeOn(Schedulers.io())
    }
}
