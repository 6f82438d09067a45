/*
 * Converts BlinkID recognizer results into the SDK's native captured-ID objects, and turns
 * RecognizerRunner listener callbacks into a returned BlinkIdResult through await. Single-side and
 * multi-side results each wrap their VizResult data in a sequence and pass it to createVizResult.
 * For multi-side results the sequence is front then back. For each text field, createVizResult
 * takes the first Latin value, then any non-blank value, and also fills dates, class info, Real ID
 * status and driving licence details. Multi-side conversion also records field locations per side
 * and back-side support, and both conversions replace the names of German ID cards with the
 * recognizer's top-level name results.
 */
package com.belritra.datacapture.id.internal.module

import android.graphics.Bitmap
import com.microblink.blinkid.directApi.RecognizerRunner
import com.microblink.blinkid.entities.recognizers.Recognizer
import com.microblink.blinkid.entities.recognizers.blinkid.generic.AlphabetType
import com.microblink.blinkid.entities.recognizers.blinkid.generic.BlinkIdMultiSideRecognizer
import com.microblink.blinkid.entities.recognizers.blinkid.generic.BlinkIdSingleSideRecognizer
import com.microblink.blinkid.entities.recognizers.blinkid.generic.DateResult
import com.microblink.blinkid.entities.recognizers.blinkid.generic.DriverLicenseDetailedInfo
import com.microblink.blinkid.entities.recognizers.blinkid.generic.Side
import com.microblink.blinkid.entities.recognizers.blinkid.generic.StringResult
import com.microblink.blinkid.entities.recognizers.blinkid.generic.classinfo.ClassInfo
import com.microblink.blinkid.entities.recognizers.blinkid.generic.classinfo.Country
import com.microblink.blinkid.entities.recognizers.blinkid.generic.classinfo.Type
import com.microblink.blinkid.entities.recognizers.blinkid.generic.imageanalysis.ImageAnalysisResult
import com.microblink.blinkid.entities.recognizers.blinkid.generic.viz.VizResult
import com.microblink.blinkid.geometry.Rectangle
import com.microblink.blinkid.hardware.orientation.Orientation
import com.microblink.blinkid.image.InputImage
import com.microblink.blinkid.recognition.RecognitionSuccessType
import com.microblink.blinkid.view.recognition.ScanResultListener
import com.belritra.datacapture.core.common.geometry.Point
import com.belritra.datacapture.core.common.geometry.Quadrilateral
import com.belritra.datacapture.core.internal.module.common.date.NativeDate
import com.belritra.datacapture.core.internal.sdk.await
import com.belritra.datacapture.id.data.CapturedSides
import com.belritra.datacapture.id.data.IdSide
import com.belritra.datacapture.id.internal.module.data.NativeCapturedId
import com.belritra.datacapture.id.internal.module.data.NativeDrivingLicenseDetails
import com.belritra.datacapture.id.internal.module.data.NativeVizResult

/**
 * Records where a field was printed, keyed by the given label. Returns without changes when the
 * result or its Latin location is null.
 */
fun NativeVizResult.addLocation(stringResult: StringResult?, key: String) {
    val location = stringResult?.location(AlphabetType.Latin) ?: return

    // Any side other than Side.Front is stored as IdSide.BACK.
    val side = if (stringResult.side(AlphabetType.Latin)!! == Side.Front) {
        IdSide.FRONT
    } else {
        IdSide.BACK
    }

    setFieldLocation(key, location.toQuadrilateral(), side)
}

/**
 * Date locations come from originalDateString, so they mark the printed date text rather than the
 * parsed date.
 */
fun NativeVizResult.addLocations(blinkIdVizResult: VizResult) {
    addLocation(blinkIdVizResult.documentNumber, "document number")
    addLocation(blinkIdVizResult.firstName, "first name")
    addLocation(blinkIdVizResult.lastName, "last name")
    addLocation(blinkIdVizResult.fullName, "full name")
    addLocation(blinkIdVizResult.dateOfBirth?.originalDateString, "date of birth")
    addLocation(blinkIdVizResult.dateOfExpiry?.originalDateString, "date of expiry")
    addLocation(blinkIdVizResult.dateOfIssue?.originalDateString, "date of issue")
}

