// Stands in for one of the device-signal SDK's hidden default sets that ModuleRegistry lists. The SDK's class
// decodes its name; this stand-in decodes nothing and gives its own class name as a placeholder.
package com.alvotia.internal

object SecondDefaults : LazyDefaults() {
    override val name: String = "SecondDefaults"
}
