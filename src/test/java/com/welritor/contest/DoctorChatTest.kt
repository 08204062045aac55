/*
 * Robolectric tests of the doctor chat. A signed-in user goes from the account menu's messages
 * entry to the doctor list, then into a chat where a typed message and a held-mic recording are
 * sent. SoundingRecorder is installed as a shadow, so each finished recording holds
 * SoundingRecorder.SOUND. The test checks that those bytes reached the test backend under the
 * message's audioPath. A second test opens a chat by id and checks the refusal toast and the mic's
 * permission request.
 */
package com.welritor.contest

import com.welritor.row
import com.welritor.count
import com.welritor.text
import com.welritor.waitForToast

import android.Manifest
import android.content.Intent
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.welritor.R
import com.welritor.TestBackend
import com.welritor.activity.DoctorChatDetailActivity
import com.welritor.activity.DoctorListActivity
import com.welritor.adapter.RvDoctorChatAdapter
import com.welritor.fromSplash
import com.welritor.screenshot
import com.welritor.signIn
import com.welritor.tap
import com.welritor.type
import com.welritor.startNext
import com.welritor.support.AudioRecordView
import com.welritor.waitUntil
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [SoundingRecorder::class])
class DoctorChatTest {

    /**
     * Sends one event of the given action at (0, 0), with no looper idling after it.
     */
    private fun View.touch(action: Int) = dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0f, 0f, 0))

    @Test
    fun doctorsAreListedAndAChatSendsTextAndAudio() {
        signIn()
        val (home, _) = home()
        tap(home.accountMenu().requireView().findViewById(R.id.llMessages))
        val list = startNext(DoctorListActivity::class.java)
        val doctors = list.findViewById<RecyclerView>(R.id.rv)
        // The list is expected to hold two doctors for this user.
        waitUntil { doctors.count() == 2 }
        screenshot(list, "doctors")
        val row = doctors.row(0)
        assertEquals("Dr. Nirav Mehta", row.text(R.id.tvTitle))
        assertEquals("Mehta Family Clinic", row.text(R.id.tvClinicName))
        assertEquals(View.GONE, row.findViewById<View>(R.id.llDot).visibility)
        tap(row.findViewById(R.id.rlMainRow))

        val chat = startNext(DoctorChatDetailActivity::class.java)
        val input = chat.findViewById<AudioRecordView>(R.id.recordingView)
        val messages = chat.findViewById<RecyclerView>(R.id.rv)
        assertEquals("Dr. Nirav Mehta", chat.text(R.id.tvTitle))
        type(input.messageView, "I have had a mild fever since yesterday")
        screenshot(chat, "chat-typing")
        tap(input.sendView)
        waitUntil { messages.count() == 1 }
        assertEquals("I have had a mild fever since yesterday", messages.row(0).text(R.id.tvMsg))
        waitForToast("Message sent")

        // Granting these before pressing the mic lets recording start without a permission
        // request. The second test grants none.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        val mic = input.findViewById<View>(R.id.imageViewAudio)
        assertTrue(mic.isShown)
        mic.touch(MotionEvent.ACTION_DOWN)                                          // hold the mic, speak, let go
        // The hold lasts 1100 ms, and the message's duration then reads "1".
        Thread.sleep(1100)
        mic.touch(MotionEvent.ACTION_UP)
        waitUntil { messages.count() == 2 }
        assertEquals(View.VISIBLE, messages.row(1).findViewById<View>(R.id.llAudioPlay).visibility)
        // Index 1 is the audio message, after the text message at index 0. Its fields are read
        // from the adapter's list.
        val audio = (messages.adapter as RvDoctorChatAdapter).list[1]
        assertEquals("1", audio.duration)
        // The uploaded file must equal SOUND byte for byte. That shows the file written in the
        // shadow's stop() is the one sent.
        assertArrayEquals(SoundingRecorder.SOUND, TestBackend.backend.uploadedFile(audio.audioPath))
        screenshot(chat, "chat")
    }

    @Test
    fun anUnknownChatIsRefusedAndTheMicAsksForPermission() {
        signIn()
        // The chat is started directly with id 999999, which has no chat behind it, and with no
        // permissions granted.
        val chat = fromSplash(DoctorChatDetailActivity::class.java, Intent().putExtra("type", "message").putExtra("id", "999999"))
        waitForToast("Chat not found")
        chat.findViewById<View>(R.id.imageViewAudio).touch(MotionEvent.ACTION_DOWN)
        // Without RECORD_AUDIO granted, pressing the mic must request it.
        assertTrue(shadowOf(chat).lastRequestedPermission.requestedPermissions.contains(Manifest.permission.RECORD_AUDIO))
    }
}
