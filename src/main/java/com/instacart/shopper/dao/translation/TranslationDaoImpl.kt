/*
 * Looks up stored translations for a set of texts in one locale, and writes or purges them. Each
 * text is hashed, and one query fetches the rows for all hashes. Each emission of that query is
 * turned back into one item per input text, in input order, with a null translation where no row
 * matched. Writes run synchronously through TranslationUpsertAction, and purge runs inside a
 * transaction.
 */
package com.instacart.shopper.dao.translation

import com.instacart.shopper.dao.ISSqlDelightDb
import com.instacart.shopper.dao.utils.DbPurgeable
import com.instacart.shopper.data.translation.TranslationItem
import com.instacart.shopper.data.translation.hashText
import com.squareup.sqldelight.runtime.rx3.RxQuery
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import java.util.Date

class TranslationDaoImpl(
    val db: ISSqlDelightDb,
    val ioScheduler: Scheduler,
) : DbPurgeable {

    fun getTranslationList(locale: String, originalTexts: List<String>): Observable<List<TranslationItem>> {
        if (originalTexts.isEmpty()) {
            // No texts means no query: a single empty list is emitted.
            return Observable.just(emptyList())
        }

        val textToHash = originalTexts
            .associateWith { it.hashText() }

        return RxQuery
            .toObservable(
                db.translationDboQueries
                    .selectMultiple(locale, textToHash.values.toList()),
                ioScheduler
            )
            .map { query ->
                val itemList = originalTexts.map {
                    // Each text was keyed in textToHash above, so this lookup finds it; duplicate
                    // texts share one hash.
                    val hash = textToHash[it]!!
                    TranslationItem(
                        originalText = it,
                        translation = query.executeAsList()
                            .find { transDbo -> transDbo.hash == hash }
                            ?.translation,
                        hash64 = hash
                    )
                }
                itemList
            }
            .distinctUntilChanged()
    }

    /** Stores the translated items for [locale], on the calling thread, in one transaction. */
    fun upsertTranslations(items: List<TranslationItem>, locale: String) =
        TranslationUpsertAction(this, ArrayList(items), locale).run()

    override fun purge(date: Date) {
        db.transaction { db.translationDboQueries.purge(date) }
    }
}
