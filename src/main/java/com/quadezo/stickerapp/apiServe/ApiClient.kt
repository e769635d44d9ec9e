/*
 * Builds one shared Retrofit client that decodes JSON with Moshi, using Kotlin reflection for data
 * classes, and exposes the ApiServer implementation. Both are created lazily on first access to
 * apiServer, and the stickerapp.api system property, when set, replaces BASE_URL.
 */
package com.quadezo.stickerapp.apiServe

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

 object ApiClient {
     private const val BASE_URL = "https://www.googleapis.com/blogger/v3/blogs/YOUR_BLOG_ID/"

    private val moshi: Moshi = Moshi.Builder()
        .add(KotlinJsonAdapterFactory())
        .build()

    private val retrofit: Retrofit by lazy {
        Retrofit.Builder()
            .baseUrl(System.getProperty("stickerapp.api", BASE_URL))
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()
    }


     val apiServer: ApiServer by lazy {
        retrofit.create(ApiServer::class.java)
    }
}
