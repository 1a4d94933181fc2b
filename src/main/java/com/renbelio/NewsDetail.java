/*
 * Shows one news item in a WebView, with a title bar, a back button and Facebook and Twitter share
 * icons. onCreate either loads the intent's "link" extra directly, or builds a request key from
 * the news id or column extras and asks libWebservice for an encoded id. The callback then loads
 * the URL that getLinkUrl assembles. getLinkUrl reads the shared fields urlEncode and the three
 * efin_column fields, so its result depends on whether the web service reply has arrived yet. A
 * bundled logo is copied to storage so it can be attached to Twitter shares, and the Back key
 * steps through WebView history before closing the screen.
 */
package com.renbelio;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import module.FN;
import module.appModule;
import module.libWebservice;
import module.shareSocial;

/**
 * All data comes from intent extras ("link", "headline", "newsid", "datetime", "language",
 * "security", "type" and the efin_column extras) plus static settings in appModule.
 */
public class NewsDetail extends Activity {
    private WebView webView;
    private Button btnBack;
    private TextView lblTitle;
    private ImageView fb, twis;
    private shareSocial share;
    /**
     * Encoded article id from the web service reply; it stays null until the onCreate callback
     * runs, and it stays null for the whole session when the "link" extra is used.
     */
    private String urlEncode;
    /**
     * These three start as intent extras and are overwritten by fields 1 to 3 of a multi-field web
     * service reply; getLinkUrl chooses its URL shape from them.
     */
    public String efin_column_id = "";
    public String efin_column_type_id = "";
    public String efin_column_file = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.news_detail);

        FN.setOrientation(this);

        fb = (ImageView) findViewById(R.id.news_detail_fb);
        twis = (ImageView) findViewById(R.id.news_detail_twis);
        webView = FN.getWebViewDefault(this, R.id.news_detail_webview);
        btnBack = (Button) findViewById(R.id.news_detail_back);
        lblTitle = (TextView) findViewById(R.id.news_detail_title);

        share = new shareSocial(this);

        fb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The headline and URL are read when the icon is tapped, so the URL reflects
                // whatever the web service callback has stored by then.
                String headline = chkVal(getIntent().getStringExtra("headline"));
                String url = getLinkUrl();
                share.sharingMsgToSocialMedia(shareSocial.FACEBOOK_ID, headline, url);
            }
        });
        twis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String headline = chkVal(getIntent().getStringExtra("headline"));
                String url = getLinkUrl();
                // Makes sure logonews.png exists before the share call receives it as a File.
                checkLogo();

                share.sharingMsgToSocialMediaFile(shareSocial.TWITTER_ID, headline, url, checkLogoFile());
            }
        });
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Remote debugging of WebView contents is turned on only when the appModule flag is set,
        // and only on KitKat or later, where the call exists.
        if(appModule.openDebugWebview){
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                webView.setWebContentsDebuggingEnabled(true);
            }
        }

        webView.setWebViewClient(new WebViewClient() {
            @SuppressWarnings("deprecation")
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Case-insensitive match: a URL containing ".pdf" or "downloadfinancial.aspx" goes
                // to an external viewer, and every other URL is loaded inside this same WebView.
                // Both branches return true, so the WebView never applies its default handling.
                if (url.toLowerCase().indexOf(".pdf") != -1 || url.toLowerCase().indexOf("downloadfinancial.aspx") != -1) {
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    try {
                        // If no app can handle the intent, the exception is swallowed and the page
                        // simply stays where it is.
                        startActivity(browserIntent);
                    } catch (ActivityNotFoundException e) {
                    }
                    return true;
                } else {
                    view.loadUrl(url);
                }
                return true;
            }
        });

        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);

        String url = "";
        String textTitle = "";
        String input = "";

        // A non-empty "link" extra skips the web service entirely. The link is made root-relative
        // by chkLink and appended to DomainDisplay.
        if (!chkVal(getIntent().getStringExtra("link")).equals("")) {
            textTitle = "" + chkVal(getIntent().getStringExtra("headline"));
            lblTitle.setText(textTitle);

            url = appModule.DomainDisplay + chkLink(getIntent().getStringExtra("link"));
            webView.loadUrl(url);
        } else {

            String id = chkVal(getIntent().getStringExtra("newsid"));
            textTitle = "";
            // For usernames that start with "98-", the title is prefixed with a line of the form
            // "<id;datetime;language>" above the headline.
            if (appModule.Username.indexOf("98-") == 0) {
                textTitle = "<" + id;
                textTitle += ";" + chkVal(getIntent().getStringExtra("datetime")) + ";";
                textTitle += chkVal(getIntent().getStringExtra("language"));
                textTitle += ">" + "\n";
            }
            textTitle += chkVal(getIntent().getStringExtra("headline"));
            lblTitle.setText(textTitle);

            efin_column_id = chkVal(getIntent().getStringExtra("efin_column_id"));
            efin_column_type_id = chkVal(getIntent().getStringExtra("efin_column_type_id"));
            efin_column_file = chkVal(getIntent().getStringExtra("efin_column_file"));
            // The request key is the trimmed news id by default. When the column type has a
            // template in dictColumnNews, types 4, 11, 12, 13 and 14 send the column file instead,
            // and types 5, 6 and 2 send the column id.
            input = id.trim();

            if (appModule.dictColumnNews.containsKey(efin_column_type_id)) {
                if (efin_column_type_id.equals("4") || efin_column_type_id.equals("11") || efin_column_type_id.equals("12") || efin_column_type_id.equals("13") || efin_column_type_id.equals("14")) {
                    input = efin_column_file.trim();
                } else if (efin_column_type_id.equals("5") || efin_column_type_id.equals("6") || efin_column_type_id.equals("2")) {
                    input = efin_column_id.trim();
                }
            }
 
            // Any type other than empty or "4" is appended after a pipe; for example, newsid "123"
            // with type "2" sends "123|2".
            if (!chkVal(getIntent().getStringExtra("type")).equals("")
                    &&
                    !chkVal(getIntent().getStringExtra("type")).equals("4")) {
                input += "|" + getIntent().getStringExtra("type");
            }

            libWebservice libWS = new libWebservice(NewsDetail.this);
            libWS.returnValue("HTML047", input, new libWebservice.OnWebserviceListener() {
                @Override
                public void onReturnValue(String result) {

                    // The decoded reply is either a bare encoded id or a pipe-separated record of
                    // the form id|column id|column type|column file, which replaces the intent's
                    // column values.
                    result = FN.decode(result);
                    if (result.split("\\|").length > 1) {
                        urlEncode = result.split("\\|")[0];
                        efin_column_id = result.split("\\|")[1];
                        efin_column_type_id = result.split("\\|")[2];
                        efin_column_file = result.split("\\|")[3];
                    } else {
                        urlEncode = result;
                    }
                    // The article URL can only be built here, because it needs the urlEncode value
                    // that was just stored.
                    String url = getLinkUrl();
                    webView.loadUrl(url);
                }
            });
        }

        // Analytics are logged only when the Firebase instance was set up elsewhere. The read
        // timestamp comes from getDateTime in "yyyy/MM/dd HH:mm:ss" form.
        if (appModule.mFirebaseAnalytics != null) {
            //FirebaseAnalytic
            Bundle bundle = new Bundle();
            String id = chkVal(getIntent().getStringExtra("newsid"));
            bundle.putString("UserID", appModule.UsernameDisplay);
            bundle.putString("Newsid", id);
            bundle.putString("Title", getIntent().getStringExtra("headline"));
            bundle.putString("Timestamp_Read", getDateTime());
            bundle.putString("Device_Name", MainActivity.getDeviceName());
            appModule.mFirebaseAnalytics.logEvent("news_detail", bundle);
        }
    }

    private String getDateTime() {
        SimpleDateFormat dateFormat = new SimpleDateFormat(
                "yyyy/MM/dd HH:mm:ss");
        Date date = new Date();
        return dateFormat.format(date);
    }

    /**
     * Builds the article URL. The default is the LastestNews page with the encoded id. If
     * urlEncode is still null and a link extra exists, the link is used instead. If a column id is
     * set and its type has a template, the column URL replaces both.
     */
    private String getLinkUrl() {
        String security = chkVal(getIntent().getStringExtra("security"));
        String datetime = chkVal(getIntent().getStringExtra("datetime"));
        String language = chkVal(getIntent().getStringExtra("language"));

        SimpleDateFormat fromFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm");
        Date date = new Date();
        try {

            // The datetime extra must match "yyyy/MM/dd HH:mm". If parsing fails, the stack trace
            // is printed and the current time is used, so year and month fall back to today's.
            date = (Date) fromFormat.parseObject(datetime);

        } catch (ParseException e) {
            e.printStackTrace();
        }

        Calendar cal = Calendar.getInstance();

        cal.setTime(date);

        String year = String.valueOf(cal.get(Calendar.YEAR));
        // Calendar.MONTH is zero-based, so a March datetime gives index 2 and is sent as month=3.
        String month = String.valueOf((cal.get(Calendar.MONTH) + 1));

        String urlNews = appModule.DomainDisplay + "/LastestNews/app.index.aspx?" + "id=" + urlEncode + "&year=" + year + "&month=" + month + "&lang=" + language + "&log=1&type=m&platform=android";
        if (!security.equals("")) {
            urlNews += "&security=" + security;
        }
        // userid is appended last on every default URL, even after an optional security parameter.
        urlNews += "&userid=" + appModule.Username; 

        String url = urlNews;
        if (urlEncode == null && !chkVal(getIntent().getStringExtra("link")).equals("")) {
            url = appModule.DomainDisplay + chkLink(getIntent().getStringExtra("link"));
        }
        if (!efin_column_id.equals("") && appModule.dictColumnNews.containsKey(efin_column_type_id)) {
            // The template's {0} is replaced with urlEncode and {1} with the column file. Types
            // that have no special case below keep this substituted template.
            url = appModule.DomainDisplay + appModule.dictColumnNews.get(efin_column_type_id)
                    .replace("{0}", String.valueOf(urlEncode))
                    .replace("{1}", efin_column_file);

            // For the listed types, only the template's path before "?" is kept, followed by one
            // parameter. Types 4, 5, 6, 2, 13 and 14 use the encoded id, while 11, 12, 15 and 7
            // use the column file.
            if (efin_column_type_id.equals("4")) {
                url = appModule.DomainDisplay + appModule.dictColumnNews.get(efin_column_type_id).split("\\?")[0] + "?file_name=" + urlEncode;
            }
            if (efin_column_type_id.equals("5")) {
                url = appModule.DomainDisplay + appModule.dictColumnNews.get(efin_column_type_id).split("\\?")[0] + "?id=" + urlEncode;
            }
            if (efin_column_type_id.equals("6")) {
                url = appModule.DomainDisplay + appModule.dictColumnNews.get(efin_column_type_id).split("\\?")[0] + "?id=" + urlEncode;
            }

            if (efin_column_type_id.equals("11")) {
                url = appModule.DomainDisplay + appModule.dictColumnNews.get(efin_column_type_id).split("\\?")[0] + "?name=" + efin_column_file;
            }
            if (efin_column_type_id.equals("12")) {
                url = appModule.DomainDisplay + appModule.dictColumnNews.get(efin_column_type_id).split("\\?")[0] + "?name=" + efin_column_file;
            }
            if (efin_column_type_id.equals("13")) {
                url = appModule.DomainDisplay + appModule.dictColumnNews.get(efin_column_type_id).split("\\?")[0] + "?name=" + urlEncode;
            }
            if (efin_column_type_id.equals("14")) {
                url = appModule.DomainDisplay + appModule.dictColumnNews.get(efin_column_type_id).split("\\?")[0] + "?name=" + urlEncode;
            }

            if (efin_column_type_id.equals("15")) {
                url = appModule.DomainDisplay + appModule.dictColumnNews.get(efin_column_type_id).split("\\?")[0] + "?name=" + efin_column_file;
            }

            if (efin_column_type_id.equals("2")) {
                url = appModule.DomainDisplay + appModule.dictColumnNews.get(efin_column_type_id).split("\\?")[0] + "?id=" + urlEncode;
            }
            if (efin_column_type_id.equals("7")) {
                url = appModule.DomainDisplay + appModule.dictColumnNews.get(efin_column_type_id).split("\\?")[0] + "?name=" + efin_column_file;
            }

            // The extra parameters start with "&", so they assume the base URL above already
            // contains a "?" query.
            url += "&year=" + year + "&month=" + month + "&lang=" + language + "&log=1&type=m&platform=android&v=2018"; 
            if (!security.equals("")) {
                url += "&security=" + security;
            }
            url += "&userid=" + appModule.Username;
           
        }
        return url;
    }

    /**
     * Splits the query into a local key-value map, but always returns the input URL unchanged.
     */
    private String urlAdj(String url) {
        Map<String, String> parameters = new HashMap<String, String>();

        if (!url.equals("")) {
            String[] urlParts = url.split("\\?");
            String path = urlParts[0];

            // Parameters
            String query = urlParts[1];
            String[] pairs = query.split("\\&");
            for (int i = 0; i < pairs.length; i++) {
                String param = pairs[i];
                String[] keys = param.split("\\=");
                parameters.put(keys[0], keys[1]);
            }
        }

        return url;
    }

    /**
     * Turns null extras into "" so the equals checks and string concatenation elsewhere never see
     * null.
     */
    private String chkVal(String val) {
        if (val == null) {
            return "";
        }
        return val;
    }

    private String chkLink(String val) {
        if (val == null) {
            return "";
        }
        // A leading slash is added only when the value is longer than one character; "news/1"
        // becomes "/news/1", while a single character is left as it is.
        if (val.length() > 1) {
            if (!val.substring(0, 1).equals("/")) {
                val = "/" + val;
            }
        }
        return val;
    }

    /**
     * Copies the raw logo resource to logonews.png on first use and returns its path. It goes in a
     * "renbeLio" folder on external storage when that is mounted, otherwise in the app cache
     * directory.
     */
    private String checkLogo() {
        File dir;
        if(android.os.Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED)){
            dir=new File(android.os.Environment.getExternalStorageDirectory(),"renbeLio");
        }
        else{
            dir=this.getCacheDir();
        }
        if(dir.exists()==false){
            dir.mkdirs();
        }
        File fileLogo = new File(dir, "logonews.png");
        if (fileLogo.exists() == false) {
            InputStream in = null;
            FileOutputStream out = null;
            try {
                in = getResources().openRawResource(R.raw.efinance_thai_news);

                out = new FileOutputStream(fileLogo);
                byte[] buff = new byte[1024];
                int read = 0;
                // Copies in 1024-byte chunks until read returns zero or less, which marks the end
                // of the stream.
                while ((read = in.read(buff)) > 0) {
                    out.write(buff, 0, read);
                }
                out.close();
                in.close();
            } catch (IOException e) {
                closeQuietly(out);
                // A failed copy removes the partial file, so the next call sees it missing and
                // tries the copy again.
                fileLogo.delete();
            } finally {
                closeQuietly(out);
                closeQuietly(in);
            }
        }
        return fileLogo.getAbsolutePath();
    }

    /**
     * Uses the same folder choice and copy-once logic as checkLogo, but returns the File itself
     * for the Twitter share call.
     */
    private File checkLogoFile() {
        File dir;
        if(android.os.Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED)){
            dir=new File(android.os.Environment.getExternalStorageDirectory(),"renbeLio");
        }
        else{
            dir=this.getCacheDir();
        }
        if(dir.exists()==false){
            dir.mkdirs();
        }
        File fileLogo = new File(dir, "logonews.png");
        if (fileLogo.exists() == false) {
            InputStream in = null;
            FileOutputStream out = null;
            try {
                in = getResources().openRawResource(R.raw.efinance_thai_news);

                out = new FileOutputStream(fileLogo);
                byte[] buff = new byte[1024];
                int read = 0;
                while ((read = in.read(buff)) > 0) {
                    out.write(buff, 0, read);
                }
                out.close();
                in.close();
            } catch (IOException e) {

            } finally {
                closeQuietly(out);
                closeQuietly(in);
            }
        }
        return fileLogo;
    }

    /**
     * Closing twice is harmless here because the try blocks already close their streams before the
     * finally block runs. Any close failure is ignored.
     */
    private void closeQuietly(Closeable c) {
        if (c == null) {
            return;
        }
        try {
            c.close();
        } catch (IOException e) {
        }
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first moves through the WebView's page history, and the Activity handles the key
        // (normally closing the screen) only when no earlier page is left.
        if ((keyCode == KeyEvent.KEYCODE_BACK)
                && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
