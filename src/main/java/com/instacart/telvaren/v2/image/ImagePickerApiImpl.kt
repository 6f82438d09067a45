/*
 * Lets the user pick a profile image from the camera or the document picker, shows a preview
 * dialog, and on confirmation stores a scaled copy in the app cache as imageUri. For the camera,
 * onCameraOptionSelected clears temp_image.jpg in the cache dir and asks a camera app to write
 * into it, and confirmCameraImageSelected later reads that same file. For the gallery,
 * onGalleryOptionSelected opens the picker and confirmGalleryImageSelected receives its result
 * intent. Each launch method must run before its confirm method.
 */
package com.instacart.telvaren.v2.image

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.MediaStore
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import com.instacart.telvaren.v2.util.ISRxDialog
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.core.utils.android.ImageProcessApi
import com.instacart.shopper.core.utils.android.R
import com.instacart.shopper.core.utils.android.ext.cacheDirSafely
import com.instacart.shopper.image.ImagePickerApi
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.legacy.Timber
import com.instacart.shopper.profile.photo.ISChangeProfilePhotoActivity
import com.telvaren.coreui.R as CoreUiR
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File

class ImagePickerApiImpl : ImagePickerApi {
    /**
     * Only the two confirm methods set this, so reading it before either has copied an image
     * throws UninitializedPropertyAccessException.
     */
    override lateinit var imageUri: Uri

    override fun confirmGalleryImageSelected(activity: BaseActivity<*>, intent: Intent): Flowable<*> {
        // The dialog runs on the main thread, the copy moves to io, and results return to main for
        // subscribers. Only a true answer copies, and intent.data!! throws if the picker returned
        // no data.
        return ISRxDialog.createRxDialogImagePreview(activity,
                intent.data, R.string.ok, CoreUiR.string.is_cancel)
                .observeOn(Schedulers.io())
                .doOnNext { hasConfirmed ->
                    if (hasConfirmed) {
                        imageUri = ImageProcessApi.copyScaledToAppCache(activity, intent.data!!)
                    }
                }
                .observeOn(AndroidSchedulers.mainThread())
    }

    override fun confirmCameraImageSelected(activity: ISChangeProfilePhotoActivity): Flowable<*> {
        val file = File(activity.cacheDirSafely, "temp_image.jpg")

        // A missing or zero-length file means the camera wrote nothing, so an error is emitted
        // instead of a preview.
        return if (file.exists() && file.length() != 0L) {
            Flowable.fromSupplier {
                val uri = Uri.fromFile(file)
                // The copy is made before the preview, so the dialog shows the scaled copy and not
                // the raw capture.
                imageUri = ImageProcessApi.copyScaledToAppCache(activity, uri)
            }.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .flatMap {
                        ISRxDialog.createRxDialogImagePreview(activity, imageUri,
                                R.string.ok, CoreUiR.string.is_cancel).doOnNext { hasConfirmed ->
                            if (!hasConfirmed) {
                                // On cancel the capture file is removed, but imageUri still points
                                // at the scaled copy.
                                file.delete()
                            }
                        }
                    }
        } else {
            val error = NullPointerException("byte array is null for file=$file")
            TimberLogger.w(error)
            Flowable.error<Nothing>(error)
        }
    }

    override fun onCameraOptionSelected(activity: ISChangeProfilePhotoActivity,) {
        // With no camera the method returns silently, and the caller gets no error.
        if (!activity.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)) {
            TimberLogger.tag("ImagePickerApiImpl")
                    .i("No camera found while attempting to take a photo in ${ISChangeProfilePhotoActivity::class.simpleName}")
            return
        }

        val file = File(activity.cacheDirSafely, "temp_image.jpg")

        // A stale file would pass the length check in confirmCameraImageSelected even if this
        // capture failed.
        if (file.exists()) {
            file.delete()
        }

        // The authority must match a FileProvider declared for this package, or getUriForFile
        // throws.
        val imageUri = FileProvider.getUriForFile(activity, "${activity.packageName}.provider", file)
        val takePicture = Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, imageUri)

        // A null result means no installed app handles image capture.
        if (takePicture.resolveActivity(activity.packageManager) != null) {
            activity.startActivityForResult(takePicture, 43)
        } else {
            Timber.tag("ISActivityUtil").i("No intent found for showing camera from ${ISChangeProfilePhotoActivity::class.simpleName}")
        }
    }

    override fun onGalleryOptionSelected(activity: AppCompatActivity) {
        activity.startActivityForResult(
                Intent(Intent.ACTION_OPEN_DOCUMENT)
                        .addCategory(Intent.CATEGORY_OPENABLE)
                        .setType("image/*"), 44)
    }

}
