/*
 * Keeps one license-text provider per id, with a later registration replacing the earlier one, and
 * joins their texts in id order, separated by blank lines.
 */
package com.belritra.datacapture.core.internal.sdk.license

internal object LicenseTextProvider {

    private val providers = LinkedHashMap<String, ModuleLicenseTextProvider>()

    fun addLicenseTextProvider(provider: ModuleLicenseTextProvider) {
        providers.remove(provider.id)
        providers[provider.id] = provider
    }

    fun getLicenseText(): String {
        return providers.keys.sorted()
            .mapNotNull { providers[it] }
            .joinToString("\n\n") {
                it.getLicenseText()
            }
    }

}
