/*
 * Hosts an AgentWeb browser screen with a toolbar, a search box and a popup menu, and keeps the
 * current page's URL, title and icon in public fields that the web callbacks write and the buttons
 * and menu read. onViewCreated builds the WebView, view models and preferences, so it must run
 * before onResume. onResume then loads either the URL held in the fragment arguments or a one-shot
 * URL left in shared preferences. Each finished page is handed to SaveDataTask, which inserts or
 * refreshes a history row off the main thread. History, bookmark and settings screens replace this
 * one in its container and report back through fragment results that trigger a load or a reload.
 */
package com.ixriro.iflydownandroid.ui.browser;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.PopupMenu;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentResultListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.preference.PreferenceManager;

import com.ferfalk.simplesearchview.SimpleSearchView;
import com.ixriro.iflydownandroid.R;
import com.ixriro.iflydownandroid.RealMainActivity;
import com.ixriro.iflydownandroid.database.models.BrowserBookmarkItem;
import com.ixriro.iflydownandroid.database.models.BrowserHistoryItem;
import com.ixriro.iflydownandroid.database.models.ResultItem;
import com.ixriro.iflydownandroid.database.viewmodel.BrowserHistoryViewModel;
import com.ixriro.iflydownandroid.database.viewmodel.DownloadViewModel;
import com.ixriro.iflydownandroid.database.viewmodel.WebsiteViewModel;
import com.ixriro.iflydownandroid.ui.browser.common.UIController;
import com.ixriro.iflydownandroid.ui.downloaddialog.DownloadShareLoadingDialog;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.MiddlewareWebChromeBase;
import com.just.agentweb.MiddlewareWebClientBase;

