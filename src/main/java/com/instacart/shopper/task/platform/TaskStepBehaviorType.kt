/*
 * Names the kinds of task step and parcels them by enum name, so TaskStep routes can carry them as
 * an extra.
 */
package com.instacart.shopper.task.platform

import android.os.Parcel
import android.os.Parcelable

enum class TaskStepBehaviorType : Parcelable {
    Form,
    Info;

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TaskStepBehaviorType> {
            override fun createFromParcel(source: Parcel): TaskStepBehaviorType {
                // Reads the name that writeToParcel wrote; a null or unknown name throws instead
                // of falling back to a default.
                return valueOf(source.readString()!!)
            }

            override fun newArray(size: Int): Array<TaskStepBehaviorType?> {
                return arrayOfNulls(size)
            }
        }
    }
}
