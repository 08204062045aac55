/*
 * Shows one puzzle contest screen built from the contest detail passed to the constructor,
 * choosing between a sign-in button, an answer spinner, a text box or a list of answer fields from
 * the login state, contest status and puzzle type. onCreateView inflates the binding, wires
 * listeners, fills the views and only then starts a one-second timer, so the binding exists before
 * setData or any tick touches it. Each tick counts down from a locally advanced copy of the server
 * time toward the contest end, the next start or the start, switching to a "new contest soon"
 * layout, and reloads the host activity when nothing is ahead. All three answer inputs end in
 * callSubmitAns, which posts the answer and shows the submitted panel on success. Clicks and
 * text-box focus log "puzzle" analytics events before acting.
 */
package com.welritor.fragment

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.bumptech.glide.Glide
import com.google.firebase.analytics.FirebaseAnalytics
import com.welritor.R
import com.welritor.activity.ShareImageActivity
import com.welritor.activity.SignInActivity
import com.welritor.adapter.PuzzleMultipleAnswerAdapter
import com.welritor.adapter.PuzzleSpinnerAdapter
import com.welritor.api.ApiClient
import com.welritor.api.RetrofitCallback
import com.welritor.api.model.PuzzleAnswerModel
import com.welritor.api.response.CommonResponse
import com.welritor.api.response.PuzzleContestDetailResp
import com.welritor.databinding.FragmentContestBinding
import com.welritor.utils.DateUtil
import com.welritor.utils.Other
import com.welritor.utils.SharedPref
import com.welritor.utils.hideKeyboard
import java.util.ArrayList
import java.util.HashMap
import java.util.Timer
import java.util.TimerTask
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Keeps the whole contest detail from the constructor; its contestDetails part is what setData,
 * updateTime and callSubmitAns read.
 */
