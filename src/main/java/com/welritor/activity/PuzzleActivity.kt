/*
 * Shows a contest tab, a puzzle tab or both in a ViewPager, chosen from one server response.
 * onCreate makes the status bar transparent, reads the launch extras and then requests the contest
 * and puzzle details. The response callback decides which screens exist and calls setupViewPager,
 * which builds the adapter and picks the starting tab. The type, puzzleId and strFrom fields are
 * filled from the intent before the request and read again in the callback, which may change type.
 */
package com.welritor.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.welritor.R
import com.welritor.api.ApiClient
import com.welritor.api.RetrofitCallback
import com.welritor.api.response.PuzzleContestDetailResp
import com.welritor.fragment.ContestFragment
import com.welritor.fragment.PuzzleFragment
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PuzzleActivity : BaseActivity() {

    var viewPager: ViewPager? = null
    private var type: String? = ""
    private var puzzleId: String? = ""
    private var strFrom: String? = ""
    /**
     * Set from the "from" extra; when true, back opens HomeActivity and finishAffinity closes this
     * activity and those below it in the same task.
     */
    private var isFromOutSide = false
    override fun onBackPressed() {
        if (isFromOutSide) {
            startActivity(Intent(this, HomeActivity::class.java))
            finishAffinity()
        } else
            super.onBackPressed()

    }

    private fun initView() {
        findViewById<View>(R.id.tvBack).setOnClickListener { onBackPressed() }
        viewPager = findViewById(R.id.viewPager)

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_puzzel)
        if (Build.VERSION.SDK_INT < 21) {
            setWindowFlag(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, true)
        }
        // Content is laid out behind the status bar; on API 21+ the translucent flag is then
        // cleared so the transparent statusBarColor takes effect.
        window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        if (Build.VERSION.SDK_INT >= 21) {
            setWindowFlag(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false)
            window.statusBarColor = Color.TRANSPARENT
        }
        initView()
        // Must run before the request, because the response callback reads puzzleId, strFrom and
        // type.
        getIntentData()
        callGetReferralList()
    }


    private fun getIntentData() {
        if (intent.getStringExtra("from") != null) {
            // Any non-empty "from" value counts as coming from outside, not only "dynamicLink".
            isFromOutSide = intent.getStringExtra("from")?.isNotEmpty()!!
            strFrom = intent.getStringExtra("from")
        }
        if (intent.getStringExtra("type") != null)
            type = intent.getStringExtra("type")
        if (intent.getStringExtra("id") != null)
            puzzleId = intent.getStringExtra("id")
    }

    @SuppressLint("WrongConstant")
    private fun setWindowFlag(bits: Int, on: Boolean) {
        val win = window
        val winParams = win.attributes
        if (on) {
            winParams.flags = winParams.flags or bits
        } else {
            winParams.flags = winParams.flags and bits.inv()
        }
        win.attributes = winParams
    }

    /**
     * pagerScreen is "both", "puzzle" or "contest"; only "both" with type "puzzle" opens on tab 1
     * (puzzle), otherwise tab 0, which in "both" mode is the contest tab.
     */
    fun setupViewPager(pagerScreen: String, dataBean: PuzzleContestDetailResp.DataBean) {
        val adapter = ViewPagerAdapter(supportFragmentManager, pagerScreen, dataBean)
        viewPager!!.adapter = adapter

        if (pagerScreen == "both" && type == "puzzle") {
            viewPager!!.setCurrentItem(1, true)
        } else
            viewPager!!.setCurrentItem(0)

    }

    inner class ViewPagerAdapter(
        fm: FragmentManager,
        var pagerScreen: String,
        var dataBean: PuzzleContestDetailResp.DataBean
    ) :
        FragmentPagerAdapter(fm) {

        /**
         * Being an inner class, the adapter reads the activity's puzzleId when each page is
         * created; in "both" mode position 0 is contest and 1 is puzzle.
         */
        override fun getItem(position: Int): Fragment {
            return if (pagerScreen == "puzzle") {
                PuzzleFragment(dataBean, puzzleId)
            } else if (pagerScreen == "contest") {
                ContestFragment(dataBean)
            } else {
                when (position) {
                    0 -> ContestFragment(dataBean)
                    1 -> PuzzleFragment(dataBean, puzzleId)
                    else -> ContestFragment(dataBean)
                }
            }
        }

        override fun getCount(): Int {
            return if (pagerScreen == "both") 2 else 1
        }

        /**
         * Returning POSITION_NONE makes the pager treat every existing page as removed whenever a
         * data change is reported.
         */
        override fun getItemPosition(`object`: Any): Int {
            return POSITION_NONE
        }
    }

    fun callGetReferralList() {
        val params = HashMap(defaultParams())
        val call = ApiClient.getClient().callContestPuzzleListt(params)

        showProgressDialog()
        call.enqueue(RetrofitCallback(activity, object : Callback<PuzzleContestDetailResp> {
            override fun onResponse(
                call: Call<PuzzleContestDetailResp>,
                response: Response<PuzzleContestDetailResp>
            ) {
                hideProgressDialog()
                if (isValidResp(response, true)) {
                    // Assumes the body is non-null once isValidResp accepts the response.
                    val data = response.body()!!.data


                    // A dynamic link to a listed puzzle opens the puzzle tab
                    if (strFrom == "dynamicLink" && puzzleId!!.isNotEmpty() && data.puzzleDetails != null) {

                        // When any listed puzzle's id matches puzzleId, type becomes "puzzle", so
                        // a "both" pager opens on the puzzle tab.
                        for (i in data.puzzleDetails.indices) {
                            if (data.puzzleDetails[i].id == puzzleId)
                                type = "puzzle"
                        }
                    }

                    // Contest present gives "both" or "contest" depending on whether puzzles
                    // exist; no contest gives "puzzle" or closes the screen.
                    if (data.contestDetails != null) {
                        if (data.puzzleDetails != null && data.puzzleDetails.size > 0)
                            setupViewPager("both", data)
                        else
                            setupViewPager("contest", data)
                    } else {

                        if (data.puzzleDetails != null && data.puzzleDetails.size > 0)
                            setupViewPager("puzzle", data)
                        else {
                            showMessageToast("There is no Puzzle available Please try later.")
                            finish()
                        }

                    }
                }
            }

            // On failure only a toast is shown; the activity stays open with no adapter set on the
            // pager.
            override fun onFailure(call: Call<PuzzleContestDetailResp>, t: Throwable) {
                t.printStackTrace()
                hideProgressDialog()
                showMessageToast(getString(R.string.strSomethingWentwrong))
            }

        }))
    }

}
