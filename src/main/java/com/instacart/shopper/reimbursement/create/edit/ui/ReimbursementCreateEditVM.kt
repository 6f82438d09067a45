/*
 * Runs a reimbursement create/edit screen as an MVI loop. Events passed to accept become typed
 * result streams in eventToResults. Each result folds into immutable state in
 * updateStateWithResult and may also become a one-shot effect in resultsToEffects. Loading and
 * submitting the form go through the reimbursement API wrapped in ISLce values, so a Loading value
 * arrives before Content or Error. Receipt photos live as local cache files: picked photos are
 * downscaled into new JPEG files, server photos are downloaded into the cache, and a deleted
 * photo's file is removed before its path leaves state.
 */
package com.instacart.shopper.reimbursement.create.edit.ui

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.core.graphics.drawable.toBitmap
import coil.Coil
import coil.executeBlocking
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import com.instacart.design.compose.organisms.specs.SheetSpec
import com.instacart.shopper.core.utils.android.ext.cacheDirSafely
import com.instacart.shopper.core.utils.android.ext.writeBitmapToFile
import com.instacart.shopper.core.utils.android.image.ISImageUtils
import com.instacart.shopper.ids.compose.sheet.toSheetDelegate
import com.instacart.shopper.log.Codeowner_sharedshopper_reimbursement_create_editimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.mvi.MviResult
import com.instacart.shopper.mvi.MviVM
import com.instacart.shopper.reimbursement.api.ReimbursementApiImpl
import com.instacart.shopper.reimbursement.api.ReimbursementFormResponse
import com.instacart.shopper.reimbursement.api.ReimbursementImage
import com.instacart.shopper.reimbursement.api.ReimbursementSubmitResponse
import com.instacart.shopper.reimbursement.create.edit.NoPhotoReceiptThrowable
import com.instacart.shopper.reimbursement.create.edit.NoRequestedAmountThrowable
import com.instacart.shopper.reimbursement.create.edit.SomethingWentWrongThrowable
import com.telvaren.mvi.ISLce
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.kotlin.ofType
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import java.util.UUID
import okio.Buffer

/**
 * Uses the activity as the context for cache paths, image decoding and Coil loading, so it is tied
 * to that activity's lifetime.
 */
