// Stand-in for the bug-reporting SDK's generative signing result: the SDK's signer is not in the tree, so
// it gives the plain header names of the native signer's result and empty credential parts.
package com.instabug.library.networkv2.authorization.ispx

class GenerativeSigningSuccess : SigningResult {
    var version: Int = 0

    override fun getCharset(): String = "UTF-8"

    override fun getContentTypeHeaderName(): String = "Content-Type"

    override fun getFirstCredentialPart(keys: Int): String = ""

    override fun getSecondCredentialPart(keys: Int): String = ""

    override fun getAuthorizationHeaderName(keys: Int): String = "Authorization"

    override fun getAuthorizationScheme(keys: Int): String = "amx "

    override fun getAcceptCharsetHeaderName(keys: Int): String = "Accept-Charset"

    override fun getCredentialSeparator(keys: Int): String = ":"
}
