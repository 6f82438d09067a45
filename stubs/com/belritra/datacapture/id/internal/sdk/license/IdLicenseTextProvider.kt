// Stand-in for the scanning SDK's ID-module licence text provider: registers the module under its id
// with no licence text of its own.
package com.belritra.datacapture.id.internal.sdk.license

import com.belritra.datacapture.core.internal.sdk.license.ModuleLicenseTextProvider

internal class IdLicenseTextProvider : ModuleLicenseTextProvider {
    override val id: String = "id"

    override fun getLicenseText(): String = ""
}
