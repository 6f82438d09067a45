/*
 * Groups two texts, an optional SpecificReplacementItem, two flags, two optional Button values and
 * an analytics event name. A generated Moshi adapter parses it, and writeToParcel and CREATOR
 * carry it across Android component boundaries. The reader must consume fields in exactly the
 * order the writer emits them.
 */
package com.instacart.shopper.data.orderitem

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SpecificReplacementFlow(
    val title: String?,
    val description: String?,
    val specificReplacementItem: SpecificReplacementItem?,
    val displayItemAsItemCard: Boolean,
    val ratingProtectionEnabled: Boolean,
    val footer: Button?,
    val lookForDifferentOptionsFooter: Button?,
    val analyticsEventName: String
) : Parcelable {

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(title)
    dest.writeString(description)
    // Each nullable nested object is preceded by an int marker, 0 for null and 1 for present.
    // createFromParcel reads this marker before deciding whether to call the nested CREATOR.
    if (specificReplacementItem == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      specificReplacementItem.writeToParcel(dest, flags)
    }
    // Booleans travel as ints, 1 for true and 0 for false, and the reader treats any nonzero value
    // as true.
    dest.writeInt(if (displayItemAsItemCard) 1 else 0)
    dest.writeInt(if (ratingProtectionEnabled) 1 else 0)
    if (footer == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      footer.writeToParcel(dest, flags)
    }
    if (lookForDifferentOptionsFooter == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      lookForDifferentOptionsFooter.writeToParcel(dest, flags)
    }
    dest.writeString(analyticsEventName)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<SpecificReplacementFlow> = object : Parcelable.Creator<SpecificReplacementFlow> {
      override fun createFromParcel(source: Parcel): SpecificReplacementFlow {
        // Argument order mirrors writeToParcel. The final readString is asserted non-null to match
        // the non-null analyticsEventName, so a parcel holding null there throws.
        return SpecificReplacementFlow(
            source.readString(),
            source.readString(),
            if (source.readInt() == 0) null else SpecificReplacementItem.CREATOR.createFromParcel(source),
            source.readInt() != 0,
            source.readInt() != 0,
            if (source.readInt() == 0) null else Button.CREATOR.createFromParcel(source),
            if (source.readInt() == 0) null else Button.CREATOR.createFromParcel(source),
            source.readString()!!)
      }

      override fun newArray(size: Int): Array<SpecificReplacementFlow?> {
        return arrayOfNulls(size)
      }
    }
  }
}
