package com.welritor.api

import android.util.Log

import java.io.File
import java.io.FileInputStream
import java.io.IOException

import okhttp3.MediaType
import okhttp3.RequestBody

import okio.BufferedSink

/**
 * A progress listening file RequestBody given a [File]
 */
class ProgressRequestBody(
    private val mFile: File,
    private val mListener: UploadCallbacks
) : RequestBody() {
    private var mPath: String? = null
    // The client has no logging interceptor, so the body is written once and that one pass
    // reports its progress.
    private var firstBuffer : Boolean = true

    interface UploadCallbacks {
        fun onProgressUpdate(percentage: Int)
        fun onError()
        fun onFinish()

        // here we add another method, to notify how much byte has been uploaded
        fun onProgressByte(uploaded: Long, total: Long)
    }
    override fun contentType(): MediaType? {
        return MediaType.parse(
            "image/jpeg"
        )
    }

    @Throws(IOException::class)
    override fun contentLength(): Long {
        return mFile!!.length()
    }

    @Throws(IOException::class)
    override fun writeTo(sink: BufferedSink) {
        // A 2048-byte buffer with a 5000-byte file gives reads of 2048, 2048 and 904 bytes. With
        // integer division the progress reported is 40, 81 and 100.
        val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
        val OurInputStream= FileInputStream(mFile)

            try {
                var uploaded = 0.toLong()
                var read = 0
                while (OurInputStream.read(buffer).also({ read = it }) != -1) {
                    uploaded += read.toLong()
                    if(firstBuffer) {
                        // A zero-length file never enters the loop, so this division never runs
                        // with a length of 0.
                        mListener.onProgressUpdate((100 * uploaded / mFile.length()).toInt())

                        // report how many bytes have been uploaded
                        mListener.onProgressByte(uploaded, mFile.length())
                    }
                    sink.write(buffer, 0, read)
                }
                // onFinish is gated by the same flag as the progress calls above.
                if(firstBuffer) {
                    mListener!!.onFinish()
                }
            }catch (e : Exception){
                e.printStackTrace()
                OurInputStream.close()
                mListener.onError()
            }finally {
                OurInputStream.close()
            }
            firstBuffer = true
    }

    init {
        Log.e("path    " ,""+mFile.path)

    }

    companion object {
        private const val DEFAULT_BUFFER_SIZE = 2048
    }

}
