// Stand-in for the device-signal SDK's access to the Java runtime, through which it runs shell
// commands.
package com.alvotia.internal

class RuntimeProvider {
    val runtime: Runtime?
        get() = Runtime.getRuntime()
}
