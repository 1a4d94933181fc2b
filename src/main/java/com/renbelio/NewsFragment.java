/*
 * Shows a paged list of news headlines from a web service, a horizontal strip of videos, and live
 * headlines pushed in by the host activity. onCreateView wires the views and calls
 * loadNewsOptions, which fills dictSource with source names and then calls loadNewsList. The first
 * list response that parses triggers loadVideoList once. Paging buttons, search, a picked
 * suggestion and Enter all change intCurrPage and reload. The activity forwards realtime messages
 * to passToFragment, which adds them to the top of adapterListNews unless bLoadWS shows a list
 * request is in flight.
 */
package com.renbelio;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.Fragment;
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
import android.widget.TextView;

import java.io.UnsupportedEncodingException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import leftmenu.NavigationDrawerFragment;

import module.FN;
import module.FragmentBoardcast;
import module.FragmentEvents;
import module.HorizontalListView;
import module.ImageLoader;
import module.appModule;
import module.libWebservice;
import module.symbolAutocomplete;

public class NewsFragment extends Fragment implements View.OnClickListener, FragmentBoardcast,FragmentEvents {

    /**
     * Created in onCreateView before any load, so every request method relies on onCreateView
     * having run.
     */
    private libWebservice ws;

    private AutoCompleteTextView actv;

    private Context context;
    private ListView listNews;
    private TextView lblPage,lblNotfound;
    private TextView lblDate,lblDateType;
    private ImageButton btn_first,btn_prev,btn_next,btn_last,btn_reload_news,btn_search;

    private ListNewsAdapter adapterListNews;
    private HorizontalListView listVideo;

    /**
     * Maps a source id to its record. It is filled by loadNewsOptions and read when building each
     * headline, so a list or realtime item parsed before it exists falls into that method's catch.
     */
    private Map<String, clsSource> dictSource;
    /**
     * bLoadWS is true from the start of an options or list request until the list response is
     * handled; bLoadVideo makes the video strip load at most once per created view.
     */
    private boolean bLoadWS, bLoadVideo, bReceivedExclusiveNewsRealtime;

