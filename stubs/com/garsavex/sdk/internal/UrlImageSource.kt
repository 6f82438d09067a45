// Stand-in for the identity-verification SDK's UrlImageSource: an image loaded from a URL.
package com.garsavex.sdk.internal

data class UrlImageSource(val url: String) : ImageSource()
