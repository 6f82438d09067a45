// Stands in for the device-signal SDK's ComponentNotRunningException: a component that is not running was asked for the named piece of work.
package com.alvotia.internal

class ComponentNotRunningException(val name: String) : DataException("Component not running: $name") {
    override fun equals(other: Any?): Boolean = other is ComponentNotRunningException && name == other.name

    override fun hashCode(): Int = name.hashCode()
}
