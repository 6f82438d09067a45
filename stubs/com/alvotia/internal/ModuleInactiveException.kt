// Stands in for the device-signal SDK's ModuleInactiveException: a module that takes no more work
// (stopped, or its dispatcher is shut down) was asked for something.
package com.alvotia.internal

class ModuleInactiveException(val module: String) : DataException("Module inactive: $module") {
    override fun equals(other: Any?): Boolean = other is ModuleInactiveException && module == other.module

    override fun hashCode(): Int = module.hashCode()
}
