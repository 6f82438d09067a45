/*
 * Holds the Branch auto instance for the application and a Moshi adapter for JSON objects as maps
 * from string keys to arbitrary values.
 */
package com.instacart.telvaren.v2.ahoy

import com.instacart.telvaren.v2.ISApplication
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import io.branch.referral.Branch

class ReferringParamsProviderImpl(application: ISApplication, moshi: Moshi) {
    internal val branch: Branch = Branch.getAutoInstance(application)
    internal val adapter: JsonAdapter<Map<String, Any>>

    init {
        // The generic Map type is built at runtime because a class literal cannot carry type
        // arguments.
        val type = Types.newParameterizedType(
            Map::class.java,
            String::class.java,
            Any::class.java,
        )
        adapter = moshi.adapter(type)
    }
}
