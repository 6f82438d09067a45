/*
 * Callbacks for permission grant and denial, plus the dialog manager the helper shows dialogs
 * with.
 */
package com.instacart.shopper.permissions

import com.instacart.shopper.dialog.DialogManagerProvider

interface ISPermissionListener: DialogManagerProvider {

    fun onPermissionGranted(permission: String)

    fun onPermissionDenied(permission: String)

}
