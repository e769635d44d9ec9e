/*
 * Declares the call that fetches posts from a full or relative URL.
 */
package com.quadezo.stickerapp.apiServe

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Url

interface ApiServer {
    @GET
    fun matchPosts(@Url url: String): Call<ResultPosts>
}
