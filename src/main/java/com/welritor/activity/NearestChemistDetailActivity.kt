/*
 * Shows one chemist's details, fetched by the id passed in the launching intent. onCreate sets up
 * the collapsing toolbar, wires click handlers, reads the extras and then requests the details if
 * the device is online. The response callback stores the result in dataBeen, fills the views,
 * loads the images and static map with Glide, and picks which preferred-chemist row to show. The
 * click handlers and the share menu later read the same dataBeen to open maps, email, the dialer
 * or the preferred-pharmacy dialog. Back navigation goes to HomeActivity when the screen was
 * opened with a "from" extra.
 */
package com.welritor.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.core.content.res.ResourcesCompat
import com.bumptech.glide.Glide
import com.welritor.App
import com.welritor.R
import com.welritor.adapter.RvChemistDetailTimingAdapter
import com.welritor.api.ApiClient
import com.welritor.api.RetrofitCallback
import com.welritor.api.response.NearestChemsitDetailResp
import com.welritor.databinding.ActivityNearestChemistDetailBinding
import com.welritor.dialog.PreferedPharamacyDialog
import com.welritor.utils.ShareUtil
import com.welritor.utils.SharedPref
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import kotlin.math.abs

class NearestChemistDetailActivity : BaseActivity(), View.OnClickListener {

    /**
     * Assigned only inside a successful response callback, so it stays uninitialized until the
     * request succeeds; the share action checks isInitialized before reading it.
     */
    private lateinit var dataBeen: NearestChemsitDetailResp.DataBean
    private var chemistId: String? = null
    /**
     * Set when the intent carries any "from" extra. Back navigation then opens HomeActivity and
     * finishes every activity in this task's affinity.
     */
    private var isfromOutSide = false

    /**
     * Captured in onCreateOptionsMenu and handed to super in onPrepareOptionsMenu.
     */
    private var collapsedMenu: Menu? = null
    private var appBarExpanded = true
    private val binding by lazy {
        ActivityNearestChemistDetailBinding.inflate(layoutInflater)
    }

    /**
     * Appends "lat,lng", then the key from App.strMapKey, to a static-map URL with a red marker.
     * The resulting image is loaded into ivMap.
     */
    private fun setMapImage(lat: String?, lng: String?) {
        var strImagepath =
            "http://maps.googleapis.com/maps/api/staticmap?zoom=15&size=600x300&maptype=roadmap&markers=color:red%7Clabel:%7C"
        strImagepath += (lat + "," +
                lng +
                "&key=" +
                App.strMapKey)

        Glide.with(activity)
            .load(strImagepath)
            .into(binding.ivMap)
    }

    /**
     * getIntentData must run before callChemistDetails, because the request reads chemistId. When
     * offline no request is made and llMain stays hidden.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initView()
        setClickEvents()
        getIntentData()
        if (checkConnectivity()) {
            callChemistDetails()
        }
    }

    /**
     * Only whether "from" is present matters; its value is never read.
     */
    private fun getIntentData() {
        chemistId = intent.getStringExtra("chemist_id")
        if (intent.getStringExtra("from") != null) {
            isfromOutSide = true
        }
    }

    override fun onBackPressed() {
        if (isfromOutSide) {
            startActivity(Intent(activity, HomeActivity::class.java))
            finishAffinity()
        } else {
            super.onBackPressed()
        }

    }

