/*
 * Shows one news article in a WebView and lets the user share it or hear it read aloud. The page
 * address comes either straight from the "link" extra or from web service HTML047, whose reply
 * fills urlEncode and the efin_column_* fields; getLinkUrl then builds the final address from
 * these fields and the intent extras. At the same time, service HTML038 returns the article HTML,
 * which getStringNews reduces to plain Thai and Latin text in txtSpeech. A text-to-speech engine
 * set to Thai reads that text while the sound button is selected. getLinkUrl reads whatever
 * urlEncode and the efin_column_* fields hold at the moment it is called, so a share tapped before
 * HTML047 has answered uses the intent values.
 */
package com.renbelio.MainStock.StockView.StockNewsView;

import Module.FN;
import Module.appModule;
import Module.libWebservice;
import Module.shareSocial;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.renbelio.MainActivity;
import com.renbelio.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jsoup.Jsoup;

public class NewsDetail extends Activity {

    private WebView webView;
    private ImageView fb,twis;
    private shareSocial share;
    private Button btnBack;
    private TextView lblTitle,contentView;
    /**
     * The three efin_column_* fields start as "" so the equals checks in getLinkUrl never hit
     * null. onCreate fills them from the intent, and a multi-part HTML047 reply overwrites them.
     */
    public String efin_column_id = "";
    public String efin_column_type_id = "";
    public String efin_column_file = "";
    /**
     * Created in onCreate. onBackPressed stops it, and onDestroy stops it and shuts it down.
     */
    private TextToSpeech mTTS;
    ImageView news_detail_sound;
    String googleTtsPackage = "com.google.android.tts"; // Package name of the Google Text-to-Speech engine
    String picoPackage = "com.svox.pico"; // Package name of the Pico Text-to-Speech engine
    /**
     * Stays null on the "link" path and until HTML047 replies. getLinkUrl tests for null to decide
     * whether to fall back to the "link" extra.
     */
    private String urlEncode;
    /**
     * Empty until HTML038 returns usable HTML, so a tap before then speaks an empty string.
     */
    private String txtSpeech = "";

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.news_detail);

        // FULL_SENSOR allows all four rotations, including upside-down portrait.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);

        fb = (ImageView) findViewById(R.id.news_detail_fb);
        twis = (ImageView) findViewById(R.id.news_detail_twis);
        webView = FN.getWebViewDefault(this, R.id.news_detail_webview);
        btnBack = (Button) this.findViewById(R.id.news_detail_back);
        lblTitle = (TextView) this.findViewById(R.id.news_detail_title);
        LinearLayout linearLayout8 = findViewById(R.id.linearLayout8);
        LinearLayout linearshare = findViewById(R.id.linearshare);
        LinearLayout tuse = findViewById(R.id.linearLayout5);

        share = new shareSocial(this);

        // The "page" extra must be present, because equals is called on it directly. The "fund"
        // variant hides linearLayout8, shows a single share area and uses a light colour scheme.
        // Any other value keeps the dark scheme with the separate social icons.
        if (getIntent().getStringExtra("page").equals("fund")) {
            linearLayout8.setVisibility(View.GONE);
            linearshare.setVisibility(View.VISIBLE);
            tuse.setBackgroundColor(Color.parseColor("#F7FEFE"));
            btnBack.setTextColor(Color.parseColor("#2B3075"));
            Drawable drawable = getApplicationContext().getDrawable(R.drawable.ic_arr_bar);
            // Sends the headline as the subject and the getLinkUrl address as the text through the
            // system share chooser.
            linearshare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String title = chkVal(getIntent().getStringExtra("headline"));
                    String linkUrl = getLinkUrl();
                    Intent shareIntent = new Intent();
                    shareIntent.setType("text/plain");
                    shareIntent.setAction(android.content.Intent.ACTION_SEND);
                    shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, title);
                    shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, linkUrl);
                    startActivity(Intent.createChooser(shareIntent, "Share image using"));
                }

            });

            btnBack.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        } else {
            linearLayout8.setVisibility(View.VISIBLE);
            linearshare.setVisibility(View.GONE);
            tuse.setBackgroundColor(Color.parseColor("#000000"));
            btnBack.setTextColor(Color.parseColor("#ffcbcbcb"));
            Drawable drawable = getApplicationContext().getDrawable(R.drawable.back_arrow);
            btnBack.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        }

        // The Facebook and Twitter icons pass the same headline and link pair as the fund share
        // area, but through shareSocial instead of the chooser.
        fb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String title = chkVal(getIntent().getStringExtra("headline"));
                String linkUrl = getLinkUrl();
                share.sharingMsgToSocialMedia(shareSocial.FACEBOOK_ID, title, linkUrl);
            }
        });
        twis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String title = chkVal(getIntent().getStringExtra("headline"));
                String linkUrl = getLinkUrl();
                share.sharingMsgToSocialMedia(shareSocial.TWITTER_ID, title, linkUrl);
            }
        });
        // Finishes the activity at once and skips the WebView history. The hardware back key steps
        // through that history first (see onKeyDown).
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NewsDetail.this.finish();
            }
        });

        if (appModule.openDebugWebview) WebView.setWebContentsDebuggingEnabled(true);
        // Any URL containing ".pdf" or "downloadfinancial.aspx", in any letter case, is handed to
        // an external ACTION_VIEW app. Returning false lets the WebView go on loading that URL as
        // well. Every other URL is loaded into this same WebView by hand, and returning true stops
        // the default handling, so in-page navigation never leaves the activity.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                if (String.valueOf(request.getUrl()).toLowerCase().contains(".pdf") ||
                        String.valueOf(request.getUrl()).toLowerCase().contains("downloadfinancial.aspx")) {
                    Intent downloadFIle = new Intent(Intent.ACTION_VIEW, Uri.parse(String.valueOf(request.getUrl())));
                    startActivity(downloadFIle);
                    return false;
                }
                view.loadUrl(String.valueOf(request.getUrl()));
                return true;
            }
        });

        // Pinch zoom stays available, but no on-screen zoom buttons are drawn.
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(false);

        // Direct-link path. chkLink adds a missing leading slash, so the link "news/a.html" loads
        // Domain + "/news/a.html". This path uses Domain, while getLinkUrl uses DomainDisplay.
        if (!chkVal(getIntent().getStringExtra("link")).equals("")) {
            String headline = ""+chkVal(getIntent().getStringExtra("headline"));
            lblTitle.setText(headline);
            String strRes = appModule.Domain + chkLink(getIntent().getStringExtra("link"));
            webView.loadUrl(strRes);
        } else {
            String newsid = chkVal(getIntent().getStringExtra("newsid"));
            String newsid1 = "";
            // When UserEfinance starts with "98-", the title gets a prefix line. For example,
            // newsid "123", no datetime and language "TH" give "<123;;TH>" followed by a newline,
            // then the headline.
            if (appModule.CurrentUser != null && appModule.CurrentUser.UserEfinance.indexOf("98-") == 0) {
                newsid1 = "<" + newsid + ";";
                newsid1 = newsid1 + chkVal(getIntent().getStringExtra("datetime")) + ";";
                newsid1 = newsid1 + chkVal(getIntent().getStringExtra("language"));
                newsid1 = newsid1 + ">\n";
            }

            String headline = newsid1 + chkVal(getIntent().getStringExtra("headline"));

            lblTitle.setText(headline);

            efin_column_id = chkVal(getIntent().getStringExtra("efin_column_id"));
            efin_column_type_id = chkVal(getIntent().getStringExtra("efin_column_type_id"));
            efin_column_file = chkVal(getIntent().getStringExtra("efin_column_file"));

            // The HTML047 parameter defaults to the trimmed newsid. It changes only when
            // efin_column_type_id is a key of dictColumnNews: types 4, 11, 12, 13 and 14 send the
            // column file, and types 5, 6 and 2 send the column id. Other keyed types keep the
            // newsid.
            String param = newsid.trim();
            if (appModule.dictColumnNews.containsKey(efin_column_type_id)) {
                if (efin_column_type_id.equals("4") || efin_column_type_id.equals("11") || efin_column_type_id.equals("12")
                        || efin_column_type_id.equals("13") || efin_column_type_id.equals("14")) {
                    param = efin_column_file.trim();
                } else if (efin_column_type_id.equals("5") || efin_column_type_id.equals("6") || efin_column_type_id.equals("2")) {
                    param = efin_column_id.trim();
                }
            }

            // A non-empty "type" other than "4" is appended after a pipe. For example, param "123"
            // with type "2" becomes "123|2".
            if (!chkVal(getIntent().getStringExtra("type")).equals("") && !chkVal(getIntent().getStringExtra("type")).equals("4")) {
                param = param + "|" + getIntent().getStringExtra("type");
            }

            // The finally block closes the loading indicator even when returnValue throws.
            appModule.showLoadding(this);
            try {
                new libWebservice(this).returnValue("HTML047", param, new libWebservice.OnWebserviceListener() {
                    @Override
                    public String onReturnValue(String result) {
                        try {
                            // After FN.decode, a reply with a pipe must have at least four parts,
                            // for example "abc|77|5|f.pdf", which sets urlEncode "abc", id "77",
                            // type "5" and file "f.pdf". With only two or three parts, indexing
                            // throws, showError reports it, and the page is not loaded. A reply
                            // without a pipe replaces only urlEncode, and the efin fields keep
                            // their intent values.
                            result = FN.decode(result);
                            if (result.split("\\|").length > 1) {
                                urlEncode = result.split("\\|")[0];
                                efin_column_id = result.split("\\|")[1];
                                efin_column_type_id = result.split("\\|")[2];
                                efin_column_file = result.split("\\|")[3];
                            } else {
                                urlEncode = result;
                            }
                            String strLink = getLinkUrl();
                            webView.loadUrl(strLink);

                        } catch (Exception ex) {
                            FN.showError("NewsDetail.LoadNews.result", ex);
                        }
                        return result;
                    }
                });
            } catch (Exception ex) {
                FN.showError("NewsDetail.LoadNews", ex);
            } finally {
                appModule.closeLoadding();
            }
        }

        if (appModule.mFirebaseAnalytics != null) {
            // Collects the user name, news id, headline, read time from getDateTime and device
            // name into a parameter bundle.
            Bundle params = new Bundle();

            String newsid = chkVal(getIntent().getStringExtra("newsid"));

            params.putString("UserID", appModule.CurrentUser.Username);
            params.putString("Newsid", newsid);
            params.putString("Title", getIntent().getStringExtra("headline"));
            params.putString("Timestamp_Read", getDateTime());
            params.putString("Device_Name", MainActivity.getDeviceName());
        }

        // Builds the HTML038 request as
        // "newsid;datetime;language|6|Android|user|source|false|columnType|columnFile|". The raw
        // extras are used here, so a missing extra appears as the text "null" through string
        // concatenation.
        String strs = getIntent().getStringExtra("newsid")+";";
        strs = strs+getIntent().getStringExtra("datetime")+";";
        strs = strs+getIntent().getStringExtra("language")+"|";
        strs = strs+"6|";
        strs = strs+"Android|";
        strs = strs+appModule.CurrentUser.Username+"|";
        strs = strs+getIntent().getStringExtra("source")+"|";
        strs = strs+false+"|";
        strs = strs+getIntent().getStringExtra("efin_column_type_id")+"|";
        strs = strs+getIntent().getStringExtra("efin_column_file")+"|";

        getStringNews(strs);

        news_detail_sound = findViewById(R.id.news_detail_sound);

        // Before the status is checked, the listener either offers to install the engine named by
        // googleTtsPackage (when it is not installed) or switches to that engine. The sound button
        // is enabled only after a successful init with Thai language data available.
        mTTS = new TextToSpeech(this, new TextToSpeech.OnInitListener() {
            @SuppressLint("NewApi")
            @Override
            public void onInit(int status) {

                    if (!isPackageInstalled(getPackageManager(), googleTtsPackage)) {
                        confirmDialog();
                    } else {
                        //Set tts engine package
                        mTTS.setEngineByPackageName(googleTtsPackage);
                    }
                    if (status == TextToSpeech.SUCCESS) {

                        int result = mTTS.setLanguage(Locale.forLanguageTag("th"));
                        if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                            Log.e("TTS", "Language not supported");
                        } else {
                            news_detail_sound.setEnabled(true);
                        }
                    } else {
                        Log.e("TTS", "Initialization failed");
                    }
                }
        });

        // The selected state tracks playback: the first tap selects the button and speaks
        // txtSpeech, and the next tap clears it and stops the engine.
        news_detail_sound.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (news_detail_sound.isSelected()) {
                    news_detail_sound.setSelected(false);
                    mTTS.stop();
                } else {
                    news_detail_sound.setSelected(true);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            speak(txtSpeech);
                        }
                    });

                }

            }
        });

    }

    /**
     * Posts strs to service HTML038 and turns a non-empty reply into speakable text in txtSpeech.
     */
    public void getStringNews( String strs) {

        new libWebservice(this).returnValue("HTML038", strs, new libWebservice.OnWebserviceListener() {
            @Override
            public String onReturnValue(String result) {
                try {
                    if (!result.equals("")) {

                        // Only the segment between the first "</title>" and the next one (or the
                        // end) is kept. A reply without "</title>" throws at objH[1], the
                        // exception is caught and printed, and txtSpeech keeps its previous value.
                        String[] objH = result.split("</title>");
                        txtSpeech = Jsoup.parse(objH[1]).text();
                        txtSpeech = txtSpeech.replaceAll("\\*", "");
                        txtSpeech = getOnlyStrings(txtSpeech);
                        txtSpeech = txtSpeech.replaceAll("\u201c", "");
                        txtSpeech = txtSpeech.replaceAll("\u201d", "");
                        txtSpeech = txtSpeech.replaceAll("/", "");
                        txtSpeech = txtSpeech.replaceAll(",", "");
                        txtSpeech = txtSpeech.replaceAll(";", "");
                        txtSpeech = txtSpeech.replaceAll("#", "");
                        txtSpeech = txtSpeech.replaceAll(":", "");
                        txtSpeech = txtSpeech.replaceAll("\"", "");

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return result;
            }
        });
    }

    // Keeps Thai and Latin letters, digits, hyphens, apostrophes and spaces
    public static String getOnlyStrings(String s) {
        // Besides the character class, the alternation also removes an apostrophe at the very
        // start, one at the very end, and each pair of adjacent apostrophes. The hyphen after "Z"
        // is literal. Example: "ABC: 'x'' 10%" loses ":" and "%", then the pair "''", and becomes
        // "ABC 'x 10".
        Pattern pattern = Pattern.compile("[^\u0e00-\u0e7fa-zA-Z-0-9' ]|^'|'$|''");
        Matcher matcher = pattern.matcher(s);
        return matcher.replaceAll("");
    }

    private void confirmDialog() {
        // The dialog appears only when FN.checkPlayServices returns true for the application
        // context; otherwise the current engine stays and nothing is shown.
        if (FN.checkPlayServices(getApplicationContext())) {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
            alertDialog.setTitle("Install recommeded speech engine?");
            alertDialog.setMessage("Your device isn't using the recommended speech engine. Do you wish to install it?");
            // On pressing Yes button
            alertDialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                // "Yes" opens the system flow for ACTION_INSTALL_TTS_DATA. It does not switch
                // engines itself.
                public void onClick(DialogInterface dialog, int which) {
                    //Launch intent to install TTS data
                    Intent installIntent = new Intent(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA);
                    startActivity(installIntent);
                }
            });

            // on pressing cancel button
            alertDialog.setNegativeButton("No, later", new DialogInterface.OnClickListener() {
                // "No, later" switches to the engine named by picoPackage only if that package is
                // installed; otherwise the engine is left unchanged.
                public void onClick(DialogInterface dialog, int which) {
                    if (isPackageInstalled(getPackageManager(), picoPackage)) {
                        //Set tts engine package
                        mTTS.setEngineByPackageName(picoPackage);
                    }
                }
            });
            alertDialog.show();
        }
    }

    /**
     * Returns true unless getPackageInfo throws NameNotFoundException. Flags 0 ask for no extra
     * package details.
     */
    public static boolean isPackageInstalled(PackageManager pacMan, String packageName) {
        boolean found = true;
        try {
            pacMan.getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            found = false;
        }

        return found;
    }

    private void speak(String data) {
        try {
            // QUEUE_FLUSH drops anything still queued, so each tap starts the text from the
            // beginning. Any exception is only logged.
            mTTS.speak(data, TextToSpeech.QUEUE_FLUSH, null);
        } catch (Exception e) {
            Log.v("Log Catch : ", e.toString());
        }
    }

    private String getDateTime() {
        // Formats the current moment in the device time zone, for example "yyyy/MM/dd HH:mm:ss"
        // with two-digit month and day. It is used only for the read timestamp.
        SimpleDateFormat dateFormat = new SimpleDateFormat(
                "yyyy/MM/dd HH:mm:ss");
        Date date = new Date();
        return dateFormat.format(date);
    }

    private String getLinkUrl() {
        String security = chkVal(getIntent().getStringExtra("security"));
        String datetime = chkVal(getIntent().getStringExtra("datetime"));
        String language = chkVal(getIntent().getStringExtra("language"));

        String year = "0";
        String month = "0";

        // The datetime extra must match "yyyy/MM/dd HH:mm". An empty or malformed value throws
        // ParseException, and the current date is used instead.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd HH:mm");
        Date date = null;
        try {
            date = (Date) formatter.parseObject(datetime);
        } catch (ParseException e) {
            e.printStackTrace();
            date = new Date();
        }

        Calendar c = Calendar.getInstance();
        c.setTime(date);

        year = String.valueOf(c.get(Calendar.YEAR));
        // Calendar.MONTH counts from zero, hence the +1. A March date gives "3", with no zero
        // padding.
        month = String.valueOf(c.get(Calendar.MONTH) + 1);

        // Default address for an ordinary news item. It contains urlEncode as it stands at the
        // time of the call, plus year, month, language and the user id.
        String strLink = appModule.DomainDisplay + "/LastestNews/app.index.aspx?id=" + urlEncode +
                "&year=" + year + "&month=" + month + "&lang=" + language + "&log=1&type=m&platform=android";
        if (!security.equals("")) strLink += "&security=" + security;
        strLink += "&userid=" + appModule.CurrentUser.UserEfinance;

        // When no HTML047 reply has set urlEncode and a "link" extra exists, that link under
        // DomainDisplay replaces the default address.
        if (urlEncode == null && !chkVal(getIntent().getStringExtra("link")).equals("")){
            strLink = appModule.DomainDisplay + chkLink(getIntent().getStringExtra("link"));
        }
        // A column item overrides both previous addresses, but only when efin_column_id is
        // non-empty and the type is a key of dictColumnNews. The template's "{0}" becomes
        // urlEncode ("" when null) and "{1}" becomes the column file.
        if (!efin_column_id.equals("")) {
            if (appModule.dictColumnNews.containsKey(efin_column_type_id)) {
                strLink = appModule.DomainDisplay + appModule.dictColumnNews.get(efin_column_type_id).replace("{0}", chkVal(urlEncode)).replace("{1}", efin_column_file);
                // The listed types then keep only the template path before "?" and add one
                // parameter. Types 4, 5, 6, 13, 14 and 2 use urlEncode; types 11, 12, 15 and 7 use
                // the file. For example, type "5" with template "/c/v.aspx?x={0}" and urlEncode
                // "abc" gives DomainDisplay + "/c/v.aspx?id=abc".
                if (efin_column_type_id.equals("4")) {

                    strLink = appModule.DomainDisplay + appModule.dictColumnNews.get(efin_column_type_id).split("\\?")[0] + "?file_name=" + urlEncode;
                }
                if (efin_column_type_id.equals("5")) {

                    strLink = appModule.DomainDisplay + appModule.dictColumnNews.get(efin_column_type_id).split("\\?")[0] + "?id=" + urlEncode;
                }
                if (efin_column_type_id.equals("6")) {

                    strLink = appModule.DomainDisplay + appModule.dictColumnNews.get(efin_column_type_id).split("\\?")[0] + "?id=" + urlEncode;
                }
                if (efin_column_type_id.equals("11")) {

                    strLink = appModule.DomainDisplay + appModule.dictColumnNews.get(efin_column_type_id).split("\\?")[0] + "?name=" + efin_column_file;
                }
                if (efin_column_type_id.equals("12")) {

                    strLink = appModule.DomainDisplay + appModule.dictColumnNews.get(efin_column_type_id).split("\\?")[0] + "?name=" + efin_column_file;
                }

                if (efin_column_type_id.equals("13")) {

                    strLink = appModule.DomainDisplay + appModule.dictColumnNews.get(efin_column_type_id).split("\\?")[0] + "?name=" + urlEncode;
                }
                if (efin_column_type_id.equals("14")) {

                    strLink = appModule.DomainDisplay + appModule.dictColumnNews.get(efin_column_type_id).split("\\?")[0] + "?name=" + urlEncode;
                }

                if (efin_column_type_id.equals("15")) {

                    strLink = appModule.DomainDisplay + appModule.dictColumnNews.get(efin_column_type_id).split("\\?")[0] + "?name=" + efin_column_file;
                }
                if (efin_column_type_id.equals("2")) {

                    strLink = appModule.DomainDisplay + appModule.dictColumnNews.get(efin_column_type_id).split("\\?")[0] + "?id=" + urlEncode;
                }
                if (efin_column_type_id.equals("7")) {

                    strLink = appModule.DomainDisplay + appModule.dictColumnNews.get(efin_column_type_id).split("\\?")[0] + "?name=" + efin_column_file;
                }

                // The suffix starts with "&", so every column address reaching this line must
                // already contain a query, either from the template or from the single parameter
                // added above.
                strLink += "&year=" + year + "&month=" + month + "&lang=" + language + "&log=1&type=m&platform=android&v=2018";
                if (!security.equals("")) strLink += "&security=" + security;
                strLink += "&userid=" + appModule.CurrentUser.UserEfinance;
            }
        }

        return strLink;
    }

    private String urlAdj(String url) {
        String strResult = url;
        Map<String, String> query_pairs = new HashMap<String, String>();

        if (!strResult.equals("")) {
            String[] urls = strResult.split("\\?");
            String baseUrl = urls[0];

            String[] pairs = urls[1].split("\\&");
            for (int i = 0; i < pairs.length; i++) {
                String pair = pairs[i];
                String[] keyValue = pair.split("\\=");
                query_pairs.put(keyValue[0], keyValue[1]);
            }
        }

        return strResult;
    }

    /**
     * Null becomes "". Strings longer than one character get a leading slash when they lack one,
     * so "news/a" becomes "/news/a". Single-character strings, including "x", are returned
     * unchanged.
     */
    private String chkLink(String strLink) {
        if (strLink == null) return "";
        if (strLink.length() > 1) {
            String a = strLink.substring(0, 1);
            if (!a.equals("/"))
                strLink = "/" + strLink;

            return strLink;
        }
        return strLink;
    }

    /**
     * Turns a missing intent extra (null) into "", so the equals calls on extras cannot fail.
     */
    private String chkVal(String value) {
        if (value == null) return "";
        return value;
    }

    /**
     * Copies the bundled logo to renbeLio/logonews.png on external storage, or to the cache
     * directory when storage is not mounted. The copy is made only if the file does not exist yet.
     */
    private String checkLogo() {
        String root;
        // The mounted and unmounted branches differ only in the target directory.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            root = Environment.getExternalStorageDirectory().toString();
            File myDir = new File(root, "renbeLio");
            myDir.mkdirs();
            File file = new File(myDir, "logonews.png");
            InputStream in;
            if (!file.exists()) {
                try {
                    in = getResources().openRawResource(R.raw.efinance_thai_news);
                    OutputStream fout = new FileOutputStream(file);
                    // Copies the raw resource in 1 KB chunks. A read returning 0 or -1 ends the
                    // loop.
                    byte[] buffer = new byte[1024];
                    int c;
                    while ((c = in.read(buffer)) > 0) {
                        fout.write(buffer, 0, c);
                    }
                    fout.close();
                    in.close();
                } catch (IOException e) {
                }
            }
            // The path is returned whether or not the copy succeeded.
            return file.getAbsolutePath();
        } else {
            File myDir = getCacheDir();
            myDir.mkdirs();
            File file = new File(myDir, "logonews.png");
            InputStream in;
            if (!file.exists()) {
                try {
                    in = getResources().openRawResource(R.raw.efinance_thai_news);
                    OutputStream fout = new FileOutputStream(file);
                    byte[] buffer = new byte[1024];
                    int c;
                    while ((c = in.read(buffer)) > 0) {
                        fout.write(buffer, 0, c);
                    }
                    fout.close();
                    in.close();
                } catch (IOException e) {
                }

            }
            return file.getAbsolutePath();
        }

    }

    public void shareItem(String url) {
        // Picasso loads the image asynchronously. Nothing is shared when the load fails, because
        // onBitmapFailed is empty.
        Picasso.get().load(url).into(new Target() {
            @Override
            public void onBitmapLoaded(final Bitmap bitmap, Picasso.LoadedFrom from) {
                // Writes the bitmap to a shareable file, makes sure the logo file exists, then
                // shares the headline, link and image through the Twitter route of shareSocial.
                Uri contentUri = getLocalBitmapUri(bitmap);
                String title = chkVal(getIntent().getStringExtra("headline"));
                String linkUrl = getLinkUrl();
                checkLogo();
                share.sharingMsgToSocialMediaFile(shareSocial.TWITTER_ID, title, linkUrl, contentUri);

            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {
            }

            @Override
            public void onBitmapFailed(Exception e, Drawable errorDrawable) {

            }
        });
    }

    public Uri getLocalBitmapUri(Bitmap bmp) {
        Uri bmpUri = null;
        try {
            // Each call overwrites the same share_image.png in the app-specific Pictures
            // directory. PNG is lossless, so the quality value 90 has no effect.
            File file = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "share_image.png");
            FileOutputStream out = new FileOutputStream(file);
            bmp.compress(Bitmap.CompressFormat.PNG, 90, out);
            out.close();
            // The authority is the package name plus ".provider", and it must match a FileProvider
            // declared for this app. The method returns null when writing the file throws
            // IOException.
            bmpUri = FileProvider.getUriForFile(getApplicationContext(), getApplicationContext().getPackageName() + ".provider", file);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bmpUri;
    }

    /**
     * Returns the cached news logo file, downloading it if it is missing.
     */
    private File checkLogoFile() {

        String root;
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            root = Environment.getExternalStorageDirectory().toString();
            File myDir = new File(root, "renbeLio");
            myDir.mkdirs();
            File file = new File(myDir, "logonews.png");
            InputStream in;
            if (!file.exists()) {
                try {
                    in = new URL(appModule.Domain + "/news-portal/images/logo.png").openStream();
                    OutputStream fout = new FileOutputStream(file);
                    byte[] buffer = new byte[1024];
                    int c;
                    while ((c = in.read(buffer)) > 0) {
                        fout.write(buffer, 0, c);
                    }
                    fout.close();
                    in.close();
                } catch (IOException e) {
                }
            }
            return file;
        } else {
            File myDir = getCacheDir();
            myDir.mkdirs();
            File file = new File(myDir, "logonews.png");
            InputStream in;
            if (!file.exists()) {
                try {
                    in = new URL(appModule.Domain + "/news-portal/images/logo.png").openStream();
                    OutputStream fout = new FileOutputStream(file);
                    byte[] buffer = new byte[1024];
                    int c;
                    while ((c = in.read(buffer)) > 0) {
                        fout.write(buffer, 0, c);
                    }
                    fout.close();
                    in.close();
                } catch (IOException e) {
                }
            }
            return file;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key first walks back through the WebView history. Only with no history left
        // does default handling run, which ends in onBackPressed.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onDestroy() {
        // stop silences current speech, and shutdown releases the engine, which must not be used
        // after this.
        if (mTTS != null) {
            mTTS.stop();
            mTTS.shutdown();
        }
        super.onDestroy();

    }

    @Override
    public void onBackPressed() {
        // Finishes the activity first and then stops speech, so reading does not go on after
        // leaving the page.
        super.onBackPressed();
        if (mTTS != null) {
            mTTS.stop();
        }
    }

}