/**
 * Returns null when vehicle class, restrictions and endorsements are all empty, and a null value()
 * counts as empty. The caller then leaves drivingLicenseDetails untouched.
 */
private fun createDrivingLicenseDetails(
    driverLicenseInfo: DriverLicenseDetailedInfo
): NativeDrivingLicenseDetails? {
    val vehicleClass = driverLicenseInfo.vehicleClass?.value().orEmpty()
    val restrictions = driverLicenseInfo.restrictions?.value().orEmpty()
    val endorsements = driverLicenseInfo.endorsements?.value().orEmpty()

    if (vehicleClass.isNotEmpty() || restrictions.isNotEmpty() || endorsements.isNotEmpty()) {
        return NativeDrivingLicenseDetails.createWithBlinkIdData(vehicleClass, restrictions, endorsements)
    } else {
        return null
    }
}

/**
 * Each text field is taken in sequence order, but firstLatinOrNonEmpty checks every Latin value
 * before any default value. So a Latin value on the back beats a non-Latin value on the front.
 */
private fun createVizResult(
    sequence: Sequence<VizResult>,
    classInfo: ClassInfo,
    driverLicenseInfo: DriverLicenseDetailedInfo,
    imageAnalysisResult: ImageAnalysisResult?
) = NativeVizResult.create().apply {
    firstName = sequence.firstLatinOrNonEmpty { it.firstName }
    lastName = sequence.firstLatinOrNonEmpty { it.lastName }
    fullName = sequence.firstLatinOrNonEmpty { it.fullName }
    additionalNameInformation = sequence.firstLatinOrNonEmpty { it.additionalNameInformation }
    // Picks the first result whose date was actually parsed, not the first one with any date
    // string.
    dateOfBirth = sequence.firstOrNull { it.dateOfBirth?.date != null }?.dateOfBirth.maybeToNativeDate()
    sex = sequence.firstLatinOrNonEmpty { it.sex }
    nationality = sequence.firstLatinOrNonEmpty { it.nationality }
    address = sequence.firstLatinOrNonEmpty { it.address }
    documentNumber = sequence.firstLatinOrNonEmpty { it.documentNumber }
    dateOfExpiry = dateOfExpiryFromVizOrVehicleData(sequence, driverLicenseInfo)
    dateOfIssue = sequence.firstOrNull { it.dateOfIssue?.date != null }?.dateOfIssue.maybeToNativeDate()
    additionalAddressInformation = sequence.firstLatinOrNonEmpty { it.additionalAddressInformation }
    placeOfBirth = sequence.firstLatinOrNonEmpty { it.placeOfBirth }
    race = sequence.firstLatinOrNonEmpty { it.race }
    religion = sequence.firstLatinOrNonEmpty { it.religion }
    profession = sequence.firstLatinOrNonEmpty { it.profession }
    maritalStatus = sequence.firstLatinOrNonEmpty { it.maritalStatus }
    residentialStatus = sequence.firstLatinOrNonEmpty { it.residentialStatus }
    employer = sequence.firstLatinOrNonEmpty { it.employer }
    personalIdNumber = sequence.firstLatinOrNonEmpty { it.personalIdNumber }
    documentAdditionalNumber = sequence.firstLatinOrNonEmpty { it.documentAdditionalNumber }
    issuingAuthority = sequence.firstLatinOrNonEmpty { it.issuingAuthority }
    bloodType = sequence.firstLatinOrNonEmpty { it.bloodType }
    sponsor = sequence.firstLatinOrNonEmpty { it.sponsor }
    mothersName = sequence.firstLatinOrNonEmpty { it.mothersName }
    fathersName = sequence.firstLatinOrNonEmpty { it.fathersName }
    vehicleOwner = sequence.firstLatinOrNonEmpty { it.vehicleOwner }
    val (type, subtype) = classInfo.parseTypes()
    documentType = type
    documentSubtype = subtype
    issuingCountryIso = classInfo.isoAlpha3CountryCode
    issuingJurisdiction = classInfo.region.toHumanReadableString()

    // Without an image analysis result, usRealIdStatus keeps whatever default
    // NativeVizResult.create() gives it.
    if (imageAnalysisResult != null) {
        usRealIdStatus = imageAnalysisResult.realIdDetectionStatus.toSdcUsRealIdStatus()
    }

    val drivingLicense = createDrivingLicenseDetails(driverLicenseInfo)

    if (drivingLicense != null) {
        drivingLicenseDetails = drivingLicense
    }
}

