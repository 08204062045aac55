/*
 * Robolectric tests of the daily contest and past-puzzle screens, reached from Home's offer list.
 * openPuzzles taps the third offer row and returns the PuzzleActivity that starts. page<T>() waits
 * until a fragment of type T has a view, and puzzlePage() first moves the pager to the puzzles.
 * Tests drive views by taps, spinner selections and touch events, then check answers, winner
 * sheets, share intents and guests sent to sign-in.
 */
package com.welritor.contest

import com.welritor.row
import com.welritor.count
import com.welritor.text
import com.welritor.says
import com.welritor.waitForToast

import android.graphics.drawable.ColorDrawable
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welritor.dialog.BottomSheetWinnerList
import com.welritor.fragment.PuzzleFragment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
import android.widget.EditText
import android.widget.Spinner
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.welritor.R
import com.welritor.TestBackend
import com.welritor.activity.HomeActivity
import com.welritor.activity.PuzzleActivity
import com.welritor.activity.ShareImageActivity
import com.welritor.activity.SignInActivity
import com.welritor.fragment.ContestFragment
import com.welritor.fragment.HomeFragment
import com.welritor.screenshot
import com.welritor.signIn
import com.welritor.tap
import com.welritor.type
import com.welritor.startNext
import com.welritor.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ContestTest {

    /** Home's "Solve the daily puzzle" banner opens the contest and puzzles screen. */
    private fun openPuzzles(home: HomeActivity): PuzzleActivity {
        val fragment = home.supportFragmentManager.findFragmentByTag("1") as HomeFragment
        val offers = fragment.binding.rvOffer
        // Row index 2 exists only once at least three offers are bound, hence the count above two.
        waitUntil { offers.count() > 2 }
        tap(offers.row(2).findViewById(R.id.rlMainRow))   // "Solve the daily puzzle"
        return startNext(PuzzleActivity::class.java)
    }

    private inline fun <reified T : Fragment> PuzzleActivity.page(): View {
        // The fragment must exist and have created its view, since requireView below throws for
        // one without a view.
        waitUntil { supportFragmentManager.fragments.any { it is T && it.view != null } }
        // Each PuzzleActivity has its own fragment manager, so two open activities give two
        // separate pages.
        return supportFragmentManager.fragments.first { it is T }.requireView()
    }

    @Test
    fun contestCountsDownTakesTheAnswerAndShares() {
        signIn()
        val (home, _) = home()
        val puzzles = openPuzzles(home)
        val contest = puzzles.page<ContestFragment>()
        assertEquals(2, puzzles.findViewById<ViewPager>(R.id.viewPager).adapter!!.count)   // contest and puzzles
        assertEquals("Guess the medicine", contest.text(R.id.tvContestTitle1))
        // The timer matches with or without hours, e.g. "03h : 12m : 05s" and "12m : 05s", so this
        // waits until the countdown has been formatted.
        waitUntil { contest.text(R.id.tvTimer).matches(Regex("(\\d\\dh : )?\\d\\dm : \\d\\ds")) }
        screenshot(puzzles, "contest-tab")
        val spinner = contest.findViewById<Spinner>(R.id.spAnswer)
        assertEquals(View.VISIBLE, contest.findViewById<View>(R.id.llAnswerSpinner).visibility)
        // Position 0 is the "Choose Answer" prompt, so real answers start at position 1.
        assertEquals(listOf("Choose Answer", "Paracetamol", "Ibuprofen", "Metformin"), (0 until spinner.count).map { spinner.getItemAtPosition(it) })

        // With the prompt still selected, the submission is refused with a toast.
        tap(contest.findViewById(R.id.btSubmitAnsSpinner))                       // nothing chosen
        waitForToast("Please select Answer")
        spinner.setSelection(1)
        tap(contest.findViewById(R.id.btSubmitAnsSpinner))
        waitUntil { contest.findViewById<View>(R.id.llAnswerSubmitted).visibility == View.VISIBLE }
        assertEquals(View.GONE, contest.findViewById<View>(R.id.llAnswerSpinner).visibility)
        screenshot(puzzles, "contest-answered")

        tap(contest.findViewById(R.id.tvShare))
        val share = startNext(ShareImageActivity::class.java)
        // Only the end of the path is checked, since the start of the URL depends on the test
        // backend.
        assertTrue(share.intent.getStringExtra("puzzleImg")!!.endsWith("img/contest-501-share.png"))
        assertEquals("Play the daily health puzzle \n${TestBackend.backend.baseUrl()}page/about-us", share.intent.getStringExtra("puzzleTxt"))

        // Coming back later, the stored answer shows as submitted.
        val again = openPuzzles(home).page<ContestFragment>()
        // This is a new activity and fragment, so the submitted state comes from a fresh load, not
        // from the first screen's views.
        assertEquals("Your answer is in, or the contest has closed", again.says(R.id.llAnswerSubmitted))
        assertEquals(View.GONE, again.findViewById<View>(R.id.llAnswerSpinner).visibility)
    }

    @Test
    fun aGuestSignsInFromTheContestAndASecondAnswerIsRefused() {
        // No signIn() comes before home(), so the contest opens for a guest. The new user's mobile
        // number is kept for signing in from the contest later.
        val mobile = TestBackend.newUser()
        TestBackend.use()
        val (home, _) = home()
        val puzzles = openPuzzles(home)
        val guest = puzzles.page<ContestFragment>()
        screenshot(puzzles, "contest-tab-guest")
        // Guests get no answer spinner, only btLogin.
        assertEquals(View.GONE, guest.findViewById<View>(R.id.llAnswerSpinner).visibility)
        tap(guest.findViewById(R.id.btLogin))
        val signIn = startNext(SignInActivity::class.java)
        type(signIn.findViewById(R.id.etMobile), mobile)
        type(signIn.findViewById(R.id.etPassword), "secret1")
        tap(signIn.findViewById(R.id.ivLogin))
        // A finishing sign-in screen marks the login as done. The PuzzleActivity started next is
        // kept as first.
        waitUntil { signIn.isFinishing }
        val first = startNext(PuzzleActivity::class.java)
        // A second PuzzleActivity opened from Home puts the same contest on two screens, and the
        // second has not seen the first one's answer.
        val stale = openPuzzles(home)                                               // the same contest open twice
        val one = first.page<ContestFragment>()
        val two = stale.page<ContestFragment>()
        // Positions 2 and 3 are different real answers. So the refusal below comes from the
        // contest already having an answer, not from the same choice made twice.
        one.findViewById<Spinner>(R.id.spAnswer).setSelection(2)
        tap(one.findViewById(R.id.btSubmitAnsSpinner))
        waitUntil { one.findViewById<View>(R.id.llAnswerSubmitted).visibility == View.VISIBLE }
        two.findViewById<Spinner>(R.id.spAnswer).setSelection(3)
        tap(two.findViewById(R.id.btSubmitAnsSpinner))
        waitForToast("You have already answered this puzzle")
        // After the refusal, the second screen keeps its spinner instead of switching to the
        // submitted panel.
        assertEquals(View.VISIBLE, two.findViewById<View>(R.id.llAnswerSpinner).visibility)
    }

    /** Runs the main looper with its clock moving, so animations and smooth scrolls finish. */
    private fun settle() = repeat(30) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS) }

    private fun View.touch(action: Int) {
        // Each call sends one event at (0, 0) and then settles. A press and its release are
        // therefore separate calls, with time passing between them.
        dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0f, 0f, 0))
        settle()
    }

    private fun PuzzleActivity.puzzlePage(): View {
        val pager = findViewById<ViewPager>(R.id.viewPager)
        // Before the adapter is set there are no pages to move to.
        waitUntil { pager.adapter != null }                                        // the contest and puzzles have loaded
        pager.currentItem = 1                                                      // the user swipes to the puzzles
        // settle moves the clock 30 × 100 ms = 3 s, so the page change completes before
        // PuzzleFragment's view is looked up.
        settle()
        return page<PuzzleFragment>()
    }

    private fun winnerSheet(page: View): BottomSheetWinnerList {
        tap(page.findViewById(R.id.llWinner))
        // The sheet is read as the latest dialog recorded, so this lookup must follow straight
        // after the tap that opens it.
        return ShadowDialog.getLatestDialog() as BottomSheetWinnerList
    }

    /**
     * Collects the text of the given view id from each row, tvAnswer by default.
     */
    private fun RecyclerView.texts(id: Int = R.id.tvAnswer) = (0 until count()).map { row(it).text(id) }

    @Test
    fun puzzlesPageRevealTheAnswersAndTheWinners() {
        signIn("9876543210")                                                       // the seed's demo user answered the past puzzles
        val (home, _) = home()
        val puzzles = openPuzzles(home)
        val page = puzzles.puzzlePage()
        val pages = page.findViewById<RecyclerView>(R.id.rvPuzzle)
        val answers = page.findViewById<RecyclerView>(R.id.rvCenterAnswer)
        // rvPuzzle holds three past puzzles, and tvRight is tapped twice below to reach the third.
        assertEquals(3, pages.count())
        assertEquals("Which vitamin does sunlight help the body make?", page.text(R.id.tvGuessWord))
        assertEquals(View.GONE, answers.visibility)
        screenshot(puzzles, "puzzle-1")
        val pulse = page.findViewById<View>(R.id.ivPulse)
        pulse.touch(MotionEvent.ACTION_DOWN)                                       // press and hold
        // 700 ms of real time pass while the finger is down, making a hold rather than a tap.
        // settle then runs what the looper has queued.
        Thread.sleep(700)
        settle()
        assertEquals(View.VISIBLE, answers.visibility)
        // While held, the answers take the place of the puzzle list, and the release swaps them
        // back.
        assertEquals(View.GONE, pages.visibility)
        assertEquals(listOf("Vitamin D"), answers.texts())
        screenshot(puzzles, "puzzle-1-answer")
        pulse.touch(MotionEvent.ACTION_UP)
        assertEquals(View.GONE, answers.visibility)
        assertEquals(View.VISIBLE, pages.visibility)

        var sheet = winnerSheet(page)
        screenshot(sheet.window!!.decorView, "puzzle-1-winners")
        assertEquals(listOf("Vitamin D"), sheet.findViewById<RecyclerView>(R.id.rvCorrectAnswer)!!.texts())
        // The user's own answer differs from the correct one, which is why the wrong-answer card
        // shows.
        assertEquals(listOf("Vitamin C"), sheet.findViewById<RecyclerView>(R.id.rvYourAnswer)!!.texts())
        assertEquals(View.VISIBLE, sheet.findViewById<View>(R.id.llCardWrongAnswer)!!.visibility)
        assertEquals(listOf("Asha M"), sheet.findViewById<RecyclerView>(R.id.rvWinners)!!.texts(R.id.tvWinnerName))
        // Tapping the sheet's header closes it.
        tap(sheet.findViewById(R.id.llWinnerHeader)!!)
        assertTrue(!sheet.isShowing)

        tap(page.findViewById(R.id.tvRight))
        settle()
        screenshot(puzzles, "puzzle-2")
        sheet = winnerSheet(page)
        screenshot(sheet.window!!.decorView, "puzzle-2-winners")
        val winners = sheet.findViewById<RecyclerView>(R.id.rvWinners)!!  // the user is one of two winners
        assertEquals(listOf("Neha S", "Demo Patient"), winners.texts(R.id.tvWinnerName))
        // The user's own row, the second winner, is tinted clrBlueLightAlpha10. Its background
        // must be a ColorDrawable or the cast throws.
        assertEquals(home.getColor(R.color.clrBlueLightAlpha10), (winners.row(1).findViewById<View>(R.id.llMain).background as ColorDrawable).color)
        ShadowDialog.getLatestDialog().dismiss()

        tap(page.findViewById(R.id.tvRight))
        settle()
        // After two tvRight taps the third puzzle is on screen. pulse is the same view that was
        // found from the page earlier.
        assertEquals("Three words for getting over a cold?", page.text(R.id.tvGuessWord))
        screenshot(puzzles, "puzzle-3")
        pulse.touch(MotionEvent.ACTION_DOWN)                                       // the answers show while held
        Thread.sleep(700)
        settle()
        assertEquals(listOf("Rest", "Fluids", "Sleep"), answers.texts())
        pulse.touch(MotionEvent.ACTION_UP)
        sheet = winnerSheet(page)
        screenshot(sheet.window!!.decorView, "puzzle-3-winners")
        val mine = sheet.findViewById<RecyclerView>(R.id.rvYourAnswer)!!
        assertEquals(listOf("Rest", "Fluids", "Exercise"), mine.texts())
        // Row 2, the third answer, is the one that differs from the correct list, and it is shown
        // in red.
        assertEquals(home.getColor(R.color.clrRed), mine.row(2).findViewById<TextView>(R.id.tvAnswer).currentTextColor)
        // When nobody answered correctly, the sheet shows llNoWinner and its message instead of a
        // winner list.
        assertEquals(View.VISIBLE, sheet.findViewById<View>(R.id.llNoWinner)!!.visibility)
        assertEquals("Nobody answered correctly", sheet.findViewById<TextView>(R.id.tvNoWinnerData)!!.text.toString())
        sheet.dismiss()

        tap(page.findViewById(R.id.tvShare))
        // The share image path names the third puzzle's id, 403.
        assertTrue(startNext(ShareImageActivity::class.java).intent.getStringExtra("puzzleImg")!!.endsWith("img/puzzle-403-share.png"))
    }

    @Test
    fun aGuestIsAskedToSignInToSeeTheirAnswer() {
        // No sign-in, so the puzzles and the winner sheet are reached as a guest.
        TestBackend.use()
        val (home, _) = home()
        val puzzles = openPuzzles(home)
        val page = puzzles.puzzlePage()
        screenshot(puzzles, "puzzle-guest")
        val sheet = winnerSheet(page)
        screenshot(sheet.window!!.decorView, "puzzle-winners-guest")
        // A guest sees neither the own-answer block nor the wrong-answer card.
        assertEquals(View.GONE, sheet.findViewById<View>(R.id.llYourAnswer)!!.visibility)
        assertEquals(View.GONE, sheet.findViewById<View>(R.id.llCardWrongAnswer)!!.visibility)
        // For a guest, tapping the right-answer block leads to SignInActivity.
        tap(sheet.findViewById(R.id.llRightAnswer)!!)
        startNext(SignInActivity::class.java)
    }
}
