/*
 * Lists posts tagged with one label in three staggered columns, loading them over the network each
 * time its view is created. onCreateView queues a Retrofit call and hands back the inflated layout
 * immediately. Later, onResponse puts an ApiAdapter built from the response items on the rec_v
 * RecyclerView, and onFailure writes the error message to the log.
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

class WhatsAppFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {

        val dialogView = LayoutInflater.from(requireContext()).inflate(
            R.layout.fragment_whats_app, null)
        val posts = ApiClient.apiServer.matchPosts(
            "posts/search?q=label:\"حالات واتس\"&key=YOUR_API_KEY"
        )
        posts.enqueue(object : Callback<ResultPosts> {
            override fun onResponse(
                call: Call<ResultPosts>,
                response: Response<ResultPosts>,
            ) {
                // Only 2xx status codes get here; error responses are ignored without a log entry.
                if (response.isSuccessful) {
                    Log.d("poss", "${response.body()}")

                    val list = response.body()?.items

                    // The adapter takes its context from the inflated view rather than from the
                    // fragment.
                    list?.let {
                        // Create an instance of your adapter

                        val adapterView = ApiAdapter(
                            dialogView.context,
                            it
                        )

                        // Three-column staggered grid
                        val rv = dialogView.findViewById<RecyclerView>(R.id.rec_v)
                        rv?.apply {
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
        // The inflated view is not attached anywhere, so its rootView is the view itself and the
        // same layout is returned.
        return dialogView.rootView

    }


}
