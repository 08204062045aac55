/*
 * Runs the bottom-navigation home screen: it switches between the home, notification and account
 * fragments, sends cart taps to a separate screen, and routes Firebase Dynamic Links into other
 * activities. onCreate sets the navigation listener, starts the dynamic-link lookup and the update
 * check, and then shows the first tab; onResume refreshes config data and badge counts every time
 * the screen comes back. Tab fragments stay alive under the tags "1", "2" and "3", and
 * changeFragment shows or hides them, with the primary navigation fragment marking the visible
 * one. lastSelectionId remembers the last tab that really opened, so a tap that leads to sign-in
 * or the cart can put the highlight back. The notification and account tabs, and many deep-link
 * targets, check isLoginUser first.
 */
package com.welritor.activity

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.preference.PreferenceManager
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.dynamiclinks.PendingDynamicLinkData
import com.welritor.R
import com.welritor.api.ApiClient
import com.welritor.api.RetrofitCallback
import com.welritor.api.response.CounterResponse
import com.welritor.api.response.InitDataResp
import com.welritor.databinding.ActivityHomeBinding
import com.welritor.dialog.ChemistWelcomeDialog
import com.welritor.fragment.AccountFragment
import com.welritor.fragment.HomeFragment
import com.welritor.fragment.NotificationFragment
import com.welritor.utils.ForceUpdateChecker
import com.welritor.utils.NonRemovedSharedPref
import com.welritor.utils.SharedPref
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class HomeActivity : BaseActivity(), ForceUpdateChecker.OnUpdateNeededListener {

    private lateinit var binding: ActivityHomeBinding
    /**
     * Set by the first back press on the home tab and cleared 2000 ms later; a second press inside
     * that window closes the screen.
     */
    var doubleBackToExitPressedOnce = false
    /**
     * Tag of the fragment displayItem last chose: "1" home, "2" notifications, "3" account. It is
     * left unchanged for the cart and for unknown ids.
     */
    private var stackValue: String? = null
    /**
     * Request code for the sign-in screen opened from the notification tab; onActivityResult
     * matches on it.
     */
    var REQ_LOGIN = 1011
    /**
     * Only updated when a fragment tab actually opens. The delayed resets in displayItem reselect
     * it so a refused or redirected tap does not leave its own tab highlighted.
     */
    private var lastSelectionId: Int = R.id.action_home

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The lookup is asynchronous, so any redirect it causes starts after the first tab is
        // already on screen.
        dynamicLinkSetup()
        ForceUpdateChecker.with(this).onUpdateNeeded(this).check()
        // Must run before any displayItem or selectedItemId change, because later selection
        // changes reach displayItem only through this listener.
        initView()
        // A plain launch opens the home tab; a launch with extras is routed by its "route" extra.
        // Any route other than "notification_fragment", including a missing one, also falls back
        // to home.
        if (intent.extras == null) {
            displayItem(R.id.action_home, "", "")
        } else {
            val route = intent.getStringExtra("route") ?: ""
            val jsonStr = intent.getStringExtra("json") ?: ""
            openScreenFromOuterSide(route, jsonStr)
        }

        //if preferred pharmacy details
        if (
            activity!!.configData().preferredPharmacyDetails != null
            && !SharedPref.getPrefBoolean(activity,
                "isPreferredPharmacyDialogOpened")){

            // Shown once per install data: the flag is written right after show, so later launches
            // skip the dialog even if the user dismissed it at once.
            val chemistWelcomeDialog = ChemistWelcomeDialog(activity!!)
            chemistWelcomeDialog.show()
            SharedPref.setPrefBoolean(activity,
                "isPreferredPharmacyDialogOpened",
                true)
        }
    }

    /**
     * Asks Firebase Dynamic Links for link data carried by the launch intent. On success it opens
     * a screen from the link path and then stores any campaign values. A null result, meaning no
     * link, does nothing.
     */
    private fun dynamicLinkSetup(){
        FirebaseDynamicLinks.getInstance()
            .getDynamicLink(intent)
            .addOnCompleteListener {

            }
            .addOnSuccessListener(this,
                object : OnSuccessListener<PendingDynamicLinkData?> {
                    override fun onSuccess(pendingDynamicLinkData: PendingDynamicLinkData?) {
                        if (pendingDynamicLinkData != null) {
                            val deepLink: Uri?
                            deepLink = pendingDynamicLinkData.link
                            Log.e("Firebase Link", "" + deepLink)
                            val slug = deepLink.toString()
                            // An empty link string skips the routing block but still reaches the
                            // campaign extraction below.
                            if (slug.count() > 0) {
                                // link path is "<module>/<param>" after the host
                                val splitList = slug.split("medora.example/".toRegex()).toTypedArray()
                                // Fewer than two parts means the expected host marker is absent,
                                // so the link is not routed.
                                if (splitList.size > 1) {
                                    var secondLast: String = splitList[1]
                                    var last: String
                                    // With no slash after the host marker, the whole remainder is
                                    // the module name, for example "wallet", and the parameter
                                    // stays empty.
                                    if (!secondLast.contains("/")) {
                                        last = ""
                                    } else {
                                        val secondLastStartIndex = 0
                                        val secondLastEndIndex =
                                            secondLast.indexOf("/")
                                        // For a remainder of "medicine_detail/abc-123/", the
                                        // module becomes "medicine_detail" (text before the first
                                        // slash).
                                        secondLast = secondLast.substring(
                                            secondLastStartIndex,
                                            secondLastEndIndex
                                        )
                                        // The parameter is everything after the first slash, here
                                        // "abc-123/". Removing every slash below gives "abc-123".
                                        // Deeper paths such as "a/b/c" give module "a" and
                                        // parameter "bc".
                                        val lastStartIndex =
                                            splitList[1].indexOf("/") + 1
                                        val lastEndIndex = splitList[1].length
                                        last = splitList[1].substring(lastStartIndex, lastEndIndex)
                                        if (last.contains("/")) {
                                            last = last.replace("/", "")
                                        }
                                    }
                                    Log.e("second last--", secondLast)
                                    Log.e("last--", last)
                                    redirectToScreenWithData(secondLast, last)
                                }
                            }

                            // These run whenever link data arrives, even when the link had no
                            // usable path. Without an extensions bundle, "scionData" or "_cmp",
                            // nothing is stored.
                            val deepLinkExtension: Bundle? = pendingDynamicLinkData.extensions
                            val scionBundle: Bundle? = deepLinkExtension?.getBundle("scionData")
                            // Returns from onSuccess with nothing stored when any of the nested
                            // bundles is missing.
                            val cmpBundle: Bundle = scionBundle?.getBundle("_cmp") ?: return
                            val source: String? = cmpBundle.getString("source")
                            val medium: String? = cmpBundle.getString("medium")
                            val campaign: String? = cmpBundle.getString("campaign")
                            Log.e("utm_source", "" + source)
                            Log.e("utm_medium", "" + medium)
                            Log.e("utm_campaign", "" + campaign)
                            PreferenceManager.getDefaultSharedPreferences(
                                activity!!
                            )
                            // Values are written even when null. The keys match standard UTM field
                            // names.
                            NonRemovedSharedPref.setUTMData(activity!!, "utm_source", source)
                            NonRemovedSharedPref.setUTMData(activity!!, "utm_medium", medium)
                            NonRemovedSharedPref.setUTMData(activity!!, "utm_campaign", campaign)
                        }
                    }
                })
            .addOnFailureListener(this, OnFailureListener { e -> e.printStackTrace() })
    }
    /**
     * Chooses the first tab for a launch that carries extras; every other route value opens home.
     */
    private fun openScreenFromOuterSide(route: String, jsonStr: String) {
        if (route=="notification_fragment") {
            // Moves the highlight to the notification tab. Because the listener is already set,
            // this selection also goes through displayItem.
            binding.bottomNavigationView.selectedItemId = R.id.action_notification
            displayItem(R.id.action_notification, "", "")
        } else {
            displayItem(R.id.action_home, "", "")
        }

    }

    /**
     * Runs on first show and on every return, for example after sign-in or the cart, so config and
     * badges reflect the latest server state.
     */
    override fun onResume() {
        super.onResume()
        callInitDataAPI()
        callGetNotificationCounter()
    }

    /**
     * Only the home fragment (tag "1") can close the screen, and only with a second press within 2
     * seconds. From any other tab, back switches to home instead.
     */
    override fun onBackPressed() {
        var fragment =
            supportFragmentManager.findFragmentByTag("1")
        // isVisible is false when home exists but is hidden behind another tab, so that case takes
        // the else branch.
        if (fragment != null && fragment.isVisible) {
            if (doubleBackToExitPressedOnce) {
                supportFinishAfterTransition()
                return
            }
            doubleBackToExitPressedOnce = true
            showMessageToast(getString(R.string.msg_double_back))
            // Posted on the main looper; after 2000 ms the next press again shows the toast
            // instead of exiting.
            android.os.Handler().postDelayed({
                doubleBackToExitPressedOnce = false
            }, 2000)
        } else {
            // Selecting the home item goes through the listener to displayItem, which shows the
            // existing home fragment again.
            binding.bottomNavigationView.selectedItemId = R.id.action_home
        }
    }

    private fun initView() {
        binding.bottomNavigationView.setOnNavigationItemSelectedListener(object :
            BottomNavigationView.OnNavigationItemSelectedListener {
            override fun onNavigationItemSelected(menuItem: MenuItem): Boolean {
                // Returning true lets the tapped item become selected; displayItem undoes this
                // with a delayed reset when the tap leads elsewhere.
                displayItem(menuItem.itemId, "", "")
                return true
            }
        })
    }

    /**
     * Maps a navigation item id to a tab fragment and its tag, then hands both to changeFragment.
     * The code and responce parameters are not read here. A new fragment is built on every call,
     * but changeFragment uses it only the first time its tag is seen.
     */
    private fun displayItem(itemId: Int, code: String, responce: String) {
        var fragment: Fragment? = null
        when (itemId) {
            R.id.action_home -> {
                fragment = HomeFragment.newInstance("", "")
                stackValue = "1"
                lastSelectionId = itemId
            }
            R.id.action_notification -> {
                // A signed-out user gets the sign-in screen for a result, and the tab highlight
                // goes back to the previous tab after 200 ms.
                if (isLoginUser()) {
                    fragment = NotificationFragment.newInstance("", "")
                    stackValue = "2"
                    lastSelectionId = itemId
                } else {
                    // Delayed so the reset lands after the listener has returned true and the
                    // tapped item has become selected.
                    android.os.Handler().postDelayed({
                        binding.bottomNavigationView.selectedItemId = lastSelectionId
                    }, 200)
                    startActivityForResult(
                        Intent(activity, SignInActivity::class.java),
                        REQ_LOGIN
                    )
                    return
                }
            }
            // The cart is a separate activity, not a tab. fragment stays null and stackValue keeps
            // the current tag, so changeFragment just shows the fragment already on screen again.
            R.id.action_cart -> {
                android.os.Handler().postDelayed({
                    binding.bottomNavigationView.selectedItemId = lastSelectionId
                }, 200)
                startActivity(Intent(activity, CartActivity::class.java))
            }
            R.id.action_profile -> {
                if (isLoginUser()) {
                    fragment = AccountFragment.newInstance("", "")
                    stackValue = "3"
                    lastSelectionId = itemId
                } else {
                    android.os.Handler().postDelayed({
                        binding.bottomNavigationView.selectedItemId = lastSelectionId
                    }, 200)
                    // Started without a request code, so onActivityResult is not called for
                    // sign-in from the account tab.
                    activity!!.startActivity(Intent(activity, SignInActivity::class.java))
                    return
                }
            }
        }
        // Also reached for the cart and for unknown ids, with a null fragment and the previous
        // tag.
        changeFragment(fragment, stackValue)
    }

    /**
     * Hides whichever fragment is marked primary, then shows the one stored under the tag or adds
     * the given fragment under that tag if none exists. The result becomes the new primary. Added
     * fragments are never removed, so each tab keeps its state while hidden.
     */
    private fun changeFragment(fragment: Fragment?, tagFragmentName: String?) {
        val transaction = supportFragmentManager.beginTransaction()
        val currentFragment = supportFragmentManager.primaryNavigationFragment
        if (currentFragment != null) {
            transaction.hide(currentFragment)
        }
        // With a null tag or a null fragment for a new tag, the add below fails. displayItem
        // avoids this because the first call always shows home and sets the tag "1".
        var fragmentTemp = supportFragmentManager.findFragmentByTag(tagFragmentName)
        if (fragmentTemp == null) {
            fragmentTemp = fragment
            transaction.add(R.id.container, fragmentTemp!!, tagFragmentName)
        } else {
            transaction.show(fragmentTemp)
        }
        // Marking the shown fragment primary is what the next call uses to know what to hide.
        transaction.setPrimaryNavigationFragment(fragmentTemp)
        transaction.setReorderingAllowed(true)
        // Runs synchronously, so findFragmentByTag in onBackPressed sees the change at once. It
        // still commits if the activity's state has already been saved.
        transaction.commitNowAllowingStateLoss()
    }

    /**
     * Puts a notification count on the item at position 1 of the bottom menu.
     */
    fun showBadge(context: Context, itemId: Int, value: String?) {
        if (binding.bottomNavigationView == null) return
        // Clears any earlier badge first, so repeated counter refreshes never stack several badges
        // on the item.
        removeBadge()

        // Load the item view you want to show badge on
        val v: View
        val bottomNavigationView = binding.bottomNavigationView
        val bottomNavigationMenuView =
            bottomNavigationView.getChildAt(0) as BottomNavigationMenuView
        // Relies on the menu view being the navigation view's first child and on item positions: 1
        // here for notifications, 3 below for the cart.
        v = bottomNavigationMenuView.getChildAt(1)
        val itemView = v as BottomNavigationItemView

        // With attachToRoot true, inflate returns itemView itself, so the lookup below searches
        // the whole item and finds the newly added badge text.
        val badge = LayoutInflater.from(context)
            .inflate(R.layout.layout_notification_badge, itemView, true)
        val notificationBadge = badge.findViewById<TextView>(R.id.badge_text_view)
        notificationBadge.text = value
    }

    /**
     * Removes the notification badge view from its parent if one is present; otherwise it does
     * nothing.
     */
    fun removeBadge() {
        val v: View
        val bottomNavigationView = binding.bottomNavigationView
        val bottomNavigationMenuView =
            bottomNavigationView.getChildAt(0) as BottomNavigationMenuView
        v = bottomNavigationMenuView.getChildAt(1)
        val itemView = v as BottomNavigationItemView

        // Searches only inside the item at position 1, so the cart item's views are not touched.
        val notificationBadge = itemView.findViewById<View>(R.id.badge_text_view)
        if (notificationBadge != null) {
            val parent = notificationBadge.parent as ViewGroup
            parent.removeView(notificationBadge)
        }
    }

    /**
     * Adds the cart badge layout to the item at position 3. The value argument is not shown; the
     * layout decides what appears.
     */
    fun showCartBadge(context: Context, value: String?) {
        removeCartBadge()
        val v: View
        val bottomNavigationView = binding.bottomNavigationView
        val bottomNavigationMenuView =
            bottomNavigationView.getChildAt(0) as BottomNavigationMenuView
        v = bottomNavigationMenuView.getChildAt(3)
        val itemView = v as BottomNavigationItemView

        // removeCartBadge runs first and takes out a view with the badge_text_view id, if the cart
        // layout contains one, before this adds a new copy.
        LayoutInflater.from(context)
            .inflate(R.layout.layout_cart_badge, itemView, true)
    }

    fun removeCartBadge() {
        val v: View
        val bottomNavigationView = binding.bottomNavigationView
        val bottomNavigationMenuView =
            bottomNavigationView.getChildAt(0) as BottomNavigationMenuView
        v = bottomNavigationMenuView.getChildAt(3)
        val itemView = v as BottomNavigationItemView

        val notificationBadge = itemView.findViewById<View>(R.id.badge_text_view)
        if (notificationBadge != null) {
            val parent = notificationBadge.parent as ViewGroup
            parent.removeView(notificationBadge)
        }
    }

    /**
     * Asks for notification and cart counts and updates both badges. On a network failure the
     * badges are left as they were.
     */
    private fun callGetNotificationCounter() {
        val maps = HashMap<String, String>(defaultParams())
        ApiClient.getClient().getCounter(maps)
            .enqueue(RetrofitCallback(activity, object : Callback<CounterResponse?> {
                override fun onResponse(
                    call: Call<CounterResponse?>,
                    response: Response<CounterResponse?>
                ) {
                    // A rejected response clears both badges, so stale counts are never left
                    // visible.
                    when (isValidResp(response, false)) {
                        true -> {
                            val resp = response.body()!!
                            // A count of 5 shows "5" on the notification item; 0 or less removes
                            // the badge.
                            if (resp.data.notificationCount > 0) {
                                showBadge(
                                    activity!!,
                                    R.id.action_notification,
                                    resp.data.notificationCount.toString()
                                )
                            } else {
                                removeBadge()
                            }
                            if (resp.data.cartCount > 0) {
                                // The cart badge carries no number, only its presence when
                                // cartCount is above 0.
                                showCartBadge(activity!!, "")
                            } else {
                                removeCartBadge()
                            }
                        }
                        else -> {
                            removeBadge()
                            removeCartBadge()
                        }
                    }
                }

                override fun onFailure(call: Call<CounterResponse?>, t: Throwable) {

                }
            }))
    }

    /**
     * Only logs the outcome of the sign-in started from the notification tab. Resume then
     * refreshes counts and init data anyway.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQ_LOGIN) {
            if (resultCode == Activity.RESULT_OK) {
                Log.e("Login...", "okkkkk")
            } else {
                Log.e("Login...", "cancel")
            }
        }
    }

    /**
     * Sends the default parameters plus device details, and saves the returned config when the API
     * reports success.
     */
    private fun callInitDataAPI() {
        val maps = HashMap<String, String>(defaultParams())
        // The "" + prefix turns each Build value, including the integer SDK level, into a String
        // for the map.
        maps.put("device_name", "" + Build.BRAND)
        maps.put("device_model", "" + Build.MODEL)
        maps.put("device_manufacture", "" + Build.MANUFACTURER)
        maps.put("device_release", "" + Build.VERSION.RELEASE)
        maps.put("device_sdk_version", "" + Build.VERSION.SDK_INT)
        ApiClient.getClient().initDataAPI(maps)
            .enqueue(RetrofitCallback(activity, object : Callback<InitDataResp?> {
                override fun onResponse(
                    call: Call<InitDataResp?>, response: Response<InitDataResp?>
                ) {
                    if (response.isSuccessful) {
                        val resp = response.body()!!
                        // status_code "1", in any case, counts as success. Any other value leaves
                        // the stored config unchanged.
                        if (resp.status_code.equals("1", ignoreCase = true)) {
                            SharedPref.setPrefBoolean(activity,
                                "is_called_one_time_init",
                                true)
                            // Saved as an object under "configResponse", replacing the previous
                            // config each time the screen resumes.
                            SharedPref.setPrefCustomObject(activity,
                                "configResponse",
                                response.body()!!.data)
                            configData().quickbloxDetails
                        }
                    }
                }

                override fun onFailure(call: Call<InitDataResp?>, t: Throwable) {
                    t.printStackTrace()
                }
            }))
    }

    /**
     * Called back from ForceUpdateChecker. A forced update gives a dialog with only Update, which
     * back or an outside tap cannot close. An optional update adds Later, which records the choice
     * and the time, and Cancel, which only closes the dialog.
     */
    override fun onUpdateNeeded(forceUpdateRequired: Boolean) {
        val dialogBuilder = AlertDialog.Builder(activity!!)
        dialogBuilder.setTitle("New version available")
        if (forceUpdateRequired) {
            dialogBuilder.setMessage("Looks like you have an older version of Medora App. Please update App to get the latest features and the best experience.")
            dialogBuilder.setCancelable(false)
        } else {
            dialogBuilder.setMessage("New Medora App version is available for download. Update it now for the best experience.")
            // Saves a "not now" flag with the current time in milliseconds.
            dialogBuilder.setNeutralButton("Later", object : DialogInterface.OnClickListener {
                override fun onClick(dialog: DialogInterface, which: Int) {
                    SharedPref.setPrefBoolean(activity, "is_click_on_not_now", true);
                    SharedPref.setPrefLong(
                        activity,
                        "last_checked_date",
                        System.currentTimeMillis()
                    )
                    dialog.dismiss()
                }
            })
            dialogBuilder.setNegativeButton(
                android.R.string.cancel
            ) { dialog, which ->
                dialog.dismiss()
                Log.d("myTag", "negative button clicked")
            }
        }
        dialogBuilder.setPositiveButton("Update", object : DialogInterface.OnClickListener {
            override fun onClick(dialog: DialogInterface, which: Int) {
                SharedPref.setPrefBoolean(activity, "is_click_on_not_now", false);
                // Clears the "not now" flag and sets the stored time to 0, undoing what Later
                // recorded.
                SharedPref.setPrefLong(activity, "last_checked_date", 0)
                // Tries the store app's market: scheme first, then opens the web store page when
                // no app can handle it.
                try {
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + "com.welritor")
                        )
                    )
                } catch (anfe: ActivityNotFoundException) {
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=" + "com.welritor")
                        )
                    )
                }
                dialog.dismiss()
            }
        })

        val dialog = dialogBuilder.create()
        dialog.show()

    }

    /**
     * Opens the activity named by a dynamic link's module, passing the parameter under the extra
     * key each screen reads. Targets that require sign-in open nothing for a signed-out user, and
     * an unknown module opens nothing.
     */
    private fun redirectToScreenWithData(moduleName: String, supportParam: String) {
        var intentTemp: Intent? = null
        when (moduleName) {
            "wallet" -> {
                if (isLoginUser()) {
                    intentTemp = Intent(activity, WalletActivity::class.java)
                }
            }
            "referrals" -> {
                // A referral link opens no screen; it only stores the parameter in the default
                // preferences under "REFERRER_DATA".
                val prefs = PreferenceManager.getDefaultSharedPreferences(activity)
                prefs.edit().putString("REFERRER_DATA", supportParam).apply()
            }
            "refer_earn" -> {
                if (isLoginUser()) {
                    intentTemp = Intent(activity, ReferralActivity::class.java)
                }
            }
            "cart" -> {
                intentTemp = Intent(activity, CartActivity::class.java)
            }
            "search" -> {
                intentTemp = Intent(activity, SearchActivity::class.java)
            }
            "checkout" -> {
                if (isLoginUser()) {
                    intentTemp = Intent(activity, CheckoutActivity::class.java)
                }
            }
            "medicine_detail" -> {
                // Opens without a sign-in check, passing the parameter as "tagData".
                intentTemp = Intent(activity, MedicineDetailsActivity::class.java)
                intentTemp.putExtra("tagData", supportParam)
            }
            "profile" -> {
                if (isLoginUser()) {
                    intentTemp = Intent(activity, UserProfileActivity::class.java)
                }
            }
            "hr_blood_pressure" -> {
                if (isLoginUser()) {
                    intentTemp = Intent(activity, BloodPressureListActivity::class.java)
                    intentTemp.putExtra("id", supportParam)
                }
            }
            "hr_blood_glucose" -> {
                if (isLoginUser()) {
                    intentTemp = Intent(activity, BloodGlucoseListActivity::class.java)
                    intentTemp.putExtra("id", supportParam)
                }
            }
            "hr_blood_oxygen" -> {
                if (isLoginUser()) {
                    intentTemp = Intent(activity, BloodOxygenListActivity::class.java)
                    intentTemp.putExtra("id", supportParam)
                }
            }
            "hr_bmi" -> {
                if (isLoginUser()) {
                    intentTemp = Intent(activity, BmiListActivity::class.java)
                    intentTemp.putExtra("id", supportParam)
                }
            }
            "health_tools" -> {

                intentTemp = Intent(this@HomeActivity, StaticPagesActivity::class.java)
                intentTemp.putExtra("type", "health_tools")
                intentTemp.putExtra("slug", supportParam)
            }
            "family" -> {
                if (isLoginUser()) {
                    intentTemp = Intent(this@HomeActivity, LinkFamilyActivity::class.java)

                }
            }
            "blog_details" -> {
                intentTemp = Intent(this@HomeActivity, BlogDetailActivity::class.java)
                intentTemp.putExtra("tagData", supportParam)
            }
            "order_rating" -> {
                // Same screen as "order", plus a flag that asks it to open in rating mode.
                if (isLoginUser()) {
                    intentTemp = Intent(activity, OrderDetailActivity::class.java)
                    intentTemp.putExtra("from", "notification")
                    intentTemp.putExtra("id", supportParam)
                    intentTemp.putExtra("isOrderRating", true)
                }
            }
            "order" -> {
                if (isLoginUser()) {
                    intentTemp = Intent(activity, OrderDetailActivity::class.java)
                    intentTemp.putExtra("from", "notification")
                    intentTemp.putExtra("id", supportParam)
                }
            }
            "web_url" -> {
                // Opens a web page screen with a fixed title and the link parameter as "tagData".
                intentTemp = Intent(activity, StaticPagesActivity::class.java)
                intentTemp.putExtra("title", "Web")
                intentTemp.putExtra("tagData", supportParam)
            }
            "puzzle" -> {
                intentTemp = Intent(this@HomeActivity, PuzzleActivity::class.java)
                intentTemp.putExtra("from", "dynamicLink")
                intentTemp.putExtra("id", supportParam)
            }
        }
        // Stays null for unknown modules, for "referrals", and for signed-out users on protected
        // targets.
        if (intentTemp != null) {
            startActivity(intentTemp)
        }
    }

}
