/*
 * Builds the dashboard screen: a profile area with login, logout and profile-picture controls,
 * four rotating cards (fund flow, news, nvdr, ranking) and two WebViews showing the my-list and
 * graph pages. Creation starts a web-service request whose '#'-separated reply SetValueToLabelDB
 * parses into the datainvestors, datanvdrs and datarankings lists and into the card labels. The
 * ranking, nvdr and fund-flow cards flip on tap with paired animations whose listeners swap the
 * content at the midpoint, using view tags to track which entry is shown, while newsAnimation
 * advances the news pager. loadUrl and the reply handling write to views that onCreateView looks
 * up, and onCreateView registers the fragment in MainActivity's eventCollection so
 * onResumeFragment can refetch data, reload the pages and ask the activity to reload its index
 * board after a day change. Login state, user names, permission level and the server domain are
 * read from appModule statics.
 */
package com.renbelio;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.text.DecimalFormat;
import java.text.Format;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;
import java.util.List;

import leftmenu.NavigationDrawerFragment;

import module.FN;
import module.FragmentEvents;
import module.PageIndicator;
import module.Pager;
import module.appModule;
import module.clsTakePhoto;
import module.enumFeatureType;
import module.libWebservice;

/**
 * Implements FragmentEvents so MainActivity, which holds it in eventCollection under
 * menu_dashboard, can notify it; onLeaveFragment has no work here.
 */
public class DashBoardFragment extends Fragment implements FragmentEvents {
	/**
	 * Runs when the dashboard is shown again. Both dates are formatted as fixed-width yyyyMMdd
	 * strings, so string order matches day order and compareTo is positive only when today is a
	 * later calendar day than the last fetch; a fetch made earlier the same day, even hours ago,
	 * does not trigger loadIndexBoard.
	 */
	@Override
	public void onResumeFragment() {
		Date date = new Date();

		SimpleDateFormat formatterCurDt = new SimpleDateFormat("yyyyMMdd");
		SimpleDateFormat formatterLastDt = new SimpleDateFormat("yyyyMMdd");

		String curDt = formatterCurDt.format(date);
		// lastTime is set whenever getWebService starts a request, and onCreate clears bGetWS
		// before calling it, so lastTime is non-null once the fragment has been created.
		String lastDt = formatterLastDt.format(lastTime);

		// reload the index board when the day has changed since the last load
		if (curDt.compareTo(lastDt) > 0) {
			((MainActivity) getActivity()).loadIndexBoard();
		}

		// Refetch without a progress dialog; if an earlier request has not been answered yet the
		// call returns at once.
		getWebService(false);
		// binitControls turns true only at the end of onCreateView, so both WebViews exist before
		// loadUrl runs.
		if (binitControls)
			loadUrl();

		setShowBtnDeleteImageProfile();

		// Logged under a different event name from onCreateView's, with the login name rather than
		// the displayed name.
		Bundle bundle = new Bundle();
		bundle.putString("UserID", appModule.Username);
		appModule.mFirebaseAnalytics.logEvent("onResumeDashBoardFragment", bundle);
	}

	@Override
	public void onLeaveFragment() {

	}

	ImageView graph_bt;
	private WebView webGraph;

	/**
	 * Kept static so the static DisplayPermiisson can click them; they refer to the views of the
	 * most recently created dashboard view.
	 */
	public static ImageButton person_delete;
	TextView person_name;
	public static ImageButton person_capture;
	public static ImageButton person_select;
	ImageView person_image;
	ImageView person_login;

	private WebView webMyList;

	// nvdr
	ImageView nvdr_image;
	TextView nvdr_symbol;
	TextView nvdr_day;
	TextView nvdr_month;
	TextView nvdr_year;

	// ranking
	ImageView ranking_up;
	ImageView ranking_down;
	TextView ranking_month_break;
	TextView ranking_symbol;
	LinearLayout ranking_layout_color;

	// fundflow
	ImageView fundflow_image;
	LinearLayout fundflow_layout;
	TextView fundflow_name;
	TextView fundflow_value;
	TextView fundflow_net;
	TextView fundflow_baht;
	RelativeLayout fundflow_line;

	private ImageView ranking_title;
	private ImageView nvdr_title;
	private ImageView news_title;
	private ImageView fundflow_title;
	private ImageView graph_title;
	private ImageView mylist_title;
	private ImageView buysell_img;

	private PageIndicator indicator;

	// use ws
	Integer lv;
	/**
	 * authen is 1 by default and set to 0 in onCreateView for guests; lv and limit come from the
	 * permission level there, and lv and authen are sent as query parameters by loadUrl.
	 */
	Integer authen = 1;
	Integer limit;

	private Pager scroller;

	/**
	 * Timestamps of the last time each card was advanced; each animation method refreshes its own,
	 * and startAnimation stamps all four together two seconds after data arrives.
	 */
	public long TIME_RANKING;
	public long TIME_NVDR;
	public long TIME_NEWS;
	public long TIME_FUNDFLOW;
	/**
	 * False while a fetch is under way or its result is not yet two seconds old; set true by
	 * startAnimation.
	 */
	public boolean bStartAnimation;

	public int DELAY_TIME_RANKING = 15500;
	public int DELAY_TIME_NVDR = 13800;
	public int DELAY_TIME_NEWS = 11400;
	public int DELAY_TIME_FUNDFLOW = 9200;

	clsTakePhoto photoclass;
	/**
	 * Request code for the gallery chooser; onActivityResult treats code 1 as a camera result and
	 * this one as a picked image.
	 */
	int SELECT_PICTURE = 2;
	LinearLayout layout_ranking_show;

	boolean checktouch = true;
	/**
	 * Guards getWebService against overlapping requests: true from the start of a request until
	 * its reply has been applied on the UI thread.
	 */
	private boolean bGetWS;
	/**
	 * True only after onCreateView has created all views; onResumeFragment checks it before
	 * calling loadUrl.
	 */
	private boolean binitControls;
	private Date lastTime;

	ScrollView scrollViewDB;

	/**
	 * Ranking slide animations, out to the left for the up image and out to the right for the down
	 * image.
	 */
	private Animation animation1_ra;
	private Animation animation2_ra;

