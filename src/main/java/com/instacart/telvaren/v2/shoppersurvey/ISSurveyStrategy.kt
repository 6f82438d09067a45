/*
 * Contract for each survey kind: fixed screen texts and options, an optional custom options view,
 * and save and skip actions returned as RxJava Completables.
 */
package com.instacart.telvaren.v2.shoppersurvey

import io.reactivex.rxjava3.core.Completable

interface ISSurveyStrategy {

    val configurations: Configurations

    /**
     * Empty marker type; getOptionsVisualComponent may return null instead.
     */
    interface OptionsVisualComponent

    fun getOptionsVisualComponent(): OptionsVisualComponent?

    fun saveResults(option: String, comment: String): Completable
    fun skipSurvey(): Completable

    data class Configurations(val title: String, val subtitle: String, val options: List<String>)
}
