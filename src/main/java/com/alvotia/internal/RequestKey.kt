/*
 * Pairs a request identity and source with a mapper; the short constructor supplies the shared
 * default mapper.
 */
package com.alvotia.internal

internal data class RequestKey(
    val key: RequestIdentity,
    val source: RequestSource,
    val mapper: (Any) -> Any,
) {
    @Suppress("UNCHECKED_CAST")
    constructor(key: RequestIdentity, source: RequestSource) : this(key, source, DefaultRequestMapper.instance as (Any) -> Any)
}