	/**
	 * Each card flip is two halves, to_middle then from_middle. The nvdr and fund-flow listeners
	 * compare the finished animation with their first half and swap content only then; an
	 * Animation holds a single listener, so each card needs its own pair of instances.
	 */
	private Animation animation1;
	private Animation animation2;
	private Animation animation1_ff;
	private Animation animation2_ff;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Both flags start false; the first fetch is started here with a progress dialog, before
		// any view exists.
		bGetWS = false;
		binitControls = false;
		// Load Web Service
		getWebService(true);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_dashboard, container, false);

		person_name = (TextView) rootView.findViewById(R.id.db_person_name);
		person_capture = (ImageButton) rootView.findViewById(R.id.db_person_capture_bt);
		person_select = (ImageButton) rootView.findViewById(R.id.db_person_select_image_bt);
		person_delete = (ImageButton) rootView.findViewById(R.id.db_person_delete_image);

		person_image = (ImageView) rootView.findViewById(R.id.db_person_image);
		person_login = (ImageView) rootView.findViewById(R.id.db_person_login);
		nvdr_image = (ImageView) rootView.findViewById(R.id.nvdr_image_imageView);
		nvdr_symbol = (TextView) rootView.findViewById(R.id.nvdr_symbol_textview);
		nvdr_day = (TextView) rootView.findViewById(R.id.nvdr_date_day);
		nvdr_month = (TextView) rootView.findViewById(R.id.nvdr_date_month);
		nvdr_year = (TextView) rootView.findViewById(R.id.nvdr_date_year);
		ranking_up = (ImageView) rootView.findViewById(R.id.ranking_up_imageview);
		ranking_down = (ImageView) rootView.findViewById(R.id.ranking_down_imageview);
		ranking_month_break = (TextView) rootView.findViewById(R.id.ranking_month_textView);
		ranking_symbol = (TextView) rootView.findViewById(R.id.ranking_symbol_textview);
		ranking_layout_color = (LinearLayout) rootView.findViewById(R.id.ranking_layout_color);
		layout_ranking_show = (LinearLayout) rootView.findViewById(R.id.layout_ranking_show);
		fundflow_image = (ImageView) rootView.findViewById(R.id.fundflow_image_imageview);
		fundflow_name = (TextView) rootView.findViewById(R.id.fundflow_name_textView);
		fundflow_value = (TextView) rootView.findViewById(R.id.fundflow_value_textview);
		fundflow_net = (TextView) rootView.findViewById(R.id.fundflow_net_textview);
		fundflow_baht = (TextView) rootView.findViewById(R.id.fundflow_baht_textview);
		fundflow_line = (RelativeLayout) rootView.findViewById(R.id.fundflow_color_bottom);
		fundflow_layout = (LinearLayout) rootView.findViewById(R.id.db_fundflow_layout);
		ranking_title = (ImageView) rootView.findViewById(R.id.dashboard_title_ranking);
		nvdr_title = (ImageView) rootView.findViewById(R.id.dashboard_title_nvdr);
		news_title = (ImageView) rootView.findViewById(R.id.dashboard_title_news);
		fundflow_title = (ImageView) rootView.findViewById(R.id.dashboard_title_fundflow);
		graph_title = (ImageView) rootView.findViewById(R.id.dashboard_title_graph);
		mylist_title = (ImageView) rootView.findViewById(R.id.dashboard_title_mylist);
		buysell_img = (ImageView) rootView.findViewById(R.id.dashboard_img_buysell);

		// Tapping the ranking card runs rankingAnimation, which slides out whichever image the
		// layout's tag names.
		layout_ranking_show.setOnClickListener(slideUD());

		animation1_ra = AnimationUtils.loadAnimation(rootView.getContext(), R.anim.anim_slide_out_left);
		// The argument tells the listener which image is leaving, and so which ranking entry to
		// show next.
		animation1_ra.setAnimationListener(animationUD("up"));

		animation2_ra = AnimationUtils.loadAnimation(rootView.getContext(), R.anim.anim_slide_out_right);
		animation2_ra.setAnimationListener(animationUD("down"));

		// The initial tag marks the first nvdr entry as shown; animationFlip reads it to decide
		// which entry comes next.
		nvdr_image.setTag(R.drawable.nvdrbuydb);
		nvdr_image.setOnClickListener(flipImage());

		animation1 = AnimationUtils.loadAnimation(rootView.getContext(), R.anim.to_middle);
		animation1.setAnimationListener(animationFlip());

		animation2 = AnimationUtils.loadAnimation(rootView.getContext(), R.anim.from_middle);
		animation2.setAnimationListener(animationFlip());

		fundflow_layout.setOnClickListener(flipImageFundFlow());

		animation1_ff = AnimationUtils.loadAnimation(rootView.getContext(), R.anim.to_middle);
		animation1_ff.setAnimationListener(animationflipImageFundFlow());

		animation2_ff = AnimationUtils.loadAnimation(rootView.getContext(), R.anim.from_middle);
		animation2_ff.setAnimationListener(animationflipImageFundFlow());

		scrollViewDB = (ScrollView) rootView.findViewById(R.id.scrollView_dashboard);

		photoclass = new clsTakePhoto(this.getActivity());

		// Advanced permission gets lv 1 and limit 10, every other level lv 0 and limit 5.
		if (appModule.oPermission == appModule.auth.advance) {
			lv = 1;
			limit = 10;
		} else {
			lv = 0;
			limit = 5;
		}

		if (!appModule.bLogin) {
			authen = 0;
		}
		if (appModule.openDebugWebview && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			WebView.setWebContentsDebuggingEnabled(true);
		}
		// myList
		webMyList = FN.getWebViewDefault(rootView, R.id.webView_mylist);
		// onPageFinished adds the realtime feature to each finished page; shouldOverrideUrlLoading
		// loads every link inside this same WebView and returns true so the system does not hand
		// the link to another app.
		webMyList.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				FN.addWebViewFeatureRealtime(enumFeatureType.LE3S ,view);
			}

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				view.loadUrl(url);
				return true;
			}
		});

		// graph
		webGraph = FN.getWebViewDefault(rootView, R.id.db_graph_webView);
		// Turning off wide viewport and overview mode lays the graph page out at the WebView's own
		// width instead of a zoomed-out page width.
		webGraph.getSettings().setUseWideViewPort(false);
		webGraph.getSettings().setLoadWithOverviewMode(false);
		// Both WebViews exist now, so the pages can load; onResumeFragment skips loadUrl until
		// binitControls is set at the end of this method.
		loadUrl();

		// btn onclick listener
		person_login.setOnClickListener(btnOnClickListener("login"));
		// titles open their pages
		ranking_title.setOnClickListener(selectPage());
		nvdr_title.setOnClickListener(selectPage());
		news_title.setOnClickListener(selectPage());
		fundflow_title.setOnClickListener(selectPage());
		graph_title.setOnClickListener(selectPage());
		buysell_img.setOnClickListener(selectPage());
		mylist_title.setOnClickListener(selectPage());

		bStartAnimation = false;

		// Guests get no picture buttons, a login icon, the name GUEST and the default picture;
		// signed-in users get all three buttons, a logout icon and their display name.
		if (!appModule.bLogin) {
			person_capture.setVisibility(View.GONE);
			person_select.setVisibility(View.GONE);
			person_delete.setVisibility(View.GONE);

			person_login.setImageResource(R.drawable.logindb);
			person_name.setText("GUEST");
			person_image.setImageResource(R.drawable.personlogindb);
		} else {
			person_capture.setVisibility(View.VISIBLE);
			person_select.setVisibility(View.VISIBLE);
			person_delete.setVisibility(View.VISIBLE);

			person_login.setImageResource(R.drawable.logoutdb);
			person_name.setText(appModule.UsernameDisplay);
			// The saved picture path lives in preferences under imagedisplay_ plus the display
			// name, and is shown only if that file still exists.
			if (new File(FN.getPreferences(getActivity(), "imagedisplay_" + appModule.UsernameDisplay)).exists())
				person_image.setImageURI(
						Uri.parse(FN.getPreferences(getActivity(), "imagedisplay_" + appModule.UsernameDisplay)));

			// May hide the delete button just made visible, when no picture path is stored.
			setShowBtnDeleteImageProfile();
		}
		// Fetches server settings into appModule; see getWebServiceCheck.
		getWebServiceCheck();

		((MainActivity) getActivity()).refreshImageUser();
		person_capture.setOnClickListener(personDisplay("capture"));
		person_select.setOnClickListener(personDisplay("select"));
		// Does nothing unless a picture path is stored. On confirm the preference is set to an
		// empty string, the default picture restored, the activity's user picture refreshed and
		// the delete button hidden.
		person_delete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!FN.getPreferences(getActivity(), "imagedisplay_" + appModule.UsernameDisplay).equals("")) {
					new AlertDialog.Builder(getActivity()).setIcon(android.R.drawable.ic_dialog_alert)
							.setTitle("Confirm")
							.setMessage("Please confirm to delete image profile?")
							.setNegativeButton(android.R.string.cancel, null) // dismisses
																				// by
																				// default
							.setPositiveButton(android.R.string.ok,
									new DialogInterface.OnClickListener() {
										public void onClick(DialogInterface dialog, int which) {
											FN.setPreferences(getActivity(),
													"imagedisplay_" + appModule.UsernameDisplay, "");
											person_image.setImageResource(R.drawable.personlogindb);
											((MainActivity) getActivity()).refreshImageUser();
											setShowBtnDeleteImageProfile();
										}
									})
							.show();
				}
			}
		});

		// indicator
		scroller = (Pager) rootView.findViewById(R.id.scrollView_news);
		indicator = (PageIndicator) rootView.findViewById(R.id.indicator);
		indicator.setPager(scroller);

		// Only on small and normal screens: a timer whose single interval is 600 ms scrolls the
		// dashboard back to the top once when it finishes.
		int xlarge = (rootView.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK);
		if (xlarge <= Configuration.SCREENLAYOUT_SIZE_NORMAL) {
			new CountDownTimer(600, 600) {

				@Override
				public void onTick(long arg0) {
				}

				@Override
				public void onFinish() {
					scrollViewDB.fullScroll(ScrollView.FOCUS_UP);
					scrollViewDB.pageScroll(View.FOCUS_UP);
				}

			}.start();
		}

		Bundle bundle = new Bundle();
		// Logs the shown name, which is GUEST for guests.
		bundle.putString("UserID", person_name.getText().toString());
		appModule.mFirebaseAnalytics.logEvent("DashBoardFragment", bundle);

		// Subscribe onResume
		if (!((MainActivity) getActivity()).eventCollection.containsKey(NavigationDrawerFragment.menu_dashboard))
			((MainActivity) getActivity()).eventCollection.put(NavigationDrawerFragment.menu_dashboard, this);

		// Set last so onResumeFragment's loadUrl only ever sees fully built views.
		binitControls = true;

		return rootView;
	}

	/**
	 * Asks the server for settings tied to the user. The reply is '|'-separated records of
	 * key;value. TEXT_LIMIT_DATA sets appModule.DefLimitData, so a record TEXT_LIMIT_DATA;20 gives
	 * 20. TEXT_EFIN_COLUMN_TYPE_PATH carries a value that is passed through FN.decode and then
	 * read as '|'-separated key;path pairs filling dictColumnNews. Records with other keys are
	 * ignored.
	 */
	private void getWebServiceCheck() {
		try {

			// call ws for check authen
			new libWebservice(getActivity()).returnValue("123", "266|" + appModule.Username,
					new libWebservice.OnWebserviceListener() {
						@Override
						public void onReturnValue(String result) {

							// Only records whose key matches read data[1], so a record without ';'
							// is skipped.
							String[] res = result.trim().split("\\|");
							for (int i = 0; i <= res.length - 1; i++) {

								String[] data = res[i].split("\\;");
								if (data[0].equals("TEXT_LIMIT_DATA")) {
									appModule.DefLimitData = Integer.parseInt(data[1]);
								}

								if (data[0].equals("TEXT_EFIN_COLUMN_TYPE_PATH")) {
									// A fresh table on each reply, so keys missing from the newest
									// reply disappear.
									appModule.dictColumnNews = new Hashtable<String, String>();
									String[] data2 = FN.decode(data[1]).split("\\|");
									for (int ii = 0; ii <= data2.length - 1; ii++) {
										String[] pram = data2[ii].split(";");
										// Line breaks are stripped from both key and path, and
										// every &log=0 is removed from the path before storing.
										appModule.dictColumnNews.put(pram[0].replace("\n", ""),
												pram[1].replace("\n", "").replace("&log=0", ""));
									}
								}
							}
						}
					});

		} catch (Exception ex) {
			Log.v("Log Catch : ", ex.toString());
		}

	}

	/**
	 * Builds and loads the my-list and graph pages. The favorites list is read from preferences
	 * under appModule.TEXT_FAVORITES, or Favorites-1 when that is empty, with _ and the user name
	 * appended for signed-in users so each account keeps its own list.
	 */
	private void loadUrl() {
		String UrlMyList = "";
		String SymbolList = "";
		try {

			String TEXT_FAVORITES = appModule.TEXT_FAVORITES;
			if (TEXT_FAVORITES.equals(""))
				TEXT_FAVORITES = "Favorites-1";

			if (appModule.bLogin)
				TEXT_FAVORITES = TEXT_FAVORITES + "_" + appModule.Username;

			String DefaultList = FN.getPreferences(getActivity(), TEXT_FAVORITES, "");
			// Stored as ';'-separated symbols. Empty items are dropped, & becomes 'and' so it
			// cannot split the query string, and the trailing ';' is cut: AAA;;B&C; gives
			// AAA;B'and'C.
			if (!DefaultList.equals("")) {
				String[] aList = DefaultList.split("\\;");

				String Symbol = "";
				for (int i = 0; i < aList.length; i++) {
					if (!aList[i].equals(""))
						Symbol += aList[i].replace("&", "'and'") + ";";
				}

				if (!Symbol.equals(""))
					SymbolList = Symbol.substring(0, Symbol.length() - 1);
			}

			// The v parameter is the current time in milliseconds, so every load uses a new URL.
			UrlMyList = appModule.Domain + "/html5/renbelio/dashboard/mylist.html?lv=" + lv
					+ "&authen=" + authen + "&userid=" + appModule.Username + "&sessionid=" + appModule.SessionID
					+ "&v=" + System.currentTimeMillis();
			// The symbol parameter is left off entirely when no favorites are stored.
			if (!SymbolList.equals(""))
				UrlMyList = UrlMyList + "&symbol=" + SymbolList;
			webMyList.loadUrl(UrlMyList);

			// add ws
			String UrlGraph = appModule.Domain + "/html5/renbelio/fundflow/graph.html?lv=" + lv
					+ "&authen=" + authen + "&userid=" + appModule.Username + "&sessionid=" + appModule.SessionID + "&v="
					+ System.currentTimeMillis();
			// An exception anywhere above is swallowed, so the graph page loads only if every
			// earlier step succeeded.
			webGraph.loadUrl(UrlGraph);

		} catch (Exception ex) {
		}
	}

	/**
	 * Only for signed-in users: hides the delete button when no picture path is stored and shows
	 * it when the stored file exists; a stored path whose file is gone leaves the visibility as it
	 * was. Guests keep the hidden state set in onCreateView.
	 */
	private void setShowBtnDeleteImageProfile() {
		if (appModule.bLogin == true) {
			String personImage = FN.getPreferences(getActivity(), "imagedisplay_" + appModule.UsernameDisplay);
			if (personImage.equals("") )
				person_delete.setVisibility(View.GONE);
			else 			 { 
				if (new File(personImage).exists())
					person_delete.setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * Two seconds after a reply has been applied, stamps all four card times with the current time
	 * and sets bStartAnimation.
	 */
	private void startAnimation() {
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				// this method will be running on UI thread
				TIME_RANKING = System.currentTimeMillis();
				TIME_NVDR = System.currentTimeMillis();
				TIME_NEWS = System.currentTimeMillis();
				TIME_FUNDFLOW = System.currentTimeMillis();
				bStartAnimation = true;
			}
		}, 2000L);
	}

	/**
	 * One shared listener; the tapped view's id picks the menu entry MainActivity switches to, and
	 * ids outside the list do nothing.
	 */
	private View.OnClickListener selectPage() { // click the labels to change
												// page
		return new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (v.getId() == R.id.dashboard_title_fundflow) {
					((MainActivity) getActivity()).selectFragment(NavigationDrawerFragment.menu_fundflow);
				} else if (v.getId() == R.id.dashboard_title_news) {
					((MainActivity) getActivity()).selectFragment(NavigationDrawerFragment.menu_news);
				} else if (v.getId() == R.id.dashboard_title_nvdr) {
					((MainActivity) getActivity()).selectFragment(NavigationDrawerFragment.menu_nvdr);
				} else if (v.getId() == R.id.dashboard_title_ranking) {
					((MainActivity) getActivity()).selectFragment(NavigationDrawerFragment.menu_ranking);
				} else if (v.getId() == R.id.dashboard_title_graph) {
					 ((MainActivity) getActivity()).selectFragment(NavigationDrawerFragment.menu_graph);
				} else if (v.getId() == R.id.dashboard_img_buysell) {
					((MainActivity) getActivity()).selectFragment(NavigationDrawerFragment.menu_trade);
				} else if (v.getId() == R.id.dashboard_title_mylist) {
					((MainActivity) getActivity()).selectFragment(NavigationDrawerFragment.menu_mylist);
				}
			}

		};
	}

	/**
	 * At most one request runs at a time: the call returns while bGetWS is set. lastTime is taken
	 * at the start of the request, and bStartAnimation stays false until two seconds after the
	 * reply has been applied. The reply callback moves its work to the UI thread because it
	 * updates views.
	 */
	private void getWebService(boolean bShowDialog) {
		if (bGetWS)
			return;

		bGetWS = true;
		lastTime = new Date();
		bStartAnimation = false;
		libWebservice lb = new libWebservice(getActivity());
		lb.setShowDialog(bShowDialog);
		lb.returnValue("HTML046", "2", new libWebservice.OnWebserviceListener() {
			@Override
			public void onReturnValue(final String result) {
				getActivity().runOnUiThread(new Runnable() {

					@Override
					public void run() {
						SetValueToLabelDB(result);
						startAnimation();

						// Cleared only after the labels are filled, so a resume during that time
						// does not start a second request.
						bGetWS = false;
					}
				});
			}
		});
	}

	/**
	 * Parses the dashboard reply, which must split on '#' into at least four sections: fund flow,
	 * news, nvdr and ranking. Each section fills its list and card and resets the card's tag to
	 * the entry it shows first. A null reply changes nothing; any exception stops the parse at
	 * that point, leaving later sections as they were.
	 */
	private void SetValueToLabelDB(String recMessage) {
		try {
			Double d_check;
			final Double zero = 0.00;
			if (recMessage != null) {
				String[] words = recMessage.split("\\#");
				if (words.length >= 4 && !words[0].equals("")) {
					// fundflow
					String[] fundflow = words[0].split("\\;");
					String[] title = { "Local Institutions", "Foreign Investors", "Local Individual",
							"Proprietary Trading" };
					int[] image_green = { R.drawable.localinsti_green, R.drawable.foreign_green,
							R.drawable.individual_green, R.drawable.prop_green };
					int[] image_red = { R.drawable.localinsti_red, R.drawable.foreign_red,
							R.drawable.individual_red, R.drawable.prop_red };
					investor_count = fundflow.length;
					datainvestors.clear();
					for (int a = 0; a < fundflow.length; a++) {
						datainvestor p = new datainvestor();
						p.value = Double.parseDouble(fundflow[a].replace(",", ""));
						p.title = title[a];
						if (p.value >= 0)
							p.image = image_green[a];
						else
							p.image = image_red[a];
						datainvestors.add(p);
					}

					// The card starts on the last entry, Proprietary Trading when four values
					// arrive, and that index is stored in the layout's tag for
					// animationflipImageFundFlow.
					d_check = datainvestors.get(investor_count - 1).value;

					// Two decimals with grouping in threes, so 1234.5 shows as 1,234.50 where the
					// locale's grouping separator is a comma.
					DecimalFormat mformat = new DecimalFormat("0.00");
					mformat.setGroupingUsed(true);
					mformat.setGroupingSize(3);

					fundflow_name.setText(datainvestors.get(investor_count - 1).title);
					fundflow_value.setText(mformat.format(d_check) + "");
					fundflow_layout.setTag(investor_count - 1);

					fundflow_image.setImageResource(datainvestors.get(investor_count - 1).image);
					// A non-negative total colours the value, both labels and the bottom line
					// green, a negative one red.
					if (d_check >= zero) {
						fundflow_value.setTextColor(Color.GREEN);
						fundflow_net.setTextColor(Color.GREEN);
						fundflow_baht.setTextColor(Color.GREEN);
						fundflow_line.setBackgroundColor(Color.GREEN);
					} else {
						fundflow_value.setTextColor(Color.RED);
						fundflow_net.setTextColor(Color.RED);
						fundflow_baht.setTextColor(Color.RED);
						fundflow_line.setBackgroundColor(Color.RED);
					}
				}

				// news
				if (words.length >= 4 && words[1] != "") {
					// News items are '|'-separated, each with ';' fields. The page shows field 6
					// when present and non-empty, otherwise field 0, above field 1.
					String[] news = words[1].split("\\|");
					LayoutInflater lyinfalter = (LayoutInflater) getActivity()
							.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
					/* remove news */
					scroller.removeAllPages();
					for (int b = 0; b < news.length; b++) {
						String headline = "";
						String[] param = news[b].split("\\;");
						if ( param.length > 6 && !param[6].equals( ""))
							headline = param[6];
						else 
							headline = param[0];
						
						View v = lyinfalter.inflate(R.layout.page, null);
						((TextView) v.findViewById(R.id.symbol_news)).setText(headline);
						((TextView) v.findViewById(R.id.news_detail)).setText(param[1]);
						
						// Exactly six fields pass empty column values; any other count passes
						// fields 6 to 8, so such items need at least nine fields.
						if( param.length == 6) {
							v.findViewById(R.id.image_news).setOnClickListener(ClickNewsDetail(param[0], param[1], param[2], param[3], param[4], param[5],
									"", "",""));
						}else {
							v.findViewById(R.id.image_news).setOnClickListener(ClickNewsDetail(param[0], param[1], param[2], param[3], param[4], param[5],
									param[6], param[7],param[8]));
						}

						scroller.addPage(v);
					}
				}

				// nvdr
				if (words.length >= 4 && words[2] != "") {
					// nvdr records are symbol;side;date;month;year. The first is shown, with the
					// sell image when side is S and the buy image for any other side.
					String[] nvdr = words[2].split("\\|");
					datanvdrs.clear();
					for (int c = 0; c < nvdr.length; c++) {
						String[] param = nvdr[c].split("\\;");
						datanvdr n = new datanvdr();
						n.symbol = param[0];
						n.side = param[1];
						n.date = param[2];
						n.month = param[3];
						n.year = param[4];

						datanvdrs.add(n);
					}

					nvdr_symbol.setText(datanvdrs.get(0).symbol);
					nvdr_day.setText(datanvdrs.get(0).date);
					nvdr_month.setText(datanvdrs.get(0).month);
					nvdr_year.setText(datanvdrs.get(0).year);

					if (!(datanvdrs.get(0).side.equals("S")))
						nvdr_image.setImageResource(R.drawable.nvdrbuydb);
					else
						nvdr_image.setImageResource(R.drawable.nvdrselldb);
					// The tag is reset to the buy drawable even when the sell image is shown,
					// because it marks entry 0 as shown rather than the picture.
					nvdr_image.setTag(R.drawable.nvdrbuydb);
				}

				// ranking
				if (words.length >= 4 && words[3] != "") {
					// Ranking records are symbol;state. The first is shown: state H means Month
					// Break High with the green band, tagged up, with the up image in front; any
					// other state means Month Break Low with the red band, tagged down.
					String[] ranking = words[3].split("\\|");
					datarankings.clear();
					for (int e = 0; e < ranking.length; e++) {
						String[] state = ranking[e].split("\\;");
						dataranking r = new dataranking();
						r.symbol = state[0];
						r.state = state[1];

						datarankings.add(r);
					}

					ranking_symbol.setText(datarankings.get(0).symbol);
					if (!(datarankings.get(0).state.equals("H"))) {
						ranking_month_break.setText("Month Break Low");
						ranking_layout_color.setBackgroundColor(Color.parseColor("#80312d"));
						ranking_layout_color.setTag("down");
						ranking_down.bringToFront();
						// Hiding the other image lets animationUD reveal it under the sliding one
						// when the card is tapped.
						ranking_up.setVisibility(View.GONE);
						layout_ranking_show.setTag("down");
					} else {
						ranking_month_break.setText("Month Break High");
						ranking_layout_color.setBackgroundColor(Color.parseColor("#1a5e2b"));
						ranking_layout_color.setTag("up");
						ranking_up.bringToFront();
						ranking_down.setVisibility(View.GONE);
						layout_ranking_show.setTag("up");
					}
				}
			}
		} catch (Exception e) {
		}
	}

	/**
	 * One nvdr record as parsed from the reply, all fields kept as text.
	 */
	private class datanvdr {
		public String symbol;
		public String side;
		public String date;
		public String month;
		public String year;
	}

	/**
	 * Symbol and month-break state; H means high, anything else low.
	 */
	private class dataranking {
		public String symbol;
		public String state;
	}

	/**
	 * A fund-flow total with its fixed title and the green or red image chosen by its sign.
	 */
	private class datainvestor {
		public String title;
		public Double value;
		public int image;
	}

	/**
	 * Filled by SetValueToLabelDB, cleared before each refill, and read by the flip listeners;
	 * investor_count matches the size of datainvestors after each fund-flow parse.
	 */
	ArrayList<dataranking> datarankings = new ArrayList<DashBoardFragment.dataranking>();
	ArrayList<datanvdr> datanvdrs = new ArrayList<DashBoardFragment.datanvdr>();
	ArrayList<datainvestor> datainvestors = new ArrayList<DashBoardFragment.datainvestor>();
	int investor_count = 0;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	@Override
	public void onDetach() {
		super.onDetach();
	}

	// function to display rank
	public View.OnClickListener slideUD() {
		return new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				rankingAnimation();
			}
		};
	}

	/**
	 * Moves the news pager to its next page and stamps TIME_NEWS; errors are ignored.
	 */
	public void newsAnimation() {

		try {
			scroller.showNextPage();
			TIME_NEWS = System.currentTimeMillis();
		} catch (Exception ex) {
		}
	}

	/**
	 * Slides out whichever image the tag names: up slides ranking_up left and its listener then
	 * shows entry 1, anything else slides ranking_down right and returns to entry 0. The tags come
	 * only from the literals up and down, and equal literals are one interned string, so ==
	 * matches them; a tag never set counts as down.
	 */
	public void rankingAnimation() {
		try {
			// ranking
			if (layout_ranking_show.getTag() == "up") {
				ranking_up.clearAnimation();
				ranking_down.clearAnimation();

				ranking_up.bringToFront();
				ranking_up.setAnimation(animation1_ra);
				ranking_up.startAnimation(animation1_ra);
			} else {
				ranking_up.clearAnimation();
				ranking_down.clearAnimation();

				ranking_down.bringToFront();
				ranking_down.setAnimation(animation2_ra);
				ranking_down.startAnimation(animation2_ra);
			}
			// checktime
			TIME_RANKING = System.currentTimeMillis();
		} catch (Exception ex) {
		}
	}

	/**
	 * On start the other image is made visible underneath and the colour band fades out; on end
	 * the band shows the other ranking entry and fades back in. Going from "up" reads index 1, so
	 * at least two rankings are needed; with fewer loaded the end step does nothing.
	 */
	public Animation.AnimationListener animationUD(final String ud) {
		return new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
				if (ud == "up")
					ranking_down.setVisibility(View.VISIBLE);
				else
					ranking_up.setVisibility(View.VISIBLE);

				ranking_layout_color.startAnimation(
						AnimationUtils.loadAnimation(getActivity(), R.anim.abc_fade_out));
				ranking_layout_color.setVisibility(View.GONE);
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				// Only the first two rankings alternate, whatever the list size. Going up always
				// labels entry 1 as Month Break Low with the red band, while the return reads
				// entry 0's state.
				if (datarankings.size() > 1) {
					if (ud == "up") {
						ranking_up.setVisibility(View.GONE);
						ranking_down.setVisibility(View.VISIBLE);
						// set month break
						ranking_month_break.setText("Month Break Low");
						// set parentlayout colors
						ranking_layout_color.setBackgroundColor(Color.parseColor("#80312d"));
						// set ranking symbol
						ranking_symbol.setText(datarankings.get(1).symbol);
						layout_ranking_show.setTag("down");
					} else {
						ranking_down.setVisibility(View.GONE);
						ranking_up.setVisibility(View.VISIBLE);

						ranking_month_break.setText(datarankings.get(0).state.equals("H") ? "Month Break High" : "Month Break Low");
						// set parentlayout colors
						ranking_layout_color.setBackgroundColor(Color.parseColor(datarankings.get(0).state.equals("H") ? "#1a5e2b" : "#80312d"));
						// set ranking symbol
						ranking_symbol.setText(datarankings.get(0).symbol);
						layout_ranking_show.setTag("up");
					}

					ranking_layout_color.setVisibility(View.VISIBLE);
					ranking_layout_color.startAnimation(
							AnimationUtils.loadAnimation(getActivity(), R.anim.abc_fade_in));

				}
			}
		};
	}

	// function to flip nvdr//////////////////////////////////////////////////////////
	public View.OnClickListener flipImage() {
		return new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				nvdrAnimation();

			}

		};
	}

	/**
	 * Starts the first half of the flip; the listener swaps the content when it ends and then
	 * plays the second half. Also stamps TIME_NVDR.
	 */
	public void nvdrAnimation() {
		// nvdr
		nvdr_image.clearAnimation();
		nvdr_image.setAnimation(animation1);
		nvdr_image.startAnimation(animation1);
		// checktime
		TIME_NVDR = System.currentTimeMillis();
	}

	public Animation.AnimationListener animationFlip() {

		return new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				// With fewer than two entries only the first half plays and the content stays. The
				// end of the second half also reaches here but fails the animation1 check, which
				// ends the flip.
				if (datanvdrs.size() > 1) {
					if (animation == animation1) {
						// The tag marks the entry on show, nvdrbuydb for the first and nvdrselldb
						// for the second; it is set in onCreateView, on each refresh and on every swap.
						if (((int) nvdr_image.getTag() == R.drawable.nvdrbuydb)) {

							// nvdr
							nvdr_image.setImageResource(datanvdrs.get(1).side.equals("S") ? R.drawable.nvdrselldb : R.drawable.nvdrbuydb);
							nvdr_image.setTag(R.drawable.nvdrselldb);
							nvdr_symbol.setText(datanvdrs.get(1).symbol);
							nvdr_day.setText(datanvdrs.get(1).date);
							nvdr_month.setText(datanvdrs.get(1).month);
							nvdr_year.setText(datanvdrs.get(1).year);
						} else {
							// nvdr
							nvdr_image.setImageResource(datanvdrs.get(0).side.equals("S") ? R.drawable.nvdrselldb : R.drawable.nvdrbuydb);
							nvdr_image.setTag(R.drawable.nvdrbuydb);
							nvdr_symbol.setText(datanvdrs.get(0).symbol);
							nvdr_day.setText(datanvdrs.get(0).date);
							nvdr_month.setText(datanvdrs.get(0).month);
							nvdr_year.setText(datanvdrs.get(0).year);
						}
						nvdr_image.clearAnimation();
						nvdr_image.setAnimation(animation2);
						nvdr_image.startAnimation(animation2);
					}
				}
			}

		};
	}

	// Fund Flow/////////////////////////////////////////////////////////////////////
	public View.OnClickListener flipImageFundFlow() {
		return new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				fundflowAnimation();
			}
		};
	}

	/**
	 * Starts the first half of the fund-flow flip and stamps TIME_FUNDFLOW; the listener below
	 * swaps the entry and plays the second half.
	 */
	public void fundflowAnimation() {
		fundflow_layout.clearAnimation();
		fundflow_layout.setAnimation(animation1_ff);
		fundflow_layout.startAnimation(animation1_ff);
		// checktime
		TIME_FUNDFLOW = System.currentTimeMillis();
	}

	public Animation.AnimationListener animationflipImageFundFlow() {
		return new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {

				// Only the end of the first half changes content; the end of the second half does
				// nothing.
				if (animation == animation1_ff) {
					DecimalFormat mformat = new DecimalFormat("0.00");
					mformat.setGroupingUsed(true);
					mformat.setGroupingSize(3);

					// The tag is set only by SetValueToLabelDB and here, so a null tag means no
					// fund-flow data has loaded yet and the flip stops after its first half.
					if (fundflow_layout.getTag() != null) {
						// Steps to the next entry, wrapping to 0 after the last. With four entries
						// the card starts at index 3 after a load, so taps show 0, 1, 2, 3 and
						// then 0 again; a single entry always shows itself.
						if (((int) fundflow_layout.getTag()) < (investor_count - 1) && (investor_count > 1)) {
							fundflow_name.setText(datainvestors.get((int) fundflow_layout.getTag() + 1).title);
							fundflow_value.setText(mformat.format(datainvestors.get(((int) fundflow_layout.getTag() + 1))
									.value) + "");
							fundflow_image
									.setImageResource(datainvestors.get(((int) fundflow_layout.getTag() + 1)).image);
							if (datainvestors.get(((int) fundflow_layout.getTag() + 1)).value >= 0) {
								fundflow_value.setTextColor(Color.GREEN);
								fundflow_net.setTextColor(Color.GREEN);
								fundflow_baht.setTextColor(Color.GREEN);
								fundflow_line.setBackgroundColor(Color.GREEN);
							} else {
								fundflow_value.setTextColor(Color.RED);
								fundflow_net.setTextColor(Color.RED);
								fundflow_baht.setTextColor(Color.RED);
								fundflow_line.setBackgroundColor(Color.RED);
							}

							fundflow_layout.setTag(((int) fundflow_layout.getTag() + 1));
						} else {

							fundflow_name.setText(datainvestors.get(0).title);
							fundflow_value.setText(mformat.format(datainvestors.get(0).value) + "");
							fundflow_image.setImageResource(datainvestors.get(0).image);
							if (datainvestors.get(0).value >= 0) {
								fundflow_value.setTextColor(Color.GREEN);
								fundflow_net.setTextColor(Color.GREEN);
								fundflow_baht.setTextColor(Color.GREEN);
								fundflow_line.setBackgroundColor(Color.GREEN);
							} else {
								fundflow_value.setTextColor(Color.RED);
								fundflow_net.setTextColor(Color.RED);
								fundflow_baht.setTextColor(Color.RED);
								fundflow_line.setBackgroundColor(Color.RED);
							}

							fundflow_layout.setTag(0);
						}
						fundflow_layout.clearAnimation();
						fundflow_layout.setAnimation(animation2_ff);
						fundflow_layout.startAnimation(animation2_ff);
					}
				}
			}
		};
	}

	/**
	 * Only the login mode is handled. Signed-in users confirm a logout, which runs MainActivity's
	 * logout and refreshes its user picture; guests are sent to the Login activity.
	 */
	public View.OnClickListener btnOnClickListener(final String mode) {
		return new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				switch (mode) {
					case "login":

						if (appModule.bLogin) {
							new AlertDialog.Builder(getActivity()).setIcon(android.R.drawable.ic_dialog_alert)
									.setTitle("Log Out").setMessage("Are you sure you want to log out ?")
									.setNegativeButton(android.R.string.no, null) // dismisses
									// by
									// default
									.setNegativeButton(android.R.string.no, null) // dismisses
									// by
									// default
									.setPositiveButton(android.R.string.yes,
											new DialogInterface.OnClickListener() {
												public void onClick(DialogInterface dialog, int which) {

													((MainActivity) getActivity()).actionLogoutProcess();
													((MainActivity) getActivity()).refreshImageUser();
												}
											})
									.show();
						} else {
							Intent nextView = new Intent(getActivity(), Login.class);
							startActivity(nextView);
						}
						break;
				}
			}
		};
	}

	// function display camera
	public View.OnClickListener personDisplay(final String mode) {
		return new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				List<String> listPermission = new ArrayList<>();
				final int REQUEST_CODE_ASK_PERMISSIONS_SDCARD = 1;
				final int REQUEST_CODE_ASK_PERMISSIONS_SDCARD2 = 2;
				int permissionSD = ActivityCompat.checkSelfPermission(getActivity(),
						Manifest.permission.WRITE_EXTERNAL_STORAGE);
				int permissionCamera = ActivityCompat.checkSelfPermission(getActivity(),
						Manifest.permission.CAMERA);
				int permissionReadSD = ActivityCompat.checkSelfPermission(getActivity(),
						Manifest.permission.READ_EXTERNAL_STORAGE);

				// check permission and requests for permission if not granted.
				if (permissionSD != PackageManager.PERMISSION_GRANTED) {
					listPermission.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
				}
				if (permissionReadSD != PackageManager.PERMISSION_GRANTED) {
					listPermission.add(Manifest.permission.READ_EXTERNAL_STORAGE);
				}
				if (permissionCamera != PackageManager.PERMISSION_GRANTED) {
					listPermission.add(Manifest.permission.CAMERA);
				}

				switch (mode) {
					case "capture":
						if (!listPermission.isEmpty()) {
							ActivityCompat.requestPermissions(getActivity(),
									listPermission.toArray(new String[listPermission.size()]),
									REQUEST_CODE_ASK_PERMISSIONS_SDCARD);
						} else {
							DisplayCapture(REQUEST_CODE_ASK_PERMISSIONS_SDCARD);
						}
						break;
					case "select":
						if (!listPermission.isEmpty()) {
							ActivityCompat.requestPermissions(getActivity(),
									listPermission.toArray(new String[listPermission.size()]),
									REQUEST_CODE_ASK_PERMISSIONS_SDCARD2);
						} else {
							DisplayCapture(REQUEST_CODE_ASK_PERMISSIONS_SDCARD2);
						}
						break;
				}
			}
		};
	}

	/**
	 * 1 takes a photo through photoclass, but only when camera permission is granted; 2 opens the
	 * image chooser with SELECT_PICTURE; other values do nothing.
	 */
	public void DisplayCapture(int numb) {
		switch (numb) {
			case 1:
				if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED)
					photoclass.TakePicture();
				break;
			case 2:
				Intent intent = new Intent();
				// setType sets the filter. In this case "any object that is an
				// image".
				intent.setType("image/*");
				// setAction is the general action, in this case GET_CONTENT
				// action to GET content stored somewhere based on the set type
				intent.setAction(Intent.ACTION_GET_CONTENT);
				// Always show the dialog to choose app or file to choose
				// content from so that user is not locked into one choice
				startActivityForResult(Intent.createChooser(intent, "Select Picture"), SELECT_PICTURE);
				break;
		}
	}

	/**
	 * Static entry that repeats a profile button click by request code, 1 for capture and 2 for
	 * select; it uses the static button fields, so it acts on the latest dashboard view.
	 */
	public static void DisplayPermiisson(int numb) {
		switch (numb) {
			case 1:
				person_capture.performClick();
				break;
			case 2:
				person_select.performClick();
				break;
		}
	}

	/**
	 * Builds a tap listener that opens NewsDetail for one news item. The time arrives as
	 * day/month/year with a 24-hour time and is passed on as year/month/day with the same time;
	 * text that cannot be parsed is sent as an empty string. Items with six fields pass empty
	 * column values.
	 */
	public View.OnClickListener ClickNewsDetail(final String security, final String headline, final String NewsId,
			final String language, final String datetime_temp, final String source, final String efin_column_id,
			final String efin_column_type_id, final String efin_column_file) {
		return new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Format formatter = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");

				String updateDate;
				try {
					Date date = (Date) formatter.parseObject(datetime_temp);
					String outDate = "yyyy/MM/dd HH:mm:ss";
					updateDate = new SimpleDateFormat(outDate).format(date);

				} catch (ParseException e) {
					e.printStackTrace();
					updateDate = "";
				}
				// Direct to News Detail Activity
				Intent nextScreen = new Intent(getActivity(), NewsDetail.class);
				nextScreen.putExtra("newsid", NewsId);
				nextScreen.putExtra("source", source);
				nextScreen.putExtra("datetime", updateDate);
				nextScreen.putExtra("language", language);
				nextScreen.putExtra("security", security);
				nextScreen.putExtra("headline", headline);

				nextScreen.putExtra("efin_column_id", efin_column_id);
				nextScreen.putExtra("efin_column_type_id", efin_column_type_id);
				nextScreen.putExtra("efin_column_file", efin_column_file);
				
				
				startActivity(nextScreen);
			}
		};
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Request code 1 is the camera; the picture comes from photoclass rather than from the
		// returned Intent.
		int CAMERA_REQUEST = 1;
		if (requestCode == CAMERA_REQUEST && resultCode == Activity.RESULT_OK) {
			try {
				Bitmap imagebitmap = photoclass.getPicture();
				// The file name is the Base64 of the display name's UTF-8 bytes plus .jpg, so the
				// same display name always maps to the same file name; the preference stores
				// Display_person followed by that name.
				String filename = Base64.encodeToString(appModule.UsernameDisplay.getBytes("UTF-8"), Base64.DEFAULT)
						+ ".jpg";
				photoclass.savePictureToStorage(imagebitmap, filename);

				FN.setPreferences(getActivity(), "imagedisplay_" + appModule.UsernameDisplay, appModule.Display_person +
						Base64.encodeToString(appModule.UsernameDisplay.getBytes("UTF-8"), Base64.DEFAULT) + ".jpg");
				person_image.setImageBitmap(imagebitmap);
				((MainActivity) getActivity()).refreshImageUser();
				setShowBtnDeleteImageProfile();

			} catch (UnsupportedEncodingException e) {
				// UTF-8 is a charset every Java platform must support, so this handler is not
				// expected to run.
				e.printStackTrace();
			}
		} else if (requestCode == SELECT_PICTURE && resultCode == Activity.RESULT_OK) {
			// the address of the image on the SD Card.
			Uri uri = data.getData();

			// A picked image arrives as a content Uri, which photoclass decodes through the
			// content resolver before it is saved under the same name a camera picture would use.
			Bitmap bm = photoclass.convertBitmap(uri, this.getActivity().getContentResolver());
			try {
				String filename = Base64.encodeToString(appModule.UsernameDisplay.getBytes("UTF-8"), Base64.DEFAULT)
						+ ".jpg";

				photoclass.savePictureToStorage(bm, filename);

				FN.setPreferences(getActivity(), "imagedisplay_" + appModule.UsernameDisplay, appModule.Display_person +
						Base64.encodeToString(appModule.UsernameDisplay.getBytes("UTF-8"), Base64.DEFAULT) + ".jpg");
				person_image.setImageBitmap(bm);
				((MainActivity) getActivity()).refreshImageUser();
				setShowBtnDeleteImageProfile();

			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
	}
}
