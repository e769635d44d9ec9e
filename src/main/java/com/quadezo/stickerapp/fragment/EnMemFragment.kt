/*
 * Requests posts under one label and, once the response arrives, lists them in a vertical
 * staggered grid of three columns. The request is queued with enqueue, so onCreateView returns the
 * inflated view before any data exists, and the callback fills the RecyclerView later. Every
 * creation of the fragment's view sends a fresh request, and nothing is cached between them.
 */
package com.quadezo.stickerapp.fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.quadezo.stickerapp.R
import com.quadezo.stickerapp.apiServe.ApiAdapter
import com.quadezo.stickerapp.apiServe.ApiClient
import com.quadezo.stickerapp.apiServe.ResultPosts
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class EnMemFragment : Fragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val dialogView = LayoutInflater.from(requireContext())
            .inflate(R.layout.fragment_en_mem, null)
        val posts = ApiClient.apiServer.matchPosts(
            "posts/search?q=label:\"Mems\"&key=YOUR_API_KEY"
        )
        posts.enqueue(object : Callback<ResultPosts> {
            override fun onResponse(
                call: Call<ResultPosts>,
                response: Response<ResultPosts>,
            ) {
                if (response.isSuccessful) {
                    Log.d("poss", "${response.body()}")

                    val list = response.body()?.items

                    // A missing body or a null items field skips the adapter, so the grid stays
                    // empty; an empty list gives an empty grid.
                    list?.let {
                        // Create an instance of your adapter

                        val adapterView = ApiAdapter(
                            dialogView.context,
                            it
                        )

                        // Three-column staggered grid
                        val rv = dialogView.findViewById<RecyclerView>(R.id.rec_v)
                        // If the layout has no view with id rec_v, findViewById returns null and
                        // the result is dropped.
                        rv?.apply {
                            layoutManager = StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL)
                            adapter = adapterView
                        }

                    }
                }
            }

            // Network or conversion failures only log the message, with no retry and nothing shown
            // to the user.
            override fun onFailure(call: Call<ResultPosts>, t: Throwable) {
                Log.e("flier", "${t.message}")
            }
        })
        return dialogView
    }
}
