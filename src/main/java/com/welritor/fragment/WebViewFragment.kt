package com.welritor.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import com.welritor.databinding.FragmentWebViewBinding

/**
 * Shows the page at the url given to the constructor; the url is kept in the arguments so a
 * recreated fragment loads it again.
 */
class WebViewFragment() : Fragment() {

    /**
     * The empty constructor is what the framework uses on recreation, so the url must live in the
     * arguments.
     */
    constructor(url: String?) : this() {
        arguments = Bundle().apply { putString("url", url) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentWebViewBinding.inflate(inflater, container, false)
        // A plain WebViewClient keeps link navigation inside this WebView rather than passing it
        // to a browser.
        binding.webView.webViewClient = WebViewClient()
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.loadUrl(arguments?.getString("url") ?: "")
        return binding.root
    }
}
