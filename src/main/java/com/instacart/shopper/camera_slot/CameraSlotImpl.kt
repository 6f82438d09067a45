/*
 * Shows a CameraX back-camera preview inside Compose and drives it from a CameraSlotSpec. The
 * factory gets the ProcessCameraProvider asynchronously, binds preview and image capture to the
 * composition's lifecycle owner, and reports flash support. The provider and the ImageCapture are
 * kept in remembered state so the update block can reach them. Each update pass then matches the
 * torch to the spec and runs pending camera actions, skipping any key already seen for that action
 * type. Captured photos are written to the cache directory, decoded, and reported through the
 * spec's callbacks, and every failure path reports through spec.onException.
 */
package com.instacart.shopper.camera_slot

import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.core.UseCase
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.instacart.shopper.core.utils.android.image.ISImageUtils
import com.instacart.shopper.log.TimberLogger
import okio.buffer
import okio.source
import java.io.File
import java.util.UUID
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.reflect.KClass

class CameraSlotImpl : CameraSlot {
  /**
   * One worker thread, so the save callbacks of successive captures run one at a time, off the
   * main thread.
   */
  val cameraExecutor: ExecutorService = Executors.newFixedThreadPool(1)

  @Composable override fun Camera(spec: CameraSlotSpec, modifier: Modifier) {
    val context = LocalContext.current
    val lifecycle = LocalLifecycleOwner.current

    // Keys of the actions already executed, grouped by action type
    val actionKeys = remember {
      // Remembered across recompositions. When an action's key is already recorded under its
      // class, the action is only acknowledged, not run again.
      mutableStateMapOf<KClass<out CameraAction>, MutableSet<String>>()
    }

    // The torch state last applied to the camera. The update block compares it with the spec, so
    // enableTorch is called only when the requested value differs.
    val internalTorchState = remember { mutableStateOf(spec.torchState.shouldTorchBeOn) }
    // Null until the provider future completes. While it is null, the update block does no work.
    val cameraProviderState = remember { mutableStateOf<ProcessCameraProvider?>(null) }
    val imageCaptureState = remember { mutableStateOf<ImageCapture?>(null) }

    // Keyed on the remembered state object, which stays the same for the life of the composition.
    // Dispose therefore runs when Camera leaves composition and unbinds all use cases.
    DisposableEffect(cameraProviderState) {
      onDispose {
        cameraProviderState.value?.unbindAll()
      }
    }

    val cacheDir = LocalContext.current.cacheDir

    AndroidView(
      factory = { ctx ->
        PreviewView(ctx).apply {
          implementationMode = PreviewView.ImplementationMode.COMPATIBLE

          val cameraProviderFuture = ProcessCameraProvider.getInstance(context)
          // The listener runs on the main executor because CameraX binding calls must run on the
          // main thread.
          cameraProviderFuture.addListener({
            try {
              val cameraProvider = cameraProviderFuture.get().also { cameraProviderState.value = it }
              // Clears any earlier bindings so the bind below starts from no bound use cases.
              cameraProvider.unbindAll()

              val preview = Preview.Builder().build()
              preview.surfaceProvider = surfaceProvider

              val imageCapture = ImageCapture.Builder()
                .setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
                .build()

              imageCaptureState.value = imageCapture

              val cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA

              val analyzer: ImageAnalysis? = null

              // With the analyzer null, filterNotNull drops it: three entries become two, preview
              // and imageCapture.
              val cameraUseCases = arrayOf<UseCase?>(preview, imageCapture, analyzer)
                .filterNotNull()
                .toTypedArray()

              val camera = try {
                cameraProvider.bindToLifecycle(
                  lifecycle,
                  cameraSelector,
                  *cameraUseCases
                )
              } catch (ex: Exception) {
                TimberLogger.e(ex, "Camera binding failed")
                spec.onException(CameraException.CameraAccessException(ex))
                // Leaves the listener, so torch setup and the CameraStateChanged result are
                // skipped.
                return@addListener
              }

              val flashAvailable = try {
                camera.cameraInfo.hasFlashUnit()
              } catch (ex: Exception) {
                TimberLogger.e(ex, "Camera binding failed")
                spec.onException(CameraException.CameraAccessException(ex))
                return@addListener
              }
              val torchState = spec.torchState

              // Flash support is reported first. Then a requested torch is turned on and mirrored
              // into internalTorchState, so the next update pass does not enable it again.
              try {
                if (flashAvailable) {
                  torchState.onSupportedStateChange(true)
                  if (torchState.shouldTorchBeOn) {
                    camera.cameraControl.enableTorch(true)
                    internalTorchState.value = true
                  }
                } else {
                  torchState.onSupportedStateChange(false)
                }
                // Sent only after binding and torch setup succeed. If the provider future itself
                // fails, the outer catch reports an initialization exception instead.
                spec.onCameraResult(CameraResult.CameraStateChanged())
              } catch (ex: Exception) {
                TimberLogger.e(ex, "Camera binding failed")
                spec.onException(CameraException.CameraAccessException(ex))
              }
            } catch (ex: Exception) {
              TimberLogger.e(ex, "CameraSlot initialization failed")
              spec.onException(CameraException.CameraInitializationException(ex))
            }
          }, ContextCompat.getMainExecutor(context))
        }
      },
      modifier = modifier,
      update = { previewView ->
        val cameraProvider = cameraProviderState.value
        if (cameraProvider != null) {
          val cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA
          // Binds no new use cases and returns the Camera for this lifecycle and selector, giving
          // access to cameraInfo and cameraControl.
          val cameraInfo = cameraProvider.bindToLifecycle(lifecycle, cameraSelector)

          // Example: spec wants true, internal state is false, flash is present, so
          // enableTorch(true) runs, internal becomes true and onChange(true) fires. The next pass
          // finds the values equal and does nothing.
          if (cameraInfo.cameraInfo.hasFlashUnit() &&
            spec.torchState.shouldTorchBeOn != internalTorchState.value) {
            cameraInfo.cameraControl.enableTorch(spec.torchState.shouldTorchBeOn)
            internalTorchState.value = spec.torchState.shouldTorchBeOn
            spec.torchState.onChange(spec.torchState.shouldTorchBeOn)
          }

          val safeCameraControl = cameraInfo.cameraControl

          // Iterates a snapshot list, so the loop does not walk the live actions map while
          // callbacks run.
          for ((_, action) in spec.cameraAction.actions.toList()) {
            val keys = actionKeys[action::class]

            // A repeated key for the same action class is acknowledged again but not executed a
            // second time.
            if (keys != null && action.key in keys) {
             spec.cameraAction.onActionExecuted(action)
            } else {
              if (actionKeys[action::class] == null) actionKeys[action::class] = mutableSetOf()
              actionKeys[action::class]!!.add(action.key)
              // Writes the same set back into the state map so the change is recorded as a map
              // write, since mutating the inner MutableSet alone is not a state write.
              actionKeys[action::class] = actionKeys[action::class]!!

              when (action) {
                is CameraAction.CaptureImage -> {
                  val imageCapture = imageCaptureState.value

                  if (imageCapture != null) {
                    // The time in milliseconds plus a random UUID keeps names distinct even for
                    // two captures in the same millisecond.
                    val photoFile = File(
                      cacheDir,
                      "photo_${System.currentTimeMillis()}_${UUID.randomUUID()}.jpg"
                    )

                    imageCapture.takePicture(
                      ImageCapture.OutputFileOptions.Builder(photoFile).build(),
                      cameraExecutor,
                      object : ImageCapture.OnImageSavedCallback {
                        override fun onError(exception: ImageCaptureException) {
                          TimberLogger.e(exception, "Image capture failed")
                          spec.onException(
                            CameraException.ImageCaptureException(exception)
                          )
                        }

                        override fun onImageSaved(output: ImageCapture.OutputFileResults) {
                          // A null savedUri falls through to the second run block, which reports
                          // that no URI is available.
                          output.savedUri?.let { uri ->
                            try {
                              // The stream is opened twice: once here to read the rotation, and
                              // again below for decoding, because reading the rotation consumes
                              // the first stream.
                              val orientation = ISImageUtils.rotationForImage(
                                ISImageUtils.getInputStream(context, uri)
                              )

                              // Decodes a sampled bitmap bounded by 1280 by 1280 using the read
                              // orientation. A null result is reported as an
                              // ImageCaptureException.
                              ISImageUtils.decodeSampledBitmapFromSource(
                                ISImageUtils.getInputStream(context, uri).source().buffer(),
                                1280,
                                1280,
                                true,
                                orientation
                              )?.let { bitmap ->
                                spec.onCameraResult(
                                  CameraResult.ImageCaptureResult(bitmap, uri)
                                )
                              } ?: run {
                                TimberLogger.e("Error processing captured image, no bitmap available")
                                spec.onException(
                                  CameraException.ImageCaptureException(
                                    IllegalStateException("No Bitmap available for captured image")
                                  )
                                )
                              }
                            } catch (ex: Throwable) {
                              // Catching Throwable means errors raised while decoding are also
                              // reported as capture failures rather than thrown on the executor
                              // thread.
                              TimberLogger.e(ex, "Error processing captured image, unknown error")
                              spec.onException(CameraException.ImageCaptureException(ex))
                            }
                          } ?: run {
                            TimberLogger.e("Error processing captured image, no URI available")
                            spec.onException(
                              CameraException.ImageCaptureException(
                                IllegalStateException("No URI available for captured image")
                              )
                            )
                          }
                        }
                      }
                    )
                  } else {
                    // Reached when a capture is requested before the factory listener has stored
                    // the ImageCapture.
                    val ex = CameraException.CameraInitializationException(
                      IllegalStateException("ImageCapture not initialized")
                    )
                    spec.onException(ex)
                  }
                }

                is CameraAction.SetZoom -> {
                  // Linear zoom takes values from 0 to 1: for example, 1.5 becomes 1 and -0.2
                  // becomes 0.
                  val clampedZoom = action.zoomLevel.coerceIn(0f, 1f)
                  safeCameraControl.setLinearZoom(clampedZoom)
                }

                is CameraAction.FocusAt -> {
                  // Focus requests are only logged; no metering action is sent to the camera.
                  TimberLogger.d("Focus requested at (${action.x}, ${action.y})")
                }
              }
              // Every newly run action is acknowledged right after dispatch, even a capture whose
              // result arrives later on the executor.
              spec.cameraAction.onActionExecuted(action)
            }
          }
        }
      }
    )
  }
}
