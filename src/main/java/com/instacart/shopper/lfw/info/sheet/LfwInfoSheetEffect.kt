/*
 * Defines the info sheet's one-off effects; the only case carries an error.
 */
package com.instacart.shopper.lfw.info.sheet

import com.instacart.shopper.mvi.MviEffect

sealed class LfwInfoSheetEffect : MviEffect() {

    data class ErrorEffect(val error: LfwInfoSheetError) : LfwInfoSheetEffect()
}
