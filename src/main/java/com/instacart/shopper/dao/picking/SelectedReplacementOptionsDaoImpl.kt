package com.instacart.shopper.dao.picking

import com.instacart.shopper.dao.ISSqlDelightDb
import com.instacart.shopper.dao.utils.DbPurgeable
import com.instacart.shopper.data.SelectedReplacementOptionsDbo
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.functions.Function
import java.util.Date

class SelectedReplacementOptionsDaoImpl(
    internal val db: ISSqlDelightDb,
    internal val ioScheduler: Scheduler
) : DbPurgeable {

    override fun purge(date: Date) {
        db.selectedReplacementOptionsDboQueries.purge(createdAt = date)
    }

    /**
     * Holds no state, so one shared instance serves every mapping; output keeps row order.
     */
    private object ToSelectedOptions : Function<List<SelectedReplacementOptionsDbo>, List<SelectedReplacementOption>> {
        override fun apply(dbos: List<SelectedReplacementOptionsDbo>): List<SelectedReplacementOption> {
            return dbos.map { it.toSelectedReplacementOption() }
        }

    }


    /**
     * The upsert runs only when the Action is invoked, not when it is constructed.
     */
    private class UpsertAction(
        private val impl: SelectedReplacementOptionsDaoImpl,
        private val option: SelectedReplacementOption
    ) : Action {
        override fun run() {
            // Inverse of ToSelectedOptions: Scanner stores SCANNER with its barcode and Search
            // stores SEARCH with null. Each written row therefore reads back as the same variant.
            impl.db.selectedReplacementOptionsDboQueries.upsert(
                productId = option.productId,
                originalOrderItemId = option.originalOrderItemId,
                imageUrl = option.imageUrl,
                name = option.name,
                itemId = option.itemId,
                pickedVia = when(val pickedVia = option.pickedVia) {
                    is ReplacementOptionPickedVia.Scanner -> {
                        ReplacementOptionPickedViaEntity(
                            type = ReplacementOptionPickedViaType.SCANNER,
                            barcode = pickedVia.barcode.run {
                                SelectReplacementBarcodeEntity(
                                    barcode = barcode,
                                    format = format
                                )
                            }
                        )
                    }

                    ReplacementOptionPickedVia.Search -> {
                        ReplacementOptionPickedViaEntity(
                            type = ReplacementOptionPickedViaType.SEARCH,
                            barcode = null
                        )
                    }
                }
            )
        }

    }

    /**
     * Identifies the row by the productId and originalOrderItemId pair; nothing runs until
     * invoked.
     */
    private class DeleteAction(
        private val impl: SelectedReplacementOptionsDaoImpl,
        private val productId: Long,
        private val originalOrderItemId: Long
    ) : Action {
        override fun run() {
            impl.db.selectedReplacementOptionsDboQueries.delete(
                productId = productId,
                originalOrderItemId = originalOrderItemId
            )
        }

    }
}

/**
 * One row as the option it stores; the list mapping above applies it row by row.
 */
fun SelectedReplacementOptionsDbo.toSelectedReplacementOption(): SelectedReplacementOption =
    SelectedReplacementOption(
        productId = this.productId,
        originalOrderItemId = this.originalOrderItemId,
        imageUrl = this.imageUrl,
        name = this.name,
        itemId = this.itemId,
        pickedVia = when (this.pickedVia.type) {
            ReplacementOptionPickedViaType.SCANNER -> {
                // One SCANNER row without a barcode throws and fails the whole list,
                // rather than dropping that row.
                val barcode = this.pickedVia.barcode
                    ?: throw SelectedReplacementException("barcode required for Scanner type")

                ReplacementOptionPickedVia.Scanner(
                    barcode = SelectReplacementBarcode(barcode.barcode, barcode.format)
                )
            }

            // Any stored barcode is ignored for SEARCH rows.
            ReplacementOptionPickedViaType.SEARCH -> {
                ReplacementOptionPickedVia.Search
            }
        }
    )