class ContestFragment(dataBean: PuzzleContestDetailResp.DataBean) : BaseFragment(),
    View.OnClickListener {

    private var puzzleContestDataBean: PuzzleContestDetailResp.DataBean = dataBean
    /**
     * When this is null, setData returns without touching the views, while updateTime and
     * callSubmitAns dereference it with !! and throw.
     */
    var dataBean: PuzzleContestDetailResp.DataBean.ContestDetailsBean? = puzzleContestDataBean.contestDetails
    /**
     * Replaced by startTimer, and cancelled in onDestroy or once the countdown has nothing left to
     * count to.
     */
    var timer: Timer? = null

    /**
     * Ticks run on the timer thread while the cancel runs later on the UI thread, so several ticks
     * can each post a reload; this flag lets only the first posted reload restart the activity.
     */
    internal var istimerCanceling = false

    /**
     * Both share fields are filled by setData and handed to ShareImageActivity by the share click.
     */
    private var puzzleShareText: String? = null
    private var puzzleShareImage: String? = null
    private var mFirebaseAnalytics: FirebaseAnalytics? = null

    private lateinit var binding: FragmentContestBinding

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates with the fragment's own inflater and no container; the view is attached when
        // returned.
        binding = FragmentContestBinding.inflate(layoutInflater)

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(activity!!)
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(activity!!)
        // Records the screen under the class's simple name for both the screen name and the class
        // override.
        mFirebaseAnalytics!!.setCurrentScreen(activity!!, javaClass.simpleName, javaClass.simpleName)

        initView()
        setData()
        startTimer()
        return binding.root
    }

    private fun setData() {
        val dataBean = dataBean ?: return
        if ((puzzleContestDataBean.puzzleDetails?.size ?: 0) == 0) {
            binding.llswipe.visibility = View.INVISIBLE
        }
        // A null or empty title leaves whatever text the layout already holds.
        dataBean.puzzleContestTitle1.apply {
            if (!this.isNullOrEmpty())
                binding.tvContestTitle1.text = this
        }

        dataBean.puzzleContestTitle2.apply {
            if (!this.isNullOrEmpty())
                binding.tvContestTitle2.text = this
        }
        puzzleShareImage = dataBean.shareImage
        // The share text is the share text and link joined by a space and a newline.
        puzzleShareText = dataBean.shareText + " \n" + dataBean.shareLink

        // The contest image is loaded only while the contest is running ("1"); otherwise the
        // layout's image stays.
        if (dataBean.isContestWorking == "1") {
            Glide.with(activity!!).load(dataBean.mobileImage).into(binding.ivContest)
        }

        // Branch order matters: a guest always gets the login button whatever the contest status,
        // then a closed contest ("0") or an existing answer shows the submitted panel, and only an
        // open contest without an answer gets an input chosen by puzzleType.
        if (!baseActivity.isLoginUser()) {
            binding.btLogin.visibility = View.VISIBLE
            binding.llAnswerEditbox.visibility = View.GONE
            binding.llAnswerSubmitted.visibility = View.GONE
            binding.rvMultiAns.visibility = View.GONE
            binding.llAnswerSpinner.visibility = View.GONE
            binding.llGuessWordTitle.visibility = View.VISIBLE
        } else if (dataBean.isContestWorking == "0") {
            binding.btLogin.visibility = View.GONE
            binding.llAnswerEditbox.visibility = View.GONE
            binding.llAnswerSpinner.visibility = View.GONE
            binding.rvMultiAns.visibility = View.GONE
            binding.llAnswerSubmitted.visibility = View.VISIBLE
            binding.llGuessWordTitle.visibility = View.VISIBLE
        } else if (dataBean.userAnswer.isNotEmpty()) {
            binding.btLogin.visibility = View.GONE
            binding.llAnswerEditbox.visibility = View.GONE
            binding.llAnswerSpinner.visibility = View.GONE
            binding.rvMultiAns.visibility = View.GONE
            binding.llAnswerSubmitted.visibility = View.VISIBLE
            binding.llGuessWordTitle.visibility = View.VISIBLE
        } else {
            binding.llGuessWordTitle.visibility = View.VISIBLE
            binding.btLogin.visibility = View.GONE
            binding.llAnswerSubmitted.visibility = View.GONE
            binding.rvMultiAns.visibility = View.GONE

            if (dataBean.puzzleType == "options") {
                binding.llAnswerEditbox.visibility = View.GONE
                binding.rvMultiAns.visibility = View.GONE
                binding.llAnswerSpinner.visibility = View.VISIBLE

                val arrayItem = ArrayList<String>()
                // The placeholder sits at position 0, which btSubmitAnsSpinner rejects;
                // pre-answers ["A","B"] give items ["Choose Answer","A","B"].
                arrayItem.add("Choose Answer")
                arrayItem.addAll(dataBean.puzzlePreAnswer)

                val spinnerAdapter =
                    PuzzleSpinnerAdapter(
                        activity!!,
                        R.layout.row_spinner,
                        arrayItem
                    )
                spinnerAdapter.setDropDownViewResource(R.layout.row_spinner)
                binding.spAnswer.adapter = spinnerAdapter
                binding.spAnswer.setSelection(0)
            } else if (dataBean.puzzleType == "withoutoptions") {
                binding.llAnswerEditbox.visibility = View.VISIBLE
                binding.llAnswerSpinner.visibility = View.GONE
                binding.rvMultiAns.visibility = View.GONE

            } else if (dataBean.puzzleType == "multiple_answer") {
                binding.llAnswerEditbox.visibility = View.GONE
                binding.llAnswerSpinner.visibility = View.GONE
                binding.rvMultiAns.visibility = View.VISIBLE

                // The first pre-answer holds the number of answer fields
                var answerCount = 0
                val answerList: ArrayList<PuzzleAnswerModel> = ArrayList()
                try {
                    // Any exception here, such as an empty list, a non-string first element or
                    // non-numeric text, is caught and leaves answerCount at 0.
                    answerCount = Integer.parseInt(dataBean.puzzlePreAnswer[0])
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // The loop runs from 0 through answerCount inclusive, so it always adds
                // answerCount + 1 empty fields; a parsed count of 3 gives 4 fields, and a failed
                // parse leaves answerCount at 0 and gives 1 field.
                for (i in 0..answerCount) {
                    answerList.add(PuzzleAnswerModel("", ""))
                }
                // The adapter's submit callback goes through the same login check and analytics
                // event as the two submit buttons.
                val puzzleMultipleAnswerAdapter = PuzzleMultipleAnswerAdapter(baseActivity, answerList)
                puzzleMultipleAnswerAdapter.setOnClickSubmitListner(object : PuzzleMultipleAnswerAdapter.OnClickSubmitListner {
                    override fun onclickSubmit(answer: String) {
                        if (baseActivity.isLoginUser()) {
                            val bumdlePuzzle1 = Bundle()
                            bumdlePuzzle1.putString(FirebaseAnalytics.Param.ITEM_ID, "click_for_answer")
                            bumdlePuzzle1.putString(FirebaseAnalytics.Param.ITEM_NAME, "contest_submit")
                            mFirebaseAnalytics!!.logEvent("puzzle", bumdlePuzzle1)
                            callSubmitAns(answer)
                        } else {
                            startActivity(Intent(activity!!, SignInActivity::class.java))
                            SharedPref.setPrefString(activity!!, "", "puzzle")
                        }
                    }
                })
                binding.rvMultiAns.adapter = puzzleMultipleAnswerAdapter
            }
        }
    }

    private fun initView() {
        binding.btLogin.setOnClickListener(this)
        binding.btSubmitAnsSpinner.setOnClickListener(this)
        binding.btSubmitAns.setOnClickListener(this)
        binding.tvShare.setOnClickListener(this)

        // The submit button is shown only while the text box has focus, and each focus gain logs
        // an analytics event.
        binding.etAnswer.setOnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                val bumdlePuzzle1 = Bundle()
                bumdlePuzzle1.putString(FirebaseAnalytics.Param.ITEM_ID, "click_for_answer")
                bumdlePuzzle1.putString(FirebaseAnalytics.Param.ITEM_NAME, "contest_editbox")
                mFirebaseAnalytics!!.logEvent("puzzle", bumdlePuzzle1)

                binding.btSubmitAns.visibility = View.VISIBLE
            } else {
                binding.btSubmitAns.visibility = View.GONE
            }
        }
        binding.etAnswer.setOnEditorActionListener(TextView.OnEditorActionListener { v, actionId, event ->
            if (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER || actionId == EditorInfo.IME_ACTION_DONE) {
                binding.btSubmitAns.performClick()
            }
            false
        })
    }

    private fun startTimer() {
        // Cancelling the old timer first keeps a repeated call from leaving two timers ticking.
        timer?.cancel()
        timer = Timer()
        // The first tick has no delay so the timer text fills at once; ticks run on the Timer's
        // background thread, which is why updateTime posts every view change through
        // runOnUiThread.
        timer?.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                updateTime()
            }
        }, 0, 1000)
    }

    override fun onDestroy() {
        super.onDestroy()
        timer?.cancel()
    }


    /**
     * Re-parses all times every tick from the "yyyy-MM-dd HH:mm:ss" strings; a string that fails
     * to parse makes the !! throw on the timer thread.
     */
    private fun updateTime() {
        val dataBean = dataBean!!

        val curr = DateUtil.stringDateToDateObject(
            dataBean.serverCurrentTime,
            "yyyy-MM-dd HH:mm:ss"
        )!!.time

        val endTime = DateUtil.stringDateToDateObject(
            dataBean.contestEndDatetime,
            "yyyy-MM-dd HH:mm:ss"
        )!!.time

        val startTime = DateUtil.stringDateToDateObject(
            dataBean.contestStartDatetime,
            "yyyy-MM-dd HH:mm:ss"
        )!!.time

        // Stays 0 when there is no next start, so the nextStartTime > curr test fails and a
        // finished running contest falls through to the reload.
        var nextStartTime: Long = 0
        if (dataBean.nextContestStartTime != null && dataBean.nextContestStartTime!!.isNotEmpty()) {
            nextStartTime = DateUtil.stringDateToDateObject(
                dataBean.nextContestStartTime,
                "yyyy-MM-dd HH:mm:ss"
            )!!.time
        }
        // For a running contest with curr 10:00:00 and end 10:00:05 the timer shows five seconds
        // left; after five ticks curr equals the end, so the next-start or reload branch takes
        // over.
        if (dataBean.isContestWorking == "1") {
            if (endTime > curr) {
                activity!!.runOnUiThread(Runnable {
                    binding.tvTimer.text = Other.formatTimeRemaining(curr, endTime)
                })
            } else if (nextStartTime > curr) {
                activity!!.runOnUiThread(Runnable {
                    // Switching to the new-contest layout is repeated on every tick of this
                    // countdown, so it overwrites the titles and image set by setData each second.
                    UiSetForNewContest()
                    binding.tvTimer.text = Other.formatTimeRemaining(curr, nextStartTime)
                })
            } else {
                // Countdown is over: stop ticking and reload the host activity once
                activity!!.runOnUiThread(Runnable {
                    timer?.cancel()
                    // The Handler is created inside the UI-thread runnable, so the delayed reload
                    // runs on the main thread one second later.
                    Handler().postDelayed({
                        if (!istimerCanceling) {
                            istimerCanceling = true
                            // If the fragment is no longer attached there is no host to restart,
                            // and nothing happens.
                            val host = activity ?: return@postDelayed
                            val intent = host.intent
                            host.finish()
                            // Finishing and starting the host with its own intent restarts the
                            // whole activity.
                            host.startActivity(intent)
                        }
                    }, 1000)
                })
            }
        } else {
            // A contest that is not running counts down to its start time; once that has passed,
            // the host is reloaded as above.
            if (startTime > curr) {
                activity!!.runOnUiThread(Runnable {
                    UiSetForNewContest()
                    binding.tvTimer.text = Other.formatTimeRemaining(curr, startTime)
                })
            } else {
                // Countdown is over: stop ticking and reload the host activity once
                activity!!.runOnUiThread(Runnable {
                    timer?.cancel()
                    Handler().postDelayed({
                        if (!istimerCanceling) {
                            istimerCanceling = true
                            val host = activity ?: return@postDelayed
                            val intent = host.intent
                            host.finish()
                            host.startActivity(intent)
                        }
                    }, 1000)
                })
            }
        }
        // Advance the locally tracked server time by one tick
        dataBean.serverCurrentTime = DateUtil.dateFromMilisec(curr + 1000)
    }

    /**
     * Replaces titles, timer caption and image with fixed text and a blurred picture, and hides
     * the share link and answer inputs.
     */
    private fun UiSetForNewContest() {
        binding.tvShare.visibility = View.GONE
        binding.tvContestTitle1.text = "New contest is going to start soon"
        binding.tvContestTitle2.text = "Stay tuned"
        binding.tvContestTimerTitle.text = "Contest will be open in"
        binding.ivContest.setImageResource(R.drawable.blurred_img)
        binding.llAnswerEditbox.visibility = View.GONE
        binding.llAnswerSpinner.visibility = View.GONE
        binding.llAnswerSubmitted.visibility = View.INVISIBLE
    }

    /**
     * Dispatches by id for the four views that initView registers with this listener.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.btLogin -> {
                val bumdlePuzzle1 = Bundle()
                bumdlePuzzle1.putString(FirebaseAnalytics.Param.ITEM_ID, "click_login")
                bumdlePuzzle1.putString(FirebaseAnalytics.Param.ITEM_NAME, "contest_login")
                mFirebaseAnalytics!!.logEvent("puzzle", bumdlePuzzle1)
                activity!!.startActivity(Intent(activity!!, SignInActivity::class.java))
                SharedPref.setPrefString(activity!!, "", "puzzle")
            }

            R.id.btSubmitAns -> {
                // Only an empty string is rejected; text made only of spaces is submitted.
                if (binding.etAnswer.text.toString().isEmpty()) {
                    baseActivity.showAlertToast("Please enter Answer")
                    activity!!.hideKeyboard()
                } else if (baseActivity.isLoginUser()) {
                    val bumdlePuzzle1 = Bundle()
                    bumdlePuzzle1.putString(FirebaseAnalytics.Param.ITEM_ID, "click_for_answer")
                    bumdlePuzzle1.putString(FirebaseAnalytics.Param.ITEM_NAME, "contest_submit")
                    mFirebaseAnalytics!!.logEvent("puzzle", bumdlePuzzle1)
                    callSubmitAns(binding.etAnswer.text.toString())
                } else {
                    startActivity(Intent(activity!!, SignInActivity::class.java))
                    SharedPref.setPrefString(activity!!, "", "puzzle")
                }
            }

            R.id.btSubmitAnsSpinner -> {
                // Position 0 is the "Choose Answer" placeholder added in setData.
                if (binding.spAnswer.selectedItemPosition == 0) {
                    baseActivity.showAlertToast("Please select Answer")
                    activity!!.hideKeyboard()
                } else if (baseActivity.isLoginUser()) {
                    val bumdlePuzzle1 = Bundle()
                    bumdlePuzzle1.putString(FirebaseAnalytics.Param.ITEM_ID, "click_for_answer")
                    bumdlePuzzle1.putString(FirebaseAnalytics.Param.ITEM_NAME, "contest_submit")
                    mFirebaseAnalytics!!.logEvent("puzzle", bumdlePuzzle1)
                    // Sends the text of the chosen spinner item as the answer.
                    callSubmitAns(binding.spAnswer.selectedItem.toString())
                } else {
                    startActivity(Intent(activity!!, SignInActivity::class.java))
                    SharedPref.setPrefString(activity!!, "", "puzzle")
                }
            }

            R.id.tvShare -> {
                val bumdlePuzzle1 = Bundle()
                bumdlePuzzle1.putString(FirebaseAnalytics.Param.ITEM_ID, "click_share")
                bumdlePuzzle1.putString(FirebaseAnalytics.Param.ITEM_NAME, "share_contest")
                mFirebaseAnalytics!!.logEvent("puzzle", bumdlePuzzle1)
                val intent = Intent(activity!!, ShareImageActivity::class.java)
                intent.putExtra("from", "from")
                intent.putExtra("puzzleImg", puzzleShareImage)
                intent.putExtra("puzzleTxt", puzzleShareText)
                startActivity(intent)
            }
        }
    }

    private fun callSubmitAns(answer: String) {
        val mapData = HashMap<String, Any>()
        // Default parameters go in first, so contest_answer and puzzle_id win over any keys of the
        // same name.
        mapData.putAll(baseActivity.defaultParams())
        mapData["contest_answer"] = answer
        mapData["puzzle_id"] = dataBean!!.id
        val call = ApiClient.getClient().callSavePuzzleAns(mapData as HashMap<String, String>)
        // The progress dialog is hidden in both the response and the failure callback.
        baseActivity.showProgressDialog()
        call.enqueue(RetrofitCallback(activity!!, object : Callback<CommonResponse> {
            override fun onResponse(call: Call<CommonResponse>, response: Response<CommonResponse>) {
                baseActivity.hideProgressDialog()
                // On a valid response all inputs are hidden and the submitted panel shown, the
                // same end state setData gives a user who has already answered; otherwise the
                // inputs stay for another try.
                if (baseActivity.isValidResp(response, true)) {
                    binding.llAnswerEditbox.visibility = View.GONE
                    binding.llAnswerSpinner.visibility = View.GONE
                    binding.rvMultiAns.visibility = View.GONE
                    binding.llAnswerSubmitted.visibility = View.VISIBLE
                }
            }

            // On a network failure the inputs stay visible, so the user can submit again.
            override fun onFailure(call: Call<CommonResponse>, t: Throwable) {
                t.printStackTrace()
                baseActivity.hideProgressDialog()
                baseActivity.showMessageToast(baseActivity.getString(R.string.strSomethingWentwrong))
            }
        }))
    }
}
