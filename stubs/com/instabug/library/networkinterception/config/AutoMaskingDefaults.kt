// Stand-in for the bug-reporting SDK's auto-masking defaults: the header and query keys masked before
// the backend sends its own lists (none, as the library's defaults are).
package com.instabug.library.networkinterception.config

internal object AutoMaskingDefaults {
    val HEADER_KEYS: Set<String> = emptySet()

    val QUERY_KEYS: Set<String> = emptySet()
}
