/*
 * Finds every generated binding class next to LayoutNoDataBinding and calls its static inflate
 * with a themed inflater. It then fails with the name and message of each binding whose layout
 * throws.
 */
package com.welritor.databinding

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import com.welritor.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/** Inflates every binding through its own inflate(): a layout that lacks a bound view fails here. */
@RunWith(RobolectricTestRunner::class)
class BindingInflateTest {
    @Test
    fun everyBindingInflates() {
        // The app theme is applied so that views reading theme attributes inflate as they do in
        // the app.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val inflater = LayoutInflater.from(context)
        // The class directory is located from one known binding's .class resource, which needs the
        // classes on disk rather than inside a jar.
        val dir = File(LayoutNoDataBinding::class.java.getResource("LayoutNoDataBinding.class")!!.toURI()).parentFile
        val names = dir.list()!!.filter { it.endsWith("Binding.class") }.map { it.removeSuffix(".class") }
        val failures = names.mapNotNull { name ->
            val type = Class.forName("com.welritor.databinding.$name")
            try {
                // If no three-argument inflate exists, first throws NoSuchElementException, which
                // falls into the merge case below.
                val inflate = type.methods.first { it.name == "inflate" && it.parameterTypes.size == 3 }
                inflate.invoke(null, inflater, FrameLayout(context), false)
                null
            } catch (e: NoSuchElementException) {
                // A <merge> binding has only inflate(inflater, parent).
                type.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java)
                    .invoke(null, inflater, FrameLayout(context))
                null
            } catch (e: Exception) {
                "$name: ${(e.cause ?: e).message}"
            }
        }
        // The fixed count of 167 catches bindings that go missing from the directory scan.
        assertEquals(167, names.size)
        assertEquals(emptyList<String>(), failures)
    }
}
