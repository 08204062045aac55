/*
 * Shows a swipeable pager of puzzles and lets the user press and hold a button to reveal the
 * current puzzle's answer. onCreateView inflates the binding, wires the scroll and touch
 * listeners, then fills the pager and picks the starting page. When the pager settles, the page
 * index goes into currentPosition and setWinnerData loads that page's heading, share data and
 * answer. A 500 ms hold starts the reveal animations and releasing starts the hide animations.
 * onAnimationEnd reads motionEventNumber to decide which views to show or hide, and separate
 * handlers cover paging buttons, sharing and the winner sheet, each logging an analytics event.
 */
package com.welritor.fragment

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.analytics.FirebaseAnalytics
import com.welritor.R
import com.welritor.activity.ShareImageActivity
import com.welritor.adapter.ImageSlidingAdapter
import com.welritor.adapter.PuzzleCenterAnswerAdapter
import com.welritor.api.response.PuzzleContestDetailResp
import com.welritor.databinding.FragmentPuzzelBinding
import com.welritor.dialog.BottomSheetWinnerList
import java.util.Timer
import java.util.TimerTask

/**
 * dataBean supplies the puzzleDetails list for every page. When puzzleId matches an item's id, the
 * pager opens on that item; an empty puzzleId keeps page 0.
 */
