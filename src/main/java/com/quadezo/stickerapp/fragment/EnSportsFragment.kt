/*
 * Fills a three-column staggered grid with the posts found for a single label search. The search
 * is sent asynchronously when the view is created. The callback later builds an ApiAdapter from
 * the response items and attaches it, with its layout manager, to the rec_v RecyclerView inside
 * the view already returned.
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

class EnSportsFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val dialogView = LayoutInflater.from(requireContext())
            .inflate(R.layout.fragment_en_sports, null)
        val posts = ApiClient.apiServer.matchPosts(
            "posts/search?q=label:\"Sport\"&key=YOUR_API_KEY"
        )
        posts.enqueue(object : Callback<ResultPosts> {
            override fun onResponse(call: Call<ResultPosts>, response: Response<ResultPosts>,
            ) {
                if (response.isSuccessful) {
                    Log.d("poss", "${response.body()}")

                    // body() can be null even after a successful status, for example a response
                    // without content; the safe calls then show nothing.
                    val list = response.body()?.items

                    list?.let {
                        // Create an instance of your adapter

                        val adapterView = ApiAdapter(
                            dialogView.context, it
                        )

                        // Three-column staggered grid
                        val rv = dialogView.findViewById<RecyclerView>(R.id.rec_v)
                        rv?.apply {
                            // Layout manager and adapter are set together only after data arrives,
                            // so until then the RecyclerView has neither and draws no items.
                            layoutManager = StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL)
                            adapter = adapterView
                        }

                    }
                }
            }

            override fun onFailure(call: Call<ResultPosts>, t: Throwable) {
                Log.e("flier", "${t.message}")
            }
        })
        // Returned before the request completes; the callback changes this same view later.
        return dialogView
    }
}
