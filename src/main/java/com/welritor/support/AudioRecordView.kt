/*
 * Reports a press-and-hold gesture to a RecordingListener; the view itself only tracks the touch,
 * the start time and which row is shown. A press without RECORD_AUDIO permission starts nothing
 * and calls onPermissionRemaining. Otherwise setRecording(true) hides the message row and shows
 * the slide-to-cancel row. That row stays until the gesture ends by a release, a drag far enough
 * left or a system cancel.
 */
package com.welritor.support

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.doAfterTextChanged
import com.welritor.databinding.RecordingLayoutBinding

/**
 * Chat input bar: a message field with a send button, and a mic button that records while held.
 * Releasing the mic completes the recording; sliding the finger left by a third of the bar's
 * width cancels it.
 */
class AudioRecordView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    /**
     * Set through recordingListener; each call is skipped while that property is null.
     */
    interface RecordingListener {
        fun onRecordingStarted()
        fun onRecordingLocked()
        fun onRecordingCompleted(audioTotalTime: Int)
        fun onRecordingCanceled()
        fun onPermissionRemaining()
    }

    private val binding = RecordingLayoutBinding.inflate(LayoutInflater.from(context), this, true)
    var recordingListener: RecordingListener? = null
    /**
     * Guards MOVE, UP and CANCEL so a gesture ends with one completed or canceled call, since
     * touch events keep arriving after a slide-cancel until the finger lifts.
     */
    private var isRecording = false
    private var startTime = 0L
    /**
     * Screen x of the press, kept in raw coordinates so the threshold does not depend on where the
     * mic sits inside the bar.
     */
    private var downX = 0f

    val sendView: View
        get() = binding.imageViewSend

    val messageView: EditText
        get() = binding.editTextMessage

    init {
        // The send button replaces the mic while there is text to send.
        showSendButton(false)
        setRecording(false)
        binding.editTextMessage.doAfterTextChanged { showSendButton(!it.isNullOrBlank()) }
        setMicTouchListener()
    }

    private fun showSendButton(show: Boolean) {
        binding.imageViewSend.visibility = if (show) View.VISIBLE else View.GONE
        binding.imageViewAudio.visibility = if (show) View.GONE else View.VISIBLE
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setMicTouchListener() {
        binding.imageViewAudio.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    if (ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO)
                        != PackageManager.PERMISSION_GRANTED) {
                        recordingListener?.onPermissionRemaining()
                    } else {
                        downX = event.rawX
                        startTime = System.currentTimeMillis()
                        setRecording(true)
                        recordingListener?.onRecordingStarted()
                    }
                }
                // Example: on a 900 px bar pressed at x = 800, the recording is canceled once the
                // finger passes left of 800 − 300 = 500.
                MotionEvent.ACTION_MOVE -> if (isRecording && event.rawX < downX - width / 3f) {
                    setRecording(false)
                    recordingListener?.onRecordingCanceled()
                }
                MotionEvent.ACTION_UP -> if (isRecording) {
                    setRecording(false)
                    // Whole seconds, truncated: a 2.9 s hold reports 2 and a quick tap reports 0.
                    recordingListener?.onRecordingCompleted(((System.currentTimeMillis() - startTime) / 1000).toInt())
                }
                MotionEvent.ACTION_CANCEL -> if (isRecording) {
                    setRecording(false)
                    recordingListener?.onRecordingCanceled()
                }
            }
            // Consuming every event, DOWN included, keeps the rest of the gesture coming to this
            // listener; it also means the mic gets no ordinary click.
            true
        }
    }

    private fun setRecording(recording: Boolean) {
        isRecording = recording
        // INVISIBLE keeps the message row's space, so the bar keeps its layout while the cancel
        // row is shown.
        binding.layoutMessage.visibility = if (recording) View.INVISIBLE else View.VISIBLE
        binding.layoutSlideCancel.visibility = if (recording) View.VISIBLE else View.GONE
    }
}
