/*
 * Holds the data for a picking scanner step: an optional ScannerView, an optional not-found flow
 * and an analytics event name. Both this class and its nested ScannerView can travel through
 * Android Parcels using paired writeToParcel and Creator implementations. Each Creator must read
 * fields in exactly the order and format that the matching writeToParcel wrote them. Every
 * nullable child is preceded by an int flag, 0 for null and 1 for present. The JsonClass
 * annotations mark both classes for Moshi adapters.
 */
package com.instacart.shopper.data.orderitem

import android.os.Parcel
import kotlinx.parcelize.parcelableCreator
import android.os.Parcelable

import com.instacart.shopper.data.text.CompositeTextPart
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PickingItemScannerFlow(
  val view: ScannerView?,
  val barcodeNotFoundFlow: PickingItemBarcodeNotFoundFlow?,
  val analyticsEventName: String
) : ItemMultiScanFlow, Parcelable {

  @JsonClass(generateAdapter = true)
  data class ScannerView(
    val title: List<CompositeTextPart>,
    val footer: Button?,
  ) : Parcelable {

    override fun describeContents(): Int {
      return 0
    }

    override fun writeToParcel(
      dest: Parcel,
      flags: Int
    ) {
      dest.apply {
        // The list is written as its size followed by each part, so createFromParcel can presize
        // the list and loop exactly that many times.
        writeInt(title.size)
        title.forEach {
          it.writeToParcel(dest, flags)
        }
        if (footer == null) {
          writeInt(0)
        } else {
          writeInt(1)
          footer.writeToParcel(dest, flags)
        }
      }
    }

    class Creator : Parcelable.Creator<ScannerView> {
      override fun createFromParcel(parcel: Parcel): ScannerView? {
        val size = parcel.readInt()
        val title = ArrayList<CompositeTextPart>(size)
        repeat(size) {
          title.add(parcelableCreator<CompositeTextPart>().createFromParcel(parcel))
        }
        return ScannerView(
          title = title,
          footer = if (parcel.readInt() == 0) null else Button.CREATOR.createFromParcel(parcel)
        )
      }

      override fun newArray(size: Int): Array<ScannerView?> {
        return arrayOfNulls(size)
      }
    }

    companion object {
      @JvmField
      val CREATOR: Parcelable.Creator<ScannerView> = Creator()
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(
    dest: Parcel,
    flags: Int
  ) {
    if (view == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      view.writeToParcel(dest, flags)
    }
    if (barcodeNotFoundFlow == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      barcodeNotFoundFlow.writeToParcel(dest, flags)
    }
    // Written last with no flag because the property is non-null; the Creator reads it last and
    // applies !! to the result.
    dest.writeString(analyticsEventName)
  }

  class Creator : Parcelable.Creator<PickingItemScannerFlow> {
    override fun createFromParcel(parcel: Parcel): PickingItemScannerFlow? {
      return PickingItemScannerFlow(
        view = if (parcel.readInt() == 0) null else ScannerView.CREATOR.createFromParcel(parcel),
        barcodeNotFoundFlow = if (parcel.readInt() != 0) {
          parcelableCreator<PickingItemBarcodeNotFoundFlow>().createFromParcel(parcel)
        } else {
          null
        },
        analyticsEventName = parcel.readString()!!
      )
    }

    override fun newArray(size: Int): Array<PickingItemScannerFlow?> {
      return arrayOfNulls(size)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<PickingItemScannerFlow> = Creator()
  }
}
