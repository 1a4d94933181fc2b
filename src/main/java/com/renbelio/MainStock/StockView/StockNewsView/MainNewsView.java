/*
 * Shows a paged, searchable list of news headlines, a live clock and realtime additions. reload
 * fetches the source-name table through loadNewsOptions, which then calls loadNewsList to request
 * one page of headlines and replace the list adapter. The paging buttons, the search button, Enter
 * and a dropdown pick move or reset intCurrPage and call loadNewsList again. Realtime messages
 * reach passToFragment through receiveMessage and are added at the top with a one-second
 * highlight, but they are dropped while bLoadWS marks a pending request. startClock runs a clock
 * thread that leave interrupts and resume can start again.
 */
package com.renbelio.MainStock.StockView.StockNewsView;

import Module.FN;
import Module.ImageLoader;
import Module.appModule;
import Module.libWebservice;
import Module.symbolAutocomplete;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renbelio.Contants.SymbolConstants;
import com.renbelio.Interface.IRealtimeView;
import com.renbelio.Model.SymbolModel;
import com.renbelio.Protocol.BaseProtocol;
import com.renbelio.R;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.text.Format;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

/**
 * The host drives this view through reload, resume and leave, and realtime data arrives through
 * receiveMessage.
 */
public class MainNewsView extends IRealtimeView implements View.OnClickListener {

	private Activity activity = null;
	private View rootView =null;
	private AutoCompleteTextView actv;
	private ListView listNews;
	private TextView lblPage;
	private TextView lblDate;
	private TextView lblDateType;
	private TextView lblNotfound;
	private ImageButton btn_first;
	private ImageButton btn_prev;
	private ImageButton btn_next;
	private ImageButton btn_last;
	private ImageButton btn_reload_news;
	private ImageButton btn_search;


	TextView datetime;
	private ListNewsAdapter adapterListNews = null;
	/**
	 * True from the start of a web-service request until its reply is handled; passToFragment
	 * discards realtime items while it is set, so they are not mixed into a page that is being
	 * replaced.
	 */
	private boolean bLoadWS = false;
	private boolean bLoadVideo = false;
    /**
     * Set from the optional third field of each list reply: true when that field reads "true" or
     * "1", ignoring case and surrounding spaces.
     */
    private boolean bReceivedExclusiveNewsRealtime = false;
	/**
	 * Non-null only while a clock thread exists; startClock checks it so that the constructor and
	 * resume never start a second thread.
	 */
	private Thread clockThread = null;


	/**
	 * intCurrPage is 1-based, intMaxPage comes from each list reply, and intRowPerPage is sent as
	 * the page size of every list request.
	 */
	int intCurrPage = 1, intMaxPage = 1, intRowPerPage = 150;
	/**
	 * Maps a source id to its display data; loadNewsOptions fills it, and both parsers use it to
	 * turn source ids into headline prefixes.
	 */
	private Map<String, clsSource> dictSource;

