package com.bravevan.myapplication.ui.webview

import affiliate.AffiliateInfo
import android.graphics.Bitmap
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
import androidx.fragment.app.viewModels
import com.bravevan.myapplication.R
import app.ui.newstory.WebProgressBinding
import navigation.navigatorFor
import screen.BaseScreenFragment
import screen.WebViewArgs
import screen.WebViewModel

class WebViewFragment : BaseScreenFragment() {
    private var binding: WebProgressBinding? = null
    private val viewModel by viewModels<WebViewModel>()

    private var webviewUrl: String? = null

    /**
     * Never assigned in this class; every bare read below throws
     * UninitializedPropertyAccessException if nothing outside set it first.
     */
    lateinit var affiliateInfo: AffiliateInfo

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = WebViewArgs.fromBundle(requireArguments())

        webviewUrl = args.webviewUrl?.let {
            if (it.endsWith('/')) it.dropLast(1) else it
        }?.plus("?inapp=true")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = WebProgressBinding.inflate(layoutInflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initViews()

        // Throws if the binding or webView is null; a view must exist by onViewCreated.
        val webSettings = binding?.webView?.settings!!
        webSettings.javaScriptEnabled = true
        webSettings.setGeolocationEnabled(true)
        webSettings.setSupportZoom(true)
        webSettings.domStorageEnabled = true
        webSettings.loadsImagesAutomatically = true
        webSettings.blockNetworkImage = false

        binding?.webView?.verticalScrollBarEnabled = false
        binding?.webView?.isHorizontalFadingEdgeEnabled = false

        binding?.webView?.webViewClient = WebViewClientImpl()
        binding?.webView?.webChromeClient = WebChromeClient()

        // With no URL in the arguments, nothing is loaded and the page stays blank.
        webviewUrl?.let { url ->
            binding?.webView?.loadUrl(url)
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

            R.id.move_backward -> {
                // Back walks the WebView history first and leaves the screen only when there is
                // none.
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
         * Every branch returns false, so the WebView itself still loads each URL; mailto: and tel:
         * links are also passed to navigationHandler.
         */
        override fun shouldOverrideUrlLoading(
            view: WebView,
            url: String,
        ): Boolean {
            // affiliateInfo is read only for its initialization check
            if (url.contains("subscribe")) {
                affiliateInfo
                // Only reached for URLs that also contain "subscribe".
                if (url.contains("newsroom.example")) {
                    affiliateInfo
                }
            }
            viewModel.apply {
                val context = requireActivity()
                when {
                    url.startsWith("mailto:") -> {
                        navigationHandler.handleEmailUrl(context, url)
                        return false
                    }

                    url.startsWith("tel:") -> {
                        navigationHandler.handleTelephoneUrl(context, url)
                        return false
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
            binding?.progressBar?.visibility = View.VISIBLE
        }

        override fun onPageFinished(
            view: WebView,
            url: String,
        ) {
            super.onPageFinished(view, url)
            binding?.progressBar?.visibility = View.GONE
            affiliateInfo
            // Hides the element with id toprailSubscribeButton if present; a page without it is
            // left unchanged.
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

        /**
         * Runs the same hiding script as onPageFinished, so the button is hidden at first paint as
         * well as at load end.
         */
        override fun onPageCommitVisible(
            view: WebView,
            url: String,
        ) {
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
