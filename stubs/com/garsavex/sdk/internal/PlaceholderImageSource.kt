// Stand-in for the identity-verification SDK's PlaceholderImageSource: a URL image shown with a
// loading placeholder.
package com.garsavex.sdk.internal

data class PlaceholderImageSource(val url: String) : ImageSource()
