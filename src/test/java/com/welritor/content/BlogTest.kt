/*
 * Robolectric tests open health articles from the profile tab, page through the list and open one
 * article's detail. They check the tags, related posts and share text, then follow a related post.
 * A launch by unknown id must show a toast and leave the details hidden.
 */
package com.welritor.content

import com.welritor.row
import com.welritor.text
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.welritor.R
import com.welritor.activity.BlogDetailActivity
import com.welritor.activity.BlogListActivity
import com.welritor.activity.HomeActivity
import com.welritor.fromSplash
import com.welritor.signIn
import com.welritor.screenshot
import com.welritor.startNext
import com.welritor.tap
import com.welritor.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BlogTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * This reads a TextView inside the row at the given list position. The position must already
     * be laid out for `row` to find it.
     */
    private fun rowText(list: RecyclerView, position: Int, id: Int): String =
        list.row(position).findViewById<android.widget.TextView>(id).text.toString()

    @Test
    fun blogsPageAndOpenWithTagsRelatedPostsAndShare() {
        signIn()
        val home = fromSplash(HomeActivity::class.java)
        // Tag "3" is the profile tab's fragment, and its health-articles entry leads to the blog
        // list.
        tap(tab(home, R.id.action_profile, "3").requireView().findViewById<View>(R.id.llHealthArticles))
        val blogs = startNext(BlogListActivity::class.java)
        val list = blogs.findViewById<RecyclerView>(R.id.rvBlogs)
        waitUntil { list.adapter!!.itemCount > 0 }
        screenshot(blogs, "blogs")
        scrollUntil(list, 11)                                   // all 11 articles, two pages
        assertEquals("What goes in a first aid kit", rowText(list, 10, R.id.tvBlogHead))

        tap(list.row(1).findViewById(R.id.rlMainRow))          // the second newest
        val detail = startNext(BlogDetailActivity::class.java)
        // The details view turns visible only after the article loads, so the asserts below wait
        // for it.
        waitUntil { detail.findViewById<View>(R.id.llBlogDetails).visibility == View.VISIBLE }
        assertEquals("Living well with diabetes", detail.text(R.id.tvBlogHead))
        screenshot(detail, "blog")
        val tags = detail.findViewById<RecyclerView>(R.id.rvTags)
        // Position 1 is the second tag, "#diet".
        assertEquals("#diet", rowText(tags, 1, R.id.tvTag))
        val related = detail.findViewById<RecyclerView>(R.id.rvNextBlogs)
        assertEquals(2, related.adapter!!.itemCount)            // the older and the newer one

        tap(detail.findViewById(R.id.rlShare))
        // Sharing starts a chooser, and the actual share intent travels inside it as EXTRA_INTENT.
        val share = shadowOf(app).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("page/blog-living-with-diabetes"))

        tap(related.row(0).findViewById(R.id.rlMainRow))
        val next = startNext(BlogDetailActivity::class.java)
        // Opening a related post finishes the current detail screen instead of stacking a new one
        // on it.
        assertTrue(detail.isFinishing)
        waitUntil { next.findViewById<View>(R.id.llBlogDetails).visibility == View.VISIBLE }
        assertEquals("Know your blood pressure numbers", next.text(R.id.tvBlogHead))
    }

    @Test
    fun anUnknownArticleShowsNothing() {
        // This launches the detail screen the way an incoming link would, with an id the backend
        // does not know.
        val launch = Intent().putExtra("type", "blog").putExtra("id", "999")
        val detail = fromSplash(BlogDetailActivity::class.java, launch)
        waitUntil { lastToastOrNull() == "Article not found" }
        assertEquals(View.GONE, detail.findViewById<View>(R.id.llBlogDetails).visibility)
    }
}