    /**
     * Pages are 1-based; intMaxPage comes from each list response, and intRowPerPage is sent as
     * the page size.
     */
    int intCurrPage, intMaxPage, intRowPerPage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_news, container, false);
        context = view.getContext();

        actv = (AutoCompleteTextView) view.findViewById(R.id.news_edt_search);
        listNews = (ListView) view.findViewById(R.id.news_listnews);

        lblPage = (TextView) view.findViewById(R.id.news_lbl_page);
        lblDate = (TextView) view.findViewById(R.id.news_lbl_date);
        lblDateType = (TextView) view.findViewById(R.id.news_lbl_datetype);
        lblNotfound = (TextView) view.findViewById(R.id.news_lbl_notfound);
        btn_first = (ImageButton) view.findViewById(R.id.news_btn_first);
        btn_prev = (ImageButton) view.findViewById(R.id.news_btn_prev);
        btn_next = (ImageButton) view.findViewById(R.id.news_btn_next);
        btn_last = (ImageButton) view.findViewById(R.id.news_btn_last);

        btn_reload_news = (ImageButton) view.findViewById(R.id.news_btn_refresh);
        listVideo = (HorizontalListView) view.findViewById(R.id.news_listvideo);
        btn_search = (ImageButton) view.findViewById(R.id.news_btn_search);

        ImageView imSub = (ImageView) view.findViewById(R.id.news_img_subscribe);

        // Reset on each new view, so a recreated view loads the video strip again after its first
        // list response.
        bLoadWS = false;
        bLoadVideo = false;

        intCurrPage = 1;
        intMaxPage = 1;
        intRowPerPage = 150;

        imSub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                Intent mIntent = new  Intent(android.content.Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/c/examplenewschannel"));
                startActivity(mIntent);
            }
        });

        // Opens the detail screen with the row's raw fields; the unformatted timestamp is passed,
        // not the displayed one.
        listNews.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                clsNewsList val = (clsNewsList) parent.getItemAtPosition(position);


                Intent Intent = new Intent(context,NewsDetail.class);
                Intent.putExtra("newsid",val.newsId);
                Intent.putExtra("source",val.source);
                Intent.putExtra("datetime",val.datetime_temp);
                Intent.putExtra("language",val.language);
                Intent.putExtra("security",val.symbol);
                Intent.putExtra("headline",val.headline);
                Intent.putExtra("efin_column_id",val.efin_column_id);
                Intent.putExtra("efin_column_type_id", val.efin_column_type_id);
                Intent.putExtra("efin_column_file",val.efin_column_file);
                startActivity(Intent);

            }
        });
        // The host must be MainActivity, which plays the video by title and id.
        listVideo.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                clsVideoList val = (clsVideoList) parent.getItemAtPosition(position);
                MainActivity act = (MainActivity) getActivity();
                act.loadVideoPlayer(val.title,val.id);
            }
        });

        // Reloads the current page and keeps the page counters, unlike search, which returns to
        // page 1.
        btn_reload_news.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadNewsList();
            }
        });

        btn_search.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                intCurrPage = 1;
                intMaxPage = 1;
                loadNewsList();
            }
        });

        btn_first.setOnClickListener(this);
        btn_prev.setOnClickListener(this);
        btn_next.setOnClickListener(this);
        btn_last.setOnClickListener(this);

        // The suggestion adapter arrives through a callback, so the field can be typed in before
        // suggestions exist.
        new symbolAutocomplete(view.getContext()).getSymbol(new symbolAutocomplete.returnDataService() {
            @Override
            public void onreturnDataService(ArrayAdapter<String> adapter) {
                actv.setAdapter(adapter);
            }
        });

        // Picking a suggestion starts a new search from page 1 and hides the keyboard if a view
        // has focus.
        actv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                intCurrPage = 1;
                intMaxPage = 1;
                loadNewsList();
                if (getActivity().getCurrentFocus() != null) {
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
                }
            }
        });
        actv.setOnKeyListener(new View.OnKeyListener()
        {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event)
            {
                // 66 is KeyEvent.KEYCODE_ENTER; the check ignores the action, so every Enter event
                // that reaches the listener starts a search.
                if(keyCode == 66)
                {
                    intCurrPage = 1;
                    intMaxPage = 1;
                    loadNewsList();
                    if (getActivity().getCurrentFocus() != null) {
                        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
                    }
                }
                // Posted so it runs after the key has been handled (the listener returns false, so
                // the view still processes it), which closes any suggestion list that key opened.
                actv.post(new Runnable() {
                    @Override
                    public void run() {
                        actv.dismissDropDown();
                    }
                });
                return false;
            }
        });

        // The drop-down gets half of the screen width in pixels.
        int width = getResources().getDisplayMetrics().widthPixels;
        actv.setDropDownWidth(width / 2);

        int screenSize = getResources().getConfiguration().screenLayout &
                Configuration.SCREENLAYOUT_SIZE_MASK;

        // On screens smaller than large, the date labels are hidden with INVISIBLE, which keeps
        // their layout space.
        if (screenSize < Configuration.SCREENLAYOUT_SIZE_LARGE) {
            lblDate.setVisibility(View.INVISIBLE);
            lblDateType.setVisibility(View.INVISIBLE);
        }

        ws = new libWebservice(view.getContext());

        // Only the options load is started here; the first list load follows from its callback.
        loadNewsOptions();

        MainActivity act = (MainActivity) getActivity();
        // Registers this fragment as the receiver for realtime messages under the news menu key;
        // if that key is already present, the earlier receiver stays.
        if (!act.boardcastCollection.containsKey(NavigationDrawerFragment.menu_news)) {
            act.boardcastCollection.put(NavigationDrawerFragment.menu_news, this);
        }
        Bundle bundle = new Bundle();
        bundle.putString("UserID",appModule.Username);
        if (appModule.mFirebaseAnalytics != null) {
            appModule.mFirebaseAnalytics.logEvent("NewsFragment", bundle);
        }
        return view;
    }

    @Override
    public void onClick(View v) {

        // The cursor stays 0 for any other id, and the range check below rejects it. For example,
        // with page 1 of 5, prev gives 0 and is ignored; on page 5, next gives 6, which exceeds
        // intMaxPage, and last gives 5, which equals the current page, so neither reloads.
        int id = v.getId();
        int cursor = 0;

        switch (id) {
            case R.id.news_btn_prev:
                cursor = intCurrPage - 1;
                break;
            case R.id.news_btn_next:
                cursor = intCurrPage + 1;
                break;
            case R.id.news_btn_first:
                cursor = 1;
                break;
            case R.id.news_btn_last:
                cursor = intMaxPage;
                break;
        }

        if (cursor > 0 && cursor != intCurrPage && cursor <= intMaxPage) {
            intCurrPage = cursor;
            loadNewsList();
        }
    }

    /**
     * Requests the option lists and keeps only the section named "source". Each '|' section is
     * split on '#' with its name first; each later field is split on ';' into id, title and name.
     * Items with fewer than three fields are skipped, and the first entry for a duplicate id wins.
     * For example, "source#A;t;Wire#B;u;Desk|x#..." gives A→Wire and B→Desk.
     */
    private void loadNewsOptions() {

        bLoadWS = true;
        String key = "002";
        String message = "";
        ws.returnValue(key, message, new libWebservice.OnWebserviceListener() {

            @Override
            public void onReturnValue(String result) {

                // An empty result returns before dictSource is built, so no list load starts from
                // here and bLoadWS stays set.
                if (result == null || result.equals("")) {
                    return;
                }

                try {
                    dictSource = new Hashtable<String, clsSource>();

                    String[] decode = result.split("\\|");
                    for (int i = 0; i < decode.length; ++i) {
                        String[] header = decode[i].split("\\#");
                        String name = header[0];

                        if (name.equals("source")) {
                            for (int j = 1; j < header.length; ++j) {
                                String[] item = header[j].split("\\;");
                                if (item.length >= 3) {
                                    if (!dictSource.containsKey(item[0])) {
                                        clsSource val = new clsSource();
                                        val.sourceId = item[0];
                                        val.title = item[1];
                                        val.name = item[2];
                                        dictSource.put(item[0], val);
                                    }
                                }
                            }
                            // Later sections are not read once the source section is handled.
                            break;
                        }
                    }

                    bLoadWS = false;
                    loadNewsList();

                } catch (Exception ex) {
                }
            }
        });
    }

    /**
     * Builds a '|' separated request from the Base64 UTF-8 keyword, a date range, fixed filters,
     * the current page, the page size and appModule.DefLimitData. It then parses the reply: rows
     * in field 0, the page count in field 1 and an optional flag in field 2.
     */
    private void loadNewsList() {

        bLoadWS = true;

        String sKeyword = "";
        try {
            sKeyword = Base64.encodeToString(actv.getText().toString().getBytes("UTF-8"), Base64.DEFAULT);

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        java.text.DateFormat df = new java.text.SimpleDateFormat("yyyy-MM-dd");
        java.text.DateFormat df1 = new java.text.SimpleDateFormat("dd/MM/yy");
        Date today = new Date();
        String dateTo = df.format(today);
        String dateToShow = df1.format(today);
        // Date.setDate is lenient, so day -90 counts back from day 0, the last day of the previous
        // month. If today is the 20th, the start is 91 days before the 1st of this month, not 90
        // days before today.
        today.setDate(-90);
        String dateFrom = df.format(today);
        String dateFromShow = df1.format(today);
        // The label shows today first and the range start second.
        lblDate.setText(dateToShow+" - " + dateFromShow);

        String key = "";
        key += sKeyword + "|";
        key += "||";
        key += "|";
        key += dateFrom + "|";
        key += dateTo + "|";
        key += "'1700','1900','0100','2100','0200','0400','0500','0600','0700','0800','0900','1000','1100','1200','1300','1400','1500','2300','2200'|";
        key += "2|";
        key += "M|";
        key += "1|";
        key += "L|";
        key += "0|";
        key += intCurrPage + "|";
        key += "|";
        key += intRowPerPage + "|";
        key += "|";
        key += appModule.DefLimitData + "|";
        key += "3";

        ws.setTitleProcessMessage("Loading news data...");
        ws.returnValue("HTML010", key, new libWebservice.OnWebserviceListener() {
            @Override
            public void onReturnValue(String result) {

                actv.dismissDropDown();

                // Stops on an empty reply before bLoadWS is cleared, so realtime messages stay
                // blocked until a later list response parses.
                if (result.equals("")) return;

                try {
                    String[] decode = result.split("\\|");

                    // Only "true" or "1" in the third field, in any letter case and with
                    // surrounding spaces trimmed, sets the flag; a reply with fewer than three
                    // fields leaves it false.
                    bReceivedExclusiveNewsRealtime = false;
                    if (decode.length >= 3) {
                        String f = decode[2].toLowerCase().trim();
                        if (f.equals("true") || f.equals("1")) {
                            bReceivedExclusiveNewsRealtime = true;
                        }
                    }

                    // A non-numeric page count throws here before any rows are shown, and the
                    // catch below then clears bLoadWS.
                    intMaxPage = Integer.parseInt(decode[1]);
                    lblPage.setText(String.valueOf(intCurrPage) + "/" + String.valueOf(intMaxPage));

                    if (!decode[0].trim().equals("")) {

                        setShowTextNotFound(false);
                        List<clsNewsList> values = new ArrayList();
                        // Rows are separated by ",," and fields within a row by '#'. The fields
                        // are 0 symbol, 1 headline, 2 timestamp, 3 id, 4 source, 5 category and 7
                        // language; 10 to 12 are optional. A non-blank row with fewer than eight
                        // fields throws, the whole reply is dropped in the catch, and the old
                        // adapter stays.
                        String[] detail = decode[0].split("\\,\\,");

                        for (int i = 0; i < detail.length; ++i) {
                            if (!detail[i].trim().equals("")) {
                                String[] header = detail[i].split("\\#");

                                String source = "";
                                clsNewsList item = new clsNewsList();

                                item.symbol = FN.decode(header[0]).trim();
                                item.newsId = header[3];
                                item.source = header[4];
                                item.language = header[7];
                                item.category = header[5];
                                item.datetime = setFormatDateTime(header[2]);
                                item.datetime_temp = header[2];
                                if (header.length > 10) item.efin_column_id = header[10];
                                if (header.length > 11) item.efin_column_type_id = header[11];
                                if (header.length > 12) item.efin_column_file = header[12];

                                // Unknown source ids are shown as the raw id.
                                if (dictSource.containsKey(item.source)) {
                                    clsSource val = dictSource.get(item.source);
                                    source = val.name;
                                } else {
                                    source = item.source;
                                }

                                if (!item.symbol.equals("")) {
                                    source += " ";
                                    source += "[ " + item.symbol + " ]";
                                }

                                // For example, source "Wire", symbol "ABC" and headline "Up" give
                                // "Wire [ ABC ] Up"; with no symbol, the result is "Wire Up".
                                item.headline = source + " " + FN.decode(header[1]);
                                values.add(item);
                            }
                        }

                        adapterListNews = new ListNewsAdapter(context, R.layout.news_items_listnews, values);
                        listNews.setAdapter(adapterListNews);

                    } else {
                        // With no rows, the list is cleared and adapterListNews becomes null, so
                        // realtime items fail in passToFragment until a later search returns rows.
                        adapterListNews = null;
                        listNews.setAdapter(adapterListNews);
                        setShowTextNotFound(true);
                    }
                    bLoadWS = false;

                    if (!bLoadVideo) {
                        // Set before the call, so only the first parsed list response per view
                        // starts the video load.
                        bLoadVideo = true;
                        loadVideoList();
                    }
                } catch (Exception ex) {
                    bLoadWS = false;
                }
            }
        });
    }

    public void dataIn() {

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onDetach() {

        super.onDetach();
    }

    @Override
    public void onResumeFragment() {
        Bundle bundle = new Bundle();
        bundle.putString("UserID",appModule.Username);
        if (appModule.mFirebaseAnalytics != null) {
            appModule.mFirebaseAnalytics.logEvent("onResumeNewsFragment", bundle);
        }
    }

    @Override
    public void onLeaveFragment() {

    }

    /**
     * The reply's second '#' section holds '|' separated videos, each split on ';' with title at
     * 0, image URL at 2 and id at 5. A reply without that section, or any short item, drops the
     * whole strip in the catch.
     */
    private void loadVideoList() {
        ws.setTitleProcessMessage("Loading video data...");
        ws.returnValue("0087", "", new libWebservice.OnWebserviceListener() {
            @Override
            public void onReturnValue(String result) {
                if (result.trim().equals("")) return;

                try {
                    String[] list = result.split("\\#")[1].split("\\|");
                    List<clsVideoList> values = new ArrayList();
                    for (int i = 0; i < list.length; i++) {
                        clsVideoList val = new clsVideoList();
                        String[] decode = list[i].split("\\;");
                        val.title = FN.decode(decode[0]);
                        val.imageUrl = decode[2];
                        val.id = decode[5];
                        values.add(val);
                    }

                    VideoListAdapter adapter = new VideoListAdapter(getActivity(), values);
                    listVideo.setAdapter(adapter);
                } catch (Exception ex) {
                }
            }
        });
    }

    private class clsSource {
        public String sourceId = "";
        public String title = "";
        public String name = "";
    }

    private class clsVideoList {
        public String id = "";
        public String title = "";
        public String imageUrl = "";
    }

    /**
     * Keeps its own reference to the row list, so passToFragment can add to that list and then
     * call notifyDataSetChanged.
     */
    private class ListNewsAdapter extends ArrayAdapter<clsNewsList> {
        private Context context;
        private int resource;
        private List<clsNewsList> items;

        public ListNewsAdapter(Context context, int res, List<clsNewsList> items) {
            super(context, res, items);
            this.context = context;
            this.resource = res;
            this.items = items;
        }

        public List<clsNewsList> getItems() {
            return items;
        }

        /**
         * Reuses row views through a newsHolder tag, so the highlight and color must be set on
         * every call, not only when a view is first inflated.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            clsNewsList val = items.get(position);
            newsHolder holder;

            if (convertView == null) {
                LayoutInflater vi = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = vi.inflate(resource, null);
                holder = new newsHolder();

                holder.lbl_title = (TextView) convertView.findViewById(R.id.news_list_title);
                holder.lbl_datetime = (TextView) convertView.findViewById(R.id.news_list_date);
                convertView.setTag(holder);

            } else {
                holder = (newsHolder) convertView.getTag();
            }

            // The flag is cleared on the first render, so a pushed item is highlighted once and
            // not again when it scrolls back into view.
            if(val.flash) {
                val.flash = false;
                startFlashActive(convertView);
            }

            int color = getActivity().getResources().getColor(R.color.color_news_title);

            // Category substrings are checked in this order and the first match sets the color;
            // other categories keep the default title color.
            if (val.category.indexOf("6700") != -1) {
                color = Color.rgb(239, 80, 80);

            } else if (val.category.indexOf("7300") != -1) {
                color = Color.rgb(255, 149, 43);

            } else if (val.category.indexOf("6900") != -1) {
                color = Color.rgb(74, 227, 108);

            } else if (val.category.indexOf("6800") != -1) {
                color = Color.rgb(255, 128, 255);
            }

            holder.lbl_title.setTextColor(color);
            holder.lbl_title.setText(val.headline);
            holder.lbl_datetime.setText(val.datetime);

            return convertView;
        }
    }

    private static class newsHolder {
        TextView lbl_title;
        TextView lbl_datetime;
    }

    /**
     * The video strip uses a view holder like the news list. Images are requested through an
     * ImageLoader built on the application context, so the loader does not hold the activity.
     */
    private class VideoListAdapter extends BaseAdapter {
        private Context context;
        private List<clsVideoList> list;
        private ImageLoader imageLoader;

        public VideoListAdapter(Context context, List<clsVideoList> list) {
            this.context = context;
            this.list = list;
            imageLoader = new ImageLoader(this.context.getApplicationContext());
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Every item reports id 0, so callers must go by position.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            videoHolder holder = null;

            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_items_listvideo, null);
                holder = new videoHolder();
                holder.lbl_title = (TextView) convertView.findViewById(R.id.news_items_listvideo_lbl_title);
                holder.imgView = (ImageView) convertView.findViewById(R.id.news_items_listvideo_imgview);
                convertView.setTag(holder);

            } else {
                holder = (videoHolder) convertView.getTag();
            }

            imageLoader.DisplayImage(list.get(position).imageUrl, holder.imgView);
            holder.lbl_title.setText(list.get(position).title);

            return convertView;
        }
    }

    private static class videoHolder {
        TextView lbl_title;
        ImageView imgView;
    }

    private class clsNewsList {
        public String symbol = "";
        public String headline = "";
        public String newsId = "";
        public String source = "";
        public String language = "";
        public String category = "";
        public String datetime = "";
        public String datetime_temp = "";
        public String efin_column_id = "";
        public String efin_column_type_id = "";
        public String efin_column_file = "";
        public boolean flash = false;
    }

    /**
     * Reads list timestamps in "yyyy/MM/dd HH:mm" form; realtime items pass their own pattern.
     */
    private String setFormatDateTime(String datetime) {
        return setFormatDateTime(datetime, "yyyy/MM/dd HH:mm");
    }

    /**
     * Parses with the given pattern and renders the weekday, day, month name and time, for example
     * "Monday, 3 June, 14:05". Text that cannot be parsed gives an empty string, so the row shows
     * no date.
     */
    private String setFormatDateTime(String datetime, String format) {

        String res = "";

        try {
            Date d = (Date) new SimpleDateFormat(format).parseObject(datetime);
            res = new SimpleDateFormat("EEEE, d MMMM, HH:mm").format(d);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return res;
    }
    /**
     * Applies the highlight color to the given row view and clears it when the one-second timer
     * finishes; with a one-second interval, onTick does no work.
     */
    public void startFlashActive(View tvFA) {
        tvFA.setBackgroundResource(R.color.color_flash);
        new CountDownTimer(1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                tvFA.setBackgroundColor(Color.TRANSPARENT);
            }
        }.start();
    }

    @Override
    public void passToFragment(String message) {
        // Realtime items are dropped while a list request is in flight, because the adapter they
        // would join is about to be replaced. bLoadWS is cleared once a list response is parsed or
        // fails to parse. If options parsing throws, it stays true and every later message is ignored.
        if (bLoadWS) return;
        if (message == null || message.equals("")) return;

        // Only messages beginning "NH," are used. The second comma field is Base64 of a UTF-8 '#'
        // record with the same leading fields as a list row, but its optional fields sit at 12, 13
        // and 16. Its timestamp uses "dd/MM/yy HH:mm".
        if (message.indexOf("NH,") == 0)
        {
            try {
                String[] list = message.split("\\,");
                byte[] data = Base64.decode(list[1], Base64.DEFAULT);
                String[] decode = new String(data, "UTF-8").split("\\#");
                clsNewsList item = new clsNewsList();
                item.symbol = FN.decode(decode[0]).trim();
                item.newsId = decode[3];
                item.source = decode[4];
                item.language = decode[7];
                item.category = decode[5];
                item.datetime = setFormatDateTime(decode[2], "dd/MM/yy HH:mm");
                item.datetime_temp = decode[2];
                if (decode.length > 12) item.efin_column_id = decode[12];
                if (decode.length > 13) item.efin_column_type_id = decode[13];
                if (decode.length > 16) item.efin_column_file = decode[16];
                String source = "";
                item.flash = true;
                if (dictSource.containsKey(item.source)) {
                    clsSource val = dictSource.get(item.source);
                    source = val.name;
                } else {
                    source = item.source;
                }

                if (!item.symbol.equals("")) {
                    source += " ";
                    source += "[ " + item.symbol + " ]";
                }
                item.headline = source + " " + FN.decode(decode[1]);
                // Added at the top with flash set, so the adapter highlights it on its first
                // render; a short record or a null adapter throws and the item is dropped.
                adapterListNews.getItems().add(0, item);
                adapterListNews.notifyDataSetChanged();

            } catch (Exception ex) {
                // do nothing
            }
        }
    }

    @Override
    public void passToActivity(String newsID,String evenData) {
    }

    /**
     * Shows the label with the current keyword when nothing matched, and hides it with GONE
     * otherwise, so it takes no space above the list.
     */
    private void setShowTextNotFound(boolean flag) {
        if (flag) {
            if (lblNotfound.getVisibility() == View.GONE) lblNotfound.setVisibility(View.VISIBLE);
            lblNotfound.setText("Keyword : '" + actv.getText().toString() + "' Not Matched...");

        } else
            if (lblNotfound.getVisibility() != View.GONE) lblNotfound.setVisibility(View.GONE);
    }
}
