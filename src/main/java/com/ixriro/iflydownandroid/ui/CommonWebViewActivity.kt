/*
 * Shows a web page in a WebView for a URL passed in the launching intent, and lets the user open a
 * download dialog for that URL once the page has finished loading. initView reads the "title" and
 * "url" extras, configures the WebView and installs two clients: one hands non-web schemes to
 * other apps, the other enables the download button at full progress. It then loads the URL.
 * initViewListener wires the back, action and download buttons; the download button builds a
 * ResultItem from the URL and passes it, with a video type, to DownloadShareLoadingDialog. Back
 * presses walk the WebView history first, and onDestroy tears down the WebView and clears the
 * common service view model.
 */
package com.ixriro.iflydownandroid.ui

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import com.ixriro.base.base.BaseDBActivity
import com.ixriro.iflydownandroid.R
import com.ixriro.iflydownandroid.database.models.ResultItem
import com.ixriro.iflydownandroid.database.viewmodel.CommonServiceViewModel
import com.ixriro.iflydownandroid.database.viewmodel.DownloadViewModel
import com.ixriro.iflydownandroid.database.viewmodel.ResultViewModel
import com.ixriro.iflydownandroid.databinding.ActivityWebviewBinding
import com.ixriro.iflydownandroid.ui.downloaddialog.DownloadShareLoadingDialog
import com.ixriro.iflydownandroid.ui.more.settings.DownloadActivity
import com.ixriro.iflydownandroid.util.InfoUtil

