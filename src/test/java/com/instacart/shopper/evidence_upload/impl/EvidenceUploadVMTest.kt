/*
 * Builds EvidenceUploadVM on an endpoint implemented in the test, whose upload returns a given
 * Completable and records the id and type bodies it was sent. Each test submits one small photo
 * and reads the resulting states and effects right away. The checks therefore depend on the upload
 * being handled before processInput returns.
 */
package com.instacart.shopper.evidence_upload.impl

import io.reactivex.rxjava3.core.Completable
import java.io.File
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Evidence upload: a submitted photo is sent with the evidence id and image type and then the
 * screen finishes; a failed upload goes back to the camera and shows the error.
 */
@RunWith(RobolectricTestRunner::class)
class EvidenceUploadVMTest {

    private val sentIds = mutableListOf<String>()
    private val sentTypes = mutableListOf<String>()

    /**
     * Each call decodes both text bodies into the lists above and returns the given result,
     * whether complete or failed.
     */
    private fun endpoint(result: Completable) = object : EvidenceUploadEndpoint {
        override fun uploadImage(id: RequestBody, type: RequestBody, image: MultipartBody.Part): Completable {
            // Writing the RequestBody into an okio Buffer and reading it as UTF-8 turns it back
            // into the plain string.
            sentIds += Buffer().also { id.writeTo(it) }.readUtf8()
            sentTypes += Buffer().also { type.writeTo(it) }.readUtf8()
            return result
        }
    }

    private fun photo() = File.createTempFile("evidence", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }

    @Test
    fun aSubmittedPhotoIsUploadedWithItsIdAndTypeThenTheScreenFinishes() {
        val vm = EvidenceUploadVM(endpoint(Completable.complete()), "42", "vaccine_card")
        val effects = vm.viewEffects.test()

        vm.processInput(PhotoSubmittedEvent(photo()))

        assertEquals(listOf("42"), sentIds)
        assertEquals(listOf("vaccine_card"), sentTypes)
        assertTrue(effects.values().single() is FinishEffect)
    }

    @Test
    fun aFailedUploadReturnsToTheCameraAndShowsTheError() {
        val failure = RuntimeException("upload failed")
        val vm = EvidenceUploadVM(endpoint(Completable.error(failure)), "42", "vaccine_card")
        val states = vm.viewState.test()
        val effects = vm.viewEffects.test()

        vm.processInput(PhotoSubmittedEvent(photo()))

        assertTrue(states.values().last().step is Capturing)
        // assertSame requires the error effect to hold the very Throwable the upload failed with.
        assertSame(failure, (effects.values().single() as ErrorEffect).error)
    }
}
