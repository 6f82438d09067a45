/*
 * Drives a CameraX preview and still-image capture, with Android lifecycle handling and RxJava
 * results. The constructor registers the instance as an observer of the owner's lifecycle.
 * initialize fetches the camera provider in the background, then binds the preview and capture use
 * cases on the main thread. freezeFrame and restartPreview show and hide a still overlay taken
 * from the preview. takePicture saves a photo to a file through a Single. None of these work until
 * the provider has arrived: the two overlay calls throw, and takePicture emits an error. onDestroy
 * releases everything.
 */
package com.instacart.shopper.camera.legacy

import io.reactivex.rxjava3.core.Single
import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.annotation.MainThread
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.instacart.shopper.core.utils.android.image.ISImageUtils
import com.instacart.shopper.log.TimberLogger
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.internal.operators.single.SingleCreate
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

internal class CameraApiImpl(private val lifecycleOwner: LifecycleOwner): DefaultLifecycleObserver,
    CameraApi {

    /**
     * Set only in initialize's success callback. Every ready check tests whether this field has
     * been initialized.
     */
    private lateinit var cameraProvider: ProcessCameraProvider
    private lateinit var imageCapture: ImageCapture
    private lateinit var previewView: PreviewView
    /**
     * Single background thread that receives the image-saved callbacks, so post-save processing
     * stays off the main thread. It is shut down in onDestroy.
     */
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()
    /**
     * Last view passed to freezeFrame; restartPreview hides and clears it.
     */
    private var frozenFrameView: ImageView? = null
    private var disposable: Disposable? = null

    init {
        // Registers for lifecycle events so that onDestroy runs when the owner is destroyed.
        lifecycleOwner.lifecycle.addObserver(this)
    }

    @MainThread
    override fun freezeFrame(view: ImageView) {
        if (::cameraProvider.isInitialized) {
            view.apply {
                // Copies the frame currently displayed by the preview. The live preview keeps
                // running underneath the overlay.
                setImageBitmap(previewView.bitmap)
                visibility = View.VISIBLE
            }
            frozenFrameView = view
        } else {
            throw IllegalStateException(CAMERA_NOT_INITIALIZED)
        }
    }

    @MainThread
    override fun initialize(
        context: Context,
        previewView: PreviewView,
        cameraSelector: CameraSelector
    ) {
        // Once a provider exists, later calls return without rebinding, even if they pass a
        // different selector.
        if (::cameraProvider.isInitialized) {
            return
        }
        this.previewView = previewView
        // Waits for the provider future on an io thread and delivers it on the main thread, where
        // CameraX binding happens. A failure is only logged, so the camera stays uninitialized.
        disposable = Flowable.fromFuture(ProcessCameraProvider.getInstance(context))
            .singleOrError()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = TimberLogger::w,
                onSuccess = { cameraProvider ->
                    this.cameraProvider = cameraProvider
                    // Preview
                    val preview = Preview.Builder().build()
                    preview.setSurfaceProvider(previewView.surfaceProvider)

                    imageCapture = ImageCapture.Builder().build()

                    cameraProvider.bindToLifecycle(lifecycleOwner, cameraSelector, preview, imageCapture)
                }
            )
    }

    /**
     * Cancels a pending provider lookup so it cannot bind after destruction. It then unbinds the
     * use cases and stops the executor.
     */
    @MainThread
    override fun onDestroy(owner: LifecycleOwner) {
        disposable?.dispose()
        if (::cameraProvider.isInitialized) {
            cameraProvider.unbindAll()
        }
        executor.shutdown()
        owner.lifecycle.removeObserver(this)
    }

    @MainThread
    override fun restartPreview() {
        if (::cameraProvider.isInitialized) {
            // The live preview was never stopped, so hiding and clearing the overlay is all that
            // is needed to resume.
            frozenFrameView?.let {
                it.visibility = View.INVISIBLE
                it.setImageDrawable(null)
            }
        } else {
            throw IllegalStateException(CAMERA_NOT_INITIALIZED)
        }
    }

    @MainThread
    override fun takePicture(
        file: File
    ): Single<File> {
        // Capture starts on each subscription, not when this method is called. Every subscription
        // writes a new picture to the same file.
        return SingleCreate<File> { emitter ->
            val errorHandler = { error: Throwable ->
                if (!emitter.isDisposed) {
                    emitter.onError(error)
                }
            }

            val successHandler = { f: File ->
                if (!emitter.isDisposed) {
                    emitter.onSuccess(f)
                }
            }

            if (::cameraProvider.isInitialized) {
                imageCapture.takePicture(
                    ImageCapture.OutputFileOptions.Builder(file).build(),
                    executor,
                    object : ImageCapture.OnImageSavedCallback {
                        override fun onImageSaved(output: ImageCapture.OutputFileResults) {
                            // Runs on the executor thread before success is emitted, so
                            // subscribers receive the file only after this call returns.
                            ISImageUtils.scaleImage(file, 0)
                            successHandler(file)
                        }

                        override fun onError(exception: ImageCaptureException) {
                            errorHandler(exception)
                        }
                    }
                )
            } else {
                // Unlike freezeFrame, this reports the not-ready state through the Single instead
                // of throwing.
                errorHandler(IllegalStateException(CAMERA_NOT_INITIALIZED))
            }
        }
    }

    companion object {
        private const val CAMERA_NOT_INITIALIZED = "Camera has not been initialized yet"
    }
}
