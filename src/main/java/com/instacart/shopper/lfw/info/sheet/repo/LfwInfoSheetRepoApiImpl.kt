/*
 * Fetches help content from the remote help service and converts the proto response into
 * HelpContent. The request runs as a coroutine on the injected IO dispatcher and is exposed as an
 * RxJava Single. Each text is styled by its level: the title, section titles and rows get fixed
 * styles, all in SystemGrayscale80. Unknown row types are folded into text rows, and unknown
 * images into NONE. A null or unconvertible text throws HelpContentParseError, which fails the
 * whole Single.
 */
package com.instacart.shopper.lfw.info.sheet.repo

import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.shopper.lfw.info.sheet.InfoSheetType
import instacart.fulfillment.public_apis.lfw.help.v1.GetHelpContentRequest
import instacart.fulfillment.public_apis.lfw.help.v1.HelpContentServiceApi
import instacart.fulfillment.public_apis.lfw.help.v1.HelpType
import instacart.fulfillment.public_apis.lfw.help.v1.RowImage
import instacart.fulfillment.public_apis.lfw.help.v1.RowType
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx3.rxSingle

class LfwInfoSheetRepoApiImpl(
    val transformer: ProtoTransformerImpl,
    val helpCenterServiceApi: HelpContentServiceApi,
    val ioCoroutineDispatcher: CoroutineDispatcher,
) {

    fun getHelpContent(type: InfoSheetType): Single<HelpContent> {
        // rxSingle runs the suspend service call on ioCoroutineDispatcher. Any exception thrown
        // inside, including HelpContentParseError, becomes the Single's error rather than being
        // thrown to the caller.
        return rxSingle(ioCoroutineDispatcher) {
            // The when covers only HELP_EMPTY_STATE. A new InfoSheetType needs its own branch here
            // that maps it to a HelpType request.
            val response = when (type) {
                InfoSheetType.HELP_EMPTY_STATE -> {
                    GetHelpContentRequest(HelpType.HELP_TYPE_EMPTY_STATE).let { request ->
                        helpCenterServiceApi.GetHelpContent(request)
                    }
                }
            }

            // Text styles by level: Headline for the title, Subtitle for section titles,
            // BodyRegular for rows.
            HelpContent(
                title = transformer.toStyledText(
                    text = response.title,
                    color = ColorSpec.SystemGrayscale80,
                    style = TextStyleSpec.Headline,
                ),
                sections = response.sections
                    .map { section ->
                        Section(
                            title = transformer.toStyledText(
                                text = section.title,
                                color = ColorSpec.SystemGrayscale80,
                                style = TextStyleSpec.Subtitle,
                            ),
                            rows = section.rows
                                .map { row ->
                                    val rowType = when (row.row_type) {
                                        // An unknown row type from the server is treated as plain
                                        // text instead of failing the parse.
                                        RowType.ROW_TYPE_UNKNOWN,
                                        RowType.ROW_TYPE_TEXT,
                                        -> Row.RowType.TEXT
                                        RowType.ROW_TYPE_IMAGE_TEXT -> Row.RowType.IMAGE_TEXT
                                    }
                                    Row(
                                        rowType = rowType,
                                        text = transformer.toStyledText(
                                            text = row.text,
                                            color = ColorSpec.SystemGrayscale80,
                                            style = TextStyleSpec.BodyRegular,
                                        ),
                                        image = when (rowType) {
                                            // A text row never carries an image, even if the
                                            // server sent one.
                                            Row.RowType.TEXT -> Row.RowImage.NONE
                                            Row.RowType.IMAGE_TEXT -> when (row.image) {
                                                // An image row with an unknown image gets NONE. The
                                                // view model then renders that row as a plain
                                                // TextRow.
                                                RowImage.ROW_IMAGE_UNKNOWN -> Row.RowImage.NONE
                                                RowImage.ROW_IMAGE_BUSYNESS -> Row.RowImage.BUSYNESS
                                                RowImage.ROW_IMAGE_ORBITS -> Row.RowImage.ORBITS
                                            }
                                        },
                                    )
                                }
                                .let { ArrayList(it) },
                        )
                    }
                    .let { ArrayList(it) },
            )
        }
    }
}
