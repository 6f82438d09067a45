/*
 * Defines a typed key-value settings store. Each Key pairs a name with a Serializer that turns
 * values into strings and back. Operations return RxJava Completable, Single and Observable.
 */
package com.instacart.shopper.dao.setting

import com.squareup.moshi.Moshi

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

interface SettingsDao{

    data class Key<T>(val name: String, val serializer: Serializer<T>)

    /**
     * value is nullable, so an entry can carry no value.
     */
    data class Entry<T>(val key: Key<T>, val value: T?)

    interface Serializer<T>{
        fun serialize(moshi: Moshi, value: T) : String

        fun deserialize(moshi: Moshi, value: String) : T

        /**
         * The factory indexes serializers by this id, so ids must be unique.
         */
        fun getId() : String
    }

    fun <T> set(key: Key<T>, value: T) : Completable

    fun <T> get(key: Key<T>) : Single<Entry<T>>

    fun <T> delete(key: Key<T>) : Completable

    fun deleteAll() : Completable

    fun <T> observe(key: Key<T>) : Observable<Entry<T>>
}
