/*
 * Response body whose items JSON array is decoded into the list of posts.
 */
package com.quadezo.stickerapp.apiServe

import com.squareup.moshi.Json

data class ResultPosts(

    @Json(name = "items") val items: List<Posts>

)
