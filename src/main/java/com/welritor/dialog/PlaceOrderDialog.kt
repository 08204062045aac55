/*
 * Shows a bottom sheet where the user chooses home delivery or pick-up for a checkout, with both
 * payable amounts and any pick-up saving, and reports the choice through an OnselectItemListner.
 * Choosing pick-up at the nearest location starts a chain. requestPermissions gets the location
 * permissions and asks GpsUtils to turn GPS on. getLocationFromGps then reads the fused provider's
 * last location, or subscribes to fresh updates when there is none. The first location to arrive
 * goes to sendLatLng, which hides the progress indicator, closes the sheet and passes the
 * coordinates to the listener. The isGPS flag and the LocationManager field are shared across
 * these steps, and onStop unregisters the GPS listener.
 */
package com.welritor.dialog

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import androidx.annotation.RequiresApi
import androidx.core.app.ActivityCompat
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.welritor.R
import com.welritor.activity.BaseActivity
import com.welritor.api.response.CheckoutResponse
import com.welritor.databinding.DialogPlaceOrderBinding
import com.welritor.utils.GpsUtils
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions

/**
 * redeemwalletbalanceFlag chooses which pair of amounts from checkoutModel is displayed. The
 * dialog itself serves as the permission callback, the click listener and the platform location
 * listener.
 */
class PlaceOrderDialog(private val activity: BaseActivity, private val checkoutModel: CheckoutResponse.DataBean?, private val redeemwalletbalanceFlag: Boolean) : BottomSheetDialog(activity), EasyPermissions.PermissionCallbacks, View.OnClickListener, LocationListener {

    /**
     * Every callback reaches this through a null-safe call, and the nearest-location option does
     * nothing while it is null.
     */
    private var listner: OnselectItemListner? = null
    /**
     * This becomes true when GpsUtils reports GPS enabled or when a provider is enabled. Once
     * true, requestPermissions skips the GPS prompt and reads the location directly.
     */
    private var isGPS = false
    private var mFusedLocationClient: FusedLocationProviderClient? = null
    /**
     * Holds the last received coordinates, which stay 0.0 until a fix arrives.
     */
    private var wayLatitude = 0.0
    private var wayLongitude = 0.0
    /**
     * Assigned in onCreate and read by getLocationFromGps, so the location flow can only run after
     * onCreate.
     */
    private lateinit var locationRequest: LocationRequest
    private var locationCallback: LocationCallback? = null
    /**
     * Assigned only in the GPS-off branch of requestPermissions. getLocationFromGps dereferences
     * it with !!, which relies on that branch or a provider callback having come first.
     */
    private var locationManager: LocationManager? = null
    private var binding: DialogPlaceOrderBinding

    init {
        // The no-title feature has to be requested before setContentView is called.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window?.setGravity(Gravity.BOTTOM)
        binding = DialogPlaceOrderBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        setCancelable(true)
        // Html.fromHtml renders the font tag, so the word Pick-up appears coloured.
        binding.tvPickupTitle.text = Html.fromHtml("You can switch to <font color='#0CA1F6'>Pick-up</font> mode.")
    }

    companion object {
        private const val RC_ALL_APP_PERM = 101
    }

    @RequiresApi(Build.VERSION_CODES.JELLY_BEAN)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // design_bottom_sheet is the container that BottomSheetDialog wraps around the content.
        // Forcing STATE_EXPANDED opens the sheet at full height instead of at the collapsed peek
        // height.
        val bottomSheet = findViewById<FrameLayout>(R.id.design_bottom_sheet)
        val behavior: BottomSheetBehavior<*>? = BottomSheetBehavior.from(bottomSheet!!)
        behavior!!.state = BottomSheetBehavior.STATE_EXPANDED
        initView()

        // With wallet redemption the net payable amounts are shown, otherwise the plain payable
        // amounts. If checkoutModel is null, the template prints "null" after the currency symbol.
        if (redeemwalletbalanceFlag) {
            binding.tvDeliveryAmount.text = "${activity.getString(R.string.currency_symbol)} ${checkoutModel?.netpayableamount}"
            binding.tvPickupAmount.text = "${activity.getString(R.string.currency_symbol)} ${checkoutModel?.pickupNetpayableamount}"
        }
        else {
            binding.tvDeliveryAmount.text = "${activity.getString(R.string.currency_symbol)} ${checkoutModel?.payableamount}"
            binding.tvPickupAmount.text = "${activity.getString(R.string.currency_symbol)} ${checkoutModel?.pickupPayableamount}"
        }


