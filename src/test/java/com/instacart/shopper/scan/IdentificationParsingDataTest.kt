/*
 * Checks that IdentificationParsingData comes back unchanged after a Parcel write and read. One
 * test uses every field filled in. The other gives only the six constructor fields without
 * defaults, all as null.
 */
package com.instacart.shopper.scan

import android.os.Parcel
import com.instacart.shopper.data.delivery.IdScanMode
import com.instacart.shopper.data.scan.IdentificationOcrProvider
import com.instacart.shopper.data.scan.IdentificationType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class IdentificationParsingDataTest {

    /**
     * Writes into a fresh Parcel and rewinds it to position zero so the Creator reads from the
     * start; without the rewind, reading would begin after the written data. The parcel is
     * recycled even if reading throws.
     */
    private fun roundTrip(data: IdentificationParsingData): IdentificationParsingData {
        val parcel = Parcel.obtain()
        try {
            data.writeToParcel(parcel, 0)
            parcel.setDataPosition(0)
            return IdentificationParsingData.Creator().createFromParcel(parcel)
        } finally {
            parcel.recycle()
        }
    }

    @Test
    fun parcelKeepsEveryFieldInOrder() {
        val scanned = IdentificationParsingData(
            number = "D1234567",
            fullName = "Ada Lovelace",
            dob = Date(0L),
            expirationDate = Date(86_400_000L),
            state = "CA",
            country = "USA",
            idType = IdentificationType.state_id,
            ocrProvider = IdentificationOcrProvider.BELRITRA,
            barcodeCapture = false,
            scanMode = IdScanMode.PASSPORT,
            mobileIdFrontVerified = true,
        )

        // assertEquals uses the class's equals, so the read copy must bring back every field that
        // equals compares.
        assertEquals(scanned, roundTrip(scanned))
    }

    @Test
    fun parcelKeepsAbsentTypeAndProviderAbsent() {
        // idType, ocrProvider, scanMode and the boolean flags are left at their defaults.
        val scanned = IdentificationParsingData(
            number = null,
            fullName = null,
            dob = null,
            expirationDate = null,
            state = null,
            country = null,
        )

        val read = roundTrip(scanned)

        assertEquals(scanned, read)
        // The scan mode left at its default reads back as BARCODE.
        assertEquals(IdScanMode.BARCODE, read.scanMode)
    }
}
