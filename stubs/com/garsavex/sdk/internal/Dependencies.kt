// Stand-in for the identity-verification SDK's Dependencies: the branding and strings that its views
// read. A screen pushes its own while it builds views; with none pushed, the defaults apply.
package com.garsavex.sdk.internal

import com.garsavex.Branding

class Dependencies(val branding: BrandingConfig, val strings: CountryStrings) {

    object ThemeProvider {
        fun branding(): BrandingConfig = current().branding

        fun brandingConfig(): BrandingConfig = current().branding

        fun strings(): CountryStrings = current().strings
    }

    companion object {
        private val stack = ArrayDeque<Dependencies>()
        private val defaults by lazy { Dependencies(BrandingConfig(Branding.Builder().build()), DefaultCountryStrings()) }

        val branding: BrandingConfig get() = current().branding

        val strings: CountryStrings get() = current().strings

        @Synchronized
        fun push(dependencies: Dependencies) {
            stack.addLast(dependencies)
        }

        @Synchronized
        fun pop() {
            stack.removeLastOrNull()
        }

        @Synchronized
        private fun current(): Dependencies = stack.lastOrNull() ?: defaults
    }
}
