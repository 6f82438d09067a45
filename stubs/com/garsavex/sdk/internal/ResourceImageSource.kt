// Stand-in for the identity-verification SDK's ResourceImageSource: an app drawable named at run time.
package com.garsavex.sdk.internal

data class ResourceImageSource(val name: String) : ImageSource()
