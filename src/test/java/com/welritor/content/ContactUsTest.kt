package com.welritor.content

import android.view.View
import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout
import com.welritor.R
import com.welritor.TestBackend
import com.welritor.activity.ContactUsActivity
import com.welritor.activity.HelpActivity
import com.welritor.activity.HomeActivity
import com.welritor.fromSplash
import com.welritor.signIn
import com.welritor.startNext
import com.welritor.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = TALL)
class ContactUsTest {
    private fun open(): ContactUsActivity {
        signIn()
        val home = fromSplash(HomeActivity::class.java)
        tab(home, R.id.action_profile, "3").requireView().findViewById<View>(R.id.llHelp).performClick()
        startNext(HelpActivity::class.java).findViewById<View>(R.id.rlContactUs).performClick()
        return startNext(ContactUsActivity::class.java)
    }

    private fun ContactUsActivity.fill(name: String, phone: String, email: String, message: String) {
        findViewById<EditText>(R.id.etName).setText(name)
        findViewById<EditText>(R.id.etPhone).setText(phone)
        findViewById<EditText>(R.id.etEmail).setText(email)
        findViewById<EditText>(R.id.etMessage).setText(message)
        findViewById<View>(R.id.rlSubmit).performClick()
    }

    private fun ContactUsActivity.error(id: Int) = findViewById<TextInputLayout>(id).error?.toString()

    @Test
    fun aMessageIsSent() {
        val contact = open()
        contact.fill("Asha Contact", "9812345678", "asha@example.com", "Where is my order?")
        waitUntil { contact.isFinishing }
        val sent = TestBackend.backend.contactMessages().last()
        assertEquals("Asha Contact", sent["firstname"])
        assertEquals("9812345678", sent["mobile"])
        assertEquals("Where is my order?", sent["message"])
        assertTrue(lastToastOrNull()!!.startsWith("Thank you, Asha Contact"))
    }

    @Test
    fun emptyOrInvalidFieldsAreShownAndNothingIsSent() {
        val contact = open()
        val before = TestBackend.backend.contactMessages().size
        contact.fill("", "", "", "")
        assertEquals(contact.getString(R.string.valid_msg_required_name), contact.error(R.id.tlName))
        assertEquals(contact.getString(R.string.valid_msg_required_mobile), contact.error(R.id.tlMobile))
        assertEquals(contact.getString(R.string.valid_msg_required_email), contact.error(R.id.tlEmail))
        assertEquals(contact.getString(R.string.valid_msg_required_message), contact.error(R.id.tlMsg))

        contact.fill("Asha", "12345", "asha@", "Hello")
        assertEquals(contact.getString(R.string.valid_msg_valid_mobile), contact.error(R.id.tlMobile))
        assertEquals(contact.getString(R.string.valid_msg_valid_email), contact.error(R.id.tlEmail))
        assertFalse(contact.findViewById<TextInputLayout>(R.id.tlName).isErrorEnabled)
        assertFalse(contact.isFinishing)
        assertEquals(before, TestBackend.backend.contactMessages().size)
    }
}