/**
 * Expiry comes from the first VIZ result with a parsed expiry date. Only if none has one does it
 * fall back to the vehicle class expiry. That fallback is used only when exactly one vehicle class
 * entry exists, and zero or several entries give null.
 */
private fun dateOfExpiryFromVizOrVehicleData(
    vizResults: Sequence<VizResult>,
    driverLicenseInfo: DriverLicenseDetailedInfo
): NativeDate? {

    val dateOfExpiry = vizResults
        .firstOrNull { it.dateOfExpiry?.date != null }
        ?.dateOfExpiry
        ?: driverLicenseInfo.vehicleClassesInfo
            .takeIf { vehicleClassInfos -> vehicleClassInfos.size == 1 }
            ?.first()
            ?.expiryDate

    return dateOfExpiry?.maybeToNativeDate()
}

/**
 * Lazily concatenates all Latin values, then all default-alphabet values, and returns the first
 * that is not null or blank, or "" if none. Example: front Latin "", back Latin "SMITH", front
 * default "Смит" gives "SMITH".
 */
private fun Sequence<VizResult>.firstLatinOrNonEmpty(field: (VizResult) -> StringResult?): String {
    return (map { field(it)?.value(AlphabetType.Latin) } + map { field(it)?.value() })
        .firstOrNull { !(it.isNullOrBlank()) }.orEmpty()
}

/**
 * A null receiver or a DateResult without a parsed date both map to null.
 */
private fun DateResult?.maybeToNativeDate(): NativeDate? {
    val microblinkDate = this?.date
    return if (microblinkDate != null) {
        NativeDate.create(microblinkDate.day, microblinkDate.month, microblinkDate.year)
    } else {
        null
    }
}

/**
 * True when the result is StageValid with the first side done, or when the back VIZ result already
 * holds data.
 */
private fun BlinkIdMultiSideRecognizer.Result.isBackSideCaptureSupported(): Boolean {
    return (resultState == Recognizer.Result.State.StageValid && isScanningFirstSideDone) ||
        !this.backVizResult.isEmpty
}

/**
 * The listener reports either a Success with the recognition type or a Failure with the thrown
 * error, and that value becomes the return value through await.
 */
fun RecognizerRunner.recognizeBitmap(bitmap: Bitmap, orientation: Orientation): BlinkIdResult {
    return await { action ->
        recognizeBitmap(bitmap, orientation, object : ScanResultListener {
            override fun onScanningDone(type: RecognitionSuccessType) {
                action(BlinkIdResult.Success(type))
            }

            override fun onUnrecoverableError(error: Throwable) {
                action(BlinkIdResult.Failure(error))
            }
        })
    }
}

/**
 * Recognition starts only when the runner is READY. In any other state no listener is registered
 * here, so this code never calls action.
 */
fun RecognizerRunner.recognizeImage(image: InputImage): BlinkIdResult {
    return await { action ->
        if (currentState == RecognizerRunner.State.READY) {
            recognizeVideoImage(image, object : ScanResultListener {
                override fun onScanningDone(type: RecognitionSuccessType) {
                    action(BlinkIdResult.Success(type))
                }

                override fun onUnrecoverableError(error: Throwable) {
                    action(BlinkIdResult.Failure(error))
                }
            })
        }
    }
}

