/*
 * Exposes an optional dialog manager, null unless an implementer overrides it.
 */
package com.instacart.shopper.dialog

interface DialogManagerProvider {
    val dialogManager: ISDialogManager? get() = null
}
