/*
 * Checks the BlinkId mapping extensions. parseTypes turns a ClassInfo into a pair of public
 * document type and region-specific subtype, either of which may be null, and toSdcUsRealIdStatus
 * maps a Real ID detection status.
 */
package com.belritra.datacapture.id.internal.module

import com.belritra.datacapture.id.data.IdCaptureDocumentType
import com.belritra.datacapture.id.data.RegionSpecificSubtype
import com.belritra.datacapture.id.data.UsRealIdStatus
import com.microblink.blinkid.entities.recognizers.blinkid.generic.classinfo.ClassInfo
import com.microblink.blinkid.entities.recognizers.blinkid.generic.classinfo.Country
import com.microblink.blinkid.entities.recognizers.blinkid.generic.classinfo.Type
import com.microblink.blinkid.entities.recognizers.blinkid.generic.imageanalysis.ImageAnalysisDetectionStatus
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** How a scanned ID's document class becomes the document type and subtype that the ID checks read. */
@RunWith(RobolectricTestRunner::class)
class BlinkIdMappersTest {

    /**
     * Builds an anonymous ClassInfo that reports only a chosen type and country, with no country
     * by default, so each case sets just these two.
     */
    private fun classOf(type: Type, country: Country = Country.NONE) = object : ClassInfo() {
        override fun getType() = type
        override fun getCountry() = country
    }

    @Test
    fun documentKindsAreGroupedIntoPublicTypesWithoutASubtype() {
        assertEquals(Pair(IdCaptureDocumentType.PASSPORT, null), classOf(Type.MINORS_PASSPORT).parseTypes())
        assertEquals(Pair(IdCaptureDocumentType.DRIVER_LICENSE, null), classOf(Type.DRIVER_CARD).parseTypes())
        // A kind with no public group and no kind at all both give a pair of two nulls rather than
        // an error.
        assertEquals(Pair(null, null), classOf(Type.MY_NUMBER_CARD).parseTypes())
        assertEquals(Pair(null, null), classOf(Type.NONE).parseTypes())
    }

    @Test
    fun regionSpecificSubtypesFollowTheCountryOnlyWhereTheTypeNamesSeveral() {
        // ADDRESS_CARD names a single subtype, so the USA country does not change the result.
        assertEquals(
            Pair(IdCaptureDocumentType.REGION_SPECIFIC, RegionSpecificSubtype.HUNGARY_ADDRESS_CARD),
            classOf(Type.ADDRESS_CARD, Country.USA).parseTypes()
        )
        assertEquals(
            Pair(IdCaptureDocumentType.REGION_SPECIFIC, RegionSpecificSubtype.US_SOCIAL_SECURITY_CARD),
            classOf(Type.SOCIAL_SECURITY_CARD, Country.USA).parseTypes()
        )
        // SOCIAL_SECURITY_CARD depends on the country. For Mexico the type is still
        // REGION_SPECIFIC, but the subtype is null.
        assertEquals(
            Pair(IdCaptureDocumentType.REGION_SPECIFIC, null),
            classOf(Type.SOCIAL_SECURITY_CARD, Country.MEXICO).parseTypes()
        )
    }

    @Test
    fun anUndeterminedRealIdStatusIsNeverReportedAsNonCompliant() {
        // Each of the three detection states has its own result, and only NotDetected gives
        // NOT_REAL_ID_COMPLIANT.
        assertEquals(UsRealIdStatus.REAL_ID_COMPLIANT, ImageAnalysisDetectionStatus.Detected.toSdcUsRealIdStatus())
        assertEquals(UsRealIdStatus.NOT_REAL_ID_COMPLIANT, ImageAnalysisDetectionStatus.NotDetected.toSdcUsRealIdStatus())
        assertEquals(UsRealIdStatus.NOT_AVAILABLE, ImageAnalysisDetectionStatus.NotAvailable.toSdcUsRealIdStatus())
    }
}
