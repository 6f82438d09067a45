/*
 * Turns load events into rendered help-sheet state for an MVI screen. A LoadScreenEvent fetches
 * help content from the repo, builds a render tree from it (a title, then sections with a start
 * padding and rows that are either text rows or image-and-text rows), and emits a
 * LoadScreenResult. When the event asks for a refresh, a Loading result is emitted before the
 * fetched one. The reducer copies each result's content into state. An ErrorResult sets Error
 * content and also yields one error effect built from fixed string resources.
 */
package com.instacart.shopper.lfw.info.sheet

import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.shopper.lfw.info.sheet.impl.R
import com.instacart.shopper.lfw.info.sheet.repo.LfwInfoSheetRepoApiImpl
import com.instacart.shopper.lfw.info.sheet.repo.Row
import com.instacart.shopper.lfw.info.sheet.ui.Content
import com.instacart.shopper.lfw.info.sheet.ui.RenderModelTransformerImpl
import com.instacart.shopper.mvi.MviVM
import io.reactivex.rxjava3.core.Observable

class LfwInfoSheetVM(
    val repo: LfwInfoSheetRepoApiImpl,
    val transformer: RenderModelTransformerImpl,
) : MviVM<LfwInfoSheetEvent, LfwInfoSheetResult, LfwInfoSheetState, LfwInfoSheetEffect>(LfwInfoSheetState()) {

    /**
     * Any throwable becomes an ErrorResult. The reducer maps it to Content.Error, and
     * resultsToEffects maps it to an ErrorEffect.
     */
    override fun errorResult(e: Throwable): LfwInfoSheetResult {
        return LfwInfoSheetResult.ErrorResult(e)
    }

    /**
     * Because of switchMap, a new LoadScreenEvent disposes the fetch still in flight, so only the
     * latest request's results reach state. mergeArray currently merges a single stream.
     */
    override fun eventToResults(observable: Observable<LfwInfoSheetEvent>): Observable<out LfwInfoSheetResult> {
        return Observable.mergeArray(
            observable.ofType(LfwInfoSheetEvent.LoadScreenEvent::class.java)
                .switchMap { event ->
                    val getHelpContentResult = repo.getHelpContent(event.type)
                        .map { helpContent ->
                            val helpContentRender = Content.HelpContentRender(
                                ValueText(helpContent.title.text),
                                helpContent.sections.map { section ->
                                    val sectionTitle = section.title
                                    // The section title keeps the color and style the repo
                                    // assigned to it.
                                    val titleText = Content.HelpContentRender.Section.Text(
                                        sectionTitle.colorSpec,
                                        sectionTitle.styleSpec,
                                        ValueText(sectionTitle.text),
                                    )
                                    // 20 when any row of the section is not a plain text row, else 0
                                    val rowStartPadding =
                                        if (section.rows.any { it.rowType != Row.RowType.TEXT }) 20 else 0
                                    // Each repo row becomes exactly one render row, in the same
                                    // order.
                                    Content.HelpContentRender.Section(
                                        titleText,
                                        rowStartPadding,
                                        section.rows.map { row ->
                                            val rowText = Content.HelpContentRender.Section.Text(
                                                row.text.colorSpec,
                                                row.text.styleSpec,
                                                ValueText(row.text.text),
                                            )
                                            // Maps the row's image to a drawable resource. NONE
                                            // gives null, which forces the text-only branch below.
                                            val imageRes: Int? = when (row.image) {
                                                Row.RowImage.BUSYNESS -> R.drawable.image_type_busyness
                                                Row.RowImage.ORBITS -> R.drawable.image_type_orbit
                                                Row.RowImage.NONE -> null
                                            }
                                            // Both checks are needed. Take an IMAGE_TEXT row whose
                                            // image is NONE, for example from ROW_IMAGE_UNKNOWN:
                                            // it renders as a TextRow, yet its section still gets
                                            // padding 20, because the padding check looks only at
                                            // rowType.
                                            if (row.rowType != Row.RowType.TEXT && imageRes != null) {
                                                Content.HelpContentRender.Section.Row.StartImageTextRow(rowText, imageRes)
                                            } else {
                                                Content.HelpContentRender.Section.Row.TextRow(rowText)
                                            }
                                        },
                                    )
                                },
                            )
                            // Wraps the finished render tree so the reducer can store it as
                            // content.
                            LfwInfoSheetResult.LoadScreenResult(helpContentRender)
                        }
                        .toObservable()

                    // With refresh true, the view first switches to Loading and then to the
                    // fetched content. With false, the current content stays until the fetch
                    // emits.
                    when (event.refresh) {
                        true -> {
                            Observable.concatArray(
                                Observable.just(LfwInfoSheetResult.LoadScreenResult(Content.Loading())),
                                getHelpContentResult,
                            )
                        }
                        false -> getHelpContentResult
                    }
                },
        )
    }

    /**
     * Only ErrorResult yields an effect. Both branches complete at once, so switchMap never cuts
     * off an effect.
     */
    override fun resultsToEffects(count: Observable<LfwInfoSheetResult>): Observable<out LfwInfoSheetEffect> {
        return count.switchMap { result ->
            when (result) {
                is LfwInfoSheetResult.ErrorResult -> {
                    // The error shown never varies with the throwable. The same three string
                    // resources are used every time.
                    val error = LfwInfoSheetError(
                        titleRes = R.string.error_title,
                        messageRes = R.string.error_message,
                        primaryActionRes = R.string.error_cta,
                    )
                    Observable.just<LfwInfoSheetEffect>(LfwInfoSheetEffect.ErrorEffect(error))
                }
                is LfwInfoSheetResult.LoadScreenResult -> Observable.empty<LfwInfoSheetEffect>()
            }
        }
    }

    /**
     * Only content changes; every other field of the state is carried over by copy.
     */
    override fun updateStateWithResult(mviState: LfwInfoSheetState, mviResult: LfwInfoSheetResult): LfwInfoSheetState {
        return when (mviResult) {
            is LfwInfoSheetResult.LoadScreenResult -> mviState.copy(content = mviResult.content)
            is LfwInfoSheetResult.ErrorResult -> mviState.copy(content = Content.Error())
        }
    }
}
