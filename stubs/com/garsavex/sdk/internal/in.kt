// Stand-in for the identity-verification SDK's tagged logger (its obfuscated name is `in`): passes
// the SDK's lines to the app's Logger.
package com.garsavex.sdk.internal

import com.garsavex.Logger

class `in`(private val logger: Logger, private val tag: String) : Logger {
    override fun log(priority: Int, tag: String?, message: String?) = logger.log(priority, tag ?: this.tag, message)
}
