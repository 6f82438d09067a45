// Stands in for the device-signal SDK's CellTowerInfo: one cell the device sees: its radio type,
// country and network codes, area and cell ids, signal strength in dBm and whether it is the serving
// cell. It is valid when it has a cell id.
package com.alvotia.internal

data class CellTowerInfo(
    val radio: String,
    val mcc: String?,
    val mnc: String?,
    val areaCode: Int?,
    val cellId: Long?,
    val dbm: Int?,
    val registered: Boolean,
) {
    fun isValid(): Boolean = cellId != null
}
