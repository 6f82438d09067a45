/*
 * Builds a one-item stream holding an information sheet made from the click's sheet content.
 * OnClickTransformer wraps it in Observable.defer, so the sheet is built at subscription time,
 * once per subscriber. A click without an information sheet therefore fails that stream with an
 * error instead of throwing at the call site. The close button and the dismiss action both run the
 * shared no-op, so neither sends an event.
 */
package com.instacart.shopper.head.to.store.usecase

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.organisms.specs.SheetSpec
import com.instacart.shopper.head.to.store.models.HeadToStoreEvent
import com.instacart.shopper.head.to.store.models.HeadToStoreResult
import com.instacart.shopper.head.to.store.models.OnClick
import com.instacart.shopper.ids.compose.sheet.toSheetDelegate
import com.instacart.shopper.ids.shopper.image.StoreImage
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Supplier

internal class OnClickSheetSupplier(
    private val click: OnClick,
    private val transformer: OnClickTransformer,
    private val function: (HeadToStoreEvent) -> Unit,
) : Supplier<Observable<HeadToStoreResult.SheetResult>> {
    override fun get(): Observable<HeadToStoreResult.SheetResult> {
        // error throws an IllegalStateException, and defer turns it into onError on the returned
        // stream.
        val sheet = click.informationSheet ?: error("On click event was not handleable")
        return Observable.just(
            HeadToStoreResult.SheetResult(
                sheetDelegate = SheetSpec.StandardSheet.InformationSheet(
                    title = sheet.title.toTextSpec(),
                    description = sheet.description.toTextSpec(),
                    image = sheet.imageUrl?.let {
                        // A sheet with a null image url gets no image at all.
                        StoreImage(
                            it,
                            null,
                            Modifier.fillMaxSize(),
                        )
                    },
                    button = SheetSpec.StandardSheet.InformationSheet.InformationButton(
                        button = SheetSpec.Button(
                            sheet.close.toTextSpec(),
                            NoSideEffect,
                            false,
                        ),
                    ),
                    onDismiss = NoSideEffect,
                ).toSheetDelegate()
            )
        )
    }
}
