/*
 * Stores translations for one locale, keyed by the hash of each original text, inside a single
 * transaction when run.
 */
package com.instacart.shopper.dao.translation

import com.instacart.shopper.data.translation.TranslationItem
import com.instacart.shopper.ext.isNotEmptyNorNull
import com.instacart.shopper.data.translation.hashText
import io.reactivex.rxjava3.functions.Action
import java.util.Date

class TranslationUpsertAction(
    private val dao: TranslationDaoImpl,
    private val items: ArrayList<TranslationItem>,
    private val locale: String,
) : Action {

    override fun run() {
        dao.db.transaction {
            // Only items whose translation passes isNotEmptyNorNull are written; others leave any
            // stored row for their hash as it was.
            items
                .filter { it.translation.isNotEmptyNorNull() }
                .forEach {
                // The hash is recomputed from originalText, not taken from the item, and
                // created_at is set to the time of the write.
                it.originalText.hashText().let { hash ->
                    dao.db
                        .translationDboQueries
                        .insertOrReplace(
                            hash = hash,
                            locale = locale,
                            translation = it.translation ?: "",
                            created_at = Date()
                        )
                }
            }
        }
    }
}
