/*
 * Names the SharedPref entries the app stores. The messaging service writes strFCMToken when the
 * token refreshes, reads the user, device and access keys to register it, and sets
 * isCalledOneTimeInit once the server confirms. Renaming any value leaves data already saved under
 * the old key unread.
 */
package com.welritor.support

object PreferencesKeys {

    //user related
    const val strAccessToken = "access_token"
    const val strUserId = "user_id"
    const val strPatientId = "patient_id"
    const val strDeviceId = "device_id"
    const val strFCMToken = "fcmToken"

    //state management
    const val strFirstDashClick = "first_dash_analytics"
    const val userProfileData = "user_profile_data"
    const val strLogin = "isLogin"
    const val strSelectedFamilyMember = "selected_family_member"

    const val configResponse = "configResponse"

    //force update
    const val strRCForceUpdateLastCheckedDate = "last_checked_date"
    const val strRCForceUpdateIsClickOnNotNow = "is_click_on_not_now"
    const val isCalledOneTimeInit = "is_called_one_time_init"

    const val isOnboardingAlreadyShow = "isOnboardingShow"
    const val isPreferredPharmacyDialogOpened = "isPreferredPharmacyDialogOpened"

    const val recentSearch = "recentSearch"
}
