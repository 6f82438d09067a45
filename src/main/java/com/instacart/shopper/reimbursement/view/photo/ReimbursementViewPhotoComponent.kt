/*
 * Declares the `Parent` contract through which the photo activity gets its component factory from
 * the app component.
 */
package com.instacart.shopper.reimbursement.view.photo

import com.instacart.telvaren.v2.DaggerISAppComponent.ReimbursementViewPhotoComponent_405e1197Factory

interface ReimbursementViewPhotoComponent {
    interface Parent {
        fun reimbursementViewPhotoComponent(): ReimbursementViewPhotoComponent_405e1197Factory
    }
}