import java.io.ByteArrayOutputStream;
import java.net.URLEncoder;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BrowserFragment extends Fragment  {

	/**
	 * Built in onViewCreated; the lifecycle overrides and listeners below use it without a null
	 * check, so they rely on the view having been created.
	 */
	public AgentWeb mAgentWeb;
	/**
	 * Current page address, overwritten by the page-start, page-finish, title and navigation
	 * callbacks. It starts empty, so the first onResume always loads the argument URL.
	 */
	public String mUrl = "";
	public String mTitle = "";
	public String mIconUrl = "";
	/**
	 * PNG bytes of the latest favicon, or null after a page reported no icon; saved as the
	 * bookmark icon.
	 */
	public byte[] mIconBlob = null;
	public ImageView mBackImageView;
	public WebsiteViewModel websiteViewModel;
	public BrowserHistoryViewModel browserHistoryViewModel;
	public DownloadViewModel downloadViewModel;
	public ImageView mRefreshImageView;
	public TextView mTitleTextView;
	public PopupMenu mPopupMenu;
	public SimpleSearchView mSimpleSearchView;
	public ImageButton mDownloadImageButton;
	public SharedPreferences sharedPreferences = null;

	/**
	 * When true, the next finished page clicks the download button once, and then both this flag
	 * and its preference are cleared.
	 */
	public boolean isAutomaticClick = false;




	/**
	 * Returns the non-empty url_key from the arguments. Otherwise it writes a default URL into a
	 * new arguments bundle and returns that URL, so later calls, and requireArguments in onPause,
	 * find a bundle.
	 */
	public String getUrl() {
		if (getArguments() != null) {
			String url = getArguments().getString("url_key");
			if (!TextUtils.isEmpty(url)) {
				return url;
			}
		}

		String url = "https://www.google.com/";
		Bundle locBundle = new Bundle();
		locBundle.putString("url_key", url);
		setArguments(locBundle);
		return url;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_browser, container, false);
	}

	@Override
	public void onDestroyView() {
		// Releases the WebView before the view hierarchy is torn down.
		mAgentWeb.destroy();
		super.onDestroyView();
	}

	@Override
	public void onPause() {
		Log.e("BrowserFragment", "onPause: ");
		// Writes the current address into the arguments so that the startsWith test in onResume
		// matches it and the page is not reloaded on return.
		Bundle locBundle = requireArguments();
		locBundle.putString("url_key", mUrl);
		setArguments(locBundle);
		mAgentWeb.getWebLifeCycle().onPause();
		super.onPause();
	}

	@Override
	public void onResume() {
		mAgentWeb.getWebLifeCycle().onResume();
		//needCookiesDialog
		boolean isForceRefresh = sharedPreferences.getBoolean("force_refresh",false);
		isAutomaticClick = sharedPreferences.getBoolean("needCookiesDialog",false);
		if (!mUrl.startsWith(getUrl()) || isForceRefresh) {
			sharedPreferences.edit().putBoolean("force_refresh",false).apply();
			mUrl = getUrl();
			// Normalises a bare domain or search text into a loadable URL, then writes it back to
			// the arguments so they stay in step with mUrl.
			mUrl = getRealUrl(mUrl);
			if (getArguments() != null) {
				Bundle locBundle = requireArguments();
				locBundle.putString("url_key", mUrl);
				setArguments(locBundle);
			}
			mAgentWeb.getUrlLoader().loadUrl(mUrl);
		} else if (sharedPreferences != null) {
			// Consumes a one-shot URL left in preferences: it is removed before loading, so it is
			// used only once, and an empty value loads nothing.
			String url = sharedPreferences.getString("url_key", "");
			Log.e("BrowserFragment", "url: " + url);
			sharedPreferences.edit().remove("url_key").apply();
			if (!url.equals("")) {
				mAgentWeb.getUrlLoader().loadUrl(url);
			}
		}
		super.onResume();
	}

	@Override
	public void onSaveInstanceState(@NonNull Bundle outState) {
		// Saves the current address under the same key the arguments use.
		outState.putString("url_key", mUrl);
		super.onSaveInstanceState(outState);
	}

	public static String getRealUrl(String url) {
		if (url != null && !url.isEmpty()) {
			String regex = "^((http|https)://)?([a-zA-Z0-9\\-\\.]+)\\.([a-zA-Z]{2,})(:[0-9]{1,5})?(/.*)?$";
			Pattern pattern = Pattern.compile(regex);

			Matcher matcher = pattern.matcher(url);
			if (matcher.matches()) {
				if (!url.startsWith("http")) {
					url = "http://" + url;
				}
				return url;
			} else {
				//                Google 搜索
				return "https://google.com/search?q=" + URLEncoder.encode(url);
			}
		} else {
			return "https://google.com/";
		}
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		// View models are scoped to this fragment, so they live as long as it does.
		downloadViewModel = new ViewModelProvider(this).get(DownloadViewModel.class);
		websiteViewModel = new ViewModelProvider(this).get(WebsiteViewModel.class);
		browserHistoryViewModel = new ViewModelProvider(this).get(BrowserHistoryViewModel.class);
		sharedPreferences = PreferenceManager.getDefaultSharedPreferences(requireContext());
		// The client and listener fields passed here are already set, because field initialisers
		// run during construction. mWebChromeClient is the main chrome client, with a
		// BrowserChromeClient of index 1 added as middleware and a logging middleware web client
		// added on the web side.
		mAgentWeb = AgentWeb.with(this).setAgentWebParent((LinearLayout) view.findViewById(R.id.linearLayout), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
				.useDefaultIndicator(-1, 3).setAgentWebWebSettings(BrowserAgentWebSettings.getInstance())
				.setWebViewClient(mWebViewClient).setWebChromeClient(mWebChromeClient)
				.setPermissionInterceptor(mPermissionInterceptor)
				.setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
				.setAgentWebUIController(new UIController(getActivity()))
				.setMainFrameErrorView(com.ixriro.iflydownandroid.R.layout.agentweb_error_page, -1)
				.useMiddlewareWebChrome(new BrowserChromeClient(this, 1))
				.useMiddlewareWebClient(new BrowserMiddlewareWebClient())
				.setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)//打开其他应用时，弹窗咨询用户是否前往其他应用
				.interceptUnkownUrl() //拦截找不到相关页面的Scheme
				.createAgentWeb().ready().get();

		WebSettings webSettings = mAgentWeb.getAgentWebSettings().getWebSettings();
		// JavaScript is enabled here explicitly, because the custom settings class configures
		// nothing.
		webSettings.setJavaScriptEnabled(true);

		mBackImageView = view.findViewById(R.id.iv_back);
		mDownloadImageButton = view.findViewById(R.id.download);
		mDownloadImageButton.setOnClickListener(mOnClickListener);
		View mBottomLineTextView = view.findViewById(R.id.view_line);
		ImageView finishImageView = view.findViewById(R.id.iv_finish);
		mRefreshImageView = view.findViewById(R.id.iv_refresh);
		mTitleTextView = view.findViewById(R.id.toolbar_title);

		mBackImageView.setOnClickListener(mOnClickListener);
		mRefreshImageView.setOnClickListener(mOnClickListener);
		mTitleTextView.setOnClickListener(mOnClickListener);
		ImageView moreImageView = view.findViewById(R.id.iv_more);
		moreImageView.setOnClickListener(mOnClickListener);
		ImageView searchImageView = view.findViewById(R.id.iv_search);
		searchImageView.setOnClickListener(mOnClickListener);

		mSimpleSearchView = view.findViewById(R.id.search_view);
		mSimpleSearchView.setHint(getString(R.string.search_hint));
		EditText mSearchEditText = mSimpleSearchView.findViewById(R.id.searchEditText);

		// Gives the keyboard a Go action; submitting the query then runs onQueryTextSubmit.
		mSearchEditText.setImeOptions(EditorInfo.IME_ACTION_GO);

		mSimpleSearchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {

			@Override
			public boolean onQueryTextSubmit(String query) {
				// 在这里处理用户提交的搜索请求
				Log.d("SearchView", "Searching for: " + query);
				// Input is normalised the same way as the argument URL, so plain words become a
				// search.
				mUrl = getRealUrl(query);
				mAgentWeb.getUrlLoader().loadUrl(mUrl);
				return false;
			}

			@Override
			public boolean onQueryTextChange(String newText) {
				// 在这里处理用户编辑搜索查询的逻辑
				Log.d("SearchView", "Changing the query: " + newText);
				return false;
			}

			@Override
			public boolean onQueryTextCleared() {
				// 在这里处理用户清除搜索查询的逻辑
				Log.d("SearchView", "Search query cleared");
				return false;
			}
		});
		mAgentWeb.getWebCreator().getWebView().setOverScrollMode(WebView.OVER_SCROLL_NEVER);
	}

	public final AgentWeb.PermissionInterceptorWrapper mPermissionInterceptor = new AgentWeb.PermissionInterceptorWrapper(this);

	/**
	 * Main chrome client; it mirrors BrowserChromeClient's index-0 branch, so the title, favicon
	 * bytes and touch-icon URL land in this fragment's fields.
	 */
	public final MiddlewareWebChromeBase mWebChromeClient = new MiddlewareWebChromeBase() {

		@Override
		public void onReceivedTitle(WebView view, String title) {
			super.onReceivedTitle(view, title);
			// mTitle keeps the full title and only the toolbar text is cut to 10 characters plus
			// "..."; nothing is stored while the title view is missing.
			if (mTitleTextView != null && !TextUtils.isEmpty(title)) {
				mTitle = title;
				if (title.length() > 10){
					title = title.substring(0,10) + "...";
				}
			}
			if (mTitleTextView != null) {
				mTitleTextView.setText(title);
			}
			// Refreshes mUrl from the WebView each time a title arrives.
			mUrl = mAgentWeb.getWebCreator().getWebView().getUrl();
		}

		@Override
		public void onReceivedIcon(WebView view, Bitmap icon) {
			super.onReceivedIcon(view, icon);

			if (icon != null) {
				ByteArrayOutputStream stream = new ByteArrayOutputStream();
				icon.compress(Bitmap.CompressFormat.PNG, 100, stream);
				byte[] bitmapData = stream.toByteArray();
				mIconBlob = bitmapData;
			} else {
				mIconBlob = null;
			}
		}


		@Override
		public void onReceivedTouchIconUrl(WebView view, String url, boolean precomposed) {
			super.onReceivedTouchIconUrl(view, url, precomposed);
			mIconUrl = url;
		}
	};

	/**
	 * Main web client: records in mUrl each address the WebView moves to, fires the pending
	 * automatic download click, and queues the history save when a page finishes.
	 */
	public final MiddlewareWebClientBase mWebViewClient = new MiddlewareWebClientBase() {
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
			String url = request.getUrl().toString();
			mUrl = url;
			return super.shouldOverrideUrlLoading(view, request);
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			if (url.startsWith("intent://") && url.contains("com.youku.phone")) {
				return true;
			} else {
				return super.shouldOverrideUrlLoading(view, url);
			}
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);
			mUrl = url;
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			mUrl = url;
			// Clearing both the field and the preference keeps the automatic click from repeating
			// on the next page or the next resume.
			if(isAutomaticClick){
				mDownloadImageButton.performClick();
				sharedPreferences.edit().putBoolean("needCookiesDialog",false).apply();
				isAutomaticClick = false;
			}

			// An empty array, not null, is passed when the page has no favicon.
			byte[] faviconBytes = new byte[0];

			Bitmap favicon = view.getFavicon();
			if (favicon != null) {
				ByteArrayOutputStream stream = new ByteArrayOutputStream();
				favicon.compress(Bitmap.CompressFormat.PNG, 100, stream);
				faviconBytes = stream.toByteArray();
			}
			// A null title or URL becomes an empty string, so the task never receives null.
			String title = view.getTitle() == null? "" : view.getTitle();
			String urlString = view.getUrl() == null ? "" : view.getUrl();

			// A new task is created for each finished page, because an AsyncTask can be executed
			// only once.
			new SaveDataTask(BrowserFragment.this).execute(faviconBytes, title, urlString);
		}

		@Override
		public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
			super.onReceivedHttpError(view, request, errorResponse);
		}

		@Override
		public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
			super.onReceivedError(view, request, error);
		}

		@Override
		public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
			super.onReceivedError(view, errorCode, description, failingUrl);
		}

		@Override
		public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
			return super.shouldInterceptRequest(view, request);
		}

		@Override
		public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
			super.onReceivedSslError(view, handler, error);
		}
	};

	public final View.OnClickListener mOnClickListener = view -> {
		int id = view.getId();
		if (id == R.id.iv_refresh) {
			mAgentWeb.getUrlLoader().reload();
		} else if (id == R.id.iv_back) {
			// back() steps back through the WebView history; when there is nowhere to go back to,
			// the host activity switches to fragment 0 instead.
			if (!mAgentWeb.back()) {
				if (getActivity() instanceof RealMainActivity) {
					((RealMainActivity) getActivity()).switchFragment(0);
				}
			}
		} else if (id == R.id.iv_more) {
			// The popup is built on first use and then reused. The menu listener field is declared
			// after this one, but it is read only at click time, when it is already set.
			if (mPopupMenu == null) {
				mPopupMenu = new PopupMenu(getActivity(), view);
				MenuInflater menuInflater = mPopupMenu.getMenuInflater();
				menuInflater.inflate(R.menu.browser_toolbar_menu, mPopupMenu.getMenu());
				mPopupMenu.setOnMenuItemClickListener(this.mOnMenuItemClickListener);
			}
			mPopupMenu.show();
		} else if (id == R.id.toolbar_title) {
			mSimpleSearchView.showSearch();
			// Opens search prefilled with the current address, so the address can be edited.
			mSimpleSearchView.setQuery(mUrl);
		} else if (id == R.id.iv_search) {
			mSimpleSearchView.showSearch();
		} else if (id == R.id.download) {
			// Reads the address straight from the WebView, then opens the download dialog with an
			// empty result item for that URL and the video type.
			mUrl = mAgentWeb.getWebCreator().getWebView().getUrl();
			String url = mUrl;

			ResultItem resultItem = downloadViewModel.createEmptyResultItem(url);

			DownloadShareLoadingDialog downloadShareLoadingDialog = new DownloadShareLoadingDialog();

			Bundle args = new Bundle();
			args.putParcelable("result", resultItem);
			args.putSerializable("type", DownloadViewModel.Type.video);
			downloadShareLoadingDialog.setArguments(args);
			downloadShareLoadingDialog.show(getParentFragmentManager(), "downloadShareLoadingDialog");
		}
	};

	/**
	 * Handles popup menu items: true marks an item as handled, and false passes unknown ids on.
	 */
	public final PopupMenu.OnMenuItemClickListener mOnMenuItemClickListener = new PopupMenu.OnMenuItemClickListener() {

		@Override
		public boolean onMenuItemClick(MenuItem item) {
			int id = item.getItemId();
			if (id == R.id.menu_history) {
				Toast.makeText(getActivity(), "history", Toast.LENGTH_SHORT).show();
				// History, bookmarks and settings each replace the fragment_browser container and
				// go on the back stack, so Back returns to this screen.
				Fragment fragment = new HistoryFragment();
				getParentFragmentManager().beginTransaction()
						.replace(R.id.fragment_browser, fragment)
						.addToBackStack(null)
						.commit();
				// Listens for the URL the overlay reports under overlayed_url; with this fragment
				// as owner the listener follows its lifecycle, and a non-empty url_key is loaded.
				getParentFragmentManager().setFragmentResultListener("overlayed_url", BrowserFragment.this, new FragmentResultListener() {
					@Override
					public void onFragmentResult(@NonNull String requestKey, @NonNull Bundle result) {
						String url = result.getString("url_key");
						if (!TextUtils.isEmpty(url)) {
							mUrl = url;
							mAgentWeb.getUrlLoader().loadUrl(mUrl);
						}
					}
				});
				return true;
			} else if (id == R.id.menu_bookmark) {
				Toast.makeText(getActivity(), "bookmark", Toast.LENGTH_SHORT).show();
				Fragment fragment = new BookMarkFragment();
				getParentFragmentManager().beginTransaction()
						.replace(R.id.fragment_browser, fragment)
						.addToBackStack(null)
						.commit();
				getParentFragmentManager().setFragmentResultListener("overlayed_url", BrowserFragment.this, new FragmentResultListener() {
					@Override
					public void onFragmentResult(@NonNull String requestKey, @NonNull Bundle result) {
						String url = result.getString("url_key");
						if (!TextUtils.isEmpty(url)) {
							mUrl = url;
							mAgentWeb.getUrlLoader().loadUrl(mUrl);
						}
					}
				});
				return true;
			} else if (id == R.id.menu_add_bookmark) {

				// replace removes every "..." in the title, not only a trailing one, before the
				// title is saved.
				if(mTitle.endsWith("...")){
					mTitle = mTitle.replace("...","");
				}

				// Bookmarks are unique by URL: if one already exists, only a toast is shown.
				List<BrowserBookmarkItem> bookmarkItems = browserHistoryViewModel.getBookmarkByUrl(mUrl);
				if (!bookmarkItems.isEmpty()) {
					Toast.makeText(getActivity(), "bookmark already exists", Toast.LENGTH_SHORT).show();
					return true;
				} else {
					BrowserBookmarkItem bookmark = new BrowserBookmarkItem();
					bookmark.setUrl(mUrl);
					bookmark.setTitle(mTitle);
					// mIconBlob is null when the page reported no favicon.
					bookmark.setIcon(mIconBlob);
					browserHistoryViewModel.insertBookmark(bookmark);
				}
				return true;
			} else if (id == R.id.menu_share) {
				Intent shareIntent = new Intent();
				shareIntent.setAction(Intent.ACTION_SEND);
				shareIntent.putExtra(Intent.EXTRA_TEXT, mUrl);
				shareIntent.setType("text/plain");
				// Sends the current address as plain text through the system chooser.
				Intent chooserIntent = Intent.createChooser(shareIntent, "Share via");
				startActivity(chooserIntent);
				return true;
			} else if (id == R.id.menu_refresh) {
				mAgentWeb.getWebCreator().getWebView().reload();
				return true;
			} else if (id == R.id.menu_settings) {

				Fragment fragment = new BrowserSettingsFragment();
				getParentFragmentManager().beginTransaction()
						.replace(R.id.fragment_browser, fragment)
						.addToBackStack(null)
						.commit();

				// The settings screen reports force_refresh through a fragment result, and true
				// reloads the current page.
				getParentFragmentManager().setFragmentResultListener("force_refresh", BrowserFragment.this, new FragmentResultListener() {
					@Override
					public void onFragmentResult(@NonNull String requestKey, @NonNull Bundle result) {
						boolean isForceRefresh = result.getBoolean("force_refresh");
						if (isForceRefresh) {
							mAgentWeb.getUrlLoader().reload();
						}
					}
				});
				return true;
			}
			else {
				return false;
			}
		}
	};

	/**
	 * Writes one page visit into browser history off the main thread; the arguments are
	 * positional, a byte array followed by two strings.
	 */
	public static class SaveDataTask extends AsyncTask<Object, Void, Void> {
		private final BrowserFragment browserFragment;

		public SaveDataTask(BrowserFragment browserFragment) {
			this.browserFragment = browserFragment;
		}

		@Override
		protected Void doInBackground(Object... objects) {
			byte[] iconBlob = (byte[]) objects[0];
			String url = (String) objects[1];
			String title = (String) objects[2];
			long timeStamp = System.currentTimeMillis();
			//        检查该url是否已存储
			BrowserFragment browserFragment = this.browserFragment;
			// If rows for this address exist, each one dated today gets its timestamp and icon
			// refreshed. If none of them is from today, or there are no rows at all, a new row is
			// inserted. So a page visited yesterday and again today ends up with two rows, while
			// repeat visits on the same day update the existing row.
			List<BrowserHistoryItem> itemList = browserFragment.browserHistoryViewModel.getHistory(url);
			if (!itemList.isEmpty()) {
				boolean isToday = false;
				//                check if it is today
				for (int i = 0; i < itemList.size(); i++) {
					if (itemList.get(i).isToday()) {
						isToday = true;
						//                    更新该url的最新条目的时间戳
						browserFragment.browserHistoryViewModel.updateTimestamp(timeStamp, iconBlob, url, true);
					}
				}
				//                如果不是今天的浏览记录，插入新的历史记录
				if (!isToday) {
					BrowserHistoryItem latestItem = new BrowserHistoryItem(
							0, timeStamp, url, title, iconBlob, true, false, false);
					browserFragment.browserHistoryViewModel.insertItem(latestItem);
				}
			} else {
				//        如果没有找到相同的url，则插入新的历史记录
				BrowserHistoryItem newItem = new BrowserHistoryItem(
						0, timeStamp, url, title, iconBlob, true, false, false);
				browserFragment.browserHistoryViewModel.insertItem(newItem);
			}
			return null;
		}
	}
}
