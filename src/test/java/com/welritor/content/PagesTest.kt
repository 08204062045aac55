/*
 * Robolectric tests check the static pages shown in StaticPagesActivity's WebView. Screening tests
 * open from Home's health menu and share their page. A health_tools launch loads the page named by
 * its slug, and an unknown slug loads nothing. Help's FAQ and terms entries open their global
 * URLs.
 */
package com.welritor.content

import com.welritor.row
import com.welritor.text
import android.content.Intent
import android.view.View
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import com.welritor.R
import com.welritor.TestBackend
import com.welritor.activity.HelpActivity
import com.welritor.activity.HomeActivity
import com.welritor.activity.ScreeningTestActivity
import com.welritor.activity.StaticPagesActivity
import com.welritor.fromSplash
import com.welritor.signIn
import com.welritor.screenshot
import com.welritor.startNext
import com.welritor.tap
import com.welritor.support.Global
import com.welritor.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PagesTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * This returns the last URL the WebView was asked to load, or null if it loaded none.
     */
    private fun loaded(page: StaticPagesActivity): String? = shadowOf(page.findViewById<WebView>(R.id.webView)).lastLoadedUrl

    @Test
    fun screeningTestsListAndOpenTheirPageToShare() {
        signIn()
        val home = fromSplash(HomeActivity::class.java)
        val health = healthMenu(home)
        // Row 1 of the health menu is Screening Tools.
        tap(health.row(1).findViewById<View>(R.id.llMain))
        val tests = startNext(ScreeningTestActivity::class.java)
        val list = tests.findViewById<RecyclerView>(R.id.rvRiskTest)
        // The backend serves exactly three screening tests.
        waitUntil { list.adapter?.itemCount == 3 }
        screenshot(tests, "screening-tests")
        tap(list.row(0).findViewById(R.id.llMain))
        val page = startNext(StaticPagesActivity::class.java)
        screenshot(page, "static-page")
        assertEquals("Diabetes risk test", page.text(R.id.tvTitle))
        // The page URL is the backend base plus "page/" and the test's slug.
        assertEquals(TestBackend.backend.baseUrl() + "page/diabetes-risk", loaded(page))
        // Without an installed target for text/plain, the share intent would not resolve.
        installShareApp("text/plain")
        tap(page.findViewById(R.id.ivShareImage))
        // The share text is read from the intent wrapped inside the chooser.
        val share = shadowOf(app).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("Check your diabetes risk", share.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun aTestNamedByANotificationLoadsItsPageAndAnUnknownOneNothing() {
        // This launches the screen as a health_tools notification does, naming the page by slug.
        val known = fromSplash(StaticPagesActivity::class.java, Intent().putExtra("type", "health_tools").putExtra("slug", "heart-check"))
        waitUntil { loaded(known) != null }
        assertEquals(TestBackend.backend.baseUrl() + "page/heart-check", loaded(known))
        assertEquals("Heart health check", known.text(R.id.tvTitle))

        val unknown = fromSplash(StaticPagesActivity::class.java, Intent().putExtra("type", "health_tools").putExtra("slug", "nope"))
        // For an unknown slug the include view is hidden, and the WebView never loads a URL.
        waitUntil { unknown.findViewById<View>(R.id.include).visibility == View.GONE }
        assertNull(loaded(unknown))
    }

    @Test
    fun helpOpensTheStaticPages() {
        signIn()
        val home = fromSplash(HomeActivity::class.java)
        tap(tab(home, R.id.action_profile, "3").requireView().findViewById<View>(R.id.llHelp))
        val help = startNext(HelpActivity::class.java)
        tap(help.findViewById(R.id.rlFaq))
        val faq = startNext(StaticPagesActivity::class.java)
        assertEquals("FAQs", faq.text(R.id.tvTitle))
        assertEquals(Global.faqUrl, loaded(faq))
        // Help is still running under the FAQ screen, so its terms entry can be tapped next.
        tap(help.findViewById(R.id.rlTermCondition))
        assertEquals(Global.termsConditionUrl, loaded(startNext(StaticPagesActivity::class.java)))
    }
}
