/*
 * Shows a news list for the current symbol with a live clock above it. reload first fetches news
 * sources from web service 002 into a shared id-to-source map. Once that answer arrives, it
 * requests up to 150 headlines covering roughly the last three months through HTML010. Those are
 * bound to a RecyclerView via News_adpterextends, or a not-matched label is shown when none come
 * back. A background thread rewrites the clock every 100 ms; startClock and leave start and stop
 * it around visibility changes.
 */
package com.renbelio.MainStock.StockView.StockDashbaordView.MenuDashbaord.Quote.QuoteNews;

import Module.FN;
import Module.appModule;
import Module.libWebservice;

import android.app.Activity;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renbelio.Interface.IRealtimeView;
import com.renbelio.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class NewsView extends IRealtimeView {
    /**
     * Static, so the list and label belong to whichever NewsView was built last;
     * setShowTextNotFound needs lblNotfound set by a constructor first.
     */
    static RecyclerView listNews;
    private static TextView lblNotfound;
    /**
     * Shared by all instances; replaced with a new map on each non-empty options answer and read
     * when building headlines.
     */
    private static Map<String, clsSource> dictSource = new Hashtable<>();
    private News_adpterextends adpterextends;
    private List<clsNewsList> list;
    TextView datetime;
    /**
     * Set true as each request starts and back to false inside its answer handler.
     */
    private boolean bLoadWS;
    private Thread clockThread;

    /**
     * intCurrPage and intRowPerPage are sent as page number and rows per page; intMaxPage is read
     * from the second field of the answer.
     */
    int intCurrPage;
    int intMaxPage;
    int intRowPerPage;

    public NewsView(Activity activity) {
        super(activity);
        try {
            FN.showDebug("NewsView.onCreateView", "onCreateView");

            Name = "news";
            rootView = inflate(activity, R.layout.fragment_new_ss, this);

            listNews = rootView.findViewById(R.id.news_listnewss);
            lblNotfound = rootView.findViewById(R.id.news_lbl_notfound);
            datetime = rootView.findViewById(R.id.datetime);

            // bind parameter
            bLoadWS = false;

            // Page
            intCurrPage = 1;
            intMaxPage = 1;
            intRowPerPage = 150;

            // time
            startClock();
        } catch (Exception ex) {
            FN.showError("NewsView.onCreateView", ex);
        }
    }

    private void startClock() {
        // Keeps to a single clock thread; leave clears the field so a later resume can start a
        // fresh one.
        if (clockThread != null) return;
        clockThread = new Thread() {
            public void run() {
                super.run();
                try {
                    while (!isInterrupted()) {
                        // Each tick posts to the UI thread because the TextView may only be
                        // touched there; an interrupt during sleep throws InterruptedException,
                        // which ends the loop quietly.
                        Thread.sleep(100);
                        activity.runOnUiThread(() -> {
                            try {
                                long millis = System.currentTimeMillis();
                                SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
                                String date = dateFormat.format(millis);

                                datetime.setText(date);
                            } catch (Exception ex) {
                                FN.showError("NewsView.onCreateView.time.thread", ex);
                            }
                        });
                    }
                } catch (InterruptedException ignored) {
                } catch (Exception ex) {
                    FN.showError("NewsView.onCreateView.time", ex);
                }
            }

        };
        clockThread.start();
    }

    /**
     * Only a non-empty answer rebuilds dictSource and chains into loadNewsList; an empty or null
     * answer loads no news and leaves bLoadWS true.
     */
    private void loadNewsOptions() {
        bLoadWS = true;

        libWebservice libws = new libWebservice(activity, true);
        libws.returnValue("002", "", new libWebservice.OnWebserviceListener() {

            @Override
            public String onReturnValue(String data) {
                try {
                    if (data != null && !data.equals("")) {
                        dictSource = new Hashtable<>();

                        // Sections are split by | and their fields by #; a section whose first
                        // field is source lists entries id;title;name, so source#A;t;n adds id A
                        // with name n.
                        String[] items = data.split("\\|");
                        for (int i = 0; i < items.length; i++) {
                            String[] item = items[i].split("\\#");
                            if (item[0].equals("source")) {
                                for (int j = 1; j < item.length; j++) {
                                    String[] subItem = item[j].split("\\;");
                                    // Entries with fewer than three parts are skipped, and the
                                    // first entry for an id wins over later duplicates.
                                    if (subItem.length >= 3 && !dictSource.containsKey(subItem[0])) {
                                        clsSource source = new clsSource();
                                        source.sourceId = subItem[0];
                                        source.title = subItem[1];
                                        source.name = subItem[2];

                                        dictSource.put(subItem[0], source);
                                    }
                                }

                                // Only the first source section is read.
                                break;
                            }
                        }

                        bLoadWS = false;

                        // News loads only after the map is filled, so headlines can show source
                        // names.
                        loadNewsList(appModule.CurrentSymbol);
                    }
                } catch (Exception ex) {
                    FN.showError("News_adpterextends.loadNewsOptions", ex);
                }

                return data;
            }
        });
    }

    /**
     * Builds the request string, calls HTML010, parses the answer into clsNewsList rows and binds
     * them with a new adapter each time.
     */
    private void loadNewsList(String symbol) {
        try {
            bLoadWS = true;

            String paramSecurity = FN.encodeBase64(symbol);

            SimpleDateFormat sdf_b = new SimpleDateFormat("yyyy-MM-dd");
            SimpleDateFormat sdf_n = new SimpleDateFormat("dd/MM/yy");

            Date currentTime = new Date();
            String paramDateTo = sdf_b.format(currentTime);
            String strDateTo = sdf_n.format(currentTime);

            // Day 0 is the last day of the previous month, so -90 lands 90 days before it, a
            // little over three months back, with Date rolling the negative day into earlier
            // months.
            currentTime.setDate(-90);
            String paramDateFrom = sdf_b.format(currentTime);
            String strDateFrom = sdf_n.format(currentTime);

            // Fields are joined by |: the Base64 symbol, empty fields, start and end dates as
            // yyyy-MM-dd, a fixed block sent unchanged, then page number, rows per page and
            // appModule.DefLimitData.
            String strParam = "" + paramSecurity;
            strParam += "||||";
            strParam += paramDateFrom;
            strParam += "|";
            strParam += paramDateTo;
            strParam += "|'1700','1900','0100','2100','0200','0400','0500','0600','0700','0800','0900','1000','1100','1200','1300','1400','1500','2300','2200'|2|M|1|L|0|";
            strParam += intCurrPage; // pagenumber
            strParam += "||";
            strParam += intRowPerPage; // row to show in page
            strParam += "||" + appModule.DefLimitData + "|3";

            libWebservice libws = new libWebservice(activity, true);
            libws.returnValue("HTML010", strParam, new libWebservice.OnWebserviceListener() {
                @Override
                public String onReturnValue(String data) {
                    try {
                        if (!data.equalsIgnoreCase("")) {
                            String[] result = data.split("\\|");

                            // Field 0 holds the items and field 1 the page count; a missing or
                            // non-numeric count throws here and skips the rest, including the
                            // bLoadWS reset.
                            intMaxPage = Integer.parseInt(result[1]);

                            if (!result[0].trim().equals("")) {
                                setShowTextNotFound(false);

                                list = new ArrayList<>();
                                // Items are separated by ,, and fields by #: 0 symbol, 1 headline,
                                // 2 date-time, 3 news id, 4 source id, 5 category, 7 language, 10
                                // to 12 optional; an item with fewer than eight fields throws and
                                // drops the whole answer.
                                String[] item = result[0].split("\\,\\,");
                                for (int i = 0; i < item.length; i++) {
                                    if (!item[i].trim().equals("")) {
                                        String[] title = item[i].split("\\#");

                                        clsNewsList clsItem = new clsNewsList();
                                        clsItem.symbol = FN.decode(title[0]).trim();
                                        clsItem.newsId = title[3];
                                        clsItem.source = title[4];
                                        clsItem.language = title[7];
                                        clsItem.category = title[5];
                                        clsItem.datetime = setFormatDate(title[2]);
                                        clsItem.time = setFormatTime(title[2]);
                                        clsItem.datetime_temp = title[2];

                                        if (title.length > 10)
                                            clsItem.efin_column_id = title[10];
                                        if (title.length > 11)
                                            clsItem.efin_column_type_id = title[11];
                                        if (title.length > 12)
                                            clsItem.efin_column_file = title[12];

                                        // Source name if dictSource knows the id, else the raw id,
                                        // then the bracketed symbol if any, then the title: source
                                        // S named N, symbol ABC and title T give N [ ABC ] T.
                                        String source = clsItem.source;
                                        if (dictSource.containsKey(clsItem.source))
                                            source = Objects.requireNonNull(dictSource.get(clsItem.source)).name;

                                        if (!clsItem.symbol.equals(""))
                                            source += " " + "[ " + clsItem.symbol + " ]";

                                        clsItem.headline = source + " " + FN.decode(title[1]);

                                        list.add(clsItem);
                                    }
                                }

                                // bind
                                LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
                                // Every successful answer sets a new layout manager and adapter,
                                // replacing the previous rows.
                                listNews.setLayoutManager(layoutManager);

                                adpterextends = new News_adpterextends(list, activity);
                                listNews.setAdapter(adpterextends);

                                listNews.setVisibility(View.VISIBLE);
                            } else {
                                // An empty item field hides the list and names the symbol that
                                // matched nothing.
                                listNews.setVisibility(View.GONE);
                                setShowTextNotFound(true);
                                lblNotfound.setText("Keyword : " + symbol + " Not Matched");
                            }
                        }

                        bLoadWS = false;
                    } catch (Exception ex) {
                        FN.showError("News_adpterextends.loadNewsList", ex);
                    }

                    return data;
                }
            });
        } catch (Exception ex) {
            FN.showError("News_adpterextends.loadNewsList", ex);
        }
    }

    /**
     * Parses yyyy/MM/dd HH:mm into the long ordinal form from getFormattedDate; an unparsable
     * string gives empty text.
     */
    private static String setFormatDate(String dates) {
        return setFormatDateTime(dates, "yyyy/MM/dd HH:mm");
    }

    private static String setFormatTime(String dates) {
        return setFormatTime(dates, "yyyy/MM/dd HH:mm");
    }

    private static String setFormatDateTime(String date, String strpattern) {
        String dateconvert = "";
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(strpattern);
            Date s1 = (Date) sdf.parseObject(date);
            dateconvert = getFormattedDate(s1);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return dateconvert;
    }

    /**
     * Days 11 to 18 are checked first and take th, so 11, 12 and 13 never get st, nd or rd.
     * Otherwise the last digit picks st (1, 21, 31), nd (2, 22), rd (3, 23) or th. The output is
     * weekday, day with suffix, two spaces, month and year.
     */
    public static String getFormattedDate(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        int dayOfTheMonth = c.get(Calendar.DAY_OF_MONTH);
        if (dayOfTheMonth > 10 && dayOfTheMonth < 19) {
            SimpleDateFormat sdf = new SimpleDateFormat("EEEE d'th'  MMMM yyyy");
            return sdf.format(date);
        } else if (dayOfTheMonth % 10 == 1) {
            SimpleDateFormat sdf = new SimpleDateFormat("EEEE d'st'  MMMM yyyy");
            return sdf.format(date);
        } else if (dayOfTheMonth % 10 == 2) {
            SimpleDateFormat sdf = new SimpleDateFormat("EEEE d'nd'  MMMM yyyy");
            return sdf.format(date);
        } else if (dayOfTheMonth % 10 == 3) {
            SimpleDateFormat sdf = new SimpleDateFormat("EEEE d'rd'  MMMM yyyy");
            return sdf.format(date);
        } else {
            SimpleDateFormat sdf = new SimpleDateFormat("EEEE d'th'  MMMM yyyy");
            return sdf.format(date);
        }
    }

    /**
     * Reformats as HH:mm a, a 24-hour clock plus the AM/PM marker, so 14:05 becomes 14:05 PM; a
     * parse failure returns an empty string.
     */
    private static String setFormatTime(String dates, String strpattern) {
        String dateconvert = "";
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(strpattern);
            Date s1 = (Date) sdf.parseObject(dates);
            sdf = new SimpleDateFormat("HH:mm a");
            dateconvert = sdf.format(s1);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return dateconvert;
    }

    /**
     * Paints the flash color, then a one-shot one-second timer sets the background to transparent;
     * the ticks do nothing.
     */
    public static void startFlashActive(final View tvFA) {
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

    /**
     * Only changes visibility when it differs; showing acts only on a GONE label, so an INVISIBLE
     * one stays hidden.
     */
    private static void setShowTextNotFound(boolean isShow) {
        if (isShow) {
            if (lblNotfound.getVisibility() == View.GONE) {
                lblNotfound.setVisibility(View.VISIBLE);
            }
        } else {
            if (lblNotfound.getVisibility() != View.GONE) {
                lblNotfound.setVisibility(View.GONE);
            }
        }
    }

    /**
     * One parsed HTML010 row; fields default to empty strings so absent optional fields stay
     * non-null, and flash makes the adapter flash the row on its next bind.
     */
    static class clsNewsList {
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
    } //End clsNewsList

    private class clsSource {
        public String sourceId = "";
        public String title = "";
        public String name = "";
    }

    @Override
    public void reload() {
        super.reload();
        try {
            FN.showDebug("NewsView.reload", "reload");
            // Each reload refetches sources and then news for appModule.CurrentSymbol.
            loadNewsOptions();
        } catch (Exception ex) {
            FN.showError("NewsView.reload", ex);
        }
    }

    @Override
    public void resume() {
        super.resume();
        try {
            FN.showDebug("NewsView.resume", "resume");
            // Restarts the clock after leave; the null check in startClock keeps repeated resumes
            // from starting a second thread.
            startClock();

        } catch (Exception ex) {
            FN.showError("NewsView.resume", ex);
        }
    }

    @Override
    public void leave() {
        super.leave();
        try {
            FN.showDebug("NewsView.leave", "leave");
            // The interrupt ends the clock loop, and nulling the field lets the next resume start
            // a new thread.
            if (clockThread != null) {
                clockThread.interrupt();
                clockThread = null;
            }
        } catch (Exception ex) {
            FN.showError("NewsView.leave", ex);
        }
    }

}
