// Stand-in for the bug-reporting SDK's SigningResult: the parts of a signed request's headers.
package com.instabug.library.networkv2.authorization.ispx

interface SigningResult {
    fun getCharset(): String

    fun getContentTypeHeaderName(): String

    fun getFirstCredentialPart(keys: Int): String

    fun getSecondCredentialPart(keys: Int): String

    fun getAuthorizationHeaderName(keys: Int): String

    fun getAuthorizationScheme(keys: Int): String

    fun getAcceptCharsetHeaderName(keys: Int): String

    fun getCredentialSeparator(keys: Int): String
}
