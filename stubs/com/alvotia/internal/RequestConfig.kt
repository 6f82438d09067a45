// Stands in for the device-signal SDK's request config (the type of RequestState.config): whether
// the request is on, the cached flag entries by key, and the identities and sources it requires.
package com.alvotia.internal

class RequestConfig(
    val key: String,
    private val enabled: Boolean,
    private val requiredIdentities: List<ApiIdentity> = emptyList(),
    private val requiredSources: List<SignalSource> = emptyList(),
) : (List<ApiIdentity>) -> Boolean {
    val store: MutableMap<String, CachedFlag> = java.util.concurrent.ConcurrentHashMap()
    val cache: MutableMap<String, CachedFlag> get() = store

    /** Accepts a result list unless the request is off. */
    override fun invoke(list: List<ApiIdentity>): Boolean = enabled

    fun isEnabled(): Boolean = enabled

    fun matches(list: List<ApiIdentity>): Boolean = list.containsAll(requiredIdentities)

    fun hasSignals(pending: List<SignalSource>): Boolean = pending.isNotEmpty()

    fun matchesSignals(pending: List<SignalSource>): Boolean = pending.containsAll(requiredSources)
}
