package com.instacart.telvaren.v2.view.dialog

import androidx.fragment.app.FragmentActivity
import com.instacart.shopper.dialog.ISDialogManagerLifecycleIFace

/**
 * Holds no state; create() gives each activity its own dialog manager lifecycle.
 */
class ISDialogManagerLifecycleFactory {
    fun create(activity: FragmentActivity): ISDialogManagerLifecycleIFace = ISDialogManagerLifecycle(activity)
}