    /**
     * llMain stays hidden until the details response fills it.
     */
    private fun initView() {
        binding.llMain.visibility = View.GONE
        val appBarLayout = binding.appBarLayout
        // The offset is zero when fully expanded and grows more negative as the bar collapses. For
        // example, -250 gives abs 250 > 200, which counts as collapsed. Every offset change
        // invalidates the options menu.
        appBarLayout.addOnOffsetChangedListener { appBarLayout, i ->
            if (abs(i) > 200) {
                appBarExpanded = false
                invalidateOptionsMenu()
            } else {
                appBarExpanded = true
                invalidateOptionsMenu()
            }
        }

        setSupportActionBar(binding.toolbar)
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true)
        }
        val font = ResourcesCompat.getFont(this, R.font.manrope_semibold)
        binding.collapsingToolbar.setCollapsedTitleTypeface(font)
        binding.collapsingToolbar.setExpandedTitleTypeface(font)
    }

    private fun setClickEvents() {
        binding.ivMap.setOnClickListener(this)
        binding.llTiming.setOnClickListener(this)
        binding.llEmail.setOnClickListener(this)
        binding.llAddress.setOnClickListener(this)
        binding.llPhone.setOnClickListener(this)
        binding.llSetPreferred.setOnClickListener(this)
        binding.llAlreadyPreferred.setOnClickListener(this)

    }

    /**
     * The defaults are copied into a new HashMap, so adding chemist_id does not change the map
     * returned by defaultParams. The progress dialog shown here is hidden in both onResponse and
     * onFailure.
     */
    fun callChemistDetails() {
        val mParams = HashMap(defaultParams())
        mParams["chemist_id"] = chemistId
        val call = ApiClient.getClient().callGetChemistDetails(mParams)
        showProgressDialog()
        call.enqueue(RetrofitCallback(activity, object : Callback<NearestChemsitDetailResp> {
            override fun onResponse(
                call: Call<NearestChemsitDetailResp>,
                response: Response<NearestChemsitDetailResp>
            ) {
                hideProgressDialog()
                if (isValidResp(response, true)) {
                    binding.llMain.visibility = View.VISIBLE
                    // Kept for the click handlers and the share menu, which read chemistDetails
                    // from it later.
                    dataBeen = response.body()!!.data
                    binding.collapsingToolbar.title = dataBeen.chemistDetails!!.chemistCode
                    binding.tvPharmacyName.text = dataBeen.chemistDetails!!.pharmacyName
                    binding.ratingBar.rating = dataBeen.chemistDetails!!.chemistRating.toFloat()
                    binding.tvReview.text = dataBeen.chemistDetails!!.reviewerCount + " Review(s)"
                    // The same shop picture is loaded twice: once as an 18x18 center-cropped
                    // thumbnail with a placeholder, once full size into pharmacyImageMain.
                    Glide.with(activity)
                        .load(dataBeen.chemistDetails!!.shopProfilePicture)
                        .placeholder(R.drawable.store_placeholder)
                        .override(18, 18)
                        .centerCrop()
                        .into(binding.pharmacyImage)

                    Glide.with(activity)
                        .load(dataBeen.chemistDetails!!.shopProfilePicture)
                        .into(binding.pharmacyImageMain)

                    Glide.with(activity)
                        .load(dataBeen.chemistDetails!!.profilePicture)
                        .placeholder(R.drawable.placeholder_user)
                        .error(R.drawable.placeholder_user)
                        .into(binding.ivOwnerPhoto)

                    binding.tvOwnerName.text = dataBeen.chemistDetails!!.pharmacistName
                    binding.tvPhone.text = dataBeen.chemistDetails!!.mobile
                    // An empty email hides the whole email row, so it cannot be tapped.
                    if (dataBeen.chemistDetails!!.email.isEmpty()) {
                        binding.llEmail.visibility = View.GONE
                    } else {
                        binding.tvEmail.text = dataBeen.chemistDetails!!.email
                    }
                    val addressLine2 = if (dataBeen.chemistDetails!!.addressLine2.isNotEmpty())
                        dataBeen.chemistDetails!!.addressLine2 + ", "
                    else
                        ""
                    val address =
                        dataBeen.chemistDetails!!.address + " " + addressLine2 + dataBeen.chemistDetails!!.city + ", " +
                                dataBeen.chemistDetails!!.state + ", " +
                                dataBeen.chemistDetails!!.zipcode

                    binding.tvAddress.text = address
                    setMapImage(dataBeen.chemistDetails!!.lat, dataBeen.chemistDetails!!.lng)
                    binding.tvEstablishYear.text =
                        dataBeen.chemistDetails!!.chemistSince

                    binding.tvShpTimingTitle.text =
                        dataBeen.chemistDetails!!.currentStatus

                    // With no timings, the timing list and its arrow are hidden. The llTiming
                    // click handler also returns early in that case.
                    if (dataBeen.shopTimings.size > 0) {
                        binding.rvTiming.adapter =
                            RvChemistDetailTimingAdapter(activity, dataBeen.shopTimings)
                    } else {
                        binding.llStoreTiming.visibility = View.GONE
                        binding.tvShpTimingarrow.visibility = View.GONE
                    }

                    // Guests always see the set-preferred row. Logged-in users see the
                    // already-preferred row only when this chemist is their preferred one, and
                    // neither row when another chemist is preferred. With no preferred chemist,
                    // the set row shows unless canUserChangePreferredChemist is "no" in any letter
                    // case.
                    if (!isLoginUser) {
                        binding.llSetPreferred.visibility = View.VISIBLE
                        binding.llAlreadyPreferred.visibility = View.GONE
                    } else {
                        if (dataBeen.chemistDetails!!.isAnyChemistPreferred == "yes") {
                            if (dataBeen.chemistDetails!!.isChemistPreferred == "yes") {
                                binding.llSetPreferred.visibility = View.GONE
                                binding.llAlreadyPreferred.visibility = View.VISIBLE
                            } else {
                                binding.llSetPreferred.visibility = View.GONE
                                binding.llAlreadyPreferred.visibility = View.GONE
                            }
                        } else {
                            if (dataBeen.chemistDetails!!.canUserChangePreferredChemist.equals(
                                    "no",
                                    true
                                )
                            ) {
                                binding.llSetPreferred.visibility = View.GONE
                                binding.llAlreadyPreferred.visibility = View.GONE
                            } else {
                                binding.llSetPreferred.visibility = View.VISIBLE
                                binding.llAlreadyPreferred.visibility = View.GONE
                            }
                        }
                    }
                }
            }

            // Network or conversion failures hide the progress dialog and show a generic error
            // toast.
            override fun onFailure(call: Call<NearestChemsitDetailResp>, t: Throwable) {
                t.printStackTrace()
                hideProgressDialog()
                showMessageToast(getString(R.string.strSomethingWentwrong))
            }
        }))
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Both the address row and the map open directions to lat,lng through an ACTION_VIEW
            // intent.
            R.id.llAddress, R.id.ivMap -> {
                val uri =
                    Uri.parse(
                        ("http://maps.google.com/maps?daddr=" + dataBeen.chemistDetails!!.lat + ","
                                + dataBeen.chemistDetails!!.lng) + ""
                    )
                val intent = Intent(Intent.ACTION_VIEW, uri)
                activity.startActivity(intent)
            }
            R.id.llEmail -> {
                ShareUtil.emailShare(activity, dataBeen.chemistDetails!!.email, "")
            }
            R.id.llPhone -> {
                // ACTION_DIAL only opens the dialer with the number filled in; it does not place
                // the call.
                val intent = Intent(Intent.ACTION_DIAL)
                intent.data = Uri.parse("tel:" + dataBeen.chemistDetails!!.mobile)
                activity.startActivity(intent)
            }
            R.id.llSetPreferred -> {
                // Guests are sent to sign-in, and two preference strings are written, one of them
                // the chemist id.
                if (!isLoginUser) {
                    activity.startActivity(Intent(activity, SignInActivity::class.java))
                    SharedPref.setPrefString(activity, "", "chemist_detail")
                    SharedPref.setPrefString(activity, "neares_chemist_id", chemistId)
                } else {
                    val dialog = PreferedPharamacyDialog(activity, dataBeen)
                    dialog.setOnSuccessListener(object :
                        PreferedPharamacyDialog.OnSuccessListener {
                        // After the dialog reports success, the rows swap to the already-preferred
                        // state without reloading the details.
                        override fun onSuccess() {
                            binding.llSetPreferred.visibility = View.GONE
                            binding.llAlreadyPreferred.visibility = View.VISIBLE
                            dialog.dismiss()
                        }
                    })
                    dialog.show()
                }
            }
            R.id.llTiming -> {
                if (dataBeen.shopTimings.size == 0) {
                    return
                }
                // The view tag records the expanded state. Any tag other than "1", including null,
                // counts as collapsed, so that tap expands the list and flips the chevron up.
                if (binding.llTiming.tag == "1") {
                    binding.llTiming.tag = "0"
                    binding.llStoreTiming.visibility = View.GONE
                    binding.tvShpTimingarrow.text = getString(R.string.font_awesome_chevron_down)
                } else {
                    binding.llTiming.tag = "1"
                    binding.llStoreTiming.visibility = View.VISIBLE
                    binding.tvShpTimingarrow.text = getString(R.string.font_awesome_chevron_up)
                }
            }
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        return super.onPrepareOptionsMenu(collapsedMenu)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_near_chemist, menu)
        collapsedMenu = menu
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        when (id) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
            R.id.action_share -> {
                // Before the details arrive, share is consumed but does nothing.
                if (!::dataBeen.isInitialized) {
                    return true
                }
                // trimIndent strips the shared indentation, leaving four lines: name, street
                // address, "city, state, zip" and the mobile number.
                val txt = """
                    ${dataBeen.chemistDetails!!.pharmacyName}
                    ${dataBeen.chemistDetails!!.address}
                    ${dataBeen.chemistDetails!!.city}, ${dataBeen.chemistDetails!!.state}, ${dataBeen.chemistDetails!!.zipcode}
                    M : ${dataBeen.chemistDetails!!.mobile}
                    """.trimIndent()
                ShareUtil.contentShare(activity, txt, null, "")
                return true
            }

        }
        // Items other than up and share fall through to the default handling.
        return super.onOptionsItemSelected(item)
    }
}
