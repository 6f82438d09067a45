/*
 * Builds the Authorization header for a request URL, giving an empty map unless the user is logged
 * in, the URL needs an access token and a non-blank token is stored.
 */
package com.instacart.telvaren.v2.network

import android.net.Uri
import com.instacart.shopper.auth.TokenStore
import com.instacart.shopper.data.auth.AccessToken

fun buildAuthHeader(url: String, tokenStore: TokenStore): Map<String, String> {
  if (!tokenStore.isLoggedIn()) {
    return emptyMap()
  }

  return if (tokenStore.needsAccessToken(Uri.parse(url))) {
    val token = tokenStore.readAccessToken()?.token
    if (token.isNullOrBlank()) return emptyMap()

    val authHeader = AccessToken(token, "Bearer").toString()
    return mapOf("Authorization" to authHeader)
  } else {
    emptyMap()
  }
}
