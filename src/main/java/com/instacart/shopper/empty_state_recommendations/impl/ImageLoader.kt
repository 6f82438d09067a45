/*
 * Loads one header image through Coil on the given coroutine dispatcher and returns the outcome as
 * an RxJava Observable. The request crops the bitmap to a circle and then applies
 * SurroundCircleTransformation, with padding and colour read from resources. Both success and
 * error results are emitted as a single item. A failure is only logged, and only when the URL was
 * not null or blank.
 */
package com.instacart.shopper.empty_state_recommendations.impl

import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import coil.Coil
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.ImageResult
import coil.request.SuccessResult
import coil.transform.CircleCropTransformation
import com.instacart.shopper.core.utils.android.SurroundCircleTransformation
import com.instacart.shopper.empty.state.recommendations.impl.R
import com.instacart.shopper.ext.isNotBlankNorNull
import com.instacart.shopper.log.Codeowner_sharedshopper_empty_state_recommendationsimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx3.rxSingle

class ImageLoader(
  private val context: ContextThemeWrapper,
  private val ioCoroutineDispatcher: CoroutineDispatcher,
) {

  fun load(imageUrl: String?): Observable<ImageResult> {
    // rxSingle starts the suspend block on ioCoroutineDispatcher when the stream is subscribed.
    // flatMapObservable then turns the single ImageResult into a one-item Observable.
    return rxSingle(ioCoroutineDispatcher) {
      val request = ImageRequest.Builder(context)
        .data(imageUrl)
        .allowHardware(true) // Enable hardware bitmaps.
        .transformations(
          CircleCropTransformation(),
          SurroundCircleTransformation(
            padding = context.resources.getDimensionPixelSize(R.dimen.header_icon_outline_weight),
            color = ContextCompat.getColor(context, com.instacart.design.R.color.ds_input_outline_disabled),
          ),
        )
        .build()

      // Coil's execute suspends until the request ends and returns an ErrorResult instead of
      // throwing for load failures.
      Coil.imageLoader(context).execute(request)

    }.flatMapObservable { result ->
      when (result) {
        is SuccessResult -> Observable.just(result)
        is ErrorResult -> {
          // A null or blank URL means there is no image, so it is not worth a warning, but the
          // ErrorResult is still emitted.
          if (imageUrl.isNotBlankNorNull()) {
            // Log through the code owner's team logger when one is registered
            val team: Team? = Codeowner_sharedshopper_empty_state_recommendationsimpl.CODEOWNER
            val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
            logger.w("Error occurred when loading header image: ${result.throwable.message}")
          }
          // Errors come out as a normal item rather than onError, so subscribers must check the
          // result type.
          Observable.just(result)
        }
      }
    }
  }
}