fun BlinkIdSingleSideRecognizer.Result.toNativeCapturedId(): NativeCapturedId {
    val vizResult = this.toNativeVizResult()
    return NativeCapturedId.create().also { result ->
        result.vizResult = vizResult
    }
}

fun BlinkIdSingleSideRecognizer.Result.toNativeVizResult(): NativeVizResult {
    // The single VizResult is wrapped in a one-element sequence so it can go through the same
    // createVizResult path as multi-side results.
    val wrappedVizResult = listOf(vizResult).asSequence()
    val classInfo = this.classInfo
    val driverLicenseInfo = this.driverLicenseDetailedInfo

    val result = createVizResult(
        wrappedVizResult,
        classInfo,
        driverLicenseInfo,
        this.imageAnalysisResult
    )
    // A single-side result always reports front-only capture and no back-side support, whatever
    // the document class.
    result.capturedSides = CapturedSides.FRONT_ONLY
    result.isBackSideCaptureSupported = false

    // For German ID cards, the recognizer's top-level name values replace the merged VIZ names
    // whenever value() is non-null, even if it is blank.
    if (classInfo.country == Country.GERMANY && classInfo.type == Type.ID) {
        this.firstName?.value()?.let { firstName -> result.firstName = firstName }
        this.lastName?.value()?.let { lastName -> result.lastName = lastName }
        this.additionalNameInformation?.value()?.let { name -> result.additionalNameInformation = name }
    }

    return result
}

private fun com.microblink.blinkid.geometry.Point.toPoint() = Point(x.toFloat(), y.toFloat())

/**
 * Corners run clockwise from upper-left. Example: x=10, y=20, width=30, height=40 gives (10,20),
 * (40,20), (40,60), (10,60).
 */
fun Rectangle.toQuadrilateral(): Quadrilateral {
    return Quadrilateral(
        Point(x.toFloat(), y.toFloat()),
        Point((x + width).toFloat(), y.toFloat()),
        Point((x + width).toFloat(), (y + height).toFloat()),
        Point(x.toFloat(), (y + height).toFloat())
    )
}

/**
 * Keeps the same clockwise corner order as the Rectangle conversion, converting each coordinate to
 * Float.
 */
fun com.microblink.blinkid.geometry.Quadrilateral.toQuadrilateral() = Quadrilateral(upperLeft.toPoint(), upperRight.toPoint(), lowerRight.toPoint(), lowerLeft.toPoint())

fun BlinkIdMultiSideRecognizer.Result.toNativeCapturedId(): NativeCapturedId {
    val vizResult = this.toNativeVizResult()
    return NativeCapturedId.create().also { result ->
        result.vizResult = vizResult
    }
}

fun BlinkIdMultiSideRecognizer.Result.toNativeVizResult(): NativeVizResult {
    // Front comes first, so it wins over back for date fields. For text fields it wins only among
    // values of the same alphabet.
    val wrappedVizResult = sequenceOf(this.frontVizResult, this.backVizResult)
    val classInfo = this.classInfo
    val driverLicenseInfo = this.driverLicenseDetailedInfo

    // Real ID detection uses only the front image analysis result.
    val result = createVizResult(
        wrappedVizResult,
        classInfo,
        driverLicenseInfo,
        this.frontImageAnalysisResult
    )
    result.isBackSideCaptureSupported = this.isBackSideCaptureSupported()

    // Locations are recorded for the front first and then the back, each tagged with the side
    // reported by its own StringResult.
    result.addLocations(this.frontVizResult)
    result.addLocations(this.backVizResult)

    // Same German ID name override as the single-side path, applied after the field locations have
    // been recorded.
    if (classInfo.country == Country.GERMANY && classInfo.type == Type.ID) {
        this.firstName?.value()?.let { firstName -> result.firstName = firstName }
        this.lastName?.value()?.let { lastName -> result.lastName = lastName }
        this.additionalNameInformation?.value()?.let { name -> result.additionalNameInformation = name }
    }

    return result
}
