/*
 * Retrofit declaration of the help center HTTP calls; each returns a Single that emits the
 * response body parsed as ISResultData around the named type.
 */
package com.instacart.shopper.help_center

import com.instacart.shopper.network.ISResultData

import io.reactivex.rxjava3.core.Single

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.Path
import retrofit2.http.Query

interface ISHelpCenterEndpoint {

    @GET("/help_center/screen/{screen}")
    fun getHelpCenterContent(
        @Path("screen") screen: String,
    ): Single<ISResultData<ISHelpCenterScreen>>

    /**
     * The category goes in the path and the screen name in the query string.
     */
    @GET("/help_center/category/{category}")
    fun getHelpCenterCategory(
        @Path("category") category: String,
        @Query("screen") screen: String,
    ): Single<ISResultData<HelpCenterCategoryResponse>>

    @GET("/help_center/article/{articleId}")
    fun getHelpCenterArticle(
        @Path("articleId") articleId: Long,
        @Query("screen") screen: String,
    ): Single<ISResultData<ISHelpCenterArticle>>

    /**
     * Sends the vote as the JSON request body and receives the updated article back.
     */
    @PATCH("/help_center/article/{articleId}")
    fun patchHelpCenterArticleVote(
        @Path("articleId") articleId: Long,
        @Body vote: ISHelpCenterArticleUpdate
    ): Single<ISResultData<ISHelpCenterArticle>>

    /**
     * Search results are paged: page selects the page and per sets how many results it holds.
     */
    @GET("/help_center/search")
    fun getHelpCenterSearch(
        @Query("query") term: String,
        @Query("page") page: Int,
        @Query("per") resultsPerPage: Int,
    ): Single<ISResultData<ISHelpArticleSearchResultPage>>
}
