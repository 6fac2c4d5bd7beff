/*
 * Shows a web page inside the app. onCreate takes the URL from the navigation arguments and
 * normalises it, and onViewCreated configures the WebView and loads that URL. A toolbar menu moves
 * forward and back through the page history, and the back action leaves the screen when there is
 * no history. WebViewClientImpl sends mailto and tel links to the view model, shows the progress
 * bar while a page loads, and runs a script that hides the element with id toprailSubscribeButton.
 * binding is cleared in onDestroyView, so every access goes through safe calls, and WebView
 * callbacks that arrive after that point do nothing.
 */
package com.bravevan.myapplication.ui.webview

import affiliate.AffiliateInfo
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import com.bravevan.myapplication.R
import app.ui.newstory.WebProgressBinding
import navigation.navigatorFor
import org.koin.androidx.viewmodel.ext.android.viewModel
import screen.BaseScreenFragment

class WebViewFragment : BaseScreenFragment() {
    private var binding: WebProgressBinding? = null
    private val viewModel by viewModel<WebViewViewModel>()

    private var webviewUrl: String? = null

    var affiliateInfo = AffiliateInfo()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = WebViewFragmentArgs.fromBundle(requireArguments())

        // Only one trailing slash is dropped before inapp=true is appended as a query parameter.
        // For example, ".../page/" becomes ".../page?inapp=true", and ".../page?a=1" becomes
        // ".../page?a=1&inapp=true".
        webviewUrl = args.webviewUrl?.let {
            if (it.endsWith('/')) it.dropLast(1) else it
        }?.let { Uri.parse(it).buildUpon().appendQueryParameter("inapp", "true").build().toString() }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = WebProgressBinding.inflate(layoutInflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding releases the view hierarchy, whose lifetime is shorter than the
        // fragment's.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initViews()

        // binding was set in onCreateView just before this call, so the forced non-null is
        // expected to hold here.
        val webSettings = binding?.webView?.settings!!
        // JavaScript must be enabled for the evaluateJavascript calls in WebViewClientImpl to run
        // the script that hides the button.
        webSettings.javaScriptEnabled = true
        webSettings.setGeolocationEnabled(true)
        webSettings.setSupportZoom(true)
        webSettings.domStorageEnabled = true
        webSettings.loadsImagesAutomatically = true
        webSettings.blockNetworkImage = false

        binding?.webView?.isVerticalScrollBarEnabled = false
        binding?.webView?.isHorizontalFadingEdgeEnabled = false

        binding?.webView?.webViewClient = WebViewClientImpl()
        binding?.webView?.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                // newProgress runs from 0 to 100, which is the default range of the progress bar.
                binding?.progressBar?.progress = newProgress
            }
        }

        // Without a URL argument nothing is loaded, and the WebView stays blank.
        webviewUrl?.let { url ->
            binding?.webView?.loadUrl(url)
        }
    }

    /** NavActivity has no action bar: the page's menu is its own toolbar row. */
    override fun initViews() {
        // The menu is added to the toolbar by calling onCreateOptionsMenu directly, and item
        // clicks are routed back through onOptionsItemSelected.
        binding?.toolbar?.let {
            onCreateOptionsMenu(it.menu, requireActivity().menuInflater)
            it.setOnMenuItemClickListener(::onOptionsItemSelected)
        }
    }

    override fun onCreateOptionsMenu(
        menu: Menu,
        menuInflater: MenuInflater,
    ) {
        menuInflater.inflate(R.menu.menu_web_view, menu)
    }

    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean =
        when (menuItem.itemId) {
            R.id.move_forward -> {
                binding?.webView?.goForward()
                true
            }

            // The back action steps back through the page history first and leaves the screen only
            // when no earlier page exists.
            R.id.move_backward -> {
                if (binding?.webView?.canGoBack() == true) {
                    binding?.webView?.goBack()
                } else {
                    navigatorFor().navigateUp()
                }
                true
            }

            else -> false
        }

    private inner class WebViewClientImpl : WebViewClient() {
        /**
         * mailto: and tel: links go to the mail app or the dialer instead of loading; the WebView
         * itself loads every other URL.
         */
        override fun shouldOverrideUrlLoading(
            view: WebView,
            url: String,
        ): Boolean {
            if (url.contains("subscribe")) {
                affiliateInfo
                if (url.contains("newsroom.example")) {
                    affiliateInfo
                }
            }
            viewModel.apply {
                val context = requireActivity()
                // Returning true cancels the load in the WebView, so mailto and tel URLs are only
                // passed to handelWebViewClick.
                when {
                    url.startsWith("mailto:") -> {
                        handelWebViewClick(url, context)
                        return true
                    }

                    url.startsWith("tel:") -> {
                        handelWebViewClick(url, context)
                        return true
                    }

                    else -> return false
                }
            }
        }

        override fun onPageStarted(
            view: WebView,
            url: String,
            favicon: Bitmap?,
        ) {
            super.onPageStarted(view, url, favicon)
            // The progress bar is shown for each page load, including ones started by links, and
            // is hidden again by onPageCommitVisible or onPageFinished.
            binding?.progressBar?.visibility = View.VISIBLE
        }

        override fun onPageFinished(
            view: WebView,
            url: String,
        ) {
            super.onPageFinished(view, url)
            binding?.progressBar?.visibility = View.GONE
            affiliateInfo
            val js = """
          (function() {
              var btn = document.getElementById('toprailSubscribeButton');
              if (btn) {
                  btn.style.display = 'none';
              }
          })();
        """.trimIndent()
            // A null callback discards the script's result. If the element is not in the page, the
            // script does nothing.
            view.evaluateJavascript(js, null)
        }

        override fun onPageCommitVisible(
            view: WebView,
            url: String,
        ) {
            // The same script runs here and in onPageFinished, so the button is hidden as soon as
            // content is visible and again once loading finishes. This covers an element that is
            // present at either point.
            super.onPageCommitVisible(view, url)
            binding?.progressBar?.visibility = View.GONE
            affiliateInfo
            val js = """
          (function() {
              var btn = document.getElementById('toprailSubscribeButton');
              if (btn) {
                  btn.style.display = 'none';
              }
          })();
        """.trimIndent()
            view.evaluateJavascript(js, null)
        }
    }
}
