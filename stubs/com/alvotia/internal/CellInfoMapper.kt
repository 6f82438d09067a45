// Stands in for the device-signal SDK's CellInfoMapper: reads a cell the system reports (GSM, WCDMA or
// LTE) into the SDK's cell record; other radios, and values the system marks unavailable, give null.
package com.alvotia.internal

import android.telephony.CellInfo
import android.telephony.CellInfoGsm
import android.telephony.CellInfoLte
import android.telephony.CellInfoWcdma

class CellInfoMapper(private val contextHolder: ContextHolder) {
    private fun Int.known(): Int? = takeIf { it != Int.MAX_VALUE && it != CellInfo.UNAVAILABLE }

    fun map(cellInfo: CellInfo): CellTowerInfo? = when (cellInfo) {
        is CellInfoLte -> cellInfo.cellIdentity.let { id ->
            CellTowerInfo("lte", id.mccString, id.mncString, id.tac.known(), id.ci.known()?.toLong(),
                cellInfo.cellSignalStrength.dbm.known(), cellInfo.isRegistered)
        }
        is CellInfoGsm -> cellInfo.cellIdentity.let { id ->
            CellTowerInfo("gsm", id.mccString, id.mncString, id.lac.known(), id.cid.known()?.toLong(),
                cellInfo.cellSignalStrength.dbm.known(), cellInfo.isRegistered)
        }
        is CellInfoWcdma -> cellInfo.cellIdentity.let { id ->
            CellTowerInfo("wcdma", id.mccString, id.mncString, id.lac.known(), id.cid.known()?.toLong(),
                cellInfo.cellSignalStrength.dbm.known(), cellInfo.isRegistered)
        }
        else -> null
    }
}
