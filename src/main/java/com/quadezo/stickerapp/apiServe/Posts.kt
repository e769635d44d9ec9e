/*
 * One post decoded by Moshi, where content holds the HTML that the adapter searches for an image.
 */
package com.quadezo.stickerapp.apiServe

import com.squareup.moshi.Json

data class Posts(
    @Json(name = "title") val title: String,
    @Json(name = "content") val content: String
)
