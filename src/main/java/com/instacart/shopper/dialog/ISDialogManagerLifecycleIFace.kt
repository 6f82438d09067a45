/*
 * Lifecycle observer with a nullable dialog manager; ISDialogManager.Builder shows nothing while
 * it is null.
 */
package com.instacart.shopper.dialog

import androidx.lifecycle.DefaultLifecycleObserver

interface ISDialogManagerLifecycleIFace : DefaultLifecycleObserver {
    val dialogManager: ISDialogManager?

    fun showSwitchServersDialog()
}
