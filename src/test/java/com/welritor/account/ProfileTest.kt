/*
 * Exercises the profile screen: editing fields, their validation, a photo from camera or gallery
 * through the cropper, and a preferred chemist chosen from a search. Each test opens the profile
 * as a signed-in user and acts on the form. Once the screen finishes, deliverResult hands its
 * result back wherever the caller must see it. The test then reopens the profile from the account
 * menu to check that the change came back from storage. Saved values are also read from the
 * user_profile_data object in SharedPref and, for the photo, from the file the test backend
 * received.
 */
package com.welritor.account

import com.welritor.text
import com.welritor.lastToast
import com.welritor.waitForToast

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import com.theartofdev.edmodo.cropper.CropImageActivity
import com.welritor.R
import com.welritor.TestBackend
import com.welritor.activity.PreferredChemistSearchListActivity
import com.welritor.activity.UserProfileActivity
import com.welritor.api.response.UserDetailResponse
import com.welritor.dialog.CustomDatePickerDialog
import com.welritor.dialog.DialogPickPhoto
import com.welritor.screenshot
import com.welritor.startNext
import com.welritor.reveal
import com.welritor.tap
import com.welritor.type
import com.welritor.utils.SharedPref
import com.welritor.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ProfileTest {
    private val app = RuntimeEnvironment.getApplication()
    private val backend get() = TestBackend.backend

    /**
     * Months are zero-based, as DatePicker.updateDate takes them, so (1990, 4, 17) is 17 May 1990.
     * Waiting until the dialog is no longer showing lets the positive button's handler finish
     * before the form is read.
     */
    private fun UserProfileActivity.pickBirthDate(year: Int, month: Int, day: Int) {
        tap(reveal(findViewById(R.id.rlDOB)))
        val picker = ShadowDialog.getLatestDialog() as CustomDatePickerDialog
        picker.datePicker.updateDate(year, month, day)
        screenshot(picker.window!!.decorView, "profile-birth-date")
        tap(picker.getButton(DialogInterface.BUTTON_POSITIVE))
        waitUntil { !picker.isShowing }
    }

    /** The row of the blood-group list that shows [text], as the profile screen lays it out. */
    private fun RecyclerView.rowWithText(text: String): View =
        (0 until childCount).map { getChildAt(it) }.first { it.text(R.id.tvBloodGroup) == text }

    /**
     * Waiting for the mobile field to fill marks the user's data as loaded; fields read any
     * earlier would still be empty.
     */
    private fun reopen(account: com.welritor.fragment.AccountFragment): UserProfileActivity {
        tap(account.requireView().findViewById(R.id.rlTopProfile))
        val profile = startNext(UserProfileActivity::class.java)
        waitUntil { profile.findViewById<EditText>(R.id.etupMobile).text.isNotEmpty() }
        return profile
    }

    @Test
    fun editedFieldsAreSavedAndShownAgain() {
        val (account, profile) = openProfile()
        val form = profile.window.decorView
        screenshot(profile, "profile")
        type(form.findViewById(R.id.etupFirstName), "Nisha")
        type(form.findViewById(R.id.etupLastName), "Verma")
        type(form.findViewById(R.id.etupEmail), "nisha@example.com")
        profile.pickBirthDate(1990, 4, 17)
        // The form shows day, month name and year, while the stored value checked later is
        // 1990-05-17.
        assertEquals("17 May 1990", form.text(R.id.etupDOB))
        tap(reveal(form.findViewById(R.id.rbFemale)))
        tap(reveal(form.findViewById<RecyclerView>(R.id.rvBloodGroup).rowWithText("B+")))
        tap(reveal(form.findViewById(R.id.rlSubmit)))
        waitUntil { profile.isFinishing }
        assertEquals("Profile updated", lastToast())
        deliverResult(account.requireActivity(), profile)
        // The menu's name only changes once the profile's result is delivered to the Home activity
        // that hosts the account fragment.
        assertEquals("Nisha Verma", account.requireView().text(R.id.tvName))

        val again = reopen(account).window.decorView
        assertEquals(listOf("Nisha", "Verma", "nisha@example.com", "17 May 1990"),
            listOf(again.text(R.id.etupFirstName), again.text(R.id.etupLastName), again.text(R.id.etupEmail), again.text(R.id.etupDOB)))
        assertEquals(R.id.rbFemale, again.findViewById<android.widget.RadioGroup>(R.id.rgupGender).checkedRadioButtonId)
        val user = SharedPref.getPrefCustomObject(app, "user_profile_data", UserDetailResponse.Data::class.java) as UserDetailResponse.Data
        assertEquals(listOf("female", "1990-05-17", "B+"), listOf(user.gender, user.dob, user.bloodGroup))
        // The verified mark is expected to be hidden for the newly typed, unverified address.
        assertEquals(View.GONE, again.findViewById<View>(R.id.ivEmailVerify).visibility)
    }

    @Test
    fun profileChecksItsFieldsAndTheBackendsAnswer() {
        val (_, profile) = openProfile()
        val form = profile.window.decorView
        // Blank first name, bad email, no birth date and no gender are submitted together, so one
        // tap must give three field errors and a gender toast.
        type(form.findViewById(R.id.etupFirstName), "")
        type(form.findViewById(R.id.etupEmail), "not-an-email")
        tap(reveal(form.findViewById(R.id.rlSubmit)))
        assertEquals(profile.getString(R.string.valid_msg_required_Fname), form.findViewById<TextInputLayout>(R.id.tlFname).error)
        assertEquals(profile.getString(R.string.valid_msg_valid_email), form.findViewById<TextInputLayout>(R.id.tlEmail).error)
        assertEquals(profile.getString(R.string.msg_enter_bday), form.findViewById<TextInputLayout>(R.id.tlDob).error)
        assertEquals("Please select gender", lastToast())

        type(form.findViewById(R.id.etupFirstName), "Nisha")
        // The test expects an empty email to pass local checks. The date is 1 January of next
        // year, so only the backend rejects the submission.
        type(form.findViewById(R.id.etupEmail), "")
        tap(reveal(form.findViewById(R.id.rbMale)))
        profile.pickBirthDate(java.util.Calendar.getInstance().get(java.util.Calendar.YEAR) + 1, 0, 1)
        tap(reveal(form.findViewById(R.id.rlSubmit)))
        waitForToast("Birth date cannot be in the future")
        assertFalse(profile.isFinishing)
    }

    /**
     * Writes a 40 by 30 red JPEG. Because it is wider than tall, the square check after upload can
     * show that the cropper changed it.
     */
    private fun jpeg(file: File): File {
        file.parentFile!!.mkdirs()
        val bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        return file
    }

    /** The user taps the photo, picks [choice] in the sheet; the picker (camera or gallery) answers with [answer]. */
    private fun pickPhoto(profile: UserProfileActivity, choice: Int, answer: (Intent) -> Intent) {
        tap(reveal(profile.findViewById(R.id.ivPhoto)))
        val sheet = ShadowDialog.getLatestDialog() as DialogPickPhoto
        screenshot(sheet.window!!.decorView, "profile-photo-choice")
        tap(sheet.findViewById(choice)!!)
        // The picker intent is taken from the app's started activities and answered directly with
        // RESULT_OK, since no camera or gallery app runs here; answer builds the reply from that
        // request.
        val request = shadowOf(app).nextStartedActivity
        shadowOf(profile).receiveResult(request, Activity.RESULT_OK, answer(request))
        val crop = startNext(CropImageActivity::class.java)
        val buttons = ArrayList<View>()
        // The cropper's Crop control is found by its visible text; single fails if no view, or
        // more than one, carries that text.
        crop.window.decorView.findViewsWithText(buttons, "Crop", View.FIND_VIEWS_WITH_TEXT)
        tap(buttons.single())
        deliverResult(profile, crop)
    }

    @Test
    fun photoFromCameraOrGalleryGoesThroughTheCropperAndIsUploaded() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        val (account, profile) = openProfile()
        pickPhoto(profile, R.id.llCamera) { request ->
            assertEquals("android.media.action.IMAGE_CAPTURE", request.action)
            val output = request.getParcelableExtra<Uri>("output")!!
            // The camera reply carries no data. Instead, the photo is written to the output URI
            // the request named, so the result Intent is left empty.
            app.contentResolver.openOutputStream(output)!!.use { it.write(jpeg(File(app.cacheDir, "shot.jpg")).readBytes()) }
            Intent()
        }
        pickPhoto(profile, R.id.llPhotos) { request ->
            assertEquals(Intent.ACTION_GET_CONTENT, request.action)
            // The gallery reply instead points at the file through the result's data URI.
            Intent().setData(Uri.fromFile(jpeg(File(app.cacheDir, "gallery/photo.jpg"))))
        }
        assertTrue(profile.findViewById<View>(R.id.ivPhoto).let { it is android.widget.ImageView && it.drawable != null })
        tap(reveal(profile.findViewById(R.id.rbMale)))
        profile.pickBirthDate(1985, 0, 2)
        tap(profile.findViewById(R.id.rlSubmit))
        waitUntil { profile.isFinishing }
        val user = SharedPref.getPrefCustomObject(app, "user_profile_data", UserDetailResponse.Data::class.java) as UserDetailResponse.Data
        val bytes = backend.uploadedFile(user.profilePicture)
        // FF D8 are the first two bytes of every JPEG, so the uploaded file is checked to be a
        // JPEG before it is decoded.
        assertEquals(0xFF.toByte(), bytes[0])
        assertEquals(0xD8.toByte(), bytes[1])
        val square = android.graphics.BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        // The source was 40 by 30, so equal sides show the crop was applied before upload.
        assertEquals(square.width, square.height)
        reopen(account)
        // After reopening, the stored picture path must be unchanged, so loading the profile does
        // not replace the uploaded picture reference.
        assertEquals(user.profilePicture,
            (SharedPref.getPrefCustomObject(app, "user_profile_data", UserDetailResponse.Data::class.java) as UserDetailResponse.Data).profilePicture)
    }

    @Test
    fun preferredChemistIsChosenFromTheSearch() {
        val (account, profile) = openProfile()
        assertEquals(View.VISIBLE, profile.findViewById<View>(R.id.llSelectChemist).visibility)
        tap(reveal(profile.findViewById(R.id.llChemistUi)))
        val search = startNext(PreferredChemistSearchListActivity::class.java)
        val list = search.findViewById<RecyclerView>(R.id.rvChemistList)
        // A query with no match must show the empty message first, so results left from an earlier
        // query cannot satisfy the next wait.
        type(search.findViewById(R.id.etSearch), "zzz")
        waitUntil { search.findViewById<View>(R.id.tvMessage).visibility == View.VISIBLE }
        type(search.findViewById(R.id.etSearch), "green")
        // Both the adapter count and the laid-out children are waited on, since getChildAt(0)
        // below needs the row laid out, not just present in the adapter.
        waitUntil { list.adapter!!.itemCount == 1 && list.childCount == 1 }
        assertEquals("Green Cross Chemist", list.getChildAt(0).text(R.id.tvTitle))
        tap(list.getChildAt(0).findViewById(R.id.llMain))
        // Choosing a chemist raises a confirmation AlertDialog, and its positive button is what
        // lets the search screen finish.
        tap((ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE))
        waitUntil { search.isFinishing }
        deliverResult(profile, search)
        assertEquals("Green Cross Chemist", profile.window.decorView.text(R.id.tvChemistName))
        assertEquals(View.VISIBLE, profile.findViewById<View>(R.id.llPreferredChemist).visibility)

        profile.finish()
        val again = reopen(account)
        assertEquals("Green Cross Chemist", again.window.decorView.text(R.id.tvChemistName))
        // The address is checked only for containing CH1003, so the rest of its formatting may
        // vary.
        assertTrue(again.window.decorView.text(R.id.tvChemistAddress).contains("CH1003"))
    }
}
