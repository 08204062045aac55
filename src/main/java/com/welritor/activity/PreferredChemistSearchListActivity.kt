/*
 * Runs a server search for chemists each time the trimmed query reaches three characters and shows
 * the matches in the list. Only one request is tracked in call: each new search, or a query
 * shortened below three characters, cancels it first, so a late answer to an older query never
 * replaces newer results. A cancelled request ends in onFailure, which returns early for it. An
 * empty or rejected answer clears the list and shows the no-data message.
 */
package com.welritor.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.welritor.R
import com.welritor.adapter.RvSearchPreferChemistAdapter
import com.welritor.api.ApiClient
import com.welritor.api.RetrofitCallback
import com.welritor.api.response.PreferredChemistResp
import com.welritor.databinding.ActivityPreferedChemistSearchListBinding
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Searches chemists as the user types (three or more characters). Picking one is handled by
 * RvSearchPreferChemistAdapter, which saves it and finishes this screen with RESULT_OK and the
 * extras chemist, address and id.
 */
class PreferredChemistSearchListActivity : BaseActivity() {

    private lateinit var binding: ActivityPreferedChemistSearchListBinding
    private lateinit var adapter: RvSearchPreferChemistAdapter
    /**
     * The latest search request, or null before the first; kept so later searches and short
     * queries can cancel it.
     */
    private var call: Call<PreferredChemistResp>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPreferedChemistSearchListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Starts empty; rows are set only by a search answer.
        adapter = RvSearchPreferChemistAdapter(activity, ArrayList())
        binding.rvChemistList.adapter = adapter
        binding.progressBar.visibility = View.GONE
        binding.tvCancel.visibility = View.GONE
        binding.tvBack.setOnClickListener { finish() }
        // Clearing the text runs afterTextChanged with an empty query, which hides this button,
        // cancels any request and empties the list.
        binding.tvCancel.setOnClickListener { binding.etSearch.setText("") }

        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                // Example: " pa " trims to two characters and clears the results; "par" sends a
                // search.
                val searchText = s.toString().trim()
                binding.tvCancel.visibility = if (searchText.isEmpty()) View.GONE else View.VISIBLE
                // Shorter text clears the results so no list from an older query stays visible.
                if (searchText.length > 2) {
                    // Offline, nothing is sent and nothing is cancelled, so the list from the last
                    // search stays.
                    if (checkConnectivity()) callSearchChemist(searchText)
                } else {
                    call?.cancel()
                    binding.progressBar.visibility = View.GONE
                    binding.tvMessage.visibility = View.GONE
                    adapter.clearList()
                }
            }
        })
    }

    private fun callSearchChemist(searchText: String) {
        // Only the newest search may fill the list.
        call?.cancel()
        val params = HashMap(defaultParams())
        params["searchstring"] = searchText
        binding.progressBar.visibility = View.VISIBLE
        call = ApiClient.getClient().callPreferredChemist(params)
        call!!.enqueue(RetrofitCallback(activity, object : Callback<PreferredChemistResp> {
            override fun onResponse(call: Call<PreferredChemistResp>, response: Response<PreferredChemistResp>) {
                binding.progressBar.visibility = View.GONE
                // A response that isValidResp rejects is treated like an empty list.
                val list = if (isValidResp(response, false)) response.body()!!.data else null
                if (list.isNullOrEmpty()) {
                    adapter.clearList()
                    binding.tvMessage.text = getString(R.string.msg_no_data_found)
                    binding.tvMessage.visibility = View.VISIBLE
                } else {
                    binding.tvMessage.visibility = View.GONE
                    // The adapter gets its own copy of the response list.
                    adapter.setList(ArrayList(list))
                }
            }

            override fun onFailure(call: Call<PreferredChemistResp>, t: Throwable) {
                // A cancelled call was replaced by a newer search and must not touch the views.
                if (call.isCanceled) return
                t.printStackTrace()
                binding.progressBar.visibility = View.GONE
                showMessageToast(getString(R.string.strSomethingWentwrong))
            }
        }))
    }
}
