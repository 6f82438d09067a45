/*
 * Formats a pair as name=value, URL-encoding the value as UTF-8 but not the name.
 */
package com.instacart.shopper.navigation

import java.net.URLEncoder

internal object QueryPairEncoder : (Pair<String, String>) -> CharSequence {
    override fun invoke(pair: Pair<String, String>): CharSequence {
        return "${pair.first}=${URLEncoder.encode(pair.second, "UTF-8")}"
    }
}
