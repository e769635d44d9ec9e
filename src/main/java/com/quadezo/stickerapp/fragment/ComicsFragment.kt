/*
 * Shows posts carrying one search label in a three-column grid. onCreateView inflates the layout,
 * starts an asynchronous search request through ApiClient and returns the view at once, so the
 * grid stays empty until the callback fills it. A successful response with a non-null item list
 * becomes an ApiAdapter on the rec_v RecyclerView. Any other outcome leaves the grid empty, and a
 * transport failure is only logged.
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

class ComicsFragment : Fragment() {
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflated with no parent, so the layout is not attached to container here.
        val dialogView = LayoutInflater.from(requireContext())
            .inflate(R.layout.fragment_comics, null)
        val posts = ApiClient.apiServer.matchPosts(
            "posts/search?q=label:\"كوميكس\"&key=YOUR_API_KEY"
        )
        posts.enqueue(object : Callback<ResultPosts> {
            override fun onResponse(
                call: Call<ResultPosts>,
                response: Response<ResultPosts>,
            ) {
                // Non-2xx responses fall through with nothing shown and nothing logged.
                if (response.isSuccessful) {
                    Log.d("poss", "${response.body()}")

                    val list = response.body()?.items
                    list?.let {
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
        // The inflated view has no parent yet, so rootView is dialogView itself.
        return dialogView.rootView
    }

}
