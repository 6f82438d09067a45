/*
 * Holds one order's delivery progress (timestamps, completed-step flags, scan results, nested step
 * and survey state) as an immutable value that can be carried three ways: as JSON through a
 * generated Moshi adapter, through Java serialization, and as an Android Parcel through
 * hand-written code. writeToParcel and CREATOR.createFromParcel form one untagged wire format.
 * Fields are written and read purely by position, so the two methods must list the same fields in
 * the same order with matching encodings. A new property therefore needs a constructor default, a
 * write step and a read step in the same slot.
 */
package com.instacart.shopper.data.delivery

import android.os.Parcel
import kotlinx.parcelize.parcelableCreator
import android.os.Parcelable
import com.instacart.shopper.data.CheckoutPublixScanQRResponse
import com.instacart.shopper.data.delivery.feedback.DeliveryFeedbackSurvey
import com.squareup.moshi.JsonClass
import java.io.Serializable
import java.util.Date

/**
 * Holds order delivery actions state
 */
@JsonClass(generateAdapter = true)
data class OrderDeliveryClientSettings(
    val calledCustomerAt: Date? = null,
    val bagLocationEntries: List<BagLocationEntry> = emptyList(),
    val numOfBagLabels: Int = 0,
    val receiptImageFilePath: String? = null,
    val foundBagsOrManual: Int = 0,
    val hasSubmittedAlcoholForm: Boolean = false,
    val hasSeenLockerCode: Boolean = false,
    val checkoutConfirmedTrackingCardPositions: List<String>? = null,
    val checkoutPaymentTimerExpired: Boolean = false,
    val checkoutskipPaymentVisibityTimerExpired: Boolean = false,
    val checkoutPublixScanQRResponse: CheckoutPublixScanQRResponse? = null,
    val checkoutCompleted: Date? = null,
    val checkoutCompletedKeys: Set<String> = emptySet(),
    val checkoutBypassDelayDurationElapsed: Long = 0L,
    val receiptOcr: String? = null,
    val receiptOcrCountryCode: String? = null,
    val receiptOcrTryCounter: ReceiptValidationLocalRetryCounter = ReceiptValidationLocalRetryCounter(),
    val skipPaymentFallback: Boolean = false,
    val hasSeenUserNotifiedToast: Boolean = false,
    val hasSeenLmdDeliveryLevelOrientation: Boolean = false,
    val hasConfirmedArrival: Boolean = false,
    val wasInsideDeliveryGeofence: Boolean = false,
    val deliveryIdentification: OrderDeliveryIdentification = OrderDeliveryIdentification(),
    val instructSteps: List<DeliveryInstructStep> = emptyList(),
    val ageCheckLastCompletedStepTypeName: String? = null,
    val miaSentDate: Date? = null,
    val miaStartTimerDate: Date? = null,
    val miaToUnattendedMessaged: Boolean = false,
    val miaToUnattendedCalled: Boolean = false,

    val deliverySignatureFilePath: String? = null,
    val hasCollectedCertifiedIdentification: Boolean = false,

    val certifiedTimerStartStamp: Date? = null,

    val deliveryItemScan: List<String> = emptyList(),
    val deliveryFeedbackSurvey: DeliveryFeedbackSurvey = DeliveryFeedbackSurvey(),
    val deliveryBagScanMissingBagsCount: Int = 0,
    val deliveryScannedBagIndices: List<Long> = emptyList(),
    val hadUnderAgeIdScanned: Boolean = false,

    val deliveryStepsState: DeliveryStepsState = DeliveryStepsState(),
    val shop2bagLastSeenBarcodesItemIndex: Int = 0
) : Serializable, Parcelable {

    // Returns 0 because none of the written values is a file descriptor.
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The sequence below is the Parcel layout. If one step is dropped, added or reordered
        // without the same change in createFromParcel, every later read shifts and decodes the
        // wrong bytes.
        parcel.run {
            // A nullable Date is written as a Serializable, so null round-trips without a separate
            // flag. The reader casts readSerializable back to Date?.
            writeSerializable(calledCustomerAt)
            // Lists of Parcelables are written as a count followed by each element, and the reader
            // loops that many times. An empty list writes just 0.
            writeInt(bagLocationEntries.size)
            bagLocationEntries.forEach {
                it.writeToParcel(this, flags)
            }
            writeInt(numOfBagLabels)
            writeString(receiptImageFilePath)
            writeInt(foundBagsOrManual)
            // Booleans are encoded as Int 1 or 0. The reader maps any non-zero value to true.
            writeInt(if (hasSubmittedAlcoholForm) 1 else 0)
            writeInt(if (hasSeenLockerCode) 1 else 0)
            // writeStringList also accepts a null list, and createStringArrayList gives null back
            // for it, which suits this nullable property.
            writeStringList(checkoutConfirmedTrackingCardPositions)
            writeInt(if (checkoutPaymentTimerExpired) 1 else 0)
            writeInt(if (checkoutskipPaymentVisibityTimerExpired) 1 else 0)
            // This nested value has no null-safe writer, so a 0/1 presence flag comes first. On 0,
            // the reader returns null and reads nothing further for this field.
            if (checkoutPublixScanQRResponse == null) {
                writeInt(0)
            } else {
                writeInt(1)
                checkoutPublixScanQRResponse.writeToParcel(this, flags)
            }
            writeSerializable(checkoutCompleted)
            // A Set is written as a count plus strings in the set's iteration order. The elements
            // are non-null Strings, so the reader's readString()!! cannot meet null.
            writeInt(checkoutCompletedKeys.size)
            checkoutCompletedKeys.forEach(::writeString)
            writeLong(checkoutBypassDelayDurationElapsed)
            writeString(receiptOcr)
            writeString(receiptOcrCountryCode)
            // Only the counter's Int goes out here. The reader rebuilds the object through
            // ReceiptValidationLocalRetryCounter.CREATOR, so that creator's reads must consume
            // exactly this one Int.
            writeInt(receiptOcrTryCounter.tryCounter)
            writeInt(if (skipPaymentFallback) 1 else 0)
            writeInt(if (hasSeenUserNotifiedToast) 1 else 0)
            writeInt(if (hasSeenLmdDeliveryLevelOrientation) 1 else 0)
            writeInt(if (hasConfirmedArrival) 1 else 0)
            writeInt(if (wasInsideDeliveryGeofence) 1 else 0)
            // Non-null nested Parcelables write their own fields inline with no presence flag, and
            // their CREATOR reads them back at this same position.
            deliveryIdentification.writeToParcel(this, flags)
            writeInt(instructSteps.size)
            instructSteps.forEach {
                it.writeToParcel(this, flags)
            }
            writeString(ageCheckLastCompletedStepTypeName)
            writeSerializable(miaSentDate)
            writeSerializable(miaStartTimerDate)
            writeInt(if (miaToUnattendedMessaged) 1 else 0)
            writeInt(if (miaToUnattendedCalled) 1 else 0)
            writeString(deliverySignatureFilePath)
            writeInt(if (hasCollectedCertifiedIdentification) 1 else 0)
            writeSerializable(certifiedTimerStartStamp)
            // deliveryItemScan is non-null, so createFromParcel can apply !! to
            // createStringArrayList for this slot.
            writeStringList(deliveryItemScan)
            deliveryFeedbackSurvey.writeToParcel(this, flags)
            writeInt(deliveryBagScanMissingBagsCount)
            // For example, indices [3, 7] are written as Int 2, Long 3 and Long 7, and the reader
            // repeats readLong twice.
            writeInt(deliveryScannedBagIndices.size)
            deliveryScannedBagIndices.forEach {
                writeLong(it)
            }
            writeInt(if (hadUnderAgeIdScanned) 1 else 0)
            deliveryStepsState.writeToParcel(this, flags)
            // This is the final field. Anything appended after it must also be read last in
            // createFromParcel.
            writeInt(shop2bagLastSeenBarcodesItemIndex)
        }
    }

    // Android looks up a Parcelable's creator through the static CREATOR field, which naming this
    // companion CREATOR provides.
    companion object CREATOR : Parcelable.Creator<OrderDeliveryClientSettings> {
        override fun createFromParcel(parcel: Parcel): OrderDeliveryClientSettings {
            // Kotlin evaluates named arguments in the order they are written at the call site, not
            // in parameter order. So the order of this argument list is the read order and has to
            // mirror writeToParcel.
            return OrderDeliveryClientSettings(
                calledCustomerAt = parcel.readSerializable() as Date?,
                bagLocationEntries = mutableListOf<BagLocationEntry>().also { entries ->
                    repeat(parcel.readInt()) {
                        // The creator from parcelableCreator is called once per counted entry.
                        // With a count of 0, the list stays empty.
                        entries.add(parcelableCreator<BagLocationEntry>().createFromParcel(parcel))
                    }
                },
                numOfBagLabels = parcel.readInt(),
                receiptImageFilePath = parcel.readString(),
                foundBagsOrManual = parcel.readInt(),
                hasSubmittedAlcoholForm = parcel.readInt() != 0,
                hasSeenLockerCode = parcel.readInt() != 0,
                checkoutConfirmedTrackingCardPositions = parcel.createStringArrayList(),
                checkoutPaymentTimerExpired = parcel.readInt() != 0,
                checkoutskipPaymentVisibityTimerExpired = parcel.readInt() != 0,
                checkoutPublixScanQRResponse = if (parcel.readInt() == 0) {
                    // A presence flag of 0 means the writer stored nothing else for this field.
                    null
                } else {
                    // A flag of 1 means the nested object's fields follow immediately.
                    CheckoutPublixScanQRResponse.CREATOR.createFromParcel(parcel)
                },
                checkoutCompleted = parcel.readSerializable() as Date?,
                checkoutCompletedKeys = mutableSetOf<String>().apply {
                    // Rebuilding into a mutableSetOf keeps the written iteration order and yields
                    // the same elements.
                    repeat(parcel.readInt()) { add(parcel.readString()!!) }
                },
                checkoutBypassDelayDurationElapsed = parcel.readLong(),
                receiptOcr = parcel.readString(),
                receiptOcrCountryCode = parcel.readString(),
                receiptOcrTryCounter = ReceiptValidationLocalRetryCounter.CREATOR.createFromParcel(parcel),
                skipPaymentFallback = parcel.readInt() != 0,
                hasSeenUserNotifiedToast = parcel.readInt() != 0,
                hasSeenLmdDeliveryLevelOrientation = parcel.readInt() != 0,
                hasConfirmedArrival = parcel.readInt() != 0,
                wasInsideDeliveryGeofence = parcel.readInt() != 0,
                deliveryIdentification = OrderDeliveryIdentification.CREATOR.createFromParcel(parcel),
                instructSteps = mutableListOf<DeliveryInstructStep>().also { steps ->
                    repeat(parcel.readInt()) {
                        // Each step is read in the order writeToParcel emitted it, so the list
                        // order is preserved.
                        steps.add(DeliveryInstructStep.CREATOR.createFromParcel(parcel))
                    }
                },
                ageCheckLastCompletedStepTypeName = parcel.readString(),
                miaSentDate = parcel.readSerializable() as Date?,
                miaStartTimerDate = parcel.readSerializable() as Date?,
                miaToUnattendedMessaged = parcel.readInt() != 0,
                miaToUnattendedCalled = parcel.readInt() != 0,
                deliverySignatureFilePath = parcel.readString(),
                hasCollectedCertifiedIdentification = parcel.readInt() != 0,
                certifiedTimerStartStamp = parcel.readSerializable() as Date?,
                deliveryItemScan = parcel.createStringArrayList()!!,
                deliveryFeedbackSurvey = parcelableCreator<DeliveryFeedbackSurvey>().createFromParcel(parcel),
                deliveryBagScanMissingBagsCount = parcel.readInt(),
                deliveryScannedBagIndices = mutableListOf<Long>().also {  list ->
                    repeat(parcel.readInt()) {
                        // Each Long is read in the order written, so indices keep their positions.
                        list.add(parcel.readLong())
                    }
                },
                hadUnderAgeIdScanned = parcel.readInt() != 0,
                deliveryStepsState = DeliveryStepsState.CREATOR.createFromParcel(parcel),
                shop2bagLastSeenBarcodesItemIndex = parcel.readInt()
            )
        }

        /**
         * Supplies a typed array for Parcel's array reading. All slots start null until they are
         * filled.
         */
        override fun newArray(size: Int): Array<OrderDeliveryClientSettings?> {
            return arrayOfNulls(size)
        }
    }

}
