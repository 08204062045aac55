/*
 * Lets the user pick an address line and coordinates through SearchAddressDialog, type the
 * remaining fields, and send everything in one save request. onCreate reads the extras before
 * building the views, because initView prefills the form from the model that getIntentData may
 * replace. addressModel is the state the steps share: setPlace writes coordinates, state and
 * country into it, and callSaveAddress copies the form fields into it and builds the request from
 * it. A successful response finishes the activity with a result; a failure leaves it open with the
 * form as it was.
 */
package com.welritor.activity

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Geocoder
import android.os.Bundle
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.model.LatLng
import com.welritor.R
import com.welritor.api.ApiClient
import com.welritor.api.RetrofitCallback
import com.welritor.api.model.AddressListModel
import com.welritor.api.response.AddAddressResponse
import com.welritor.databinding.ActivityAddAddressBinding
import com.welritor.dialog.SearchAddressDialog
import com.welritor.utils.ValidationManager
import com.welritor.utils.hideKeyboard
import java.util.Locale
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Adds an address, or edits the one passed as model_AddressListModel. The first address line and
 * the coordinates come from SearchAddressDialog (a searched place or the current location). After
 * a successful save the saved address is returned under model_AddressListModel with RESULT_OK.
 * tvTagAdd shows the title extra ("Add Address" by default).
 */
class AddAddressActivity : BaseActivity() {