import java.util.concurrent.atomic.AtomicBoolean

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CommonWebViewActivity : BaseDBActivity<ActivityWebviewBinding>() {

    /**
     * Shown in the title bar until the page reports its own title; empty when the intent carries
     * no "title" extra.
     */
    private lateinit var mTitle: String
    private lateinit var mUrl: String
    private lateinit var commonServiceViewModel: CommonServiceViewModel
    /**
     * Built only on the first download tap and reused on later taps, so every dialog opened from
     * this screen gets the same item.
     */
    private var mResultItem: ResultItem? = null
    private lateinit var downloadViewModel: DownloadViewModel

    override fun initView(root: View) {
        commonServiceViewModel = ViewModelProvider(this)[CommonServiceViewModel::class.java]
        InfoUtil(this)
        val resultViewModel = ViewModelProvider(this)[ResultViewModel::class.java]
        downloadViewModel = ViewModelProvider(this)[DownloadViewModel::class.java]
        // Missing extras become empty strings, so both lateinit fields are always set; an empty
        // URL means no page is loaded.
        mTitle = intent?.getStringExtra("title") ?: ""
        mUrl = intent?.getStringExtra("url") ?: ""
        // Falls back to the raw URL so the bar is not blank while the page loads.
        if (mTitle.isNotEmpty()) {
            mBinding.tvTitle.text = mTitle
        } else {
            mBinding.tvTitle.text = mUrl
        }
        // JavaScript, DOM storage and automatic window opening are on so script-heavy pages run;
        // caching is off so each visit fetches fresh content.
        val webSettings = mBinding.webview.settings
        webSettings.javaScriptEnabled = true
        webSettings.javaScriptCanOpenWindowsAutomatically = true
        webSettings.blockNetworkImage = false
        webSettings.displayZoomControls = false
        webSettings.useWideViewPort = true
        webSettings.loadWithOverviewMode = true
        webSettings.cacheMode = WebSettings.LOAD_NO_CACHE
        webSettings.domStorageEnabled = true
        webSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        webSettings.loadWithOverviewMode = true
        webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE //加载http和https混合的页面
        mBinding.webview.webViewClient = object : WebViewClient() {
            /**
             * 在每一次请求资源时，都会通过这个函数来回调
             */
            override fun onLoadResource(view: WebView?, url: String?) {
                super.onLoadResource(view, url)
                mBinding.webview.url
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
            }

            /**
             * html加载完成回调，用网页标题更新标题栏
             */
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // A null title keeps whatever text the bar already shows.
                val title = view?.title
                if (title != null) {
                    mBinding.tvTitle.text = title
                }
            }

            /**
             * WebView的缩放比例发生变化
             */
            override fun onScaleChanged(view: WebView?, oldScale: Float, newScale: Float) {
                super.onScaleChanged(view, oldScale, newScale)
            }

            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                return super.shouldOverrideUrlLoading(view, url)
            }

            //非http/https的scheme交给系统打开
            override fun shouldOverrideUrlLoading(
                view: WebView?, request: WebResourceRequest?
            ): Boolean {
                // With a null request, toString yields "null", which parses to a URI with no
                // scheme and so takes the external-app branch below.
                val url = request?.url.toString()
                val uri = Uri.parse(url)

                return when (uri.scheme == "http" || uri.scheme == "https") {
                    false -> try {
                        // Clearing component and selector and adding the BROWSABLE category limits
                        // the intent to activities that declare they can be opened from a browser
                        // link.
                        val intent = Intent(Intent.ACTION_VIEW, uri)
                        intent.addCategory(Intent.CATEGORY_BROWSABLE)
                        intent.component = null
                        intent.selector = null
                        startActivity(intent)
                        // Returning true tells the WebView not to load the URL itself, whether or
                        // not an app accepted it.
                        true
                    } catch (e: Exception) {
                        // 防止 scheme 未注册引起的崩溃
                        true
                    }

                    else -> {
                        super.shouldOverrideUrlLoading(view, request)
                        // False lets the WebView load http and https links in place, so navigation
                        // stays inside this screen.
                        false
                    }
                }
            }

            override fun shouldInterceptRequest(
                view: WebView?, request: WebResourceRequest?
            ): WebResourceResponse? {
                return super.shouldInterceptRequest(view, request)
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                super.onReceivedError(view, request, error)
            }
        }

        mBinding.webview.webChromeClient = object : WebChromeClient() {

            //接收网页进度
            private val mIsLoadFinish = AtomicBoolean(false)
            override fun onProgressChanged(view: WebView?, progress: Int) {
                super.onProgressChanged(view, progress)

                if (progress >= 100) {
                    if (!mIsLoadFinish.compareAndSet(false, true)) {
                        return
                    }
                    // The spinner hides one second after the first full load, while the button is
                    // enabled at once.
                    lifecycleScope.launch {
                        delay(1000)
                        mBinding.cpiLoading.visibility = View.GONE
                    }
                    mBinding.btnDownload.isEnabled = true //可用
                    mBinding.btnDownload.setBackgroundResource(R.drawable.shape_common_btn_bg)
                }
            }
        }
        if (mUrl.isNotEmpty()) {
            mBinding.webview.loadUrl(mUrl)
        }

    }

    override fun initViewListener() {
        mBinding.ivBack.setOnClickListener {
            finish()
        }
        mBinding.ivAction.setOnClickListener {
            val i = Intent(this, DownloadActivity::class.java)
            i.putExtra("index", 1)
            startActivity(i)
        }
        mBinding.btnDownload.setOnClickListener {
            // The item is built from the start URL, not the page currently shown, so links
            // followed inside the WebView do not change what is downloaded.
            if (mResultItem == null) {
                mResultItem = downloadViewModel.createEmptyResultItem(mUrl)
            }
            val resultItem = mResultItem!!
            val type: DownloadViewModel.Type = DownloadViewModel.Type.video
            try {
                // A dialog still attached under the same tag is removed first, so repeated taps do
                // not stack two dialogs.
                val fragmentByTag = supportFragmentManager.findFragmentByTag("downloadShareLoadingDialog") as DownloadShareLoadingDialog?
                fragmentByTag?.let {
                    supportFragmentManager.beginTransaction().remove(it).commit()
                }
                val canvasFragment = DownloadShareLoadingDialog()
                val args = Bundle()
                // The dialog reads its input from these two argument keys, "result" and "type".
                args.putParcelable("result", resultItem)
                args.putSerializable("type", type)
                canvasFragment.arguments = args
                canvasFragment.show(supportFragmentManager, "downloadShareLoadingDialog")
            } catch (e: Exception) {
                e.message
            }
        }
    }

    override fun initObserver() {

    }

    override fun initData() {

    }

    override fun onBackPressed() {
        // Back first steps through pages visited inside the WebView; only when no history is left
        // does the activity close.
        if (mBinding.webview.canGoBack()) {
            mBinding.webview.goBack()
            return
        }
        super.onBackPressed()
    }

    override fun onDestroy() {
        // History is cleared before destroy; the WebView must not be used after destroy.
        super.onDestroy()
        mBinding.webview.clearHistory()
        mBinding.webview.destroy()
        commonServiceViewModel.clearData()
    }
}
