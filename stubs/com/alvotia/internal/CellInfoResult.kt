// Stands in for the device-signal SDK's CellInfoResult: the cells the device sees, as a payload field;
// it writes them into the payload's cell towers.
package com.alvotia.internal

class CellInfoResult(override val name: String, @JvmField val cells: List<*>?) : PayloadField {
    override fun applyTo(requestPayload: RequestPayload) {
        requestPayload.cellTowers = cells
    }
}