class ReimbursementCreateEditVM(
  private val context: ReimbursementCreateEditActivity,
  private val reimbursementApi: ReimbursementApiImpl
) : MviVM<ReimbursementCreateEditEvent, MviResult, ReimbursementCreateEditState, ReimbursementCreateEditEffect>(state = ReimbursementCreateEditState()),
  Consumer<ReimbursementCreateEditEvent> {

  /**
   * Resolved on first use, which happens inside the SaveAndAddPhoto supplier on an io thread;
   * AddPhoto reads cacheDirSafely directly instead.
   */
  private val cacheDir: String by lazy { context.cacheDirSafely.absolutePath }

  /**
   * Implementing Consumer lets Rx event streams subscribe with this VM. Every event takes the same
   * processInput entry that the sheet buttons below use.
   */
  override fun accept(event: ReimbursementCreateEditEvent) {
    processInput(event)
  }

  override fun eventToResults(eventStream: Observable<ReimbursementCreateEditEvent>): Observable<out MviResult> {
    // switchMap drops the previous form request when a new LoadEvent arrives, so only the latest
    // order's data reaches state; Loading is emitted before the request answers.
    val loadResultObservable = eventStream
      .ofType<ReimbursementCreateEditEvent.LoadEvent>()
      .switchMap { event ->
        reimbursementApi.getReimbursementForm(event.orderDeliveryId)
          .toObservable()
          .map<ISLce<ReimbursementFormResponse>> { ISLce.Content(it) }
          .onErrorReturn { ISLce.Error(null, it) }
          .startWith(Observable.just(ISLce.Loading(null)))
          .map { ReimbursementCreateEditResult.LoadResult(it, event.orderDeliveryId) }
          .onErrorReturn {
            // API failures are already turned into ISLce.Error above. This fallback only catches
            // errors thrown later in the chain, and it keeps the event's orderDeliveryId.
            ReimbursementCreateEditResult.LoadResult(
              ISLce.Error(
                throwable = it
              ), event.orderDeliveryId
            )
          }
      }

    val backClickedResultObservable = eventStream
      .ofType<ReimbursementCreateEditEvent.Back>()
      .map { ReimbursementCreateEditResult.Back() }

    val ctaClickedResultObservable = eventStream
      .ofType<ReimbursementCreateEditEvent.CtaClicked>()
      .map { ReimbursementCreateEditResult.CtaClicked(0) }

    val editSectionClickedResultObservable = eventStream
      .ofType<ReimbursementCreateEditEvent.EditSectionClicked>()
      .map {
        ReimbursementCreateEditResult.EditSectionClicked(
          it.editSection,
          it.savedAmountValue
        )
      }

    val amountValueResultObservable = eventStream
      .ofType<ReimbursementCreateEditEvent.UpdateAmountSection>()
      .map {
        ReimbursementCreateEditResult.UpdateAmountSection(it.value)
      }

    // switchMap means a second submit event stops delivery of the first submission's results.
    val submitReimbursementResultObservable = eventStream
      .ofType<ReimbursementCreateEditEvent.SubmitReimbursement>()
      .switchMap { event ->
        // Validates the form, compresses every receipt photo to JPEG and submits the result
        val submitSingle = Single.fromSupplier {
          // Validation runs inside the supplier, so a failed check becomes a Single error and then
          // an ISLce.Error carrying that exact Throwable. For example, amountCents 0 reaches
          // ShowError as NoRequestedAmountThrowable, not SomethingWentWrongThrowable.
          validateSubmission(event)?.let { throw it }
          // One buffer is reused for every photo. compress writes into it at quality 100,
          // readByteString(buffer.size) drains all of it into the image, and clear resets it
          // before the next photo.
          val buffer = Buffer()
          event.photoReference.mapNotNull { reference ->
            val bitmap = BitmapFactory.decodeFile(reference.file.absolutePath)
            // decodeFile gives null for a file it cannot decode, and mapNotNull drops such photos,
            // so fewer images than photo references can be sent.
            if (bitmap != null) {
              bitmap.compress(Bitmap.CompressFormat.JPEG, 100, buffer.outputStream())
              val image = ReimbursementImage(buffer.readByteString(buffer.size))
              // The bitmap is recycled only after its bytes have been copied, which frees its
              // memory before the next photo is decoded.
              bitmap.recycle()
              buffer.clear()
              image
            } else {
              null
            }
          }.toList()
        }.flatMap {
          reimbursementApi.submitReimbursement(
            description = event.description,
            orderDeliveryId = event.orderDeliveryId,
            amount = event.amountCents,
            images = it
          )
        }
        // The supplier's decode and compress work and the API subscription start on the
        // computation scheduler, and emissions after observeOn are delivered on io threads.
        submitSingle.toObservable()
          .map<ISLce<ReimbursementSubmitResponse>> { ISLce.Content(it) }
          .onErrorReturn { ISLce.Error(null, it) }
          .startWith(Observable.just(ISLce.Loading(null)))
          .subscribeOn(Schedulers.computation())
          .observeOn(Schedulers.io())
          .map { ReimbursementCreateEditResult.SubmitReimbursement(it) }
          .onErrorReturn {
            // Reached only by errors thrown after the ISLce mapping; they are logged and wrapped
            // in SomethingWentWrongThrowable.
            reimbursementLogger().e(it)
            ReimbursementCreateEditResult.SubmitReimbursement(
              ISLce.Error(
                throwable = SomethingWentWrongThrowable(
                  it
                )
              )
            )
          }
      }

    val showAddMorePhotosConfirmationSheetResultObservable = eventStream
      .ofType<ReimbursementCreateEditEvent.ShowAddMorePhotosConfirmationSheet>()
      .map { ReimbursementCreateEditResult.ShowAddMorePhotosConfirmationSheet(it.confirmationSheetData) }

    val startCameraResultObservable = eventStream
      .ofType<ReimbursementCreateEditEvent.StartCamera>()
      .map { ReimbursementCreateEditResult.StartCamera() }

    val openPhotoLibraryResultObservable = eventStream
      .ofType<ReimbursementCreateEditEvent.OpenPhotoLibrary>()
      .map { ReimbursementCreateEditResult.OpenPhotoLibrary() }

    // concatMap downscales one photo at a time and never drops an AddPhoto event, so every picked
    // photo is added.
    val addPhotoResultObservable = eventStream
      .ofType<ReimbursementCreateEditEvent.AddPhoto>()
      .concatMap { event ->
        Observable.fromSupplier {
          // A random UUID name gives every added photo its own file, so a new pick never
          // overwrites an earlier receipt.
          val file = File(context.cacheDirSafely, "${UUID.randomUUID()}.jpg")
          // Writes a copy of the picked uri to the target path, passing both 1920 limits; the
          // result is then known only by that path.
          ISImageUtils.downscaleBitmap(
            context,
            event.uri,
            file.absolutePath,
            REIMBURSEMENT_MAX_PHOTO_WIDTH,
            REIMBURSEMENT_MAX_PHOTO_HEIGHT
          )
          Uri.fromFile(file)
        }.subscribeOn(Schedulers.io())
          .map { ReimbursementCreateEditResult.AddPhoto(it.path?.let(::File)) }
      }

    val saveAndAddPhotoResultObservable = eventStream
      .ofType<ReimbursementCreateEditEvent.SaveAndAddPhoto>()
      .concatMap { event ->
        val file = Observable.fromSupplier {
          // The cache name is only the URL's last path segment. For example, ".../receipts/a.jpg"
          // maps to "<cacheDir>/a.jpg", so URLs sharing that segment share one file.
          val filePath = "$cacheDir/${Uri.parse(event.url).lastPathSegment}"
          val cachedFile = File(filePath)
          // Downloads only when no regular file exists there; an existing cached file is returned
          // without any network call.
          if (!cachedFile.exists() || !cachedFile.isFile || cachedFile.isDirectory) {
            val request = ImageRequest.Builder(context).apply {
              data(event.url)
              // Disabling hardware bitmaps makes the loaded drawable software-backed, so toBitmap
              // and writeBitmapToFile can read its pixels.
              allowHardware(false)
            }.build()
            // executeBlocking holds the io thread until Coil finishes. An ErrorResult is logged
            // and rethrown, so the onErrorReturn below emits a null file.
            val bitmap = when (val result = Coil.imageLoader(context).executeBlocking(request)) {
              is SuccessResult -> result.drawable.toBitmap()
              is ErrorResult -> {
                reimbursementLogger().e("Reimbursement bitmap failed to load")
                throw result.throwable
              }
            }
            bitmap?.writeBitmapToFile(File(filePath), 100)
            bitmap?.recycle()
          }
          // Returns the same path that was just written, or the one already cached.
          cachedFile
        }.subscribeOn(Schedulers.io())

        file.map { ReimbursementCreateEditResult.SaveAndAddPhoto(it) }
          .onErrorReturn { ReimbursementCreateEditResult.SaveAndAddPhoto(null) }
      }

    val submittingStateResultObservable = eventStream
      .ofType<ReimbursementCreateEditEvent.SetSubmitting>()
      .map { ReimbursementCreateEditResult.SetSubmitting(it.isSubmitting) }

    val onReimbursementReceiptClickResultObservable = eventStream
      .ofType<ReimbursementCreateEditEvent.OnReimbursementReceiptClick>()
      .map {
        ReimbursementCreateEditResult.OnReimbursementReceiptClick(
          it.imagePreviewData,
          it.file
        )
      }

    // concatMapSingle runs DeletePhotoFunction for one event at a time, so the file is deleted on
    // the thread that delivers the event.
    val deletePhotoResultObservable = eventStream
      .ofType<ReimbursementCreateEditEvent.DeletePhoto>()
      .concatMapSingle(DeletePhotoFunction)

    // The merged streams run independently, so results from different event types can arrive out
    // of event order. For example, a slow AddPhoto can finish after a later DeletePhoto.
    return Observable.mergeArray(
      loadResultObservable,
      backClickedResultObservable,
      ctaClickedResultObservable,
      editSectionClickedResultObservable,
      amountValueResultObservable,
      submitReimbursementResultObservable,
      showAddMorePhotosConfirmationSheetResultObservable,
      startCameraResultObservable,
      openPhotoLibraryResultObservable,
      addPhotoResultObservable,
      saveAndAddPhotoResultObservable,
      submittingStateResultObservable,
      onReimbursementReceiptClickResultObservable,
      deletePhotoResultObservable
    )
  }

  // Returns the reason the submission is invalid, or null when it can be sent
  private fun validateSubmission(event: ReimbursementCreateEditEvent.SubmitReimbursement): Throwable? {
    // Amount is checked before photos, so when both are missing only NoRequestedAmountThrowable is
    // reported.
    return if (event.amountCents == 0L) {
      NoRequestedAmountThrowable()
    } else if (event.photoReference.isEmpty()) {
      NoPhotoReceiptThrowable()
    } else {
      null
    }
  }

  override fun resultsToEffects(resultStream: Observable<MviResult>): Observable<out ReimbursementCreateEditEffect> {
    // concatMap keeps effects in result order. Results without a matching branch, including load
    // Loading, map to empty and produce no effect.
    return resultStream.concatMap<ReimbursementCreateEditEffect> {
      val result = it as ReimbursementCreateEditResult
      // Non-null only for LoadResult, so the two branches below handle just the load's Error and
      // Content.
      val loadData = (result as? ReimbursementCreateEditResult.LoadResult)?.data
      when {
        loadData is ISLce.Error -> {
          val effect = ReimbursementCreateEditEffect.ShowError(
            loadData.throwable,
            loadData.errorPacket,
            loadData.errorContent
          )
          reimbursementLogger().e("Reimbursements failed to render")
          Observable.just(effect)
        }
        loadData is ISLce.Content -> {
          val content = loadData.contentPacket
          Observable.just(
            ReimbursementCreateEditEffect.PrepareLoad(
              content.descriptionSection.description,
              content.photosSection.photoUrls
            )
          )
        }
        result is ReimbursementCreateEditResult.Back -> Observable.just(ReimbursementCreateEditEffect.Back())
        result is ReimbursementCreateEditResult.CtaClicked -> Observable.just(ReimbursementCreateEditEffect.CtaClicked(0))
        result is ReimbursementCreateEditResult.EditSectionClicked -> Observable.just(
          ReimbursementCreateEditEffect.EditSectionClicked(result.editSection, result.savedAmountValue)
        )
        result is ReimbursementCreateEditResult.SubmitReimbursement -> {
          // A submit Loading value produces no effect, and Content asserts that its payload is
          // non-null.
          when (val data = result.data) {
            is ISLce.Content -> Observable.just(
              ReimbursementCreateEditEffect.SubmitReimbursement(data.content()!!)
            )
            is ISLce.Error -> Observable.just(
              ReimbursementCreateEditEffect.ShowError(
                data.throwable,
                data.errorPacket,
                data.errorContent
              )
            )
            else -> Observable.empty()
          }
        }
        result is ReimbursementCreateEditResult.StartCamera -> Observable.just(ReimbursementCreateEditEffect.StartCamera())
        result is ReimbursementCreateEditResult.OpenPhotoLibrary -> Observable.just(ReimbursementCreateEditEffect.OpenPhotoLibrary())
        result is ReimbursementCreateEditResult.OnReimbursementReceiptClick -> Observable.just(
          ReimbursementCreateEditEffect.OnReimbursementReceiptClick(result.file, result.imagePreviewData)
        )
        else -> Observable.empty()
      }
    }
  }

  override fun updateStateWithResult(
    state: ReimbursementCreateEditState,
    result: MviResult
  ): ReimbursementCreateEditState {
    return when (result) {
      is ReimbursementCreateEditResult.LoadResult -> {
        // Loading clears isError. Content and Error both set it from the fetched result.
        when (val data = result.data) {
          is ISLce.Loading -> state.copy(
            isLoading = true,
            isError = false
          )
          is ISLce.Content -> {
            val content = data.contentPacket
            state.copy(
              isLoading = false,
              isError = false,
              orderDeliveryId = result.orderDeliveryId,
              reimbursementFormResponse = content,
              savedAmountValue = content.amountSection.value.replace(
                REPLACE_NON_NUMERICS_REGEX,
                ""
              ).toLong(),
              networkPhotosCaching = content.photosSection.photoUrls.size,
              imagePreviewData = content.imagePreview
            )
          }
          is ISLce.Error -> {
            // Only isError changes here; isLoading keeps whatever the preceding Loading set.
            state.copy(
              isError = true
            )
          }
        }
      }
      is ReimbursementCreateEditResult.UpdateAmountSection -> {
        state.copy(
          savedAmountValue = result.value
        )
      }
      is ReimbursementCreateEditResult.ShowAddMorePhotosConfirmationSheet -> {
        // The sheet's buttons call processInput, so tapping one sends OpenPhotoLibrary or
        // StartCamera through the event stream and out as the matching effect.
        val sheet = SheetSpec.StandardSheet.ConfirmationSheet(
          title = result.confirmationSheetData.title,
          buttons = SheetSpec.StandardSheet.ConfirmationSheet.Buttons.Primary(
            secondaryButton = SheetSpec.Button(
              result.confirmationSheetData.secondaryAction,
              onClick = { processInput(ReimbursementCreateEditEvent.OpenPhotoLibrary()) },
              loading = false
            ),
            primaryButton = SheetSpec.Button(
              result.confirmationSheetData.primaryAction,
              onClick = { processInput(ReimbursementCreateEditEvent.StartCamera()) },
              loading = false
            )
          ),
          description = result.confirmationSheetData.description,
          onDismissRequest = {}
        )
        state.copy(sheetSpec = sheet.toSheetDelegate())
      }
      is ReimbursementCreateEditResult.AddPhoto -> {
        val file = result.file
        state.copy(
          photoReferences = if (file != null) state.photoReferences.plus(PhotoReference(file)) else state.photoReferences
        )
      }
      is ReimbursementCreateEditResult.SaveAndAddPhoto -> {
        val file = result.file
        state.copy(
          photoReferences = if (file != null) state.photoReferences.plus(PhotoReference(file)) else state.photoReferences,
          networkPhotosCaching = state.networkPhotosCaching - 1
        )
      }
      is ReimbursementCreateEditResult.SetSubmitting -> {
        state.copy(isSubmitting = result.isSubmitting)
      }
      is ReimbursementCreateEditResult.DeletePhoto -> {
        // Removes every reference whose file path string equals the deleted path.
        state.copy(photoReferences = state.photoReferences.filter { it.file.path != result.path })
      }
      else -> state
    }
  }

  /**
   * The path is read before delete, and delete's boolean is ignored, so the reference leaves state
   * even if the file could not be removed.
   */
  private object DeletePhotoFunction :
    Function<ReimbursementCreateEditEvent.DeletePhoto, Single<ReimbursementCreateEditResult.DeletePhoto>> {
    override fun apply(event: ReimbursementCreateEditEvent.DeletePhoto): Single<ReimbursementCreateEditResult.DeletePhoto> {
      val path = event.file.path
      event.file.delete()

      return Single.just(ReimbursementCreateEditResult.DeletePhoto(path))
    }
  }

  companion object {
    private const val REIMBURSEMENT_MAX_PHOTO_WIDTH = 1920
    private const val REIMBURSEMENT_MAX_PHOTO_HEIGHT = 1920
    /**
     * Matches any single character that is not a digit.
     */
    private val REPLACE_NON_NUMERICS_REGEX = Regex("[^\\d]")

    // Uses the owning team's logger when one is registered, the default logger otherwise
    private fun reimbursementLogger(): Logger {
      val team: Team? = Codeowner_sharedshopper_reimbursement_create_editimpl.CODEOWNER
      // Looks the team up in teamTimberLoggers when the codeowner constant is non-null; otherwise
      // it uses TimberLogger.
      return if (team != null) teamTimberLoggers[team]!! else TimberLogger
    }
  }
}
