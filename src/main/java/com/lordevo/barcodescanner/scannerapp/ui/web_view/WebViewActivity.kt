/*
 * Shows one page, named by intent extras, in a WebView, with menu actions to share, copy, reload
 * or open that page's address elsewhere. getIntent writes the title and url extras that initViews
 * and the menu actions read back. Without a url nothing is loaded, and the address-based actions
 * do nothing. WebLinkClient keeps followed links inside the same WebView.
 */
package com.lordevo.barcodescanner.scannerapp.ui.web_view

import android.view.Gravity
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.viewbinding.ViewBindings
import androidx.appcompat.widget.LinearLayoutCompat
import app.base.BaseBindingActivity
import com.lordevo.barcodescanner.scannerapp.R
import com.lordevo.barcodescanner.scannerapp.databinding.ActivityWebViewBinding

class WebViewActivity : BaseBindingActivity<ActivityWebViewBinding>() {
    companion object {
        /**
         * These extra keys must match the ones read in initViews and onOptionsItemSelected.
         */
        fun getIntent(context: android.content.Context, title: String, url: String) =
            android.content.Intent(context, WebViewActivity::class.java).putExtra("title", title).putExtra("url", url)
    }

    override fun initViews() {
        // JavaScript and the link client are set before loading, so the first page already runs
        // with both.
        intent.getStringExtra("url")?.let { url ->
            binding.webView.settings.javaScriptEnabled = true
            binding.webView.webViewClient = WebLinkClient()
            binding.webView.loadUrl(url)
        }
        intent.getStringExtra("title")?.let { title ->
            supportActionBar?.title = title
        }
        // The up arrow shown here is handled as finish in onOptionsItemSelected.
        supportActionBar?.show()
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onCreateOptionsMenu(menu: android.view.Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_webview, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: android.view.MenuItem): Boolean = when (item.itemId) {
        android.R.id.home -> { finish(); true }
        R.id.menu_share -> {
            // Each address-based action uses the original url extra, not the page currently shown,
            // and returns true even when the extra is missing.
            val my_url = intent.getStringExtra("url") ?: return true
            val sharingIntent = android.content.Intent(android.content.Intent.ACTION_SEND)
            sharingIntent.type = "text/plain"
            sharingIntent.addFlags(android.content.Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET)
            sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "QR Code Scanner")
            sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, my_url)
            startActivity(android.content.Intent.createChooser(sharingIntent, "Share link!"))
            true
        }
        R.id.menu_copy -> {
            val my_url = intent.getStringExtra("url") ?: return true
            // The clipboard service may be unavailable; in that case nothing is copied, but the
            // toast still shows.
            androidx.core.content.ContextCompat.getSystemService(this, android.content.ClipboardManager::class.java)?.setPrimaryClip(android.content.ClipData.newPlainText("copy", my_url))
            val toast = Toast.makeText(this, "Copied to clipboard", Toast.LENGTH_SHORT)
            // Anchored at the top centre, with pixel offsets of 20 across and 30 down.
            toast.setGravity(Gravity.TOP or Gravity.CENTER_HORIZONTAL, 20, 30)
            toast.show()
            true
        }
        R.id.menu_refresh -> {
            // Runs a javascript: URL in the current page, so whatever page is showing is reloaded
            // rather than the original url.
            binding.webView.loadUrl("javascript:window.location.reload( true )")
            true
        }
        R.id.menu_open_in_browser -> {
            val my_url = intent.getStringExtra("url") ?: return true
            val url = if (my_url.startsWith("http://") || my_url.startsWith("https://")) "" else "http://$my_url"
            startActivity(android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(if (url.isEmpty()) my_url else url)))
            true
        }
        else -> false
    }

    override fun createBinding(): ActivityWebViewBinding {
        val view = layoutInflater.inflate(R.layout.activity_web_view, null, false)
        // web_view is the only required child, and the root must be a LinearLayoutCompat.
        val webView = ViewBindings.findChildViewById<WebView>(view, R.id.web_view)
        if (webView == null) {
            val resourceName = view.resources.getResourceName(R.id.web_view)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        return ActivityWebViewBinding(view as LinearLayoutCompat, webView)
    }

    class WebLinkClient : WebViewClient() {
        /**
         * Every navigation, including link taps, is loaded by this client into the same WebView;
         * returning true stops the WebView from handling the URL itself, and a null URL is
         * dropped.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            url ?: return true
            view?.loadUrl(url)
            return true
        }
    }
}
