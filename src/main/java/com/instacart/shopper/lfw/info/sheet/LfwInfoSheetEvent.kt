/*
 * Defines info sheet input events; loading names the sheet type and a refresh flag.
 */
package com.instacart.shopper.lfw.info.sheet

import com.instacart.shopper.mvi.MviEvent

sealed class LfwInfoSheetEvent : MviEvent() {

    data class LoadScreenEvent(
        val type: InfoSheetType,
        val refresh: Boolean,
    ) : LfwInfoSheetEvent()
}
