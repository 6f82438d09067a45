/*
 * Supplies the header names, charset, authorization scheme and credential separator as fixed
 * strings, while the two credential parts come from the native methods gQlh and Csqp.
 */
package com.instabug.library.networkv2.authorization.ispx

internal class LSP : SigningResult {
    override fun getCharset(): String = "UTF-8"

    override fun getContentTypeHeaderName(): String = "Content-Type"

    override fun getFirstCredentialPart(keys: Int): String = gQlh()

    override fun getSecondCredentialPart(keys: Int): String = Csqp()

    override fun getAuthorizationHeaderName(keys: Int): String = "Authorization"

    override fun getAuthorizationScheme(keys: Int): String = "amx "

    override fun getAcceptCharsetHeaderName(keys: Int): String = "Accept-Charset"

    override fun getCredentialSeparator(keys: Int): String = ":"

    external fun Csqp(): String

    external fun gQlh(): String
}
