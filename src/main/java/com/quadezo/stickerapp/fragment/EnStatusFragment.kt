/*
 * Loads posts matching one label query and shows them through ApiAdapter in a vertical grid of
 * three staggered columns. Control splits in two: onCreateView inflates and returns the layout
 * right away, while the queued Retrofit call reports back later. It does so through onResponse,
 * which wires up the RecyclerView, or through onFailure, which only logs.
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

class EnStatusFragment : Fragment() {
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val dialogView = LayoutInflater.from(requireContext())
            .inflate(R.layout.fragment_en_status, null)
        val posts = ApiClient.apiServer.matchPosts(
            "posts/search?q=label:\"stat\"&key=YOUR_API_KEY"
        )
        posts.enqueue(object : Callback<ResultPosts> {
            override fun onResponse(
                call: Call<ResultPosts>,
                response: Response<ResultPosts>,
            ) {
                if (response.isSuccessful) {
                    Log.d("poss", "${response.body()}")

                    val list = response.body()?.items

                    // Only a non-null items list reaches the adapter; otherwise the grid stays
                    // empty.
                    list?.let {
                        // Create an instance of your adapter
                        val adapterView = ApiAdapter(
                            dialogView.context,
                            it)
                        val rv = dialogView.findViewById<RecyclerView>(R.id.rec_v)
                        rv?.apply {
                            // Three spans in vertical orientation: items fill three columns side
                            // by side and the list scrolls downward, each column keeping its own
                            // height.
                            layoutManager = StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL)
                            adapter = adapterView
                        }

                    }
                }
            }

            // t.message may be null, in which case the logged text is the string null.
            override fun onFailure(call: Call<ResultPosts>, t: Throwable) {
                Log.e("flier", "${t.message}")
            }
        })
        return dialogView
    }
}
