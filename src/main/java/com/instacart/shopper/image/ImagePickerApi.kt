/*
 * Declares a camera-or-gallery image picker contract: the option-selected methods start each
 * source from an activity, the confirm methods return a Flowable for the chosen image, and
 * imageUri exposes a Uri.
 */
package com.instacart.shopper.image

import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.profile.photo.ISChangeProfilePhotoActivity
import io.reactivex.rxjava3.core.Flowable

interface ImagePickerApi {
    val imageUri: Uri
    fun onCameraOptionSelected(activity: ISChangeProfilePhotoActivity)
    fun onGalleryOptionSelected(activity: AppCompatActivity)
    fun confirmCameraImageSelected(activity: ISChangeProfilePhotoActivity): Flowable<*>
    fun confirmGalleryImageSelected(activity: BaseActivity<*>, intent: Intent): Flowable<*>
}
