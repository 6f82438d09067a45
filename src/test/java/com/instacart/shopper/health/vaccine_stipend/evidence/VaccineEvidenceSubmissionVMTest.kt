/*
 * Drives VaccineEvidenceSubmissionVM with a camera that returns the requested file and an endpoint
 * that counts uploads and submits, and can fail every upload. Photo files are named from the
 * fileUuid and looked for in the system temp directory, which is passed in as the cache dir. Each
 * test reads effects from a test observer and the current state with blockingFirst right after
 * processInput. The checks therefore depend on the view model having finished handling each event
 * by then.
 */
package com.instacart.shopper.health.vaccine_stipend.evidence

import android.content.Context
import android.widget.ImageView
import androidx.camera.core.CameraSelector
import androidx.camera.view.PreviewView
import com.instacart.shopper.camera.legacy.CameraApi
import com.instacart.shopper.health.vaccine_stipend.data.VaccineStipendEmailLetter
import com.instacart.shopper.health.vaccine_stipend.data.VaccineStipendEndpoint
import com.instacart.shopper.health.vaccine_stipend.data.VaccineStipendLetter
import com.instacart.shopper.health.vaccine_stipend.data.VaccineStipendStatus
import com.instacart.shopper.network.ISResultData
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import java.io.File
import java.io.IOException
import okhttp3.MultipartBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class VaccineEvidenceSubmissionVMTest {

  /**
   * The JVM temp directory; photo files are expected at <fileUuid>.jpg inside it.
   */
  private val cacheDir = File(System.getProperty("java.io.tmpdir"))

  /** A camera that "captures" by handing back the file it was asked to write. */
  private class FakeCamera : CameraApi {
    // The preview calls do nothing, so only takePicture takes part in the tests.
    override fun initialize(context: Context, previewView: PreviewView, cameraSelector: CameraSelector) = Unit
    override fun freezeFrame(view: ImageView) = Unit
    override fun restartPreview() = Unit
    override fun takePicture(file: File): Single<File> = Single.just(file)
  }

  /**
   * Counts uploads and submits. When uploadError is set, every upload fails with that Throwable,
   * and the status, letter and email calls never emit.
   */
  private class FakeEndpoint(private val uploadError: Throwable? = null) : VaccineStipendEndpoint {
    var uploads = 0
    var submits = 0

    override fun postVaccineStipendRequestVoeEmail(): Single<ISResultData<VaccineStipendEmailLetter>> = Single.never()
    override fun getVaccineStipendStatus(): Single<ISResultData<VaccineStipendStatus>> = Single.never()
    override fun getVaccineStipendLetter(): Single<ISResultData<VaccineStipendLetter>> = Single.never()
    /**
     * fromAction counts only when the Completable is subscribed, not when it is built.
     */
    override fun postVaccineStipendEvidenceSubmit(): Completable = Completable.fromAction { submits++ }
    /**
     * defer runs the block once per subscription, so each upload attempt is counted.
     */
    override fun postVaccineStipendEvidenceUpload(image: MultipartBody.Part): Completable = Completable.defer {
      uploads++
      uploadError?.let { Completable.error(it) } ?: Completable.complete()
    }
  }

  @Test
  fun aTakenPhotoIsKeptAsEvidenceUntilItIsRetaken() {
    val vm = VaccineEvidenceSubmissionVM(FakeEndpoint(), cacheDir)
    val effects = vm.viewEffects.test()

    vm.processInput(VaccineEvidenceSubmissionEvent.TakePhoto(FakeCamera(), fileUuid = "first"))
    val photo = File(cacheDir, "first.jpg")
    // blockingFirst takes the first state a new subscriber receives, so viewState must hand over
    // its latest value.
    val afterCapture = vm.viewState.blockingFirst()
    assertEquals(listOf(photo), afterCapture.evidence)
    assertFalse(afterCapture.isProcessing)
    assertEquals(VaccineEvidenceSubmissionEffect.ShowPostCaptureOptions(photo, 1), effects.values().last())

    // Retaking the same file removes it from the evidence and asks the view to restart the
    // preview.
    vm.processInput(VaccineEvidenceSubmissionEvent.RetakePhoto(photo))
    assertTrue(vm.viewState.blockingFirst().evidence.isEmpty())
    assertTrue(effects.values().last() is VaccineEvidenceSubmissionEffect.RestartPreview)
  }

  @Test
  fun submittingUploadsEveryPhotoBeforeTheSubmitAndThenCloses() {
    val endpoint = FakeEndpoint()
    val vm = VaccineEvidenceSubmissionVM(endpoint, cacheDir)
    val effects = vm.viewEffects.test()
    vm.processInput(VaccineEvidenceSubmissionEvent.TakePhoto(FakeCamera(), fileUuid = "one"))
    vm.processInput(VaccineEvidenceSubmissionEvent.TakePhoto(FakeCamera(), fileUuid = "two"))

    vm.processInput(VaccineEvidenceSubmissionEvent.ClickSubmit())

    // Two photos lead to two uploads, followed by one submit.
    assertEquals(2, endpoint.uploads)
    assertEquals(1, endpoint.submits)
    assertTrue(effects.values().last() is VaccineEvidenceSubmissionEffect.CloseScreen)
  }

  @Test
  fun aFailedUploadShowsTheErrorAndNothingIsSubmitted() {
    val failure = IOException("upload failed")
    val endpoint = FakeEndpoint(uploadError = failure)
    val vm = VaccineEvidenceSubmissionVM(endpoint, cacheDir)
    val effects = vm.viewEffects.test()
    vm.processInput(VaccineEvidenceSubmissionEvent.TakePhoto(FakeCamera(), fileUuid = "only"))

    vm.processInput(VaccineEvidenceSubmissionEvent.ClickSubmit())

    // With the upload failing, the submit call is never made.
    assertEquals(0, endpoint.submits)
    assertEquals(VaccineEvidenceSubmissionEffect.RenderError(failure), effects.values().last())
    // Processing ends after the failure.
    assertFalse(vm.viewState.blockingFirst().isProcessing)
  }
}
