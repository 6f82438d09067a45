/*
 * Wraps the information sheet configuration used for parking education.
 */
package com.instacart.shopper.head.to.store.models

data class ParkingEducationConfig(
    val sheetConfig: SheetConfig.InformationSheetConfig
)