    private lateinit var binding: ActivityAddAddressBinding
    /**
     * True when an existing address is shown; it decides both the prefill in initView and whether
     * callSaveAddress sends addressid.
     */
    private var isEdit = false
    /**
     * State, country and coordinates reach this model only from the passed address or from
     * setPlace, never from an input field, so an edit that skips the search keeps its stored
     * values.
     */
    private var addressModel = AddressListModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddAddressBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Must run before initView, which reads isEdit and addressModel to prefill the form.
        getIntentData()
        initView()
    }

    private fun getIntentData() {
        // A passed address is always edited in place, also when the caller did not set isEdit.
        val model = intent.getSerializableExtra("model_AddressListModel") as AddressListModel?
        isEdit = intent.getBooleanExtra("isEdit", false) || model != null
        if (model != null) addressModel = model
        binding.tvTagAdd.text = intent.getStringExtra("title") ?: "Add Address"
    }

    private fun initView() {
        binding.tvBack.setOnClickListener { onBackPressed() }
        if (isEdit) {
            binding.etAddr1.setText(addressModel.address)
            binding.etAddr2.setText(addressModel.address2)
            binding.etCity.setText(addressModel.city)
            binding.etPincode.setText(addressModel.pincode)
            // Any name other than Work, compared ignoring case, selects Home; callSaveAddress
            // writes back exactly Work or Home.
            if (addressModel.address_name.equals("Work", ignoreCase = true)) binding.rbWork.isChecked = true
            else binding.rbHome.isChecked = true
        } else {
            binding.rbHome.isChecked = true
        }

        // The first line is only filled from the place search, so it always has coordinates.
        binding.etAddr1.isFocusable = false
        binding.etAddr1.setOnClickListener { openSearchAddressDialog() }
        // The GPS icon opens the same dialog as tapping the first line.
        binding.ivGpsIcon.setOnClickListener { openSearchAddressDialog() }
        binding.fabAddAddress.setOnClickListener {
            hideKeyboard(activity)
            // Validation runs first, so field errors show even when offline; && skips the
            // connectivity check when any field is invalid.
            if (isValidData() && checkConnectivity()) callSaveAddress()
        }
    }

    private fun openSearchAddressDialog() {
        val dialog = SearchAddressDialog(activity)
        dialog.setOnEventListener(object : SearchAddressDialog.OnEventListner {
            override fun onSelectPlace(currentLatLng: LatLng, strAddress: String) {
                setPlace(currentLatLng.latitude, currentLatLng.longitude, strAddress)
            }

            override fun onUseCurrentLocation() {
                if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED
                ) {
                    // Asks for the permission with request code 0 and stops; this call does not
                    // wait for the answer, so no location is read now.
                    ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), 0)
                    return
                }
                // The fused provider's last known location can be null when no recent fix exists;
                // passing a null address makes setPlace use the geocoded first line.
                LocationServices.getFusedLocationProviderClient(activity).lastLocation
                    .addOnSuccessListener { location ->
                        if (location != null) setPlace(location.latitude, location.longitude, null)
                        else showMessageToast("Unable to get current location")
                    }
            }
        })
        dialog.show()
    }

    /**
     * Stores the coordinates and fills city, pincode, state and country from the geocoder when it
     * knows the place; strAddress, when given, wins over the geocoded first line.
     */
    private fun setPlace(lat: Double, lng: Double, strAddress: String?) {
        // Coordinates are replaced even when the geocoder below finds nothing.
        addressModel.addr_lat = lat.toString()
        addressModel.addr_lng = lng.toString()
        // Geocoder lookups can throw, for example without network; any exception becomes null, so
        // only the coordinates are kept.
        val found = try {
            Geocoder(activity, Locale.getDefault()).getFromLocation(lat, lng, 1)?.firstOrNull()
        } catch (e: Exception) {
            null
        }
        // Example: a searched place passes its own text, which is used as is; the current-location
        // path passes null, so the geocoded line is used, or an empty field when nothing was
        // found, which then fails validation.
        binding.etAddr1.setText(strAddress ?: found?.getAddressLine(0) ?: "")
        // City and pincode are overwritten only when the geocoder supplies them, so values the
        // user typed otherwise stay.
        found?.locality?.let { binding.etCity.setText(it) }
        found?.postalCode?.let { binding.etPincode.setText(it) }
        // Without a geocoded value the previous state and country stay, such as those of the
        // address being edited.
        addressModel.state = found?.adminArea ?: addressModel.state
        addressModel.country = found?.countryName ?: addressModel.country
    }

    /**
     * Checks every field so each shows its own error; returns true only when all are valid.
     */
    private fun isValidData(): Boolean {
        var isValid = true
        if (!ValidationManager.isEditTextValid(binding.etAddr1)) {
            binding.tlAddress.error = "Please select address"
            isValid = false
        } else binding.tlAddress.isErrorEnabled = false
        if (!ValidationManager.isEditTextValid(binding.etCity)) {
            binding.etCity.error = "Please enter city"
            isValid = false
        }
        // Example: 40001 has five characters and gets the valid-pincode message; 400001 passes and
        // clears the layout's error. Length is the only test applied here.
        val pincode = ValidationManager.getEditTextValue(binding.etPincode)
        if (pincode.isEmpty()) {
            binding.tlPincode.error = getString(R.string.valid_msg_required_Pincode)
            isValid = false
        } else if (pincode.length != 6) {
            binding.tlPincode.error = getString(R.string.valid_msg_valid_Pincode)
            isValid = false
        } else binding.tlPincode.isErrorEnabled = false
        return isValid
    }

    private fun callSaveAddress() {
        // The form's current values go into addressModel first, so the fallback result returned on
        // success carries them.
        addressModel.address_name = if (binding.rbWork.isChecked) "Work" else "Home"
        addressModel.address = ValidationManager.getEditTextValue(binding.etAddr1)
        addressModel.address2 = ValidationManager.getEditTextValue(binding.etAddr2)
        addressModel.city = ValidationManager.getEditTextValue(binding.etCity)
        addressModel.pincode = ValidationManager.getEditTextValue(binding.etPincode)

        // Copying into a new HashMap keeps the additions below out of the map defaultParams
        // returned.
        val params = HashMap(defaultParams())
        // Only an edit sends the id of the address to update.
        if (isEdit) params["addressid"] = addressModel.addr_id ?: ""
        params["address_name"] = addressModel.address_name
        params["address"] = addressModel.address
        params["address_line2"] = addressModel.address2
        params["city"] = addressModel.city
        params["zipcode"] = addressModel.pincode
        // Nullable model fields are sent as empty strings rather than left out.
        params["state"] = addressModel.state ?: ""
        params["country"] = addressModel.country ?: ""
        params["latitude"] = addressModel.addr_lat ?: ""
        params["longitude"] = addressModel.addr_lng ?: ""

        showProgressDialog()
        ApiClient.getClient().apiAddAddress(params)
            .enqueue(RetrofitCallback(activity, object : Callback<AddAddressResponse> {
                override fun onResponse(call: Call<AddAddressResponse>, response: Response<AddAddressResponse>) {
                    // The progress dialog is hidden before the response is checked, so it closes
                    // whether or not the save is accepted.
                    hideProgressDialog()
                    if (isValidResp(response, true)) {
                        val resp = response.body()!!
                        showSuccessToast(resp.status_message)
                        val returnIntent = Intent()
                        // The server's copy of the address is returned when the response carries
                        // one, otherwise the locally filled model.
                        returnIntent.putExtra("model_AddressListModel", resp.addressListModel ?: addressModel)
                        setResult(RESULT_OK, returnIntent)
                        finish()
                    }
                }

                // On failure the activity stays open with the form intact, so pressing save again
                // repeats the whole request.
                override fun onFailure(call: Call<AddAddressResponse>, t: Throwable) {
                    t.printStackTrace()
                    hideProgressDialog()
                    showMessageToast(getString(R.string.strSomethingWentwrong))
                }
            }))
    }
}
