/*
 * Fetches and caches translations for devices whose default language matches the ES_US locale.
 * downloadTranslation reads the cached rows once and emits a Shimmer with the texts still
 * untranslated and the translations already known. It then sends the untranslated texts to the
 * translation service and upserts the results, emitting nothing more on success or a single Failed
 * on any error. observeTranslations maps each emission of the cached rows into a Success keyed by
 * hash64.
 */
package com.instacart.shopper.delivery.translation

import com.instacart.shopper.api.ext.retryExponential
import com.instacart.shopper.dao.translation.TranslationDaoImpl
import com.instacart.shopper.data.translation.TranslationItem
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import java.util.Locale

class TranslationRepoImpl(
  val translationDao: TranslationDaoImpl,
  val translationProto: TranslationProtoImpl,
  val ioScheduler: Scheduler,
  val localeProvider: LocaleProvider
) {

  /**
   * Read once on first access, so a later change to the default locale is not seen by this
   * instance.
   */
  val currentLanguage by lazy {
    Locale.getDefault().language
  }

  fun downloadTranslation(
    originalTexts: List<String>,
    translationEnabled: Boolean
  ): Observable<TranslationRepo.TranslationResult> {

    // A language that doesn't match, no texts, or translation switched off each yield a single
    // NotNeeded without touching the database.
    if (currentLanguage != TranslationLocales.ES_US.language || originalTexts.isEmpty() || !translationEnabled) {

      return Observable.just(TranslationRepo.TranslationResult.NotNeeded)
    }

    // Only the first database emission is used; if the source emits nothing, firstOrError errors
    // and onErrorResumeNext turns that into Failed.
    return translationDao.getTranslationList(currentLanguage, originalTexts).firstOrError()
        .flatMapObservable { translationItem ->
          val untranslatedTextObj = translationItem.filter { it.translation.isNullOrEmpty() }

          // Everything is already translated, so the stream completes without emitting any result.
          if (untranslatedTextObj.isEmpty()) {
            return@flatMapObservable Observable.empty<TranslationRepo.TranslationResult>()
          }

          // Duplicates collapse here: untranslated texts a, b, a give the set {a, b}, but the
          // service request below still sends all three.
          val untranslatedText = untranslatedTextObj
              .map { it.originalText }
              .toSet()

          // When rows share a hash64, the later row wins.
          val translations = translationItem.filter { !it.translation.isNullOrEmpty() }
              .associateBy { it.hash64 }

          val onTranslatedComplete = Observable.concatArray(
              Observable.just(
                  TranslationRepo.TranslationResult.Shimmer(
                      newTranslations = untranslatedText,
                      existingTranslations = LinkedHashMap(translations)
                  )
              ),
              translationProto.invoke(untranslatedTextObj.map { it.originalText })
                  .retryExponential()
                  // Fails when the translation service returns no translations
                  .flatMapCompletable {

                    // Service results are paired with rows by position, so translation i is stored
                    // against the ith untranslated row's text and hash64.
                    val items = it.translations.mapIndexed { index, translation ->
                      TranslationItem(
                          originalText = untranslatedTextObj[index].originalText,
                          translation = translation.translatedText,
                          hash64 = untranslatedTextObj[index].hash64
                      )
                    }
                    if (items.isEmpty()) {
                      throw TranslationException("Translation service returned empty list translations")
                    } else {
                      // The upsert runs on the DAO's scheduler, and once it completes the stream
                      // ends with no further result.
                      Completable.fromAction {
                        translationDao.upsertTranslations(items, currentLanguage)
                      }.subscribeOn(translationDao.ioScheduler)
                    }
                  }
                  .andThen(Observable.empty<TranslationRepo.TranslationResult>())
          )

          onTranslatedComplete
        }
        .onErrorResumeNext { error ->
          return@onErrorResumeNext Observable.just(TranslationRepo.TranslationResult.Failed(error))
        }
        .subscribeOn(ioScheduler)
  }

  fun observeTranslations(
    keys: List<String>,
    translationEnabled: Boolean
  ): Observable<TranslationRepo.TranslationResult> {

    // Unlike downloadTranslation, these cases emit nothing rather than NotNeeded.
    if (currentLanguage != TranslationLocales.ES_US.language || keys.isEmpty() || !translationEnabled) {
      return Observable.empty()
    }

    return translationDao.getTranslationList(currentLanguage, keys)
        .map { translationEntity -> translationEntity.associateBy { it.hash64 } }
        .map { TranslationRepo.TranslationResult.Success(it) }
  }
}
