// Stand-in for the identity-verification SDK's relocated Kotshi NamedJsonAdapter: a Moshi adapter
// whose toString is its name.
package com.garsavex.sdk.internal

import com.squareup.moshi.JsonAdapter

internal abstract class NamedJsonAdapter2<T>(private val name: String) : JsonAdapter<T>() {
    final override fun toString(): String = name
}
