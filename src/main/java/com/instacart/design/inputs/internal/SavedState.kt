/*
 * Keeps the inner text field's saved state together with the parent view's super state so an Input
 * can save and restore both. The superclass data is written first and editTextState second, and
 * the Parcel constructor reads them back in that same order.
 */
package com.instacart.design.inputs.internal

import android.os.Parcel
import android.os.Parcelable
import androidx.customview.view.AbsSavedState
import com.instacart.design.inputs.Input

internal class SavedState : AbsSavedState {
    var editTextState: Parcelable? = null;

    constructor(superState: Parcelable) : super(superState)
    constructor(source: Parcel, loader: ClassLoader?) : super(source, loader) {
        // Reads with Input's class loader rather than the loader passed in, which goes only to the
        // superclass.
        editTextState = source.readParcelable(Input::class.java.classLoader)
    }

    override fun toString(): String {
        return "Input.SavedState{" +
            Integer.toHexString(System.identityHashCode(this)) +
            " text=" + editTextState +
            "}"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        // Must stay after the superclass write so it matches the read order in the Parcel
        // constructor.
        dest.writeParcelable(editTextState, flags);
    }

    companion object {
        /**
         * Exposes CREATOR as a static field, the form the Parcelable mechanism looks up.
         */
        @JvmField
        val CREATOR = object : Parcelable.ClassLoaderCreator<SavedState> {
            override fun createFromParcel(source: Parcel, loader: ClassLoader?): SavedState {
                return SavedState(source, loader)
            }
            override fun createFromParcel(source: Parcel): SavedState {
                return SavedState(source, null)
            }
            override fun newArray(size: Int): Array<SavedState?> {
                return arrayOfNulls(size)
            }
        }
    }
}