	@SuppressLint("SimpleDateFormat")
	public MainNewsView(final Activity activity) {
		super(activity);
		try {

			FN.showDebug("MainNewsView.onCreateView","onCreateView");

			// inflate attaches the layout to this view, so every findViewById below searches the
			// inflated tree.
			rootView = inflate(activity, R.layout.fragment_news, this);


			this.activity = activity;
			actv = (AutoCompleteTextView) rootView
					.findViewById(R.id.news_edt_search);
			listNews = (ListView) rootView.findViewById(R.id.news_listnews);
			lblPage = (TextView) rootView.findViewById(R.id.news_lbl_page);
			lblDate = (TextView) rootView.findViewById(R.id.news_lbl_date);
			lblDateType = (TextView) rootView
					.findViewById(R.id.news_lbl_datetype);
			lblNotfound = (TextView) rootView
					.findViewById(R.id.news_lbl_notfound);
			btn_first = (ImageButton) rootView
					.findViewById(R.id.news_btn_first);
			btn_prev = (ImageButton) rootView.findViewById(R.id.news_btn_prev);
			btn_next = (ImageButton) rootView.findViewById(R.id.news_btn_next);
			btn_last = (ImageButton) rootView.findViewById(R.id.news_btn_last);
			btn_reload_news = (ImageButton) rootView
					.findViewById(R.id.news_btn_refresh);
			btn_search = (ImageButton) rootView
					.findViewById(R.id.news_btn_search);


			datetime = (TextView) rootView.findViewById(R.id.datetime_news);

			bLoadWS = false;
			bLoadVideo = false;

			intCurrPage = 1;
			intMaxPage = 1;
			intRowPerPage = 150;
			
			// resume also calls startClock; the null check inside startClock keeps the clock to a
			// single thread.
			startClock();
			listNews.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View itemView,
										int position, long id) {

					// The detail screen receives the raw date string (datetime_temp) rather than
					// the formatted label, together with the optional column fields, which stay ""
					// when the row lacks them.
					final clsNewsList objNews = (clsNewsList) parent.getItemAtPosition(position);
					Intent newsdetail = new Intent(activity, NewsDetail.class);
					newsdetail.putExtra("page", "home");
					newsdetail.putExtra("newsid", objNews.newsId);
					newsdetail.putExtra("source", objNews.source);
					newsdetail.putExtra("datetime", objNews.datetime_temp);
					newsdetail.putExtra("language", objNews.language);
					newsdetail.putExtra("security", objNews.symbol);
					newsdetail.putExtra("headline", objNews.headline);


					newsdetail.putExtra("efin_column_id", objNews.efin_column_id);
					newsdetail.putExtra("efin_column_type_id", objNews.efin_column_type_id);
					newsdetail.putExtra("efin_column_file", objNews.efin_column_file);

					activity.startActivity(newsdetail);


				}
			});

			actv.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                              @Override
                                              public void onFocusChange(View v, boolean hasFocus) {
                                                  if (hasFocus) {
                                                      btn_search.setVisibility(View.GONE);
                                                  } else {
                                                      btn_search.setVisibility(View.VISIBLE);
                                                  }
                                              }
                                          }
            );

			actv.addTextChangedListener(new TextWatcher() {

				@Override
				public void onTextChanged(CharSequence s, int start, int before,
										  int count) {

					// Each keystroke rebuilds the dropdown from appModule.QuoteSymbol, replacing
					// the favorites list or the adapter supplied by symbolAutocomplete.
					ArrayAdapter<String> adapterActv = new ArrayAdapter<String>(
							activity, R.layout.list_item_sear_bar,
							appModule.QuoteSymbol);


					adapterActv.notifyDataSetChanged();

					actv.setAdapter(adapterActv);

				}

				@Override
				public void afterTextChanged(final Editable editable) {
					// The work runs 200 ms later, after the edit has settled, so the case change
					// and the dropdown swap do not happen in the middle of the edit.
					final Handler searchbar = new Handler();
					searchbar.postDelayed(new Runnable() {

						@Override
						public void run() {

							String upperString = editable.toString();
							// setText calls this watcher again, but the second pass finds the text
							// already uppercase and stops there. setSelection keeps the cursor at
							// the end of the text.
							if (!upperString.equals(upperString.toUpperCase())) {
								upperString = upperString.toUpperCase();
								actv.setText(upperString);
								actv.setSelection(upperString.length());
							}

							// show list favorite when keyword = blank
							if (upperString.equals("")) {
								String strListfavorite = FN.getPreferences(activity, "list_favorite_symbol_"
										+ appModule.CurrentUser.UserEfinance);

								// The favorites preference is comma-separated; an empty preference
								// splits into a single blank entry.
								List<String> items = new ArrayList<String>(Arrays.asList(strListfavorite.split(",")));

								ArrayAdapter<String> adapter = new ArrayAdapter<String>(
										activity,
										R.layout.list_item_sear_bar, items);

								adapter.notifyDataSetChanged();

								actv.setAdapter(adapter);
								actv.showDropDown();
							}

						}
					}, 200);

				}

				@Override
				public void beforeTextChanged(CharSequence s, int start,
											  int count, int after) {

				}
			});
			
			btn_reload_news.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					loadNewsList();

				}
			});

			btn_search.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					// A new search always starts again from page 1.
					intCurrPage = 1;
					intMaxPage = 1;
					loadNewsList();
				}
			});

			btn_first.setOnClickListener(this);
			btn_prev.setOnClickListener(this);
			btn_next.setOnClickListener(this);
			btn_last.setOnClickListener(this);

			// symbolAutocomplete hands back a ready adapter through the callback, which then
			// replaces whatever dropdown adapter is set at that moment.
			symbolAutocomplete Sym = new symbolAutocomplete(activity);
			Sym.getSymbol(new symbolAutocomplete.returnDataService() {

				@Override
				public void onreturnDataService(
						ArrayAdapter<String> adapterActv) {
					actv.setAdapter(adapterActv);
				}
			});

			actv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View itemView,
										int position, long id) {

					intCurrPage = 1;
					intMaxPage = 1;
					loadNewsList();

					// The keyboard hide, the analytics event and the current-symbol update all run
					// only when some view holds focus.
					if (activity.getCurrentFocus() != null) {
						InputMethodManager imm = (InputMethodManager) activity
								.getSystemService(Context.INPUT_METHOD_SERVICE);
						imm.hideSoftInputFromWindow(activity.getCurrentFocus()
								.getWindowToken(), 0);

                        Bundle bundle = new Bundle();
                        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "News_Page");
                        bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "News_Page");
                        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "id-news");
                        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Page");
                        appModule.mFirebaseAnalytics.logEvent("S_M_News_SYMBOLBOX", bundle);

						String inputSymbol = actv.getText().toString();
						SymbolModel symbol = appModule.Symbols.get(inputSymbol);

						if (symbol != null) {
							// An index symbol never becomes the current symbol;
							// SymbolConstants.DEFAULT_SYMBOL is used in its place. The picked
							// symbol is still passed to favorite_Listsymbol.
							if (symbol.IsIndex()) {
								appModule.CurrentSymbol = SymbolConstants.DEFAULT_SYMBOL;
							} else {
								appModule.CurrentSymbol = symbol.Symbol;
							}
							FN.favorite_Listsymbol(activity,symbol.Symbol);

						}
					}
				}
			});


			actv.setOnKeyListener(new View.OnKeyListener() {
				@Override
				public boolean onKey(View v, int keyCode, KeyEvent event) {


					// Only the ACTION_DOWN half of an Enter press reloads, so one press gives one
					// request.
					if (keyCode == KeyEvent.KEYCODE_ENTER
						&& event.getAction() == KeyEvent.ACTION_DOWN) {
						intCurrPage = 1;
						intMaxPage = 1;
						loadNewsList();

						if (activity.getCurrentFocus() != null) {
							InputMethodManager imm = (InputMethodManager) activity
									.getSystemService(Context.INPUT_METHOD_SERVICE);
							imm.hideSoftInputFromWindow(activity.getCurrentFocus()
									.getWindowToken(), 0);
						}

						String inputSymbol = actv.getText().toString();

						SymbolModel symbol = appModule.Symbols.get(inputSymbol);

						if (symbol != null) {
							if (symbol.IsIndex()) {
								appModule.CurrentSymbol = SymbolConstants.DEFAULT_SYMBOL;
							} else {
								appModule.CurrentSymbol = symbol.Symbol;
							}
							FN.favorite_Listsymbol(activity,symbol.Symbol);

						}


					}
					// The dropdown is dismissed after every key event. Posting the dismissal runs
					// it after the current event has updated the dropdown.
					actv.post(new Runnable() {
						@Override
						public void run() {
							actv.dismissDropDown();
						}
					});
					// Returning false lets the key reach the text field's normal handling, so
					// typing still works.
					return false;
				}
			});
			// The dropdown is half the screen width.
			actv.setDropDownWidth(getResources().getDisplayMetrics().widthPixels / 2);

			final int screenSize = getResources().getConfiguration().screenLayout
					& Configuration.SCREENLAYOUT_SIZE_MASK;

			// Below large screens the date labels are hidden; INVISIBLE keeps their space in the
			// layout.
			if (screenSize < Configuration.SCREENLAYOUT_SIZE_LARGE) {
				lblDate.setVisibility(View.INVISIBLE);
				lblDateType.setVisibility(View.INVISIBLE);
			}

		} catch (Exception ex) {
			FN.showError("MainNewsView.onCreateView", ex);
		}
	}

	@Override
	public void reload() {
		super.reload();

		try {
			FN.showDebug("MainNewsView.reload","reload");
			// This is the only path that loads the source table; that load then triggers the first
			// list load.
			loadNewsOptions();
		} catch (Exception ex) {
			FN.showError("MainNewsView.reload", ex);
		}
	}

	@Override
	public void resume() {
		super.resume();

		try {
			Bundle bundle = new Bundle();
			bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "News_Page");
			bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "News_Page");
			bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "id-news");
			bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Page");
			appModule.mFirebaseAnalytics.logEvent("S_M_News_MAIN", bundle);
			FN.showDebug("MainNewsView.resume","resume");
			// startClock returns at once if the thread is still running.
			startClock();

		} catch (Exception ex) {
			FN.showError("MainNewsView.resume", ex);
		}
	}

	@Override
	public void leave() {
		super.leave();

		try {

			FN.showDebug("MainNewsView.leave","leave");
			// Clearing the reference after interrupt lets the next resume start a fresh thread.
			if (clockThread != null) {
				clockThread.interrupt();
				clockThread = null;
			}

		} catch (Exception ex) {
			FN.showError("MainNewsView.leave", ex);
		}
	}

	@SuppressLint("SimpleDateFormat")
	private void startClock() {
		if (clockThread != null)
			return;
		// Updates the clock label every 100 ms
		clockThread = new Thread() {
			public void run() {

				try {
					// The loop ends on the interrupt flag, or through the InterruptedException
					// thrown when interrupt hits during sleep.
					while (!isInterrupted()) {
						Thread.sleep(100);
						// The label is a view, so each update is posted to the UI thread; the
						// format is rebuilt for each tick.
						activity.runOnUiThread(new Runnable() {
							public void run() {

								long date = System.currentTimeMillis();
								SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
								String dateString = sdf.format(date);
								datetime.setText(dateString);

							}
						});
					}
				} catch (InterruptedException e) {

				}
			}
		};

		clockThread.start();
	}

	@Override
	public void receiveMessage(final BaseProtocol msg) {
		passToFragment(msg.OriginalMessage);
	}

	public void dataIn() {

	}

	/**
	 * Accepts only strings that begin with "NH,". The second comma-separated field is Base64 text
	 * that decodes to a '#'-separated UTF-8 record.
	 */
	public void passToFragment(final String tcpData) {
		// Realtime items are dropped rather than queued while a request is pending.
		if (bLoadWS)
			return;

		if (tcpData == null || tcpData.equals(""))
			return;

		if (tcpData.indexOf("NH,") != 0)
			return;

		try {
			byte[] decodeString = Base64.decode((tcpData.split("\\,"))[1],
					Base64.DEFAULT);

			String str = new String(decodeString, "UTF-8");

			clsNewsList objNews = null;

			String[] vTemp = str.split("\\#");

			objNews = new clsNewsList();

			// Realtime records use the same leading fields as list rows: 0 is the encoded symbol,
			// 1 the encoded headline, 2 the date, 3 the news id, 4 the source, 5 the category and
			// 7 the language.
			objNews.symbol = FN.decode(vTemp[0]).trim();

			objNews.newsId = vTemp[3];
			objNews.source = vTemp[4];
			objNews.language = vTemp[7];
			objNews.category = vTemp[5];
			// Realtime dates use the pattern dd/MM/yyyy HH:mm, while list rows use yyyy/MM/dd
			// HH:mm. A mismatch makes setFormatDateTime return "". No separate time label is
			// filled here.
			objNews.datetime = setFormatDateTime(vTemp[2], "dd/MM/yyyy HH:mm");
			objNews.datetime_temp = vTemp[2];
			// The optional column fields sit at 12, 13 and 16 here, against 10, 11 and 12 in list
			// rows. Each one is read only when the record is long enough.
			if (vTemp.length>12)
				objNews.efin_column_id = vTemp[12];
			if (vTemp.length>13)
				objNews.efin_column_type_id = vTemp[13];
			if (vTemp.length>16)
				objNews.efin_column_file = vTemp[16];

			// getView consumes this flag once to run the highlight.
			objNews.flash = true;

			String strHeadline = "";
			// For example, source "X" mapped to name "Xnews" with symbol "ABC" gives "Xnews [ ABC
			// ] " followed by the decoded text. An unknown source shows its raw id, and an empty
			// symbol omits the brackets.
			if (dictSource != null && dictSource.containsKey(objNews.source))
				strHeadline = dictSource.get(objNews.source).name;
			else
				strHeadline = objNews.source;

			if (!objNews.symbol.equals(""))
				strHeadline += " " + "[ " + objNews.symbol + " ]";

			objNews.headline = strHeadline + " "
					+ FN.decode(vTemp[1]);

			// The adapter is null before the first load and after a not-found reply, so one is
			// created here over an empty list.
			if (adapterListNews == null) {
				adapterListNews = new ListNewsAdapter(
						activity.getApplicationContext(),
						R.layout.news_list_item, new ArrayList<clsNewsList>());
				listNews.setAdapter(adapterListNews);
				setShowTextNotFound(false);
			}
			// ListNewsAdapter keeps the list it was given, so inserting at index 0 and notifying
			// puts the newest item at the top.
			adapterListNews.getItems().add(0, objNews);

			adapterListNews.notifyDataSetChanged();
		} catch (Exception e) {

			e.printStackTrace();
		}
	}

	@Override
	public void onClick(View v) {
		// With intCurrPage 3 and intMaxPage 5, next gives 4 and last gives 5. Prev on page 1 gives
		// 0, which the check below rejects.
		int intPage = 0;
		switch (v.getId()) {
			case R.id.news_btn_first:
				intPage = 1;
				break;
			case R.id.news_btn_prev:
				intPage = intCurrPage - 1;
				break;
			case R.id.news_btn_next:
				intPage = intCurrPage + 1;
				break;
			case R.id.news_btn_last:
				intPage = intMaxPage;
				break;
		}

		if (intPage > 0) {
			// Pressing for the current page, or for a page past intMaxPage, sends no request.
			if (intPage != intCurrPage && intPage <= intMaxPage) {
				intCurrPage = intPage;
				loadNewsList();
			}
		}
	}

	/**
	 * Requests the option table with code "002". The reply is split on '|' into segments and each
	 * segment on '#'. The first segment whose first field is "source" lists entries of the form
	 * id;title;name.
	 */
	private void loadNewsOptions() {
		// Blocks realtime items until the callback below clears the flag.
		bLoadWS = true;
		libWebservice lib = new libWebservice(activity);
		lib.returnValue("002", "", new libWebservice.OnWebserviceListener() {

			@Override
			public String onReturnValue(String value) {
				if (value != null && !value.equals("")) {
					try {
						// Each reply rebuilds the table from scratch, so sources missing from the
						// new reply disappear.
						dictSource = new Hashtable<String, clsSource>();

						String[] vValue = value.split("\\|");
						for (int i = 0; i < vValue.length; i++) {
							String[] vTemp = vValue[i].split("\\#");
							if (vTemp[0].equals("source")) {
								for (int k = 1; k < vTemp.length; k++) {
									String[] vItem = vTemp[k].split("\\;");
									// Entries with fewer than three fields are skipped, and a
									// repeated id keeps its first entry. For example,
									// "source#A;t;Alpha#B;u#A;v;Other" stores only A mapped to
									// Alpha.
									if (vItem.length >= 3
											&& !dictSource
											.containsKey(vItem[0])) {
										clsSource objSource = new clsSource();
										objSource.sourceId = vItem[0];
										objSource.title = vItem[1];
										objSource.name = vItem[2];
										dictSource.put(vItem[0], objSource);
									}

								}
								// Only the first "source" segment is read.
								break;
							}
						}

					} catch (Exception ex) {
						FN.showError("MainNewsView.loadNewsOptions",
								ex);
					}
				}

				// This also runs for a null, empty or unreadable reply, so the list still loads.
				if (dictSource == null)
					dictSource = new Hashtable<String, clsSource>();
				// The flag is cleared here so that loadNewsList sets it again for its own request.
				bLoadWS = false;
				loadNewsList();

				return value;
			}
		});
	}

	/**
	 * Requests one page of headlines with code "HTML010" and, on reply, replaces the whole adapter
	 * or shows the not-found label.
	 */
	private void loadNewsList() {
		try {
			FN.showDebug("MainNewsView.loadNewsList","loadNewsList");
			bLoadWS = true;

			String blank = "'1700','1900','0100','2100','0200','0400','0500','0600','0700','0800','0900','1000','1100','1200','1300','1400','1500','2300','2200'";
			String type = "2";
			String language = "M";
			String serverTypeId = "1";
			String serverSubtypeId = "L";
			String imageYN = "0";

			// The search text is sent through FN.encodeBase64; an empty box requests all headlines
			// in the date range.
			String Keyword = FN.encodeBase64(actv.getText().toString());

			Format forfromTo = new SimpleDateFormat("yyyy-MM-dd");
			Format forfromTo2 = new SimpleDateFormat("dd/MM/yy");
			Date backDate = new Date();
			String toDate = forfromTo.format(backDate);
			String toDateS = forfromTo2.format(backDate);
			// setDate(-90) counts from the first day of the current month, so the start date falls
			// 91 days before that first day, whatever today's day is.
			backDate.setDate(-90);
			String fromDate = forfromTo.format(backDate);
			String fromDateS = forfromTo2.format(backDate);

			// The label shows today first, then the start date.
			lblDate.setText(toDateS + " - " + fromDateS);

			// The argument is positional and '|'-separated: keyword, three empty fields, from
			// date, to date, the quoted code list, type, language, server type, subtype, image
			// flag, page, an empty field, rows per page, an empty field, appModule.DefLimitData
			// and 3. Changing the order changes what the service reads.
			String arg = "";
			arg = arg + Keyword;
			arg = arg + "||||";
			arg = arg + fromDate;
			arg = arg + "|";
			arg = arg + toDate;
			arg = arg + "|" + blank + "|";
			arg = arg + type + "|";
			arg = arg + language + "|";
			arg = arg + serverTypeId + "|";
			arg = arg + serverSubtypeId + "|";
			arg = arg + imageYN;
			arg = arg + "|";
			arg = arg + intCurrPage;
			arg = arg + "||";
			arg = arg + intRowPerPage;//list limit
			arg = arg + "||"+appModule.DefLimitData+"|3";

			new libWebservice(activity).returnValue("HTML010", arg,
					new libWebservice.OnWebserviceListener() {

						@Override
						public String onReturnValue(String value) {
							// Any open dropdown is closed once a reply arrives.
							actv.dismissDropDown();
							if (value.equals(""))
								return value;

							try {
								// Reply layout: field 0 holds the rows, field 1 the page count and
								// the optional field 2 a flag.
								String[] vData = value.split("\\|");

								bReceivedExclusiveNewsRealtime = false;
								if (vData.length >= 3) {
									String strReceived = vData[2].toLowerCase().trim();
									if (strReceived.equals("true")
											|| strReceived.equals("1")) {
										bReceivedExclusiveNewsRealtime = true;
									}
								}

								// A non-numeric page count throws; the catch below then reports
								// it, and the current list stays as it was.
								intMaxPage = Integer.parseInt(vData[1]);
								lblPage.setText(String.valueOf(intCurrPage)
										+ "/" + String.valueOf(intMaxPage));

								// A blank rows field clears the list and shows the not-found
								// message with the current keyword.
								if (vData[0].trim().equals("")) {
									adapterListNews = null;

									listNews.setAdapter(adapterListNews);
									setShowTextNotFound(true);

								} else {
									setShowTextNotFound(false);

									List<clsNewsList> lst = new ArrayList<clsNewsList>();

									clsNewsList objNews = null;

									String[] vTemp;
									// Rows are separated by ",," and fields within a row by '#'.
									// Blank rows are skipped.
									String[] vData1 = vData[0].split("\\,\\,");
									for (int i = 0; i < vData1.length; i++) {
										if (!vData1[i].trim().equals("")) {
											vTemp = vData1[i].split("\\#");

											objNews = new clsNewsList();

											objNews.symbol = FN.decode(vTemp[0]).trim();

											objNews.newsId = vTemp[3];
											objNews.source = vTemp[4];
											objNews.language = vTemp[7];
											objNews.category = vTemp[5];
											// The date label gets the long ordinal date and the
											// time label gets the time from the same raw string;
											// both are "" if parsing fails.
											objNews.datetime = setFormatDate(vTemp[2]);
											objNews.time =	setFormatTime(vTemp[2]);
											objNews.datetime_temp = vTemp[2];

											if (vTemp.length > 10)
												objNews.efin_column_id = vTemp[10];
											if (vTemp.length > 11)
												objNews.efin_column_type_id = vTemp[11];
											if (vTemp.length > 12)
												objNews.efin_column_file = vTemp[12];

											String strHeadline = "";
											// dictSource is read directly here; loadNewsOptions
											// leaves it non-null before it first calls this
											// method.
											if (dictSource
													.containsKey(objNews.source))
												strHeadline = dictSource
														.get(objNews.source).name;
											else
												strHeadline = objNews.source;

											if (!objNews.symbol.equals(""))
												strHeadline += " " + "[ "
														+ objNews.symbol + " ]";

											objNews.headline = strHeadline
													+ " "
													+ FN
													.decode(vTemp[1]);

											lst.add(objNews);
										}
									}

									// A new adapter replaces the old one, so realtime items added
									// to the previous list are not carried over.
									adapterListNews = new ListNewsAdapter(
											activity.getApplicationContext(),
											R.layout.news_list_item, lst);

									listNews.setAdapter(adapterListNews);
								}

								// Realtime items are accepted again once the page is in place.
								bLoadWS = false;

								
								if (!bLoadVideo) {

									bLoadVideo = true;
								}

							} catch (Exception exx) {
								FN
										.showError(
												"MainNewsView.loadNewsList.libWebservice",
												exx);
							}
							return value;
						}
					});

		} catch (Exception ex) {
			FN.showError("MainNewsView.loadNewsList", ex);
		}
	}
	private class clsVideoList {
		public String id = "";
		public String title = "";
		public String imageUrl = "";
	}
	private class clsNewsList {
		public String symbol = "";
		public String headline = "";
		public String newsId = "";
		public String source = "";
		public String language = "";
		public String category = "";
		public String datetime = "";
		public String time = "";
		public String datetime_temp = "";
		public String efin_column_id = "";
		public String efin_column_type_id = "";
		public String efin_column_file = "";
		public boolean flash = false;

	}
	private class clsSource {

		public String sourceId = "";
		public String title = "";
		public String name = "";
	}
	/**
	 * Keeps a reference to the list it was given, so getItems lets passToFragment change the rows
	 * in place.
	 */
	private class ListNewsAdapter extends ArrayAdapter<clsNewsList> {

		private Context context = null;
		private int resource = 0;
		private List<clsNewsList> items = null;

		public ListNewsAdapter(Context context, int resource,
							   List<clsNewsList> items) {
			super(context, resource, items);
			this.context = context;
			this.resource = resource;
			this.items = items;
		}

		public List<clsNewsList> getItems() {
			return items;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View view = convertView;
			newsHolder holder = null;

			final clsNewsList obj = items.get(position);

			// rowBg is computed; the row colour below uses only the parity.
			int rowBg = position / 2;
			int oddeve = position % 2;

			if (view == null) {
				LayoutInflater vi = (LayoutInflater) activity
						.getApplicationContext().getSystemService(
								Context.LAYOUT_INFLATER_SERVICE);
				view = vi.inflate(resource, null);
				holder = new newsHolder();

				holder.lbl_title = (TextView) view
						.findViewById(R.id.news_list_title);
				holder.lbl_datetime = (TextView) view
						.findViewById(R.id.news_list_date);
				holder.lbl_time =(TextView) view
						.findViewById(R.id.news_list_time);
				holder.newsItems = (RelativeLayout) view
						.findViewById(R.id.news_items);

				view.setTag(holder);
			} else {
				holder = (newsHolder) view.getTag();
			}

			// The flag is cleared first so that a later redraw of the same item does not highlight
			// it again.
			if (obj.flash) {
				obj.flash = false;
				startFlashActive(view);
			}

			// The first of these category codes found inside the category string wins; otherwise
			// the title keeps the colour from R.color.color_news_title.
			int objCatColor = activity.getApplicationContext().getResources().getColor(R.color.color_news_title);

			if (obj.category.indexOf("6700") != -1) {
				objCatColor = Color.rgb(239, 80, 80);
			} else if (obj.category.indexOf("7300") != -1) {
				objCatColor = Color.rgb(255, 149, 43);
			} else if (obj.category.indexOf("6900") != -1) {
				objCatColor = Color.rgb(74, 227, 108);
			} else if (obj.category.indexOf("6800") != -1) {
				objCatColor = Color.rgb(255, 128, 255);
			}
			holder.lbl_title.setTextColor(objCatColor);
			holder.lbl_title.setText(obj.headline);
			holder.lbl_datetime.setText(obj.datetime);
            holder.lbl_time.setText(obj.time);


			// Even rows use bg_main_new and odd rows use bg_main_tab_new, giving alternating
			// backgrounds.
			if (oddeve == 0) {
				holder.newsItems.setBackgroundColor(getResources().getColor(
						R.color.bg_main_new));

			} else {
				holder.newsItems.setBackgroundColor(getResources().getColor(
						R.color.bg_main_tab_new));
			}
			return view;
		}
	}

	private static class newsHolder {
		TextView lbl_title;
		TextView lbl_datetime;
        TextView lbl_time;
		RelativeLayout newsItems;
	}

	/**
	 * Builds rows from the news_items_listvideo layout, using the holder pattern; imageLoader
	 * loads each row's image from its URL into the row's ImageView.
	 */
	private class VideoListAdapter extends BaseAdapter {
		private Context context;
		private List<clsVideoList> list;

		public VideoListAdapter(Context context, List<clsVideoList> list) {
			this.context = context;
			this.list = list;
			imageLoader = new ImageLoader(this.context.getApplicationContext());
		}

		@Override
		public int getCount() {
			return list.size();
		}
		private ImageLoader imageLoader;
		@Override
		public Object getItem(int position) {
			return list.get(position);
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View view, ViewGroup parent) {
			videoHolder holder = null;

			if (view == null) {
				view = LayoutInflater.from(context).inflate(
						R.layout.news_items_listvideo, null);
				holder = new videoHolder();

				holder.lbl_title = (TextView) view
						.findViewById(R.id.news_items_listvideo_lbl_title);
				holder.imgView = (ImageView) view
						.findViewById(R.id.news_items_listvideo_imgview);

				view.setTag(holder);
			} else {
				holder = (videoHolder) view.getTag();
			}


			imageLoader.DisplayImage(list.get(position).imageUrl,
					holder.imgView);

			holder.lbl_title.setText(list.get(position).title);

			return view;
		}
	}
	private static class videoHolder {
		ImageView imgView;
		TextView lbl_title;
	}
	/**
	 * Returns the long ordinal date from getFormattedDate, not a short date.
	 */
	private String setFormatDate(String strDate) {
		return setFormatDateTime(strDate, "yyyy/MM/dd HH:mm");
	}

	/**
	 * Delegates to the two-argument overload with the list-row pattern.
	 */
	private String setFormatTime(String strTime) {
		return setFormatTime(strTime, "yyyy/MM/dd HH:mm");
	}

	@SuppressLint("SimpleDateFormat")
	private String setFormatDateTime(String strDate, String format) {
		try {
			SimpleDateFormat sdf = new SimpleDateFormat(format);
			Date date = (Date) sdf.parseObject(strDate);
			return getFormattedDate(date);
		} catch (ParseException ex) {
			ex.printStackTrace();
		}
		return "";
	}
	/**
	 * Chooses the ordinal suffix from the day of the month. Days 11 to 18 always get "th"; other
	 * days use the last digit, so 1 and 21 give "st", 22 gives "nd", 3 gives "rd" and 19 gives
	 * "th".
	 */
	public static String getFormattedDate(Date date) {
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		SimpleDateFormat sdf;
		int day = cal.get(Calendar.DATE);
		if (!((day > 10) && (day < 19)))
			switch (day % 10) {
				case 1:
					sdf = new SimpleDateFormat("EEEE d'st'  MMMM yyyy");
					return sdf.format(date);
				case 2:
					sdf = new SimpleDateFormat("EEEE d'nd'  MMMM yyyy");
					return sdf.format(date);
				case 3:
					sdf = new SimpleDateFormat("EEEE d'rd'  MMMM yyyy");
					return sdf.format(date);
				default:
					sdf = new SimpleDateFormat("EEEE d'th'  MMMM yyyy");
					return sdf.format(date);
			}
		sdf = new SimpleDateFormat("EEEE d'th'  MMMM yyyy");
		return sdf.format(date);
	}

	@SuppressLint("SimpleDateFormat")
	private String setFormatTime(String strDate, String format) {
		try {
			SimpleDateFormat isDate = new SimpleDateFormat(format);
			Date date = (Date) isDate.parseObject(strDate);
			SimpleDateFormat osDate = new SimpleDateFormat("HH:mm a");

			return osDate.format(date);
		} catch (ParseException ex) {
			ex.printStackTrace();
		}

		return "";
	}

	@SuppressWarnings("deprecation")
	public void startFlashActive(final View v) {
		v.setBackgroundResource(R.color.color_flash);
		new CountDownTimer(1000, 1000) {

			@Override
			public void onTick(long millisUntilFinished) {

			}

			@Override
			public void onFinish() {

				v.setBackgroundColor(Color.TRANSPARENT);

			}
		}.start();
	}
	/**
	 * true shows the label with the current search text quoted in it; false hides it. Visibility
	 * is changed only when it differs from the state wanted.
	 */
	private void setShowTextNotFound(boolean flag) {
		if (flag) {
			if (lblNotfound.getVisibility() == View.GONE) {

				lblNotfound.setVisibility(View.VISIBLE);
			}

			String strNotFound = "Keyword : '" + actv.getText().toString()
					+ "' Not Matched...";

			lblNotfound.setText(strNotFound);

		} else {
			if (lblNotfound.getVisibility() != View.GONE) {
				lblNotfound.setVisibility(View.GONE);
			}
		}
	}
}
