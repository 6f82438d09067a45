package com.instacart.shopper.settings.impl

import com.google.android.material.bottomsheet.BottomSheetDialog
import io.reactivex.rxjava3.functions.Consumer

internal class OrientationSelectedConsumer(
    private val bottomSheet: BottomSheetDialog,
    private val sheet: SettingsOrientationsBottomSheet
) : Consumer<String> {

    override fun accept(orientation: String) {
        // Dismisses the sheet first, then shows the chosen orientation, even when it was already
        // completed.
        bottomSheet.dismiss()
        sheet.orientations.show(
            activity = sheet.activity,
            orientationId = orientation,
            orientationDataOverride = null,
            skipCompletedCheck = true
        )
    }
}
