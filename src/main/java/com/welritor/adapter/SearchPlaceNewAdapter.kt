/*
 * Shows Places autocomplete predictions as tappable rows, and on a tap logs an analytics event,
 * then fetches that place's coordinates through the PlacesClient. The caller supplies predictions
 * through the constructor or setList, which replaces the whole list and redraws every row. A
 * selection reaches the caller only through the listener given to setOnSelectPlaceListner, and
 * only after the asynchronous fetch succeeds. With no listener set, the fetch still runs but its
 * result goes nowhere.
 */
package com.welritor.adapter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FetchPlaceResponse
import com.google.android.libraries.places.api.net.PlacesClient
import com.google.android.material.textfield.TextInputEditText
import com.google.firebase.analytics.FirebaseAnalytics
import com.welritor.activity.BaseActivity
import com.welritor.databinding.RowSearchPlaceBinding

class SearchPlaceNewAdapter(private val activity: BaseActivity, private val etFind: TextInputEditText, private val strFrom: String, private val placesClient: PlacesClient, private var list: List<AutocompletePrediction>) : RecyclerView.Adapter<SearchPlaceNewAdapter.InnerViewHolder>() {
    /**
     * Null until setOnSelectPlaceListner is called, and read only when a fetch completes, so a
     * listener set between the tap and the response still receives it.
     */
    private var listner: OnSelectPlaceListner? = null

    fun setList(list: List<AutocompletePrediction>) {
        this.list = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): InnerViewHolder {
        return InnerViewHolder(RowSearchPlaceBinding.inflate(LayoutInflater.from(activity), viewGroup, false))
    }

    override fun onBindViewHolder(holder: InnerViewHolder, position: Int) {
        val item = list[position]
        // Passing null as the style gives plain text, with no highlighting of the part that
        // matched the query.
        holder.binding.tvPrimary.text = item.getPrimaryText(null)
        holder.binding.tvSecondary.text = item.getSecondaryText(null)
        holder.binding.llMain.setOnClickListener {
            val bundle = Bundle()
            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "keyword")
            // Records the text in the search field at tap time, not the prediction that was
            // tapped.
            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "${etFind.text}")
            activity.mFirebaseAnalytics.logEvent("screen_manage_address", bundle)


            // Get the place's ID (and any other fields specified).
            val placeId = item.placeId
            // Of these fields, the listener uses only LAT_LNG; the address it passes comes from
            // the prediction's full text, not from ADDRESS.
            val placeFields = listOf(Place.Field.ID, Place.Field.LAT_LNG, Place.Field.ADDRESS)

            // Construct a request object, passing the place ID and fields array.
            val request = FetchPlaceRequest.newInstance(placeId, placeFields)


            // Each tap starts its own asynchronous fetch, so repeated taps can reach the listener
            // more than once.
            placesClient.fetchPlace(request)
                .addOnSuccessListener(object : OnSuccessListener<FetchPlaceResponse> {
                    override fun onSuccess(response: FetchPlaceResponse) {
                        val place = response.place
                        listner?.onSelect(place.latLng!!, item.getFullText(null).toString())

                    }
                }).addOnFailureListener(object : OnFailureListener {
                    // On failure the listener is not called, so the caller sees no selection.
                    override fun onFailure(exception: Exception) {
                        if (exception is ApiException) {
                            exception.statusCode
                        }
                    }
                })


        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    inner class InnerViewHolder(var binding: RowSearchPlaceBinding) : RecyclerView.ViewHolder(binding.root)
    fun setOnSelectPlaceListner(listner: SearchPlaceNewAdapter.OnSelectPlaceListner) {
        this.listner = listner
    }

    interface OnSelectPlaceListner {
        fun onSelect(latLng: LatLng, areaAddress: String)
    }
}
