// Stand-in for the scanning SDK's per-module licence text provider: a module id and its licence text.
package com.belritra.datacapture.core.internal.sdk.license

interface ModuleLicenseTextProvider {
    val id: String

    fun getLicenseText(): String
}
