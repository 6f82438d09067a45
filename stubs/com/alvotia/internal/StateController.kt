// Stands in for the device-signal SDK's StateController: pauses a collection module, and after a
// configuration change makes it active again exactly when it holds the permissions it needs.
package com.alvotia.internal

object StateController {
    @JvmStatic
    fun pause(module: CollectionContract) {
        module.pauseWith {}
    }

    @JvmStatic
    fun refresh(module: CollectionContract) {
        module.setActive(module.hasRequiredPermissions())
    }
}