class PuzzleFragment(var dataBean: PuzzleContestDetailResp.DataBean?
,private var puzzleId: String?) : BaseFragment(),
    Animation.AnimationListener, View.OnClickListener {
    /**
     * Assigned in onCreateView before any listener or setup method touches a view, so every other
     * member relies on onCreateView having run.
     */
    lateinit var binding: FragmentPuzzelBinding
    /**
     * Set by setWinnerData for the current page and read only when the share button is tapped.
     */
    private var puzzleShareImage: String? = null
    private var puzzleShareText: String? = null
    /**
     * Each of these four fields keeps the latest animation started through the matching start
     * method, so onAnimationEnd can match an ending animation by identity. Starting a new one
     * replaces the old reference.
     */
    private var zoomInOutShare: Animation? = null
    private var zoomInOutAnswerText: Animation? = null
    private var zoomInOutRecyclerView: Animation? = null
    private var zoomInNextPuzzle: Animation? = null
    private var imageSlidingAdapter: ImageSlidingAdapter? = null
    /**
     * Replaced on every press, because a java.util.Timer cannot schedule new tasks once it has
     * been cancelled.
     */
    var timer: Timer? = null
    /**
     * Becomes true only when the 500 ms hold task has run. On release it decides whether there is
     * a reveal to undo.
     */
    var holdAnimation = false
    private var behavior: BottomSheetBehavior<FrameLayout>? = null
    var mFirebaseAnalytics: FirebaseAnalytics? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Must run first, because intView, setListener and setData all reach views through
        // binding.
        binding = FragmentPuzzelBinding.inflate(layoutInflater)

        timer = Timer()

        intView()
        setListener()
        setData()

        // No call inside onCreateView logs an event, so fetching the instance after setData is
        // enough. The listeners that log only fire later.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(activity!!)
        mFirebaseAnalytics!!.setCurrentScreen(activity!!, javaClass.simpleName /* screen name */, javaClass.simpleName /* screen class override */)

        return binding.root
    }

    private fun intView() {
        binding.rvPuzzle.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Only the idle state does anything; dragging and settling are ignored.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Apart from the starting page, currentPosition changes only when scrolling settles. With PagerSnapHelper
                    // the first visible item is the page that was snapped to, and the winner
                    // dialog reads this value.
                    currentPosition = (binding.rvPuzzle.layoutManager as LinearLayoutManager)!!.findFirstVisibleItemPosition()

                    Log.e("=====", "" + currentPosition)
                    // Logs the swipe event once per fragment instance, the first time any scroll
                    // settles. Smooth scrolls started by the arrow buttons count as well.
                    if (!isSwipeFirstTime) {
                        isSwipeFirstTime = true
                        val bundle = Bundle()
                        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "swipe_puzzle")
                        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "swipe_puzzle")
                        mFirebaseAnalytics!!.logEvent("puzzle", bundle)
                    }


                    // Reloads the heading, answer and share data for the page that was settled on.
                    setWinnerData(dataBean!!.puzzleDetails[currentPosition])
                }
            }
        })
    }

    private fun setListener() {

        // All four clicks go through onClick, which tells them apart by view id.
        binding.tvLeft.setOnClickListener(this)
        binding.tvRight.setOnClickListener(this)
        binding.tvShare.setOnClickListener(this)
        binding.llWinner.setOnClickListener(this)



        // Holding the button for 500 ms reveals the answer, releasing it hides it again
        binding.ivPulse.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(view: View?, event: MotionEvent): Boolean {

                Log.e("events==", "" + event.actionMasked)

                // Written before the switch, so it always holds the action of the event being
                // handled.
                isLastevent = event.actionMasked
                when (event.actionMasked) {
                    MotionEvent.ACTION_DOWN -> run {
                        if (isLastevent == MotionEvent.ACTION_CANCEL) return false

                        timer = Timer()
                        // The task runs on the Timer's own thread after 500 ms. A release within
                        // that time cancels it, so no reveal happens.
                        timer!!.schedule(object : TimerTask() {
                            override fun run() {
                                val bundle = Bundle()
                                bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "click_hold_answer")
                                bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "hold_answer")
                                mFirebaseAnalytics!!.logEvent("puzzle", bundle)
                                holdAnimation = true
                                // Set before any reveal animation starts, so onAnimationEnd takes
                                // its reveal branch for them.
                                motionEventNumber = 0

                                Log.e("down", "===down")
                                // The view changes are posted to the UI thread, because views
                                // cannot be touched from the Timer thread.
                                activity!!.runOnUiThread(object : Runnable {
                                    override fun run() {

                                        // Stops the looping pulse and up-down animations started
                                        // in setData, so the zoom animations can take over these
                                        // views.
                                        binding.tvTapAndHold.clearAnimation()
                                        binding.llNextPuzzle.clearAnimation()
                                        val zoom = AnimationUtils.loadAnimation(activity!!, R.anim.zoom_in_question)
                                        binding.ivQuestion.startAnimation(zoom)

                                        val zoomi = AnimationUtils.loadAnimation(activity!!, R.anim.zoom_out_puzzle)
                                        binding.llNextPuzzle.startAnimation(zoomi)

                                        val zoomw = AnimationUtils.loadAnimation(activity!!, R.anim.zoom_in_winner)
                                        binding.llWinner.startAnimation(zoomw)

                                        // Only these three calls attach this fragment as listener;
                                        // the question, puzzle and winner animations above never
                                        // reach onAnimationEnd.
                                        startZoomInShare()
                                        startZoomInRv()
                                        startZoomOutAnswerText()
                                    }
                                })
                            }
                        }, 500)
                    }
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> run {
                        // Always cancels, so a release before 500 ms drops the pending reveal
                        // task.
                        timer!!.cancel()
                        // A short tap never started the reveal, so there is nothing to reverse and
                        // the event is not consumed.
                        if (!holdAnimation) return false
                        holdAnimation = false
                        // Switches onAnimationEnd to its hide branch before the reverse animations
                        // start.
                        motionEventNumber = 1
                    Log.e("up", "===up")
                        val zoom = AnimationUtils.loadAnimation(activity!!, R.anim.zoom_out_question)
                        binding.ivQuestion.startAnimation(zoom)

                        val zoomw = AnimationUtils.loadAnimation(activity!!, R.anim.zoom_out_winner)
                        binding.llWinner.startAnimation(zoomw)
                        // When this zoom ends, onAnimationEnd restarts the idle pulse and up-down
                        // loops.
                        startZoomInNextPuzzle()
                        startZoomOutShare()
                        startZoomOutRv()
                        startZoomInAnswerText()
                    }
                    else -> return false
                } //end switch
                // Consuming the event keeps the later move and up events coming to this listener.
                return true
            }
        })
    }




    private fun setData() {


        // Attached before the null check, so paging snaps one item at a time even when there is no
        // data.
        val snapHelper: SnapHelper = PagerSnapHelper()
        snapHelper.attachToRecyclerView(binding.rvPuzzle)


        // With no data the pager stays empty and the answer area is never filled.
        if (dataBean == null) return
        imageSlidingAdapter = ImageSlidingAdapter(activity!!, dataBean!!.puzzleDetails)
        binding.rvPuzzle.adapter = imageSlidingAdapter


       // Finds the first item whose id equals puzzleId and stops there; with no match,
       // currentPosition stays 0.
       if(puzzleId!="") {
           for (i in dataBean!!.puzzleDetails.indices) {
               if (dataBean!!.puzzleDetails[i].id.equals(puzzleId)) {
                   val position = i
                   currentPosition = i
                   // Scrolling waits for the first layout pass. The listener removes itself so it
                   // runs only once, e.g. a match at index 3 scrolls to page 3 after layout.
                   binding.rvPuzzle.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                       override fun onGlobalLayout() {
                           binding.rvPuzzle.scrollToPosition(position)
                           binding.rvPuzzle.viewTreeObserver.removeOnGlobalLayoutListener(this)
                       }
                   })
                   break
               }
           }
       }
        // Idle-state loops; the hold gesture clears them and the end of the next-puzzle zoom
        // restarts them.
        var animation = AnimationUtils.loadAnimation(activity!!, R.anim.pulse)
        binding.llNextPuzzle.startAnimation(animation)

        animation = AnimationUtils.loadAnimation(activity!!, R.anim.updown_infinite)
        binding.tvTapAndHold.startAnimation(animation)

        // The heading and answer start from the page scrolled to, or item 0 when no puzzleId
        // matches. An empty puzzleDetails list throws here.
        setWinnerData(dataBean!!.puzzleDetails[currentPosition])
    }

    /**
     * Refreshes everything that depends on the current page. The share text is shareText, a space
     * and newline, then shareLink.
     */
    private fun setWinnerData(puzzleDetails: PuzzleContestDetailResp.DataBean.PuzzleDetailsBean) {
        binding.tvGuessWord.text = puzzleDetails.puzzleHeadingMessage

        puzzleShareImage = puzzleDetails.shareImage
        puzzleShareText = puzzleDetails.shareText + " \n" + puzzleDetails.shareLink

        // Each comma-separated part becomes one item, e.g. "A,B,C" gives three items. Text without
        // a comma gives one item.
        val answer = puzzleDetails.correctAnswer
        val array = answer.split(",").toTypedArray()
        binding.rvCenterAnswer.adapter = PuzzleCenterAnswerAdapter(activity!!, array.asList())
        // Clears any leftover animation on the answer list so the new adapter starts from a still
        // view.
        binding.rvCenterAnswer.clearAnimation()
    }

    override fun onAnimationStart(animation: Animation) {}
    /**
     * During a reveal the pager is hidden after its zoom-in, the answer list shown after its
     * zoom-out and the share button hidden after its fade-in. During a hide each of these is
     * reversed and the idle loops are restarted.
     */
    override fun onAnimationEnd(animation: Animation) {
        // Animations that end before the first hold are ignored, because the starting value of
        // motionEventNumber is neither 0 nor 1.
        if (motionEventNumber == 0) {
            if (animation === zoomInOutRecyclerView) {
                binding.rvPuzzle.visibility = View.GONE
            } else if (animation === zoomInOutAnswerText) {
                binding.rvCenterAnswer.visibility = View.VISIBLE
                binding.rvCenterAnswer.clearAnimation()
            } else if (animation === zoomInOutShare) {
                binding.tvShare.visibility = View.GONE
            }
        } else if (motionEventNumber == 1) {
            if (animation === zoomInOutRecyclerView) {
                binding.rvPuzzle.visibility = View.VISIBLE
            } else if (animation === zoomInOutAnswerText) {
                binding.rvCenterAnswer.visibility = View.GONE
                binding.rvCenterAnswer.clearAnimation()

            } else if (animation === zoomInOutShare) {
                binding.tvShare.visibility = View.VISIBLE
            } else if(animation===zoomInNextPuzzle){
                var animation = AnimationUtils.loadAnimation(activity!!, R.anim.pulse)
                binding.llNextPuzzle.startAnimation(animation)
                animation = AnimationUtils.loadAnimation(activity!!, R.anim.updown_infinite)
                binding.tvTapAndHold.startAnimation(animation)
            }
        }
    }

    override fun onAnimationRepeat(animation: Animation) {}





    fun startZoomInNextPuzzle() {
        zoomInNextPuzzle = AnimationUtils.loadAnimation(activity!!, R.anim.zoom_in_puzzle)
        // Registering this fragment as listener lets onAnimationEnd react to this animation.
        if (zoomInNextPuzzle != null) zoomInNextPuzzle!!.setAnimationListener(this)
        binding.llNextPuzzle.startAnimation(zoomInNextPuzzle)
    }


    fun startZoomInShare() {
        // The in and out animations share one field, so only the one started last is matched in
        // onAnimationEnd.
        zoomInOutShare = AnimationUtils.loadAnimation(activity!!, R.anim.fade_in)
        if (zoomInOutShare != null) zoomInOutShare!!.setAnimationListener(this)
        binding.tvShare.startAnimation(zoomInOutShare)
    }

    fun startZoomOutShare() {
        zoomInOutShare = AnimationUtils.loadAnimation(activity!!, R.anim.fade_out)
        if (zoomInOutShare != null) zoomInOutShare!!.setAnimationListener(this)
        binding.tvShare.startAnimation(zoomInOutShare)
    }

    fun startZoomInRv() {
        zoomInOutRecyclerView = AnimationUtils.loadAnimation(activity!!, R.anim.zoom_in)
        if (zoomInOutRecyclerView != null) zoomInOutRecyclerView!!.setAnimationListener(this)
        binding.rvPuzzle.startAnimation(zoomInOutRecyclerView)
    }

    // 0 while the answer is being revealed, 1 while it is being hidden
    var motionEventNumber = -11111
    fun startZoomOutAnswerText() {
        // Clears the running animation before the new one starts, so the answer list never shows
        // two animations at once.
        binding.rvCenterAnswer.clearAnimation()
        zoomInOutAnswerText = AnimationUtils.loadAnimation(activity!!, R.anim.zoom_out)
        if (zoomInOutAnswerText != null) zoomInOutAnswerText!!.setAnimationListener(this)
        binding.rvCenterAnswer.startAnimation(zoomInOutAnswerText)
    }

    fun startZoomInAnswerText() {
        binding.rvCenterAnswer.clearAnimation()

        zoomInOutAnswerText = AnimationUtils.loadAnimation(activity!!, R.anim.zoom_in)
        if (zoomInOutAnswerText != null) zoomInOutAnswerText!!.setAnimationListener(this)
        binding.rvCenterAnswer.startAnimation(zoomInOutAnswerText)
    }

    fun startZoomOutRv() {
        zoomInOutRecyclerView = AnimationUtils.loadAnimation(activity!!, R.anim.zoom_out)
        if (zoomInOutRecyclerView != null) zoomInOutRecyclerView!!.setAnimationListener(this)
        binding.rvPuzzle.startAnimation(zoomInOutRecyclerView)
    }


    /**
     * Index into dataBean.puzzleDetails of the page on screen. It is set at startup and whenever
     * scrolling settles, and read by setWinnerData callers and the winner sheet.
     */
    private var currentPosition: Int = 0
    override fun onClick(v: View) {
        when (v.id) {
            R.id.tvLeft -> {
                val bundle = Bundle()
                bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "click_navigate")
                bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "puzzle_previous")
                mFirebaseAnalytics!!.logEvent("puzzle", bundle)
                val linearLayoutManager = binding.rvPuzzle.layoutManager as LinearLayoutManager?
                if (linearLayoutManager!!.findFirstVisibleItemPosition() != 0) {
                    binding.rvPuzzle.smoothScrollToPosition(
                        linearLayoutManager.findFirstVisibleItemPosition() - 1
                    )
                }
            }
            R.id.tvRight -> {
                val bundle1 = Bundle()
                bundle1.putString(FirebaseAnalytics.Param.ITEM_ID, "click_navigate")
                bundle1.putString(FirebaseAnalytics.Param.ITEM_NAME, "puzzle_next")
                mFirebaseAnalytics!!.logEvent("puzzle", bundle1)
                val recyclerView = binding.rvPuzzle
                val linearLayoutManager1 = binding.rvPuzzle.layoutManager as LinearLayoutManager
                // Uses the last visible position plus one. With snapping only one page shows, so
                // this is the next page, and reaching it calls setWinnerData through the scroll
                // listener.
                recyclerView.smoothScrollToPosition(
                    linearLayoutManager1.findLastVisibleItemPosition() + 1
                )
            }
            R.id.tvShare -> {
                val bundle2 = Bundle()
                bundle2.putString(FirebaseAnalytics.Param.ITEM_ID, "click_share")
                bundle2.putString(FirebaseAnalytics.Param.ITEM_NAME, "share_puzzle")
                mFirebaseAnalytics!!.logEvent("puzzle", bundle2)
                // Passes the image and text stored for the current page by setWinnerData.
                val intent = Intent(activity, ShareImageActivity::class.java)
                intent.putExtra("from", "from")
                intent.putExtra("puzzleImg", puzzleShareImage)
                intent.putExtra("puzzleTxt", puzzleShareText)
                startActivity(intent)
            }

            R.id.llWinner ->{
                val bundle = Bundle()
                bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "click_winner")
                bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "lucky_winner")
                mFirebaseAnalytics!!.logEvent("puzzle", bundle)
                // The sheet shows winners for the page currently in view.
                val dialog = BottomSheetWinnerList(baseActivity, dataBean!!.puzzleDetails[currentPosition])
                // Forcing the state to expanded with a zero peek height makes the sheet open
                // fully, with no partly open resting position.
                behavior = BottomSheetBehavior.from(dialog.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout)
                behavior!!.state = BottomSheetBehavior.STATE_EXPANDED
                behavior!!.peekHeight = 0
                behavior!!.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                     override fun onStateChanged(bottomSheet: View, newState: Int) {
                        Log.e("newState", "" + newState)
                        // Dragging the sheet down to half-expanded or collapsed dismisses the
                        // whole dialog instead of leaving it partly open.
                        if (newState == BottomSheetBehavior.STATE_HALF_EXPANDED) {
                            Log.e("hello", "collaps")
                            dialog.dismiss()
                        } else if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                            Log.e("hello", "collaps")
                            dialog.dismiss()
                        }
                    }

                     override fun onSlide(bottomSheet: View, slideOffset: Float) {}
                })
                dialog.show()
            }
        }
    }

    var isLastevent=0
            /**
             * Becomes true after the first settled scroll so the swipe analytics event is logged
             * only once.
             */
            private var isSwipeFirstTime : Boolean = false
    companion object {
    }


}
