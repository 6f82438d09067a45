package com.instacart.shopper.shopping.list

import com.instacart.shopper.delivery.translation.TranslationRepo.TranslationResult
import instacart.fulfillment.public_apis.omega.screens.picking_screen_details.v1.GetScreenDetailsResponse
import java.util.ArrayList
import java.util.LinkedHashMap

/**
 * Each builder receives a model list, the screen details, its items and the translation result,
 * and returns a list of models.
 */
interface ShoppingListItemModelApi {

    /**
     * rxGroups is a LinkedHashMap here and in buildRxTodoModels, so groups iterate in insertion
     * order.
     */
    fun buildTodoModels(
        models: ArrayList<Any>,
        screenDetails: GetScreenDetailsResponse,
        items: List<Any>,
        rxGroups: LinkedHashMap<Any, Any>,
        showKey: Boolean,
        title: String,
        showTitleHeader: Boolean,
        includeCategoryHeader: Boolean,
        includeSectionPadding: Boolean,
        showTemperatureSortingBanner: Boolean,
        showShelfLocationLabel: Boolean,
        showImage: Boolean,
        translated: TranslationResult,
    ): List<Any>

    fun buildPendingModels(
        models: ArrayList<Any>,
        screenDetails: GetScreenDetailsResponse,
        items: List<Any>,
        translateLabel: String,
        accept: Boolean,
        translated: TranslationResult,
    ): List<Any>

    fun buildDoneModels(
        models: ArrayList<Any>,
        screenDetails: GetScreenDetailsResponse,
        items: List<Any>,
        title: String,
        showTitle: Boolean,
        showImage: Boolean,
        translated: TranslationResult,
    ): List<Any>

    /**
     * This builder accepts any Map for rxGroups, so group order carries no guarantee here.
     */
    fun buildRxDoneModels(
        models: ArrayList<Any>,
        screenDetails: GetScreenDetailsResponse,
        items: List<Any>,
        rxGroups: Map<Any, Any>,
        title: String,
        showTitle: Boolean,
        translated: TranslationResult,
    ): List<Any>

    fun buildRxTodoModels(
        models: ArrayList<Any>,
        screenDetails: GetScreenDetailsResponse,
        items: List<Any>,
        rxGroups: LinkedHashMap<Any, Any>,
        rxStoreLocatorstoredInfoMap: Map<Any, Any>,
        title: String,
        showTitleHeader: Boolean,
        showImage: Boolean,
        showShelfLocationLabel: Boolean,
        translated: TranslationResult,
    ): List<Any>
}