        // This always compares the plain payable fields, whatever the flag says. When they are
        // equal, both labels are blanked. If checkoutModel is null, both sides are null, so the
        // labels are also cleared.
        if (checkoutModel?.payableamount?.toDouble() == checkoutModel?.pickupPayableamount?.toDouble()) {
            binding.tvDeliveryAmount.text = ""
            binding.tvPickupAmount.text = ""
        }

        var save = ""
        // Truncation only decides whether the saving text appears. A saving of 0.75 becomes 0 and
        // shows nothing, while 12.5 becomes 12 and the text shows the untruncated 12.5.
        val savingAmount = checkoutModel?.savingAmount?.toDouble()?.toInt()
        if (savingAmount != null && savingAmount > 0) {
            save = "& <font color='#0CA1F6'> save ${activity.getString(R.string.currency_symbol)} ${checkoutModel?.savingAmount} more </font> "
        }

        val msg = "Pick-up your order from your nearby chemist $save"
        binding.tvPickupMsg.text = Html.fromHtml(msg)


        // The client and request are prepared here but only used when getLocationFromGps finds no
        // last location. They ask for high accuracy every 5000 ms, and no faster than every 1000
        // ms.
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(activity)
        locationRequest = LocationRequest.create()
        locationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        locationRequest.interval = 5000
        locationRequest.fastestInterval = (1000).toLong()
        locationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                // A non-null location is forwarded, and then updates are removed, so live tracking
                // ends after a fix.
                for (location in locationResult.locations) {
                    if (location != null) {
                        wayLatitude = location.latitude
                        wayLongitude = location.longitude
                        Log.e("location For loop", "$wayLatitude ---  $wayLongitude")
                        sendLatLng(wayLatitude, wayLongitude)
                        if (mFusedLocationClient != null)
                            mFusedLocationClient!!.removeLocationUpdates(locationCallback!!)
                    }
                }
            }

            override fun onLocationAvailability(locationAvailability: LocationAvailability) {
                super.onLocationAvailability(locationAvailability)
            }
        }
    }

    /**
     * Concatenating with an empty string turns each double into text, so 12.97 becomes "12.97".
     * The sheet is dismissed before the listener is notified.
     */
    private fun sendLatLng(wayLatitude: Double, wayLongitude: Double) {
        activity.hideProgressDialog()
        dismiss()
        listner?.onSelectNearByLocation("" + wayLatitude, "" + wayLongitude)
    }


    /**
     * Must be called before the nearest-location option will start anything.
     */
    fun setOnSelectItemListner(listner: OnselectItemListner?) {
        this.listner = listner
    }

    /**
     * Each method matches one option of the sheet.
     */
    interface OnselectItemListner {
        fun onSelectHomeDelivery()
        fun onSelectNearByAddress()
        fun onSelectNearByLocation(lat: String, lng: String)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // Forwarding the result lets EasyPermissions call onPermissionsGranted or
        // onPermissionsDenied, and run the annotated requestPermissions once everything is
        // granted.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        Log.e("requestCode", "$requestCode  params:$perms")
        // The flow restarts only when the grant is for this request code, the first listed
        // permission is fine location and not every location permission is held yet.
        if (requestCode == (RC_ALL_APP_PERM) && perms[0].equals(Manifest.permission.ACCESS_FINE_LOCATION, true)
            && !EasyPermissions.hasPermissions(activity, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            requestPermissions()
        }
    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        // The user is sent to app settings only when a permission is permanently denied. An
        // ordinary denial does nothing, so tapping the option again asks again.
        if (EasyPermissions.somePermissionPermanentlyDenied(activity, perms)) {
            AppSettingsDialog.Builder(activity)
                .setTitle(activity.getString(R.string.title_settings_dialog))
                .setRationale(activity.getString(R.string.rationale_ask_again))
                .setPositiveButton(activity.getString(R.string.setting))
                .setNegativeButton(activity.getString(R.string.cancel))
                .setRequestCode(RC_ALL_APP_PERM)
                .build()
                .show()
        }
    }

    /**
     * The annotation makes EasyPermissions call this again once every permission for
     * RC_ALL_APP_PERM is granted, so the flow resumes without another tap.
     */
    @AfterPermissionGranted(RC_ALL_APP_PERM)
    private fun requestPermissions() {
        val perms = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)

        // With permission held and GPS not known to be on, a GPS listener is registered and
        // GpsUtils is asked to enable GPS. Either its callback or onProviderEnabled then continues
        // the flow.
        if (EasyPermissions.hasPermissions(activity, *perms)) {
            if (!isGPS) {
                locationManager = activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
                // Returns early when neither location permission is held at call time.
                if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    return
                }

                // Requests updates every 1000 ms with no minimum distance, so enabling the
                // provider reaches onProviderEnabled.
                locationManager!!.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 0f, this)

                GpsUtils(activity).turnGPSOn(object : GpsUtils.onGpsListener {
                    override fun gpsStatus(isGPSEnable: Boolean) {
                        isGPS = isGPSEnable
                        Log.e("gpsss", "$isGPSEnable")
                        if (isGPS) {
                            getLocationFromGps()
                        }
                    }
                })
            } else {
                getLocationFromGps()
            }
        } else {
            EasyPermissions.requestPermissions(activity, activity.getString(R.string.permission_text), RC_ALL_APP_PERM, *perms)
        }
    }

    @SuppressLint("MissingPermission")
    private fun getLocationFromGps() {
        // Platform GPS updates stop here because the fused client supplies the location from now
        // on. The progress dialog stays up until sendLatLng hides it.
        locationManager!!.removeUpdates(this)
        activity.showProgressDialog()
        if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return
        }

        // The last location is cheap but can be null when no fix is cached. In that case live
        // updates go to locationCallback, which finishes the flow.
        mFusedLocationClient!!.lastLocation.addOnSuccessListener(activity, object : OnSuccessListener<Location> {
            override fun onSuccess(location: Location?) {
                // Got last known location. In some rare situations this can be null.
                if (location != null) {
                    wayLatitude = location.latitude
                    wayLongitude = location.longitude
                    Log.e("last location", "$wayLatitude ---  $wayLongitude")
                    sendLatLng(wayLatitude, wayLongitude)
                } else {
                    if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                        return
                    }
                    mFusedLocationClient!!.requestLocationUpdates(locationRequest, locationCallback!!, null)
                }
            }
        })
    }

    private fun initView() {
        binding.llPickup.setOnClickListener(this)
        binding.llHomeDelivery.setOnClickListener(this)
        binding.llPickupNearestAddress.setOnClickListener(this)
        binding.llPickupNearestLocation.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.llHomeDelivery -> {
                // Delivery proceeds only when accept_delivery_order equals "yes", ignoring case.
                // Otherwise the configured message is shown and the sheet stays open.
                if (activity.configData().accept_delivery_order.equals("yes", true)) {
                    dismiss()
                    listner?.onSelectHomeDelivery()
                } else {
                    val pickup_order_message = activity.configData().labels.delivery_order_message
                    CustomMessageDialog(activity, pickup_order_message).show()
                }
            }

            R.id.llPickupNearestAddress -> {
                dismiss()
                listner?.onSelectNearByAddress()
            }

            R.id.llPickupNearestLocation -> {
                // Without a listener the location would have nowhere to go, so the permission flow
                // is not started.
                if (listner != null) {
                    requestPermissions()
                }
            }

            R.id.llPickup -> {
                // When a preferred pharmacy exists, the pick-up options are skipped. performClick
                // then acts as the nearest-address choice, dismissing the sheet and notifying the
                // listener.
                if (activity.configData().preferredPharmacyDetails != null) {
                    binding.llPickupNearestAddress.performClick()
                } else {
                    if (activity.configData().accept_pickup_order.equals("yes", true)) {
                        // This reveals the two pick-up sub-options, whose own clicks are handled
                        // above.
                        binding.llPickupOption.visibility = View.VISIBLE
                    } else {
                        val pickup_order_message = activity.configData().labels.pickup_order_message
                        CustomMessageDialog(activity, pickup_order_message).show()
                    }
                }
            }

        }
    }

    override fun onLocationChanged(location: Location) {
        // Fixes from the platform listener are only logged. Coordinates come from the fused
        // client.
        Log.e("========", "${location.latitude}")
    }

    override fun onStatusChanged(provider: String, status: Int, extras: Bundle) {
        Log.e("status change", "${provider}")
    }

    override fun onProviderEnabled(provider: String) {
        Log.e("onProviderEnabled", "${provider}")
        // Enabling a provider, for example GPS after the prompt, moves straight on to
        // getLocationFromGps.
        isGPS = true
        if (isGPS) {
            getLocationFromGps()
        }
    }

    override fun onProviderDisabled(provider: String) {
        Log.e("onProviderDisabled", "${provider}")
    }

    override fun onStop() {
        super.onStop()
        // The ?. operator skips removal when locationManager was never created.
        locationManager?.removeUpdates(this)
    }

}
