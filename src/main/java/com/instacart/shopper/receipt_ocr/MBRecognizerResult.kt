/*
 * Holds one receipt recognition result, with a field for each item the recognizer reports, such as
 * store details, totals, products and payment methods. Moshi builds its JSON adapter, and
 * Android's Parcelable contract is written by hand. writeToParcel and CREATOR.createFromParcel
 * must visit the fields in the same order with the same layout, because a parcel carries no field
 * names. Nested values such as products, payment methods and the string and float wrappers are
 * written and read by their own writeToParcel and CREATOR methods.
 */
package com.instacart.shopper.receipt_ocr

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * With generateAdapter set, Moshi's code generator builds the adapter at compile time. A key
 * missing from the JSON takes the constructor default, which is null for most fields and false for
 * singleFrame.
 */
@JsonClass(generateAdapter = true)
data class MBRecognizerResult(
        val blinkReceiptId: String? = null,
        val foundBottomEdge: Boolean? = null,
        val foundTopEdge: Boolean? = null,
        val isDuplicate: Boolean? = null,
        val loyaltyProgram: Boolean? = null,
        val ocrConfidence: Float? = null,
        val paymentMethods: List<MBPaymentMethod>? = null,
        val products: List<MBProduct>? = null,
        val productsPendingLookup: Int? = null,
        val receiptDate: MBStringType? = null,
        val receiptDateTime: Date? = null,
        val receiptTime: MBStringType? = null,
        val retailerId: Int? = null,
        val bannerId: Int? = null,
        val storeAddress: MBStringType? = null,
        val storeCity: MBStringType? = null,
        val storePhone: MBStringType? = null,
        val storeState: MBStringType? = null,
        val storeZip: MBStringType? = null,
        val subtotal: MBFloatType? = null,
        val subtotalMatches: Boolean? = null,
        val total: MBFloatType? = null,
        val taxes: MBFloatType? = null,
        val singleFrame: Boolean = false,
        val fraudulent: Boolean? = null,
        val instacartShopper: Boolean? = null,
        val last4Digits: MBStringType? = null,
        val cashback: Float? = null
) : Parcelable {
    /**
     * Each nullable field is written as an int flag, 0 for null and 1 for present, and a present
     * value follows its flag. For example, foundBottomEdge = true writes 1 then 1, false writes 1
     * then 0, and null writes only 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        // writeString records null itself, so this field needs no presence flag.
        writeString(blinkReceiptId)
        if (foundBottomEdge == null) writeInt(0)
        else {
            writeInt(1)
            writeInt(if (foundBottomEdge) 1 else 0)
        }
        if (foundTopEdge == null) writeInt(0)
        else {
            writeInt(1)
            writeInt(if (foundTopEdge) 1 else 0)
        }
        if (isDuplicate == null) writeInt(0)
        else {
            writeInt(1)
            writeInt(if (isDuplicate) 1 else 0)
        }
        if (loyaltyProgram == null) writeInt(0)
        else {
            writeInt(1)
            writeInt(if (loyaltyProgram) 1 else 0)
        }
        // A present float follows its flag as one writeFloat value.
        if (ocrConfidence == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeFloat(ocrConfidence)
        }
        // A present list writes its flag, then its size, then each element through the element's
        // own writeToParcel. Two payment methods write 1, 2 and then two element payloads. An
        // empty list writes 1 and 0 and comes back as an empty list, not null.
        if (paymentMethods == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(paymentMethods.size)
            paymentMethods.forEach {
                it.writeToParcel(this, flags)
            }
        }
        if (products == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(products.size)
            products.forEach {
                it.writeToParcel(this, flags)
            }
        }
        if (productsPendingLookup == null) writeInt(0)
        else {
            writeInt(1)
            writeInt(productsPendingLookup)
        }
        // A wrapper value gets a presence flag here and then writes its own contents.
        if (receiptDate == null) {
            writeInt(0)
        } else {
            writeInt(1)
            receiptDate.writeToParcel(this, flags)
        }
        // writeSerializable records null itself, so the Date gets no flag and is stored through
        // Java serialization.
        writeSerializable(receiptDateTime)
        if (receiptTime == null) {
            writeInt(0)
        } else {
            writeInt(1)
            receiptTime.writeToParcel(this, flags)
        }
        if (retailerId == null) writeInt(0)
        else {
            writeInt(1)
            writeInt(retailerId)
        }
        if (bannerId == null) writeInt(0)
        else {
            writeInt(1)
            writeInt(bannerId)
        }
        if (storeAddress == null) {
            writeInt(0)
        } else {
            writeInt(1)
            storeAddress.writeToParcel(this, flags)
        }
        if (storeCity == null) {
            writeInt(0)
        } else {
            writeInt(1)
            storeCity.writeToParcel(this, flags)
        }
        if (storePhone == null) {
            writeInt(0)
        } else {
            writeInt(1)
            storePhone.writeToParcel(this, flags)
        }
        if (storeState == null) {
            writeInt(0)
        } else {
            writeInt(1)
            storeState.writeToParcel(this, flags)
        }
        if (storeZip == null) {
            writeInt(0)
        } else {
            writeInt(1)
            storeZip.writeToParcel(this, flags)
        }
        if (subtotal == null) {
            writeInt(0)
        } else {
            writeInt(1)
            subtotal.writeToParcel(this, flags)
        }
        if (subtotalMatches == null) writeInt(0)
        else {
            writeInt(1)
            writeInt(if (subtotalMatches) 1 else 0)
        }
        if (total == null) {
            writeInt(0)
        } else {
            writeInt(1)
            total.writeToParcel(this, flags)
        }
        if (taxes == null) {
            writeInt(0)
        } else {
            writeInt(1)
            taxes.writeToParcel(this, flags)
        }
        // singleFrame is non-nullable, so it is one int with no presence flag.
        writeInt(if (singleFrame) 1 else 0)
        if (fraudulent == null) writeInt(0)
        else {
            writeInt(1)
            writeInt(if (fraudulent) 1 else 0)
        }
        if (instacartShopper == null) writeInt(0)
        else {
            writeInt(1)
            writeInt(if (instacartShopper) 1 else 0)
        }
        if (last4Digits == null) {
            writeInt(0)
        } else {
            writeInt(1)
            last4Digits.writeToParcel(this, flags)
        }
        if (cashback == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeFloat(cashback)
        }
    }

    /**
     * Returns 0 because no flagged special contents, such as file descriptors, are written.
     */
    override fun describeContents() = 0

    /**
     * A companion object named CREATOR gives the class the static CREATOR field that the
     * Parcelable framework looks up to rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<MBRecognizerResult> {
        /**
         * The reads follow writeToParcel step for step. If one read is added, dropped or moved,
         * every later field reads the wrong bytes.
         */
        override fun createFromParcel(parcel: Parcel): MBRecognizerResult =
                with(parcel) {
                    val s_blinkReceiptId = readString()
                    // The first readInt takes the presence flag. The second read runs only when
                    // the flag is non-zero, and any non-zero value there means true.
                    val s_foundBottomEdge = if (readInt() == 0) null else (readInt() != 0)
                    val s_foundTopEdge = if (readInt() == 0) null else (readInt() != 0)
                    val s_isDuplicate = if (readInt() == 0) null else (readInt() != 0)
                    val s_loyaltyProgram = if (readInt() == 0) null else (readInt() != 0)
                    val s_ocrConfidence = if (readInt() == 0) null else readFloat()
                    val s_paymentMethods = if (readInt() == 0) null else {
                        // size is the count written after the flag, and the loop reads exactly
                        // that many elements. The list capacity is preset to that count.
                        val size = readInt()
                        val list = ArrayList<MBPaymentMethod>(size)
                        var index = 0
                        // Each pass reads one element. A size of 0 skips the loop and returns an
                        // empty list.
                        while (index != size) {
                            list.add(MBPaymentMethod.CREATOR.createFromParcel(this))
                            index++
                        }
                        list
                    }
                    val s_products = if (readInt() == 0) null else {
                        val size = readInt()
                        val list = ArrayList<MBProduct>(size)
                        var index = 0
                        while (index != size) {
                            list.add(MBProduct.CREATOR.createFromParcel(this))
                            index++
                        }
                        list
                    }
                    // An Int field reads its flag first and then the value only when present.
                    val s_productsPendingLookup = if (readInt() == 0) null else readInt()
                    // The flag decides whether MBStringType.CREATOR reads a nested value from the
                    // same parcel position.
                    val s_receiptDate = if (readInt() == 0) null else MBStringType.CREATOR.createFromParcel(this)
                    // This mirrors writeSerializable, which records no flag. A null written there
                    // reads back as null, so the cast is to the nullable Date?.
                    val s_receiptDateTime = readSerializable() as Date?
                    val s_receiptTime = if (readInt() == 0) null else MBStringType.CREATOR.createFromParcel(this)
                    val s_retailerId = if (readInt() == 0) null else readInt()
                    val s_bannerId = if (readInt() == 0) null else readInt()
                    val s_storeAddress = if (readInt() == 0) null else MBStringType.CREATOR.createFromParcel(this)
                    val s_storeCity = if (readInt() == 0) null else MBStringType.CREATOR.createFromParcel(this)
                    val s_storePhone = if (readInt() == 0) null else MBStringType.CREATOR.createFromParcel(this)
                    val s_storeState = if (readInt() == 0) null else MBStringType.CREATOR.createFromParcel(this)
                    val s_storeZip = if (readInt() == 0) null else MBStringType.CREATOR.createFromParcel(this)
                    // MBFloatType wrappers follow the same pattern: a flag, then the wrapper's own
                    // payload.
                    val s_subtotal = if (readInt() == 0) null else MBFloatType.CREATOR.createFromParcel(this)
                    val s_subtotalMatches = if (readInt() == 0) null else (readInt() != 0)
                    val s_total = if (readInt() == 0) null else MBFloatType.CREATOR.createFromParcel(this)
                    val s_taxes = if (readInt() == 0) null else MBFloatType.CREATOR.createFromParcel(this)
                    // This matches the single unflagged int written for singleFrame.
                    val s_singleFrame = readInt() != 0
                    val s_fraudulent = if (readInt() == 0) null else (readInt() != 0)
                    val s_instacartShopper = if (readInt() == 0) null else (readInt() != 0)
                    val s_last4Digits = if (readInt() == 0) null else MBStringType.CREATOR.createFromParcel(this)
                    // cashback is the last field written, so it is the last read.
                    val s_cashback = if (readInt() == 0) null else readFloat()
                    // Arguments are passed by position, so their order must match the
                    // constructor's parameter order. Reordering the parameters without matching
                    // changes here would mix up fields of the same type.
                    MBRecognizerResult(
                            s_blinkReceiptId,
                            s_foundBottomEdge,
                            s_foundTopEdge,
                            s_isDuplicate,
                            s_loyaltyProgram,
                            s_ocrConfidence,
                            s_paymentMethods,
                            s_products,
                            s_productsPendingLookup,
                            s_receiptDate,
                            s_receiptDateTime,
                            s_receiptTime,
                            s_retailerId,
                            s_bannerId,
                            s_storeAddress,
                            s_storeCity,
                            s_storePhone,
                            s_storeState,
                            s_storeZip,
                            s_subtotal,
                            s_subtotalMatches,
                            s_total,
                            s_taxes,
                            s_singleFrame,
                            s_fraudulent,
                            s_instacartShopper,
                            s_last4Digits,
                            s_cashback)
                }

        /**
         * Returns an array of the requested length filled with nulls, as the Parcelable.Creator
         * contract expects for typed arrays.
         */
        override fun newArray(size: Int): Array<MBRecognizerResult?> = arrayOfNulls(size)
    }
}
