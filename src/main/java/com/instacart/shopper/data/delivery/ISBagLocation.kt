/*
 * Models one delivery bag's storage location and its progress. A bag counts as found when foundAt
 * is set and as scanned out when verifiedAt is set, and each has a via string that tells scanner
 * from force mark. The copy helpers stamp these pairs with time from the given TrueTimeIFace and
 * return new instances, leaving the original untouched. Equality and hashing look only at name,
 * type and index. Ordering follows the declaration order of BagLocationType, so sorted lists run
 * shelf, fridge, freezer and so on.
 */
package com.instacart.shopper.data.delivery

import android.content.res.Resources
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes
import com.instacart.shopper.common.TrueTimeIFace
import com.instacart.shopper.data.R
import com.instacart.shopper.moshi.adapter.TrueIfNull
import com.instacart.shopper.moshi.adapter.ZeroIfNull
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable
import java.util.Date

@JsonClass(generateAdapter = true)
data class ISBagLocation constructor(

	@Json(name = "location_type")
	val locationType: BagLocationType? = null,

	@Json(name = "location_name")
	val locationName: String? = null,

	@Json(name = "found_at")
	val foundAt: Date? = null,

	@Json(name = "found_via")
	val foundVia: String? = null,

	@Json(name = "verified_at")
	val verifiedAt: Date? = null,

	@Json(name = "verified_via")
	val verifiedVia: String? = null,

	@Json(name = "bag_scan_identifier")
	val bagId: String? = null,

	@Json(name = "item_collection_id")
	val itemCollectionId: Long? = null,

	@ZeroIfNull
	@Json(name = "index")
	val index: Int = 0,

	@ZeroIfNull
	@Json(name = "order_delivery_id")
	val orderDeliveryId: Long = 0,

	@Json(name = "bag_type")
	val bagType: String? = null,

	@TrueIfNull
	@Json(name = "is_editable")
	val isEditable: Boolean = true

) : Comparable<ISBagLocation>, Serializable {

	fun isFound(): Boolean {
		return foundAt != null
	}

	fun isFoundViaScanner(): Boolean {
		// A found bag whose foundVia is null or any other value is neither scanner nor force mark,
		// so both this and isFoundViaForceMark return false.
		return isFound() && FOUND_VIA_SCANNER == foundVia
	}

	fun isFoundViaForceMark(): Boolean {
		return isFound() && FOUND_VIA_FORCE_MARK == foundVia
	}

	fun isScannedOut(): Boolean {
		return verifiedAt != null
	}

	/** Property forms of [isFound] and [isScannedOut], as many callers read them. */
	val isFound: Boolean
		@JvmName("isFoundValue") get() = isFound()
	val isScannedOut: Boolean
		@JvmName("isScannedOutValue") get() = isScannedOut()

	fun isScannedOutViaForceMark(): Boolean {
		return isScannedOut() && FOUND_VIA_FORCE_MARK == verifiedVia
	}

	fun copyMarkedFound(trueTime: TrueTimeIFace, byScanner: Boolean): ISBagLocation {
		return copy(
				foundVia = if (byScanner) FOUND_VIA_SCANNER else FOUND_VIA_FORCE_MARK,
				foundAt = trueTime.now()
		)
	}

	/**
	 * verifiedVia reuses the FOUND_VIA constants, which is what isScannedOutViaForceMark compares
	 * against.
	 */
	fun copyScannedOut(trueTime: TrueTimeIFace, byScanner: Boolean): ISBagLocation {
		return copy(
				verifiedVia = if (byScanner) FOUND_VIA_SCANNER else FOUND_VIA_FORCE_MARK,
				verifiedAt = trueTime.now()
		)
	}

	enum class BagLocationType(
			/**
			 * String resource of the label shown for this location type.
			 */
			@StringRes
			val labelResId: Int): Parcelable {

		@Json(name = "shelf")
		SHELF(R.string.text_shelf),

		@Json(name = "fridge")
		FRIDGE(R.string.text_fridge),

		@Json(name = "freezer")
		FREEZER(R.string.text_freezer),

		@Json(name = "hot")
		HOT_BOX(R.string.text_hot_box),

		@Json(name = "cart")
		CART(R.string.text_cart),

		@Json(name = "slot")
		SLOT(R.string.text_slot);

		fun displayName(resources: Resources): String {
			return resources.getString(labelResId)
		}

		val index:Int
			get () {
				// This is the position in declaration order; for example, SHELF is 0 and SLOT is
				// 5.
				return indexOf(this)
			}

		override fun writeToParcel(parcel: Parcel, flags: Int) {
			parcel.writeString(name)
		}

		override fun describeContents(): Int {
			return 0
		}



		companion object {
			val commonTypes: List<BagLocationType>
				get() = listOf(SHELF, FRIDGE, FREEZER)
			@JvmStatic
			fun indexOf(type: BagLocationType) :Int {
				// Compares against each constant in turn and returns the first matching position.
				for(i in 0 until values().size) {
					if (values()[i] == type) {
						return i
					}
				}
				return  values().size + 1
			}
			@JvmField
			val CREATOR = object:Parcelable.Creator<BagLocationType> {
				override fun createFromParcel(parcel: Parcel): BagLocationType {
					// Restores the constant from the name writeToParcel stored; the non-null
					// assertion throws if the string is missing.
					return valueOf(parcel.readString()!!)
				}

				override fun newArray(size: Int): Array<BagLocationType?> {
					return arrayOfNulls(size)
				}
			}
		}

	}

	/***
	 * A representation of the various types of delivery bags
	 */
	enum class BagType(val value: String) {
		BAG("bag"),
		LABEL("label"),
		BAG_COLLECTION("bag_collection"),
		LMD_BAG("lmd_bag");
	}

	fun isBagCollectionBag(): Boolean {
		return bagType == BagType.BAG_COLLECTION.value
	}

	fun isLmdBag(): Boolean {
		return bagType == BagType.LMD_BAG.value
	}

	/**
	 * Only name, type and index count, so two locations that differ in found or scan state, bag id
	 * or bag type are equal.
	 */
	override fun equals(other: Any?): Boolean {
		if (other is ISBagLocation) {
			if (locationName == other.locationName
				&& locationType == other.locationType
				&& index == other.index) {
				return true
			}
		}

		return false
	}

	override fun hashCode(): Int {
		// Built from the same three fields as equals, so equal locations always hash alike.
		return "$locationName $locationType $index".hashCode()
	}

	companion object {
		/**
		 * An empty name is stored as null, so create(type, "", e) and create(type, null, e)
		 * produce equal locations; bagType is always set to "bag".
		 */
		fun create(type: BagLocationType?, locationName: String?, isEditable: Boolean): ISBagLocation {
			return ISBagLocation(
				locationType = type,
				locationName = if (locationName.isNullOrEmpty()) null else locationName,
				bagType = BagType.BAG.value,
				isEditable = isEditable
			)
		}

		const val FOUND_VIA_SCANNER = "scanner"

		const val FOUND_VIA_FORCE_MARK = "force_mark"

		const private val  serialVersionUID = -9015544696659559451L
	}

	override fun compareTo(other: ISBagLocation): Int {
		// Both location types must be non-null or the assertion throws. For example, SHELF against
		// FREEZER gives 0 - 2 = -2, so the shelf sorts first.
		return locationType!!.index - other.locationType!!.index
	}
}
