/*
 * Robolectric tests that drive the search screen against the test backend: each test signs in,
 * opens search through Home's search box (openSearch returns the activity and its view binding),
 * types or taps, then reads the result list, rows and toasts. Results come from asynchronous
 * requests, so checks on them go through waitUntil, which polls until its condition holds.
 * backendCall changes state on the server directly, or reads a server counter, outside the screens
 * under test.
 */
package com.welritor.shop

import com.welritor.row
import com.welritor.count
import com.welritor.text
import com.welritor.says
import com.welritor.tap
import com.welritor.type
import com.welritor.screenshot
import com.welritor.lastToast

import android.view.View
import android.view.inputmethod.EditorInfo
import com.welritor.R
import com.welritor.activity.SearchActivity
import com.welritor.databinding.ActivitySearchBinding
import com.welritor.signIn
import com.welritor.startNext
import com.welritor.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SearchTest {
    @Test
    fun typedSearchShowsResultsAndSuggestionsAndAddsToCart() {
        signIn()
        val (search, b) = openSearch()
        type(b.etSearch, "parac")
        // The count of 2 is what "parac" is expected to match in the backend's data.
        waitUntil { b.rvMedicine.count() == 2 }
        val row = b.rvMedicine.row(0)
        assertEquals("Paracetamol 500mg Tablet", row.text(R.id.tvProductName))
        screenshot(search, "search-results")
        tap(row.findViewById(R.id.llAdd))
        waitUntil { b.llCart.visibility == View.VISIBLE }
        // After the add, row 0 shows llAdded in place of llAdd, and says reads that view's label.
        assertEquals("Added", b.rvMedicine.row(0).says(R.id.llAdded))
        screenshot(search, "search-added")

        // A misspelt name offers what it may mean; a tap searches for it.
        type(b.etSearch, "")
        type(b.etSearch, "ibuprofn")
        // A row with ivPlus is a suggestion, while product rows carry llAdd, so this waits for
        // exactly one suggestion for the misspelt query.
        waitUntil { b.rvMedicine.count() == 1 && b.rvMedicine.row(0).findViewById<View>(R.id.ivPlus) != null }
        tap(b.rvMedicine.row(0).findViewById(R.id.rlMainRow))
        // Tapping the suggestion puts its name into the box, which starts a new search; the next
        // wait expects product rows again.
        assertEquals("Ibuprofen 400mg Tablet", b.etSearch.text.toString())
        waitUntil { b.rvMedicine.row(0).findViewById<View>(R.id.llAdd) != null }
    }

    @Test
    fun medicineOutOfStockAtThePreferredChemistCannotBeAdded() {
        signIn()
        // The preferred chemist is set on the server before search opens, so the stock shown in
        // the results is that chemist's.
        backendCall("set_preferred_chemist", mapOf("chemist_id" to "13"))
        val (search, b) = openSearch()
        type(b.etSearch, "cough")
        waitUntil { b.rvMedicine.count() == 1 }
        val row = b.rvMedicine.row(0)
        assertEquals("Not available", row.says(R.id.llNotAvailable))
        screenshot(search, "search-not-available")
        assertEquals(View.GONE, row.findViewById<View>(R.id.llAdd).visibility)
    }

    @Test
    fun categoriesAndRecentSearchesSearchAgainAcrossRuns() {
        signIn()
        val (_, fragment) = home()
        // A category of Home opens the search for its key.
        tap(fragment.binding.rvSearch.row(1).findViewById(R.id.rlMainRow))
        val first = ActivitySearchBinding.bind(content(startNext(SearchActivity::class.java)))
        assertEquals("diabetes", first.etSearch.text.toString())
        waitUntil { first.rvMedicine.count() == 2 }
        // Adds the second diabetes result, so this search ends up listed among recent searches.
        tap(first.rvMedicine.row(1).findViewById(R.id.llAdd))
        // The screen's own cart counter request may answer after the add and hide the cart link again.
        waitUntil { backendCall("get_cart_counter", emptyMap()).getInt("data") == 1 }
        // The search screen's own categories.
        tap(first.rvExplore.row(2).findViewById(R.id.rlMainRow))
        assertEquals("cough", first.etSearch.text.toString())
        // The product name is checked as well as the count, so the wait is met by the cough
        // results and not by a list left from an earlier search.
        waitUntil { first.rvMedicine.count() == 1 && first.rvMedicine.row(0).text(R.id.tvProductName) == "Coughex Syrup 100ml" }

        // A later run lists the search that added to the cart.
        val (againScreen, again) = openSearch(fragment)
        assertEquals(View.VISIBLE, again.llRecentSearch.visibility)
        screenshot(againScreen, "search-recent")
        // The count is 1 because the cough search, which added nothing to the cart, is not listed.
        assertEquals(1, again.rvRecent.count())
        tap(again.rvRecent.row(0))
        assertEquals("diabetes", again.etSearch.text.toString())
        // The re-run search shows row 1 as already added, because the cart still holds the item
        // added earlier.
        waitUntil { again.rvMedicine.count() == 2 && again.rvMedicine.row(1).findViewById<View>(R.id.llAdded).visibility == View.VISIBLE }
    }

    @Test
    fun emptyShortAndUnknownSearchesShowNoResults() {
        signIn()
        val (search, b) = openSearch()
        // Nothing ordered yet: the blank search has no previous orders to show.
        waitUntil { b.progressBar.visibility == View.GONE }
        assertEquals(View.GONE, b.llRecentOrder.visibility)
        assertEquals(View.GONE, b.llRecentSearch.visibility)

        type(b.etSearch, "pa")
        // Sends the keyboard's search action; with only two letters the screen shows a toast and
        // requests nothing.
        b.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        assertEquals("Please enter minimum 3 letter for search", lastToast())
        assertEquals(0, b.rvMedicine.count())

        type(b.etSearch, "paracetamol")
        waitUntil { b.rvMedicine.count() == 2 }
        tap(b.tvCancel)
        assertEquals("", b.etSearch.text.toString())
        assertEquals(0, b.rvMedicine.count())

        type(b.etSearch, "xyzqw")
        // A count of 0 also holds before the response arrives, so the wait is on the progress bar.
        waitUntil { b.progressBar.visibility == View.GONE }
        assertEquals(0, b.rvMedicine.count())
        assertTrue(!search.isFinishing)
    }
}
