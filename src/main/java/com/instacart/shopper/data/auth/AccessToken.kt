/*
 * Holds an access token string with its type and its creation and expiry times in epoch
 * milliseconds. Equality and hashing both use all four fields, so two tokens with the same string
 * but different times are not equal. toString prints the type with its first letter title-cased,
 * then a space, then the token.
 */
package com.instacart.shopper.data.auth

import java.util.Locale

class AccessToken(
    val createdAtMillis: Long,
    val token: String,
    val expiresAtMillis: Long,
    val type: String
) {

    /**
     * Sets the creation time to 0 and the expiry to Long.MAX_VALUE, so the token has no practical
     * expiry.
     */
    constructor(token: String, type: String) : this(
        createdAtMillis = 0,
        token = token,
        expiresAtMillis = Long.MAX_VALUE,
        type = type
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AccessToken) return false

        if (token != other.token) return false
        if (type != other.type) return false
        if (createdAtMillis != other.createdAtMillis) return false
        if (expiresAtMillis != other.expiresAtMillis) return false

        return true
    }

    override fun hashCode(): Int {
        var result = token.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + createdAtMillis.hashCode()
        result = 31 * result + expiresAtMillis.hashCode()
        return result
    }

    override fun toString(): String {
        val locale = Locale.getDefault()
        val tokenTypeStr: String = if (type.isNotEmpty()) {
            StringBuilder().run {
                val firstChar = type[0]
                append(
                    if (firstChar.isLowerCase()) {
                        // Title-casing uses the default locale. For example, type "bearer" with
                        // token "abc" prints "Bearer abc".
                        firstChar.titlecase(locale)
                    } else {
                        firstChar.toString()
                    }
                ).append(type.substring(1))
            }.let {
                it.toString()
            }
        } else {
            // An empty type still leaves the separating space, so the output is " abc".
            type
        }
        return "$tokenTypeStr $token"
    }
}
