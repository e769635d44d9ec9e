/*
 * Displays the posts returned for one label search as a three-column staggered grid. The request
 * starts as soon as the view is created and is answered asynchronously; until then the returned
 * view holds an empty RecyclerView. Success with items installs an ApiAdapter and a layout manager
 * on rec_v. HTTP errors, empty bodies and network failures leave the grid empty, and only network
 * failures are logged.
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

class SportFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {

        // Without a parent, the root element's layout attributes are not turned into layout params
        // here.
        val dialogView = LayoutInflater.from(requireContext()).inflate(
            R.layout.fragment_sport, null)
        val posts = ApiClient.apiServer.matchPosts(
            "posts/search?q=label:\"رياضة\"&key=YOUR_API_KEY"
        )
        posts.enqueue(object : Callback<ResultPosts> {
            override fun onResponse(
                call: Call<ResultPosts>,
                response: Response<ResultPosts>,
            ) {
                if (response.isSuccessful) {
                    Log.d("poss", "${response.body()}")

                    val list = response.body()?.items

                    list?.let {
                        // Create an instance of your adapter

                        val adapterView = ApiAdapter(
                            dialogView.context,
                            it
                        )

                        // Three-column staggered grid
                        val rv = dialogView.findViewById<RecyclerView>(R.id.rec_v)
                        rv?.apply {
                            // StaggeredGridLayoutManager lets items of different heights pack into
                            // three columns without aligned rows.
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
        return dialogView

    }
}
