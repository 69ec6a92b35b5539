/*
 * Loads a URL taken from the launching intent into a WebView and intercepts tel:, mailto: and
 * braroto.pt: links. Each intercepted link is handed to a dialer, mail or link intent, and the
 * screen then finishes. checkUri stores the intercepted link in the uri field before
 * makeActionByPrefixType reads that field, so the two calls must stay in that order. Pop-up
 * windows open the overview screen with the touched link, and the menu's continue item launches
 * the intent passed in the extras.
 */
package com.braroto.features.webview

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Message
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import androidx.annotation.RequiresApi
import com.braroto.R
import com.braroto.core.deeplinks.IntentHelper
import com.elroro.coreui.base.BaseActivity

class WebViewActivity : BaseActivity() {
    /**
     * Holds the URL from the extras until checkUri replaces it with an intercepted link. The
     * legacy URL callback intercepts links only while this is non-null.
     */
    private var uri: Uri? = null
    private var nextIntent: Intent? = null
    private var allowJavascript: Boolean = false

    /**
     * Lazy, so findViewById runs after setContentView in onCreate.
     */
    private val webView: WebView by lazy {
        findViewById<WebView>(R.id.web_view)
    }

    private val progressIndicator: ProgressBar by lazy {
        findViewById<ProgressBar>(R.id.web_view_progress_indicator_loading)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_web_view)

        loadView()
    }

    private fun loadView() {
        loadArguments(intent)

        uri?.let { urlToLoad -> loadWebView(urlToLoad.toString()) }

        supportActionBar?.apply {
            setTitle(R.string.braroto_card_title)
        }
    }

    private fun loadArguments(intent: Intent?) {
        intent?.apply {
            extras?.apply {
                // A missing URL leaves uri null, so nothing is loaded. Missing extras leave all
                // three fields at their defaults.
                uri = if (getString(BUNDLE_URL) !== null) Uri.parse(getString(BUNDLE_URL)) else null
                allowJavascript = getBoolean(BUNDLE_ALLOW_JAVASCRIPT)
                nextIntent = getParcelable(BUNDLE_NEXT_INTENT)
            }
        }
    }

    private fun loadWebView(url: String) {
        val webSettings = webView.settings
        webSettings.javaScriptEnabled = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP || allowJavascript
        // Multiple-window support is what makes the WebView call onCreateWindow for pop-up links.
        webSettings.setSupportMultipleWindows(true)

        webView.webChromeClient = object : WebChromeClient() {
            override fun onCreateWindow(
                view: WebView,
                isDialog: Boolean,
                isUserGesture: Boolean,
                resultMsg: Message
            ): Boolean {
                // The hit-test extra is the link under the user's touch. When present, it opens
                // the overview screen with that URI and 0.
                val result = view.hitTestResult
                val data: String? = result.extra

                if (data != null) this@WebViewActivity.let {
                    it.startActivity(
                        IntentHelper.overviewActivityIntent(
                            it, Uri.parse(data), 0
                        )
                    )
                }

                // The default result creates no new window, so the pop-up itself is dropped.
                return super.onCreateWindow(view, isDialog, isUserGesture, resultMsg)
            }
        }

        webView.webViewClient = object : WebViewClient() {
            @RequiresApi(Build.VERSION_CODES.N)
            override fun shouldOverrideUrlLoading(
                view: WebView?, request: WebResourceRequest?
            ): Boolean {
                // Returning true stops the WebView from loading tel:, mailto: and braroto.pt:
                // links; only those are handed to intents.
                return checkUri(request?.url)
            }

            @Suppress("OverridingDeprecatedMember")
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                // This older callback intercepts links only when a URL arrived in the extras;
                // otherwise the default handling applies.
                return if (uri != null) {
                    checkUri(Uri.parse(url))
                } else super.shouldOverrideUrlLoading(view, url)

            }

            override fun onPageFinished(view: WebView?, url: String?) {
                progressIndicator.visibility = View.GONE

                super.onPageFinished(view, url)
            }
        }

        webView.loadUrl(url)
    }

    /**
     * Returns true only for a known prefix, which tells the WebView not to load the link itself.
     * For example, tel:123 matches PHONE and opens the dialer, while an https: link returns false
     * and loads in place.
     */
    private fun checkUri(uri: Uri?): Boolean {
        val prefixType = UrlPrefixType.getPrefixTypeByUri(uri)

        return if (prefixType !== null) {
            this@WebViewActivity.uri = uri
            makeActionByPrefixType(prefixType)

            true
        } else false
    }

    private fun makeActionByPrefixType(prefixType: UrlPrefixType?) {
        // Does nothing while uri is null. A null prefix would fall through to the overview screen.
        uri?.let { uri ->
            this@WebViewActivity.navigateToByIntent(
                when (prefixType) {
                    UrlPrefixType.PHONE -> IntentHelper.getDialActionIntent(uri)
                    UrlPrefixType.MAIL -> IntentHelper.getMailIntent(uri)
                    UrlPrefixType.BRAROTO -> IntentHelper.openLink(uri)
                    else -> IntentHelper.overviewActivityIntent(this@WebViewActivity)
                }
            )
        }
    }

    /**
     * Closes this screen after launching the intent.
     */
    private fun navigateToByIntent(intent: Intent) {
        startActivity(intent)
        finish()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_next, menu)

        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.actionContinue -> {
                // When there is no next intent, the item is still consumed and nothing happens.
                nextIntent?.apply {
                    navigateToByIntent(this)
                }

                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    enum class UrlPrefixType(val prefix: String) {
        PHONE("tel:"),
        MAIL("mailto:"),
        BRAROTO("braroto.pt:");

        companion object {
            /**
             * Matches by string prefix in declaration order. A null uri becomes the text "null"
             * and matches no prefix.
             */
            fun getPrefixTypeByUri(uri: Uri?): UrlPrefixType? =
                values().find { type ->
                    uri.toString().startsWith(type.prefix)
                }
        }
    }

    companion object {
        const val BUNDLE_URL = "uri"
        const val BUNDLE_ALLOW_JAVASCRIPT = "allowJavaScript"
        const val BUNDLE_NEXT_INTENT = "nextIntent"
    }
}
