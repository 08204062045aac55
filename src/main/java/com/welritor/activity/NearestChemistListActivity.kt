/*
 * Shows a paged list of nearby chemists fetched from the backend, searched by the user's stored
 * zipcode on open, by typed text, or by the device's coordinates. Every query goes through
 * getNearestChemist, which advances the page counter, stores its four arguments in lastParams and
 * cancels any earlier request before sending its own. The pagination listener replays lastParams
 * for later pages, and the response handler updates the listener's loading and last-page flags.
 * The location path checks permissions, asks to switch location on, reads the last known location
 * and falls back to a single fresh update, then ends in goingForSearchViaLatLng. A provider-change
 * receiver and the switch-on dialog result both set isGPS and restart that path.
 */
package com.welritor.activity

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.welritor.R
import com.welritor.adapter.RvNearestChemistAdapter
import com.welritor.api.ApiClient
import com.welritor.api.RetrofitCallback
import com.welritor.api.response.NearestChemistResp
import com.welritor.databinding.ActivityNearestChemistListBinding
import com.welritor.support.PaginationListener
import com.welritor.utils.GpsUtils
import com.welritor.utils.StringUtil
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NearestChemistListActivity : BaseActivity(), View.OnClickListener,
    EasyPermissions.PermissionCallbacks {
    /**
     * Holds the request in flight so that a new query can cancel it first, which keeps at most one
     * request live at a time.
     */
    private var call: Call<NearestChemistResp>? = null
    private lateinit var paginationScrollListner: PaginationListener
    /**
     * Coordinates from the location client, sent as strings in the latitude and longitude
     * parameters.
     */
    private var wayLatitude = 0.0
    private var wayLongitude = 0.0
    private var mFusedLocationClient: FusedLocationProviderClient? = null
    private lateinit var locationRequest: LocationRequest
    private var locationCallback: LocationCallback? = null
    private var searchText = ""
    /**
     * The arguments of the last query, in the order latitude, longitude, zipcode, search text,
     * which matches getNearestChemist. They are all empty until the first query, so loadMoreItems
     * sends nothing before then.
     */
    private var lastParams = arrayOf("", "", "", "")
    /**
     * Page number of the last request sent. Callers reset it to 0 before a new query, so the
     * increment in getNearestChemist makes it 1. Page 1 clears the list and shows the spinner.
     */
    private var page = 0
    /**
     * Default hint text, replaced in getIntentData by the "title" extra, which becomes null when
     * the extra is absent.
     */
    private var title: String? = "Pharmacy or Area name"
    private lateinit var adapter: RvNearestChemistAdapter
    /**
     * True when a location provider is on. The receiver, the GpsUtils callback and the switch-on
     * dialog result set it, and requestPermissions reads it to decide whether to ask for location
     * to be turned on.
     */
    private var isGPS = false
    private lateinit var binding: ActivityNearestChemistListBinding

    companion object {
        private const val RC_ALL_APP_PERM = 101
    }

    /**
     * Reacts to location providers being switched. When one comes on, it restarts the permission
     * and location flow, so enabling location from the system settings leads straight to a
     * coordinate search.
     */
    private val gpsSwitchStateReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {

            if ("android.location.PROVIDERS_CHANGED" == intent.action) {
                val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager


                val statusOfGPS = manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                val statusOfNetwork =
                    manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
                // Either provider counts as on. With both off, isGPS becomes false and
                // gpsStateChangeUiIntraction does nothing.
                isGPS = statusOfGPS || statusOfNetwork



                gpsStateChangeUiIntraction()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNearestChemistListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Order matters here. getIntentData must run before setData, which uses the title as the
        // hint. initView must run before setData and setClickEvents, because both use
        // paginationScrollListner, a lateinit field that initView assigns.
        getIntentData()
        initView()
        setData()
        setClickEvents()
    }

    private fun getIntentData() {
        title = intent.getStringExtra("title")
    }

    private fun initView() {
        binding.tvCancel.visibility = View.GONE
        binding.includeNoData.rlNoData.visibility = View.GONE
        binding.progressBar.visibility = View.GONE
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
        // High accuracy with a 5000 ms interval and a 1000 ms fastest interval. Because
        // locationCallback removes updates after the first non-null fix, these intervals only
        // matter until that fix arrives.
        locationRequest = LocationRequest.create()
        locationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        locationRequest.interval = (5 * 1000).toLong()

        locationRequest.fastestInterval = (1 * 1000).toLong()

        adapter = RvNearestChemistAdapter(activity, ArrayList())
        binding.rvChemistList.apply {
            adapter = this@NearestChemistListActivity.adapter
        }

        paginationScrollListner =
            object : PaginationListener(binding.rvChemistList.layoutManager as LinearLayoutManager) {
                // These flags live inside the listener. getNearestChemist, its callback and the
                // search paths set them through the isLastPage and isLoading properties.
                private var isLoading = false
                private var isLastPage = false

                override fun isLastPage(): Boolean {
                    return isLastPage
                }

                override fun setLastPage(lastPage: Boolean) {
                    isLastPage = lastPage
                }

                override fun isLoading(): Boolean {
                    return isLoading
                }

                override fun setLoading(loading: Boolean) {
                    isLoading = loading
                }

                override fun loadMoreItems() {
                    setLoading(true)
                    // Further pages repeat the last query (location, zipcode or text); with no
                    // earlier query the loading flag is set and no request follows.
                    if (lastParams.any { it.isNotEmpty() })
                        getNearestChemist(lastParams[0], lastParams[1], lastParams[2], lastParams[3])
                }
            }
        binding.rvChemistList.addOnScrollListener(paginationScrollListner)
    }

    private fun setData() {
        binding.etSearch.hint = title
        // The receiver acts only on the PROVIDERS_CHANGED action, so the second action registered
        // here reaches onReceive but is ignored.
        val intentFilter =
            IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION).apply {

                addAction(Intent.ACTION_PROVIDER_CHANGED)

            }
        // Registered here and unregistered in onDestroy, so the receiver lives for the whole
        // activity.
        registerReceiver(gpsSwitchStateReceiver, intentFilter)

        // Handles the fresh fix requested when lastLocation is null. Each non-null location stores
        // its coordinates, starts a search and removes the updates. If one batch holds several
        // locations, each one starts a search that cancels the one before, so the last location
        // wins.
        locationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                for (location in locationResult.locations) {
                    if (location != null) {
                        wayLatitude = location.latitude
                        wayLongitude = location.longitude
                        goingForSearchViaLatLng()
                        if (mFusedLocationClient != null)
                            mFusedLocationClient!!.removeLocationUpdates(locationCallback!!)
                    }
                }
            }
        }
        // On open, the list searches by the stored zipcode. Without a zipcode, only the no-data
        // texts are filled, and the panel itself stays hidden as initView left it.
        if (loginUserData().zipcode.isNotEmpty()) {
            if (checkConnectivity()) {
                // Every fresh query resets the page and both listener flags first. The watcher and
                // goingForSearchViaLatLng repeat this pattern.
                page = 0
                paginationScrollListner.isLastPage = false
                paginationScrollListner.isLoading = false
                getNearestChemist("", "", loginUserData().zipcode, "")
            }
        } else {
            binding.includeNoData.ivNoData.text = StringUtil.getHtmlText(
                resources.getString(R.string.font_awesome_file_medical)
            )
            binding.includeNoData.tvNoData.text = getString(R.string.msg_no_data_found)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(gpsSwitchStateReceiver)
    }

    private fun setClickEvents() {
        binding.tvBack.setOnClickListener { finish() }
        binding.llNearbyLocation.setOnClickListener(this)
        binding.tvCancel.setOnClickListener(this)
        // Non-empty text shows the cancel button and runs a text search on each change. Each new
        // search cancels the one before it, so the last keystroke wins. Empty text only hides the
        // cancel button and leaves the list as it is.
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
                page = 0
            }

            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
                searchText = charSequence.toString().trim()
                if (searchText.isNotEmpty()) {
                    binding.tvCancel.visibility = View.VISIBLE
                    if (checkConnectivity()) {
                        // With the coordinates cleared and searchText non-empty, the checks below
                        // lead to the text search.
                        wayLatitude = 0.0
                        wayLongitude = 0.0
                        searchText = binding.etSearch.text.toString().trim()
                        page = 0
                        paginationScrollListner.isLastPage = false
                        paginationScrollListner.isLoading = false
                        if (wayLatitude != 0.0)
                            getNearestChemist("$wayLatitude", "$wayLatitude", "", "")
                        else {
                            if (searchText.isNotEmpty())
                                getNearestChemist("", "", "", searchText)
                            else {
                                if (loginUserData().zipcode.isNotEmpty()) {
                                    getNearestChemist("", "", loginUserData().zipcode, "")
                                }
                            }
                        }
                    }

                } else binding.tvCancel.visibility = View.GONE
            }

            override fun afterTextChanged(editable: Editable) {

            }
        })

    }

    /**
     * Continues to the location lookup only while a provider is on. It is called both from the
     * receiver and from the GpsUtils callback.
     */
    fun gpsStateChangeUiIntraction() {
        if (isGPS) {
            requestPermissions()
        }
    }

    private fun goingForSearchViaLatLng() {
        binding.progressBar.visibility = View.GONE
        // Clearing the text fires the watcher with empty text, which hides the cancel button and
        // sends nothing. That leaves the coordinate query below as the only request.
        binding.etSearch.setText("")
        if (checkConnectivity()) {
            page = 0
            paginationScrollListner.isLastPage = false
            paginationScrollListner.isLoading = false
            getNearestChemist("$wayLatitude", "$wayLongitude", "", "")
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwarding to EasyPermissions routes the result to onPermissionsGranted or
        // onPermissionsDenied, and to the method annotated with the same request code.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    /**
     * This is require method after provide permissions.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        Log.e("requestCode", "$requestCode  params:$perms")
        // When fine location is the first permission granted, the flow runs again so that it can
        // go on to the switch-on and location steps.
        if (requestCode == RC_ALL_APP_PERM) {
            if (perms[0].equals(Manifest.permission.ACCESS_FINE_LOCATION, true)) {
                requestPermissions()
            }
        }
    }

    /**
     * This is call-back method when permission deny by user.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        // The settings dialog appears only when a permission is permanently denied. After an
        // ordinary denial nothing happens, and tapping the nearby option asks again.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            AppSettingsDialog.Builder(this)
                .setTitle(getString(R.string.title_settings_dialog))
                .setRationale(getString(R.string.rationale_ask_again))
                .setPositiveButton(getString(R.string.setting))
                .setNegativeButton(getString(R.string.cancel))
                .setRequestCode(RC_ALL_APP_PERM)
                .build()
                .show()
        }
    }

    /**
     * This method help us to ask permissions
     */
    @SuppressLint("MissingPermission")
    @AfterPermissionGranted(RC_ALL_APP_PERM)
    private fun requestPermissions() {
        val childlocPerm = arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )
        // With both permissions held, the steps run in order. If no provider is on, GpsUtils is
        // asked to switch it on and this call returns, and its callback re-enters through
        // gpsStateChangeUiIntraction. Otherwise the spinner shows and the last known location is
        // read.
        if (EasyPermissions.hasPermissions(this, *childlocPerm)) {
            if (!isGPS) {
                val gpsUtils = GpsUtils(this)
                gpsUtils.turnGPSOn(object : GpsUtils.onGpsListener {
                    override fun gpsStatus(isGPSEnable: Boolean) {
                        isGPS = isGPSEnable
                        gpsStateChangeUiIntraction()
                    }
                })
                return
            }
            // The spinner stays visible until goingForSearchViaLatLng hides it once a location
            // arrives.
            binding.progressBar.visibility = View.VISIBLE

            if (ActivityCompat.checkSelfPermission(
                    this,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(
                    this,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                return
            }
            // Binding the listener to the activity scopes it to the activity's lifecycle. A
            // non-null cached location is used directly, without requesting updates.
            mFusedLocationClient!!.lastLocation
                .addOnSuccessListener(
                    activity
                ) { location ->
                    if (location != null) {
                        wayLatitude = location.latitude
                        wayLongitude = location.longitude
                        Log.e("last location", "$wayLatitude ---  $wayLongitude")
                        goingForSearchViaLatLng()
                    } else {
                        if (ActivityCompat.checkSelfPermission(
                                activity,
                                Manifest.permission.ACCESS_FINE_LOCATION
                            ) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
                                activity,
                                Manifest.permission.ACCESS_COARSE_LOCATION
                            ) != PackageManager.PERMISSION_GRANTED
                        ) {
                            return@addOnSuccessListener
                        }
                        // No cached location: wait for a fresh fix via locationCallback
                        mFusedLocationClient!!.requestLocationUpdates(
                            locationRequest, locationCallback!!, null
                        )

                    }
                }

        } else {

            // Asks for both location permissions with a rationale. The answer comes back through
            // onRequestPermissionsResult.
            EasyPermissions.requestPermissions(
                this,
                getString(R.string.permission_text),
                RC_ALL_APP_PERM,
                *childlocPerm
            )
        }
    }

    /**
     * Sends the query for the next page. For example, the first call after a reset turns page 0
     * into 1, sends pageno "1" and shows the spinner, and a scroll-triggered call then sends
     * pageno "2" with the same other values.
     */
    private fun getNearestChemist(lat: String, lng: String, zipcode: String, searchTxt: String) {
        page++
        lastParams = arrayOf(lat, lng, zipcode, searchTxt)
        call?.cancel()
        // The defaults are copied into a new map, so the five keys set below never touch the map
        // that defaultParams returned.
        val hashMap = HashMap(defaultParams())
        hashMap["latitude"] = lat
        hashMap["longitude"] = lng
        hashMap["zipcode"] = zipcode
        hashMap["searchstring"] = searchTxt
        hashMap["pageno"] = page.toString()
        call = ApiClient.getClient().callNearestChemist(hashMap)
        if (page == 1) {
            binding.progressBar.visibility = View.VISIBLE
        }
        call!!.enqueue(
            RetrofitCallback(
                activity,
                object : Callback<NearestChemistResp> {
                    override fun onResponse(
                        call: Call<NearestChemistResp>,
                        response: Response<NearestChemistResp>
                    ) {
                        // The page is read when the response arrives. Page 1 replaces the list,
                        // and later pages only drop the loading footer that the previous response
                        // added.
                        if (page == 1) {
                            adapter.clearList()
                            binding.rvChemistList.adapter = adapter
                            binding.progressBar.visibility = View.GONE
                        } else adapter.removeLoading()

                        if (isValidResp(response, true)) {
                            val resp = response.body()!!
                            if (resp.data.results.isNotEmpty()) {
                                binding.includeNoData.rlNoData.visibility = View.GONE
                                adapter.addList(resp.data.results)
                                // For example, currentPage 1 of totalPages 3 adds a footer and
                                // allows another load, while currentPage 3 of 3 marks the last
                                // page and adds no footer.
                                if (response.body()!!.data.currentPage < response.body()!!.data.totalPages) {
                                    adapter.addLoading()
                                    paginationScrollListner.isLastPage = false
                                } else {
                                    paginationScrollListner.isLastPage = true
                                }
                                paginationScrollListner.isLoading = false
                            } else {
                                // An empty first page shows the no-data panel with its icon and
                                // message. An empty later page changes nothing more.
                                if (page == 1) {
                                    binding.includeNoData.rlNoData.visibility = View.VISIBLE
                                    binding.includeNoData.ivNoData.text = StringUtil.getHtmlText(
                                        resources.getString(R.string.font_awesome_file_medical)
                                    )
                                    binding.includeNoData.tvNoData.text =
                                        getString(R.string.msg_no_data_found)
                                }
                            }
                        }
                    }

                    override fun onFailure(call: Call<NearestChemistResp>, t: Throwable) {
                        t.printStackTrace()
                        // On failure the same split applies: page 1 hides the spinner, later pages
                        // remove the footer and roll the page counter back for the next scroll.
                        if (page == 1) {
                            binding.progressBar.visibility = View.GONE
                        } else {
                            adapter.removeLoading()
                            page--
                            paginationScrollListner.isLoading = false
                        }

                    }
                })
        )
    }

    override fun onClick(view: View) {
        when (view.id) {
            // The nearby option starts the permission and location flow.
            R.id.llNearbyLocation -> requestPermissions()
            R.id.tvCancel -> {
                // Clearing the text hides the cancel button through the watcher, and the list is
                // emptied directly because empty text sends no request.
                binding.etSearch.setText("")
                adapter.clearList()
            }

        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A RESULT_OK answer to the GpsUtils switch-on request marks location as on and resumes
        // the flow. Any other result is ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == GpsUtils.GPS_REQUEST) {
            isGPS = true
            requestPermissions()
        }
    }

}
