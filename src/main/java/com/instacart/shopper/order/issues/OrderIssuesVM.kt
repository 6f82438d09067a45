/*
 * Runs the order issues screen in MVI style. eventToResults maps each event type to loading,
 * content or error results, updateStateWithResult folds them into OrderIssuesState, and
 * resultsToEffects turns some content results into one-shot effects. Loading fetches the issues
 * and builds list rows, plus a prefilled report form when an issue has a report. Sending uploads
 * the report with an optional image. Errors are caught per request, so the merged stream keeps
 * running.
 */
package com.instacart.shopper.order.issues

import com.instacart.shopper.localization.getShortDayOfTheWeekString
import com.instacart.shopper.network.toImagePart
import com.telvaren.mvi.ISLce
import com.telvaren.mvi.ISMviVM
import io.reactivex.rxjava3.core.Observable
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

class OrderIssuesVM(
    val orderIssuesApi: OrderIssuesApiImpl,
    val translator: OrderIssuesTranslator
) : ISMviVM<OrderIssuesEvent, OrderIssuesResult, OrderIssuesState, OrderIssuesEffect>(OrderIssuesState(isLoading = true)) {
    override fun eventToResults(events: Observable<OrderIssuesEvent>): Observable<ISLce<OrderIssuesResult>> {
        return Observable.mergeArray(
            events.ofType(OrderIssuesEvent.LoadContentEvent::class.java)
                .switchMap {
                    val fetchIssues = orderIssuesApi.getOrderIssues()
                        .map { OrderIssuesResult.LoadContentResult(it.orderIssues) as OrderIssuesResult }
                        .map { ISLce.Content(contentPacket = it) }

                    // Emit a loading state first, then the fetched content.
                    Observable.concat(
                        Observable.just(ISLce.Loading()),
                        fetchIssues.toObservable()
                    )
                        .onErrorReturn {
                            // Catching inside switchMap turns a failed fetch into an Error result
                            // instead of ending the merged stream.
                            ISLce.Error(throwable = it)
                        }
                },
            events.ofType(OrderIssuesEvent.ReportIssueEvent::class.java).map {
                ISLce.Content(contentPacket = OrderIssuesResult.ReportIssueResult(it.issue) as OrderIssuesResult)
            },
            events.ofType(OrderIssuesEvent.SendReportEvent::class.java).switchMap {
                // A missing imageUri or path leaves imagePart null, so the report is submitted
                // without an image part.
                val imagePart = it.reportData.imageUri?.path?.let(::File)?.toImagePart("image")
                orderIssuesApi.submitReport(it.reportData, imagePart)
                    .toObservable()
                    .map<ISLce<OrderIssuesResult>> {
                        ISLce.Content(contentPacket = OrderIssuesResult.ReportSubmitResult(it.message) as OrderIssuesResult)
                    }
                    .onErrorReturn {
                        // Submissions emit no Loading result. A failure sets hasError but produces
                        // no effect, since resultsToEffects reads only Content.
                        ISLce.Error(throwable = it)
                    }
            },
            events.ofType(OrderIssuesEvent.AddPhotoEvent::class.java).map {
                ISLce.Content(contentPacket = OrderIssuesResult.AddPhotoResult as OrderIssuesResult)
            }
        )
    }

    override fun resultsToEffects(results: Observable<ISLce<OrderIssuesResult>>): Observable<OrderIssuesEffect> {
        // Loading and Error results never produce effects, and concatMap keeps effects in the
        // order their results arrived.
        return results.ofType(ISLce.Content::class.java)
            .concatMap {
                // LoadContentResult produces no effect; it shows only through the state.
                when (val contentPacket = it.contentPacket as OrderIssuesResult) {
                    is OrderIssuesResult.ReportIssueResult -> Observable.just(OrderIssuesEffect.ReportIssueEffect(issue = contentPacket.issue) as OrderIssuesEffect)
                    is OrderIssuesResult.ReportSubmitResult -> Observable.just(OrderIssuesEffect.ReportSubmitSuccessEffect(message = contentPacket.message) as OrderIssuesEffect)
                    is OrderIssuesResult.AddPhotoResult -> Observable.just(OrderIssuesEffect.ReportOpenGalleryEffect as OrderIssuesEffect)
                    else -> Observable.empty()
                }
            }
    }


    /**
     * Loading clears any earlier error. Among content results, only LoadContentResult changes the
     * state. Error keeps the current items and sets hasError.
     */
    override fun updateStateWithResult(state: OrderIssuesState, result: ISLce<OrderIssuesResult>): OrderIssuesState {
        return when (result) {
            is ISLce.Loading -> state.copy(isLoading = true, hasError = false)
            is ISLce.Content -> {
                val contentPacket = result.contentPacket
                if (contentPacket is OrderIssuesResult.LoadContentResult) {
                    val items = contentPacket.issues.map {
                        // Issues without a report get a null form. Inside let, it still refers to
                        // the issue, and original refers to its report.
                        val reportItem = it.report?.let { original ->
                            val reportViewItems = it.items.map {
                                ViewItem(
                                    name = it.itemName,
                                    description = it.itemDescription,
                                    imageUrl = it.itemImageURL
                                )
                            }

                            // The issue date must match yyyy-MM-dd; otherwise parse throws
                            // ParseException, which escapes this state update.
                            val parsedDate = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(it.date)
                            val shortDayOfTheWeekString = getShortDayOfTheWeekString(parsedDate!!, TimeZone.getDefault())
                            // A null submitURL becomes an empty string, and count equals the
                            // number of items on the issue.
                            ReportViewIssue(
                                orderId = it.orderDeliveryID,
                                pageTitle = original.title,
                                submitButtonText = original.submitTitle,
                                submitUrl = original.submitURL ?: "",
                                headerId = it.categorySlug,
                                headerTitle = it.categoryName,
                                headerDescription = shortDayOfTheWeekString,
                                reportPrompt = original.prompt,
                                count = it.items.size,
                                items = ArrayList(reportViewItems)
                            )
                        }
                        // The row image is the first item's image, or null when there are no
                        // items. The report title and URL are null when the issue has no report.
                        OrderIssueViewItem(
                            issueTitle = it.categoryName,
                            issueDate = it.date,
                            issueDescription = it.itemsSummary,
                            issueImageUrl = it.items.firstOrNull()?.itemImageURL,
                            reportTitle = it.report?.title,
                            reportSubmitURL = it.report?.submitURL,
                            issue = reportItem
                        )
                    }

                    // The fetched list replaces all previous rows rather than merging with them.
                    state.copy(isLoading = false, hasError = false, items = items)
                } else {
                    // Report, submit and photo results leave the state unchanged; they act only
                    // through effects.
                    state
                }
            }
            is ISLce.Error -> {
                state.copy(isLoading = false, hasError = true)
            }
        }
    }
}
