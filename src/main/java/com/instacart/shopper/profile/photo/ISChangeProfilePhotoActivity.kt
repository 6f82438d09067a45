package com.instacart.shopper.profile.photo

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.api.driver.ISDriverRepoApi
import com.instacart.shopper.core.errors.showIDSError
import com.instacart.shopper.core.utils.android.ext.cacheDirSafely
import com.instacart.shopper.image.ImagePickerApi
import com.instacart.shopper.network.toImagePart
import com.instacart.shopper.profile.impl.databinding.IsActivityChangeprofilephotoBinding
import com.instacart.telvaren.v2.image.ImagePickerApiImpl
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign
import java.io.File

/**
 * The profile screen's change-photo step: the shopper takes a photo or picks one from the library,
 * confirms the preview, and the photo is uploaded as the new profile photo. A successful upload
 * closes the screen.
 */
class ISChangeProfilePhotoActivity : BaseActivity<ISChangeProfilePhotoComponent.Parent>() {

    lateinit var imagePickerApi: ImagePickerApi
    lateinit var driverRepo: ISDriverRepoApi

    private val disposables = CompositeDisposable()

    override fun inject(savedInstanceState: Bundle?, parent: ISChangeProfilePhotoComponent.Parent) {
        val appComponent = parent.changeProfilePhotoComponent().iSAppComponentImpl
        driverRepo = appComponent.iSDriverRepoApiImplProvider.get()
        imagePickerApi = ImagePickerApiImpl()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = IsActivityChangeprofilephotoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.isChangeProfilePhotoTakePhoto.setOnClickListener { imagePickerApi.onCameraOptionSelected(this) }
        binding.isChangeProfilePhotoChooseLibrary.setOnClickListener { imagePickerApi.onGalleryOptionSelected(this) }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK) return
        // 43 is the camera request and 44 the library request that the image picker starts.
        val confirmed: Flowable<*> = when (requestCode) {
            43 -> imagePickerApi.confirmCameraImageSelected(this)
            44 -> if (data != null) imagePickerApi.confirmGalleryImageSelected(this, data) else return
            else -> return
        }
        disposables += confirmed
            .filter { it == true }
            .firstElement()
            .flatMapSingle { driverRepo.createProfilePhoto(profilePhotoFile().toImagePart("avatar")) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                if (result.isSuccessful) finish() else showIDSError(result.throwable)
            }, { showIDSError(it) })
    }

    /** The scaled copy of the confirmed photo that the image picker keeps in the app cache. */
    private fun profilePhotoFile(): File =
        imagePickerApi.imageUri.path?.let { File(it) } ?: File(cacheDirSafely, "temp_image.jpg")

    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
    }
}
