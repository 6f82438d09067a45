/*
 * A parent component that implements Parent hands out the LfwInfoSheetComponent_6e6599caFactory
 * for this feature.
 */
package com.instacart.shopper.lfw.info.sheet.di

import com.instacart.telvaren.v2.DaggerISAppComponent.LfwInfoSheetComponent_6e6599caFactory

interface LfwInfoSheetComponent {
    interface Parent {
        fun lfwInfoSheetComponent(): LfwInfoSheetComponent_6e6599caFactory
    }
}
