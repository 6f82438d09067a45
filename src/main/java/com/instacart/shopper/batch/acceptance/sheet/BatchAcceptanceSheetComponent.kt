/*
 * Declares the parent contract a host implements so the sheet view can get its dependency factory
 * during injection.
 */
package com.instacart.shopper.batch.acceptance.sheet

import com.instacart.telvaren.v2.DaggerISAppComponent.BatchAcceptanceSheetComponentFactory

interface BatchAcceptanceSheetComponent {
    interface Parent {
        fun batchAcceptanceSheetComponentFactory(): BatchAcceptanceSheetComponentFactory
    }
}
