/*
 * A no-argument callback object whose invocation does nothing.
 */
package com.telvaren.coreui.extensions

internal object ViewExtSetup3 : () -> Unit {
    override fun invoke() {
        // NOOP
    }

}
