package com.instacart.shopper.omega

import android.annotation.SuppressLint
import android.content.Context

import com.instacart.shopper.common.ISOptional
import com.jakewharton.rxrelay3.BehaviorRelay
import com.jakewharton.rxrelay3.Relay
import com.squareup.moshi.JsonAdapter

import io.reactivex.rxjava3.core.Observer

/**
 * A [BehaviorRelay]-backed relay that caches values in shared preferences with a Moshi [JsonAdapter].
 * - The initial value is read from the cached preferences if it exists.
 * - The cached entry is removed if the current value is null or should not be cached.
 */
class CachedRelay<T : Any>(
    context: Context,
    private val adapter: JsonAdapter<T>,
    private val shouldCache: (T) -> Boolean = { true },
) : Relay<ISOptional<T>>() {
    private val enableCaching = true
    // A single fixed key, so only the latest accepted value is stored.
    private val cacheKey = "omega_machine"
    private val prefs = context.getSharedPreferences(
        "omega_cache_shared_preferences", Context.MODE_PRIVATE
    )
    internal val behaviorRelay: BehaviorRelay<ISOptional<T>>

    init {
        // createDefault makes new subscribers get the cached value immediately. If there is no
        // entry, or fromJson returns null, they get an empty optional.
        behaviorRelay = BehaviorRelay.createDefault(
            prefs.getString(cacheKey, null)?.let {
                ISOptional(adapter.fromJson(it))
            } ?: ISOptional(null)
        )
    }

    @SuppressLint("RxLeakedSubscription")
    override fun subscribeActual(observer: Observer<in ISOptional<T>>) {
        behaviorRelay.subscribe(observer)
    }

    @SuppressLint("CommitPrefEdits")
    override fun accept(value: ISOptional<T>) {
        // The cache is written before emitting, so subscribers never see a value the store does
        // not yet reflect.
        if (enableCaching) {
            val v = value.value
            // Null values and values rejected by shouldCache clear the entry, so the next start
            // begins empty.
            if (v != null && shouldCache(v)) {
                prefs.edit().putString(cacheKey, adapter.toJson(v)).apply()
            } else {
                prefs.edit().remove(cacheKey).apply()
            }
        }
        behaviorRelay.accept(value)
    }

    override fun hasObservers(): Boolean = behaviorRelay.hasObservers()
}
