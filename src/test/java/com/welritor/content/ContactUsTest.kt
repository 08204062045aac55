/*
 * Robolectric tests reach Contact Us through profile, then Help, as a signed-in user. They fill
 * its four fields and submit. A valid form must reach the backend's stored contact messages and
 * show a thank-you toast. Empty or malformed fields must show per-field errors, keep the screen
 * open and send nothing.
 */
package com.welritor.content

import com.google.android.material.textfield.TextInputLayout
import android.view.View
import com.welritor.R
import com.welritor.TestBackend
import com.welritor.activity.ContactUsActivity
import com.welritor.activity.HelpActivity
import com.welritor.activity.HomeActivity
import com.welritor.fromSplash
import com.welritor.signIn
import com.welritor.screenshot
import com.welritor.startNext
import com.welritor.tap
import com.welritor.type
import com.welritor.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ContactUsTest {
    /**
     * Each call signs in and walks the same path through Home and Help, taking a screenshot of
     * each screen.
     */
    private fun open(): ContactUsActivity {
        signIn()
        val home = fromSplash(HomeActivity::class.java)
        tap(tab(home, R.id.action_profile, "3").requireView().findViewById<View>(R.id.llHelp))
        val help = startNext(HelpActivity::class.java)
        screenshot(help, "help")
        tap(help.findViewById(R.id.rlContactUs))
        return startNext(ContactUsActivity::class.java).also { screenshot(it, "contact-us") }
    }

    /**
     * Every call submits, so a test that fills the form twice submits twice.
     */
    private fun ContactUsActivity.fill(name: String, phone: String, email: String, message: String) {
        type(findViewById(R.id.etName), name)
        type(findViewById(R.id.etPhone), phone)
        type(findViewById(R.id.etEmail), email)
        type(findViewById(R.id.etMessage), message)
        tap(findViewById(R.id.rlSubmit))
    }

    /**
     * This returns null when the layout shows no error.
     */
    private fun ContactUsActivity.error(id: Int) = findViewById<TextInputLayout>(id).error?.toString()

    @Test
    fun aMessageIsSent() {
        val contact = open()
        contact.fill("Asha Contact", "9812345678", "asha@example.com", "Where is my order?")
        waitUntil { contact.isFinishing }
        // The last entry is the one this test sent, so the assertions read its form fields by key.
        val sent = TestBackend.backend.contactMessages().last()
        assertEquals("Asha Contact", sent["firstname"])
        assertEquals("9812345678", sent["mobile"])
        assertEquals("Where is my order?", sent["message"])
        assertTrue(lastToastOrNull()!!.startsWith("Thank you, Asha Contact"))
    }

    @Test
    fun emptyOrInvalidFieldsAreShownAndNothingIsSent() {
        val contact = open()
        // The count taken before submitting lets the test prove that the invalid submissions added
        // nothing.
        val before = TestBackend.backend.contactMessages().size
        contact.fill("", "", "", "")
        assertEquals(contact.getString(R.string.valid_msg_required_name), contact.error(R.id.tlName))
        assertEquals(contact.getString(R.string.valid_msg_required_mobile), contact.error(R.id.tlMobile))
        assertEquals(contact.getString(R.string.valid_msg_required_email), contact.error(R.id.tlEmail))
        assertEquals(contact.getString(R.string.valid_msg_required_message), contact.error(R.id.tlMsg))

        // The name and message are valid. The five-digit phone and the email with no domain are
        // not.
        contact.fill("Asha", "12345", "asha@", "Hello")
        assertEquals(contact.getString(R.string.valid_msg_valid_mobile), contact.error(R.id.tlMobile))
        assertEquals(contact.getString(R.string.valid_msg_valid_email), contact.error(R.id.tlEmail))
        // A valid name must clear the error left by the empty submit.
        assertFalse(contact.findViewById<TextInputLayout>(R.id.tlName).isErrorEnabled)
        assertFalse(contact.isFinishing)
        assertEquals(before, TestBackend.backend.contactMessages().size)
    }
}
