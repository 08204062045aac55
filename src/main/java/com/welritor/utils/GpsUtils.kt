/*
 * Checks whether GPS is on and, if not, asks Google Play services whether the location settings
 * for a high-accuracy request are met, prompting the user to change them when that is possible.
 * The constructor prepares the request and settings client once, and turnGPSOn then reports
 * through onGpsListener either immediately or from the task callbacks. The context must be an
 * Activity, because it is cast for the listeners and the resolution dialog, and that activity
 * receives the dialog's outcome in onActivityResult under GPS_REQUEST.
 */
package com.welritor.utils

import android.app.Activity
import android.content.Context
import android.content.IntentSender
import android.location.LocationManager
import android.util.Log
import android.widget.Toast

import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.location.SettingsClient
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener

class GpsUtils {

    private val locationRequest: LocationRequest
    private val mLocationSettingsRequest: LocationSettingsRequest
    private val locationManager: LocationManager
    private val mSettingsClient: SettingsClient

    private val context: Context

    constructor(context: Context) {
        this.context = context
        mSettingsClient = LocationServices.getSettingsClient(context)
        locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

        locationRequest = LocationRequest.create()
        locationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        // 10 000 ms preferred and 2 000 ms fastest intervals; here they only shape the settings
        // check, since this class requests no location updates.
        locationRequest.interval = (10 * 1000).toLong()        /* 10 secs */
        locationRequest.fastestInterval = (2 * 1000).toLong() /* 2 sec */

        val builder = LocationSettingsRequest.Builder().addLocationRequest(locationRequest)
        builder.setAlwaysShow(true) //this is the key ingredient
        mLocationSettingsRequest = builder.build()
    }

    interface onGpsListener {
        fun gpsStatus(isGPSEnable: Boolean)
    }

    fun turnGPSOn(onGpsListener: onGpsListener?) {
        // When the provider is already on, Play services is skipped and the listener is called
        // synchronously before turnGPSOn returns.
        val isGPSEnable = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        if (isGPSEnable) {
            onGpsListener?.gpsStatus(true)
        } else {
            val task = mSettingsClient.checkLocationSettings(mLocationSettingsRequest)
            // Both listeners are registered against the activity, so Play services removes them
            // when it stops and a late result is not delivered to a stopped screen.
            task.addOnSuccessListener(context as Activity, object : OnSuccessListener<LocationSettingsResponse> {
                override fun onSuccess(locationSettingsResponse: LocationSettingsResponse) {
                    onGpsListener?.gpsStatus(true)
                }
            })
                .addOnFailureListener(context as Activity, object : OnFailureListener {
                    override fun onFailure(e: Exception) {
                        // Failures with other status codes are ignored, and no failure path tells
                        // the listener false; a RESOLUTION_REQUIRED outcome arrives later through
                        // the activity result instead.
                        when ((e as ApiException).statusCode) {
                            LocationSettingsStatusCodes.RESOLUTION_REQUIRED ->
                                // Location settings are not satisfied, but this can be fixed
                                // by showing the user a dialog.
                                try {
                                    // Show the dialog by calling startResolutionForResult(),
                                    // and check the result in onActivityResult().
                                    val rae = e as ResolvableApiException
                                    // GPS_REQUEST is the request code the activity must match in
                                    // onActivityResult to learn whether the user accepted.
                                    rae.startResolutionForResult(context as Activity, GPS_REQUEST)
                                } catch (sie: IntentSender.SendIntentException) {
                                    Log.i(TAG, "PendingIntent unable to execute request.")
                                }

                            // No dialog can fix this case, so the user is only told through a long
                            // toast.
                            LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE -> {
                                val errorMessage = "Location settings are inadequate, and cannot be " + "fixed here. Fix in Settings."
                                Log.e(TAG, errorMessage)

                                Toast.makeText(context, errorMessage, Toast.LENGTH_LONG).show()
                            }
                        }
                    }
                })
        }
    }

    companion object {

        private val TAG = "GPSUtils"
        @JvmField
        var GPS_REQUEST = 1231
    }
}
