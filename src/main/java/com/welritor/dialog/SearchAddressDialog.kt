/*
 * Shows a bottom sheet where the user types an address and picks a Google Places autocomplete
 * prediction, or chooses the current location instead. The constructor inflates the layout and
 * expands the sheet. onCreate then builds the Places client before initView wires the search box.
 * Each edit queries Places and hands the predictions to SearchPlaceNewAdapter. A chosen place or
 * the current-location row is reported through OnEventListner and closes the dialog, so
 * setOnEventListener must be called before the user can tap either.
 */
package com.welritor.dialog

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse
import com.google.android.libraries.places.api.net.PlacesClient
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.welritor.App
import com.welritor.R
import com.welritor.activity.BaseActivity
import com.welritor.adapter.SearchPlaceNewAdapter
import com.welritor.databinding.DialogSearchAddressBinding
import com.welritor.utils.hideKeyboard
import java.util.Locale

class SearchAddressDialog(var activity: BaseActivity) : BottomSheetDialog(activity, R.style.bottomSheetWithAboveKeyboard) {

    private lateinit var adapter: SearchPlaceNewAdapter
    private lateinit var listner: OnEventListner
    private lateinit var placesClient: PlacesClient
    private val strFrom: String = ""
    private lateinit var binding: DialogSearchAddressBinding

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        getWindow()?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        getWindow()?.setGravity(Gravity.BOTTOM)

        binding = DialogSearchAddressBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The sheet is forced open in full so that the search box and results list are not shown
        // half collapsed.
        val bottomSheetBehavior =
            BottomSheetBehavior.from(findViewById<FrameLayout>(R.id.design_bottom_sheet)!!)
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCancelable(true)
        // Places may be set up only once per process, so later dialogs reuse the existing
        // initialisation and just create a client.
        if (!Places.isInitialized()) {
            Places.initialize(activity, App.strMapKey)
        }
        placesClient = Places.createClient(activity)
        // initView must run after the client exists, because the adapter is given placesClient
        // when it is built.
        initView()
    }

    private fun initView() {

        binding.llUseLocation.setOnClickListener {
            listner.onUseCurrentLocation()
            dismiss()
        }


        // The clear button starts hidden and is shown by the text watcher once the trimmed text is
        // non-empty.
        binding.tvCancel.visibility = View.GONE
        binding.tvCancel.setOnClickListener { view ->
            binding.etFind.setText("")
        }

        binding.etFind.requestFocus()
        binding.etFind.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence,
                i: Int,
                i1: Int,
                i2: Int) {
            }

            override fun onTextChanged(
                charSequence: CharSequence,
                i: Int,
                i1: Int,
                i2: Int) {
                // Trimming decides visibility and the length test, but the untrimmed text is what
                // gets searched. For example, "ab " trims to "ab" of length 2, so no search runs
                // and the current-location row is shown. "del" has length 3 and is searched as
                // "del".
                val strText = charSequence.toString().trim { it <= ' ' }
                if (strText.isNotEmpty()) binding.tvCancel.visibility =
                    View.VISIBLE else binding.tvCancel.visibility = View.GONE

                // Search only once more than two characters are typed
                if (strText.length > 2) {
                    binding.llUseLocation.visibility = View.GONE
                    findPlaceFromGoogle(charSequence.toString().lowercase(Locale.getDefault()))
                } else {
                    binding.llUseLocation.visibility = View.VISIBLE
                }
            }

            override fun afterTextChanged(editable: Editable) {}
        })
        // The list starts empty and is refilled by findPlaceFromGoogle on each successful query.
        adapter = SearchPlaceNewAdapter(activity,
            binding.etFind, strFrom, placesClient,
            arrayListOf())
        adapter.setOnSelectPlaceListner(object : SearchPlaceNewAdapter.OnSelectPlaceListner {
            override fun onSelect(currentLatLng: LatLng, strAddress: String) {
                hideKeyboard(activity)
                listner.onSelectPlace(currentLatLng, strAddress)
                dismiss()
            }
        })
        binding.rvSearchPlace.adapter = adapter

    }

    /**
     * Every close path goes through here, so the keyboard is hidden whether the sheet is cancelled
     * or a choice is made.
     */
    override fun dismiss() {
        hideKeyboard(activity)
        super.dismiss()
    }

    private fun findPlaceFromGoogle(query: String) {
        // A new session token is made for every query, so each keystroke past two characters
        // starts its own session.
        val token = AutocompleteSessionToken.newInstance()
        val request = FindAutocompletePredictionsRequest.builder()
            .setCountry("IN")
            .setSessionToken(token)
            .setQuery(query)
            .build()
        placesClient.findAutocompletePredictions(request)
            .addOnSuccessListener { response: FindAutocompletePredictionsResponse ->
                val predictionList = response.autocompletePredictions
                // Each successful response replaces the adapter's list with the new predictions.
                adapter.setList(predictionList)
            }.addOnFailureListener { exception: Exception ->
                exception.printStackTrace()
                // Only API errors log a status code; other failures just print their stack trace.
                if (exception is ApiException) {
                    Log.e("issue?", "Place not found: " + exception.statusCode)
                }
            }
    }

    interface OnEventListner {
        fun onSelectPlace(currentLatLng: LatLng, strAddress: String)
        fun onUseCurrentLocation()


    }

    fun setOnEventListener(listner: OnEventListner) {
        this.listner = listner
    }


}
