// Stands in for the device-signal SDK's initializer of the process collector's hidden name. Nothing
// is decoded: the name is its collector's class name, as a placeholder.
package com.alvotia.internal

object CollectorIdFactory : () -> String {
    override fun invoke(): String = "ProcessInfoProvider"
}
