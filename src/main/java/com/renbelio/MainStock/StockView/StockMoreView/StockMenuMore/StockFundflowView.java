/*
 * Shows net trading values for four investor groups beside a web chart, and lets the user pick
 * which group the chart plots. The constructor inflates the layout, wires the click and spinner
 * handlers, and loads the chart page for currentSymbol into the WebView. The spinner, the group
 * panels and the refresh button each either swap the chart's symbol or reload the page. reload()
 * requests a delimited value string from the web service, and SetValueToLabelFundFlow writes the
 * four values and colours each group by its sign. setWeightView toggles one layout between filling
 * its container and returning to earlier sizes, using hashMap and check_fillSize to carry state
 * between the two taps.
 */
package com.renbelio.MainStock.StockView.StockMoreView.StockMenuMore;

import Module.FN;
import Module.appModule;
import Module.libWebservice;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.renbelio.Interface.IRealtimeView;
import com.renbelio.MainStock.MainStockFragment;
import com.renbelio.R;
import com.renbelio.ResizeAnimation;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class StockFundflowView extends IRealtimeView {
    /**
     * True while one child of the fund-flow layout is expanded. The expand button passes it to
     * setWeightView and stores the result, so each tap does the opposite of the last one.
     */
    boolean check_fillSize = false;
    /**
     * Maps a child view id (autoboxed int) to the ParamLayoutData saved just before expanding. It
     * is a raw map, so values come back as Object and must be cast.
     */
    HashMap hashMap = new HashMap();
    /**
     * Length of every ResizeAnimation in milliseconds, the unit Animation.setDuration takes.
     */
    int duration = 200;

    /**
     * Holds a child's size in pixels, taken from getWidth and getHeight when setWeightView expands
     * a layout.
     */
    private class ParamLayoutData {
        public int height;
        public float weight;
        public int width;

        private ParamLayoutData() {
        }
    }

    ImageButton btInstiTOP;
    ImageButton btForeignTOP;
    ImageButton btLocalIndiTOP;
    ImageButton btPropTOP;

    TextView localLabel;
    TextView ForeignLabel;
    TextView IndividualLabel;
    TextView PropLabel;

    TextView MBlocalLabel;
    TextView MBForeignLabel;
    TextView MBIndividualLabel;
    TextView MBPropLabel;

    ImageView LocalImage;
    ImageView ForeignImage;
    ImageView IndividualImage;
    ImageView PropImage;

    TextView ll_institude;
    TextView ll_investor;
    TextView ll_individual;
    TextView ll_prop;

    TextView lasttradeLabel;

    LinearLayout ff_Local_Institutions;
    LinearLayout ff_Local_Individual;
    LinearLayout ff_Foreign_Investors;
    LinearLayout ff_Proprietary_Trading;

    LinearLayout expandLayout;

    Button btSymbol;
    Spinner chartSpinner;
    TextView timestamp;
    ImageButton btExpand;
    ImageButton btRefresh;
    WebView webView;
    /**
     * One of the four spinner strings. It is put into the chart URL and compared in onClick to
     * skip a click on the group already shown.
     */
    String currentSymbol;
    int listIndex;
    /**
     * Only the size bits of screenLayout. They are compared with SCREENLAYOUT_SIZE_LARGE to choose
     * between tinting the panel background on smaller screens and recolouring text and icons on
     * large ones.
     */
    int screenSize;

    public StockFundflowView(Activity activity) {
        super(activity);

        try {
            // Passing this as root attaches the inflated tree to this view, so later findViewById
            // calls search that tree.
            View view = inflate(activity, R.layout.fragment_fundflow, this);

            currentSymbol = "SETVI";
            // The size constants rise from small to xlarge, so after masking a plain less-than
            // comparison orders screen sizes.
            screenSize = view.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;

            btInstiTOP = (ImageButton) view.findViewById(R.id.button_top_Institutions);
            btForeignTOP = (ImageButton) view.findViewById(R.id.button_top_foreign);
            btLocalIndiTOP = (ImageButton) view.findViewById(R.id.button_top_individual);
            btPropTOP = (ImageButton) view.findViewById(R.id.button_top_Prop);

            lasttradeLabel = (TextView) view.findViewById(R.id.textView_dateasof);
            localLabel = (TextView) view.findViewById(R.id.textview_institude);
            ForeignLabel = (TextView) view.findViewById(R.id.textview_investor);
            IndividualLabel = (TextView) view.findViewById(R.id.textview_individual);
            PropLabel = (TextView) view.findViewById(R.id.textview_prop);

            MBlocalLabel = (TextView) view.findViewById(R.id.textview_institude_baht);
            MBForeignLabel = (TextView) view.findViewById(R.id.textview_investor_baht);
            MBIndividualLabel = (TextView) view.findViewById(R.id.textview_individual_baht);
            MBPropLabel = (TextView) view.findViewById(R.id.textview_prop_baht);

            LocalImage = (ImageView) view.findViewById(R.id.imageViewInstitude);
            ForeignImage = (ImageView) view.findViewById(R.id.imageViewForeign);
            IndividualImage = (ImageView) view.findViewById(R.id.imageViewIndividual);
            PropImage = (ImageView) view.findViewById(R.id.imageViewProp);
            ll_institude = (TextView) view.findViewById(R.id.textview_institude_net);
            ll_individual = (TextView) view.findViewById(R.id.textview_individual_net);
            ll_investor = (TextView) view.findViewById(R.id.textview_investor_net);
            ll_prop = (TextView) view.findViewById(R.id.textview_prop_net);
            ff_Local_Institutions = (LinearLayout) view.findViewById(R.id.LL_Local_Institutions);
            ff_Local_Individual = (LinearLayout) view.findViewById(R.id.LL_Local_Individual);
            ff_Foreign_Investors = (LinearLayout) view.findViewById(R.id.LL_Foreign_Investors);
            ff_Proprietary_Trading = (LinearLayout) view.findViewById(R.id.LL_Proprietary_Trading);

            ImageView backbtn = (ImageView) view.findViewById(R.id.backpage_btn);
            // Goes back to the "more" page through the fragment's static instance. A failure is
            // reported through FN.showError instead of being thrown out of the click.
            backbtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        MainStockFragment.Instance.openStockPage("more", true);
                    } catch (Exception ex) {
                        FN.showError("FundFlowFragment.backpage_btn.onClick", ex);
                    }
                }
            });

            //initialize symbol
            btSymbol = (Button) view.findViewById(R.id.My_btn_symbol);
            // Starts the label at the initial symbol. onClick keeps it in step when a group is
            // tapped.
            btSymbol.setText(currentSymbol);
            // Panels, amount labels and images share one handler. onClick maps each view id to a
            // spinner position and a symbol.
            ff_Local_Institutions.setOnClickListener(this::onClick);
            ff_Local_Individual.setOnClickListener(this::onClick);
            ff_Foreign_Investors.setOnClickListener(this::onClick);
            ff_Proprietary_Trading.setOnClickListener(this::onClick);
            MBlocalLabel.setOnClickListener(this::onClick);
            MBForeignLabel.setOnClickListener(this::onClick);
            MBIndividualLabel.setOnClickListener(this::onClick);
            MBPropLabel.setOnClickListener(this::onClick);
            LocalImage.setOnClickListener(this::onClick);
            LocalImage.setOnClickListener(this::onClick);
            LocalImage.setOnClickListener(this::onClick);
            LocalImage.setOnClickListener(this::onClick);

            expandLayout = (LinearLayout) view.findViewById(R.id.linearlayout_expand);

            chartSpinner = (Spinner) view.findViewById(R.id.chartSpinner);
            timestamp = (TextView) view.findViewById(R.id.timestamp);

            // Positions here must match the indices used in onClick: 0 SETVI, 1 SETVF, 2 SETVC, 3
            // SETVB.
            final List chartFundFlow = new ArrayList();
            chartFundFlow.add("SETVI");
            chartFundFlow.add("SETVF");
            chartFundFlow.add("SETVC");
            chartFundFlow.add("SETVB");

            listIndex = 0;

            ArrayAdapter dataAdapter = new ArrayAdapter(view.getContext(),
                    R.layout.indexbar_spinner_item, chartFundFlow);
            dataAdapter.setDropDownViewResource(R.layout.indexbar_spinner_item_dropdown);
            chartSpinner.setAdapter(dataAdapter);
            // A selection, whether from the user or from setSelection in onClick, copies the item
            // text into the global TEXT_FAVORITES. It then records the index and symbol and
            // reloads the whole chart page for that symbol.
            chartSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    appModule.TEXT_FAVORITES = parent.getItemAtPosition(position).toString();
                    listIndex = position;
                    currentSymbol = (String)chartFundFlow.get(position);
                    LoadChartFundFlow();
                }

                @Override
                public void onNothingSelected(AdapterView<?> arg0) {

                }
            });

            btExpand = (ImageButton) view.findViewById(R.id.ImageExpand);
            btExpand.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The layout passed in is the one that fills the container while expanded.
                    check_fillSize = setWeightView(expandLayout, check_fillSize);

                }
            });

            btRefresh = (ImageButton) view.findViewById(R.id.ImageRefresh);
            btRefresh.setOnClickListener(new View.OnClickListener() {
                // Reloads the page with a fresh cache-busting value and updates the timestamp. The
                // labels are not fetched again.
                public void onClick(View v) {
                    LoadChartFundFlow();
                }
            });

            webView = FN.getWebViewDefault(view, R.id.webViewFundFlow);
            // With wide viewport and overview mode off, the page lays out at the WebView's own
            // width and is not zoomed out to fit.
            webView.getSettings().setUseWideViewPort(false);
            webView.getSettings().setLoadWithOverviewMode(false);

            if (appModule.openDebugWebview) {
                // This switch is static, so it enables remote debugging for every WebView in the
                // app process, not only this one.
                WebView.setWebContentsDebuggingEnabled(true);
            }

            // The first load uses the default symbol set above.
            LoadChartFundFlow();

        } catch (Exception ex1) {
            FN.showError("StockFundflowView.onCreateView", ex1);
        }
    }

    @Override
    public void reload() {
        super.reload();
        try {
            FN.showDebug("StockFundflowView.reload", "reload");
            // Values arrive later through the listener, which fills the labels. Nothing on screen
            // changes until that callback runs.
            getWebService();

            Bundle pBundle = new Bundle();
            pBundle.putString("screen_name", "FundFlow_Page");
            pBundle.putString("screen_class", "FundFlow_Page");
            pBundle.putString("item_id", "id-fundflow");
            pBundle.putString("content_type", "Page");
            // Logs the same screen event as resume(). The bundle keys follow the standard Firebase
            // screen-view parameter names.
            appModule.mFirebaseAnalytics.logEvent("S_H_FundFlow", pBundle);
        } catch (Exception e) {
            FN.showError("StockFundflowView.reload", e);
        }
    }

    @Override
    public void resume() {
        super.resume();
        try {
            // Resuming only logs analytics. It neither refetches values nor reloads the chart.
            FN.showDebug("StockFundflowView.reload", "resume");

            Bundle pBundle = new Bundle();
            pBundle.putString("screen_name", "FundFlow_Page");
            pBundle.putString("screen_class", "FundFlow_Page");
            pBundle.putString("item_id", "id-fundflow");
            pBundle.putString("content_type", "Page");
            appModule.mFirebaseAnalytics.logEvent("S_H_FundFlow", pBundle);
        } catch (Exception e) {
            FN.showError("StockFundflowView.resume", e);
        }
    }

    @Override
    public void leave() {
        super.leave();
    }


    /**
     * Resolves the tapped view to a group through its id. If that group is already current, it
     * does nothing. Otherwise it updates the spinner, the button text and the page's symbol
     * without reloading the page. For example, tapping the foreign image while SETVI is shown
     * selects position 1, sets "SETVF" and runs setSymbol('SETVF') in the page.
     */
    public void onClick(View v) {
        String symbol = "";

        if (v.getId() == R.id.LL_Local_Institutions || v.getId() == R.id.textview_institude_baht
                || v.getId() == R.id.imageViewInstitude) {
            chartSpinner.setSelection(0);
            symbol = "SETVI";
        } else if (v.getId() == R.id.LL_Foreign_Investors || v.getId() == R.id.textview_investor_baht
                || v.getId() == R.id.imageViewForeign) {
            chartSpinner.setSelection(1);
            symbol = "SETVF";
        } else if (v.getId() == R.id.LL_Local_Individual || v.getId() == R.id.textview_individual_baht
                || v.getId() == R.id.imageViewIndividual) {
            chartSpinner.setSelection(2);
            symbol = "SETVC";
        } else if (v.getId() == R.id.LL_Proprietary_Trading || v.getId() == R.id.textview_prop_baht
                || v.getId() == R.id.imageViewProp) {
            chartSpinner.setSelection(3);
            symbol = "SETVB";
        }
        // Skips the label update and the script call when the tap targets the group already
        // charted.
        if (symbol.equals(currentSymbol)) {
            return;
        }

        currentSymbol = symbol;
        btSymbol.setText(symbol);
        // Needs the loaded page to define a global setSymbol function. The symbol is wrapped in
        // single quotes as a JavaScript string literal.
        webView.loadUrl("javascript:setSymbol('" + currentSymbol + "')");
    }

    private void LoadChartFundFlow() {
        // The v parameter changes on every call, so each load requests a new URL rather than
        // reusing a cached page. For SETVF the URL ends in
        // "fundflow.html?symbol=SETVF&v=<millis>&support_new_design=true".
        String urlFundflow = appModule.Domain + "/" + appModule.hTMLFolder + "/renbelio/fundflow/fundflow.html?symbol=" + currentSymbol + "&v=" + System.currentTimeMillis() + "&support_new_design=true";
        webView.loadUrl(urlFundflow);

        // The timestamp shows when the chart was last requested, not when the data was produced.
        getCurrentDateTime();

    }

    /**
     * Shows the top button that matches currentSymbol and hides the other three. If no branch
     * matches, the visibilities stay as they are.
     */
    private void SetTapSelecter(){
        if (currentSymbol == "SETVI") {
            btInstiTOP.setVisibility(View.VISIBLE);
            btForeignTOP.setVisibility(View.INVISIBLE);
            btLocalIndiTOP.setVisibility(View.INVISIBLE);
            btPropTOP.setVisibility(View.INVISIBLE);
        } else if (currentSymbol == "SETVF") {
            btInstiTOP.setVisibility(View.INVISIBLE);
            btForeignTOP.setVisibility(View.VISIBLE);
            btLocalIndiTOP.setVisibility(View.INVISIBLE);
            btPropTOP.setVisibility(View.INVISIBLE);
        } else if (currentSymbol == "SETVC") {
            btInstiTOP.setVisibility(View.INVISIBLE);
            btForeignTOP.setVisibility(View.INVISIBLE);
            btLocalIndiTOP.setVisibility(View.VISIBLE);
            btPropTOP.setVisibility(View.INVISIBLE);
        } else if (currentSymbol == "SETVB") {
            btInstiTOP.setVisibility(View.INVISIBLE);
            btForeignTOP.setVisibility(View.INVISIBLE);
            btLocalIndiTOP.setVisibility(View.INVISIBLE);
            btPropTOP.setVisibility(View.VISIBLE);
        }
    }

    private void getWebService() {
            // Requests key "HTML037" with an empty parameter. The listener hands the raw string to
            // SetValueToLabelFundFlow and returns it unchanged.
            new libWebservice(this.activity).returnValue("HTML037", "", new libWebservice.OnWebserviceListener() {
                public String onReturnValue(String returnString) {
                    SetValueToLabelFundFlow(returnString);
                    return returnString;
                }

            });

    }
    /**
     * The "#.00" pattern always prints two decimals, and grouping by 3 adds thousands separators
     * from the default locale. In a comma-and-dot locale, 1234567.5 becomes "1,234,567.50" and 0.5
     * becomes ".50", because "#" prints no zero before the point.
     */
    private String setFormatNumber(double value) {
        DecimalFormat formatsaveat = new DecimalFormat("#.00");
        formatsaveat.setGroupingUsed(true);
        formatsaveat.setGroupingSize(3);
        return formatsaveat.format(value);
    }
    private void SetValueToLabelFundFlow(String result) {
        // result is "<date>|<institutions>;<foreign>;<individual>;<prop>"
        String[] itemList = result.split("\\|");
        // The string needs a '|' and at least four ';'-separated values after it. With fewer, the
        // indexing below throws ArrayIndexOutOfBoundsException.
        String[] value = itemList[1].split("\\;");
        getCurrentDateTime();

        // The date part is shown exactly as received, with a trailing space.
        lasttradeLabel.setText("Daily as of " + itemList[0] + " ");

        // Values are displayed as received, commas included. Only the sign checks below parse
        // them.
        localLabel.setText(value[0]);
        ForeignLabel.setText(value[1]);
        IndividualLabel.setText(value[2]);
        PropLabel.setText(value[3]);

        //set color value
        //verify > 0
        double LocalValue = Double.parseDouble(value[0].replace(",", ""));

        // The test is strictly greater than zero, so a value of exactly 0 is shown in red.
        if (LocalValue > 0 ) {
            // Below large size, only the panel's gradient background changes. From large upward,
            // the value, net and amount texts and the icon are recoloured instead.
            if (screenSize < Configuration.SCREENLAYOUT_SIZE_LARGE) {
                ff_Local_Institutions.setBackgroundResource(R.drawable.bg_fundflow_gradient_green);
            } else {
                localLabel.setTextColor(Color.GREEN);
                ll_institude.setTextColor(Color.GREEN);
                MBlocalLabel.setTextColor(Color.GREEN);
                LocalImage.setImageResource(R.drawable.localinsti_green);
            }
        } else {
            if (screenSize < Configuration.SCREENLAYOUT_SIZE_LARGE) {
                ff_Local_Institutions.setBackgroundResource(R.drawable.bg_fundflow_gradient_red);
            } else {
                localLabel.setTextColor(Color.RED);
                ll_institude.setTextColor(Color.RED);
                MBlocalLabel.setTextColor(Color.RED);
                LocalImage.setImageResource(R.drawable.localinsti_red);
            }
        }

        // The foreign group follows the same rule: strip commas, green only when above zero, red
        // otherwise.
        double foreignValue = Double.parseDouble(value[1].replace(",", ""));

        if (foreignValue > 0) {
            if (screenSize < Configuration.SCREENLAYOUT_SIZE_LARGE) {
                ff_Foreign_Investors.setBackgroundResource(R.drawable.bg_fundflow_gradient_green);
            } else {
                ForeignLabel.setTextColor(Color.GREEN);
                ll_investor.setTextColor(Color.GREEN);
                MBForeignLabel.setTextColor(Color.GREEN);
                ForeignImage.setImageResource(R.drawable.foreign_green);
            }
        } else {
            if (screenSize < Configuration.SCREENLAYOUT_SIZE_LARGE) {
                ff_Foreign_Investors.setBackgroundResource(R.drawable.bg_fundflow_gradient_red);
            } else {
                ForeignLabel.setTextColor(Color.RED);
                ll_investor.setTextColor(Color.RED);
                MBForeignLabel.setTextColor(Color.RED);
                ForeignImage.setImageResource(R.drawable.foreign_red);
            }
        }

        // The individual group follows the same rule, with the same split by screen size.
        double individualValue = Double.parseDouble(value[2].replace(",", ""));

        if (individualValue > 0) {
            if (screenSize < Configuration.SCREENLAYOUT_SIZE_LARGE) {
                ff_Local_Individual.setBackgroundResource(R.drawable.bg_fundflow_gradient_green);
            } else {
                IndividualLabel.setTextColor(Color.GREEN);
                ll_individual.setTextColor(Color.GREEN);
                MBIndividualLabel.setTextColor(Color.GREEN);
                IndividualImage.setImageResource(R.drawable.individual_green);
            }
        } else {
            if (screenSize < Configuration.SCREENLAYOUT_SIZE_LARGE) {
                ff_Local_Individual.setBackgroundResource(R.drawable.bg_fundflow_gradient_red);
            } else {
                IndividualLabel.setTextColor(Color.RED);
                ll_individual.setTextColor(Color.RED);
                MBIndividualLabel.setTextColor(Color.RED);
                IndividualImage.setImageResource(R.drawable.individual_red);
            }
        }

        // The proprietary group is the fourth ';' field and follows the same rule.
        double propValue = Double.parseDouble(value[3].replace(",", ""));

        if (propValue > 0) {
            if (screenSize < Configuration.SCREENLAYOUT_SIZE_LARGE) {
                ff_Proprietary_Trading.setBackgroundResource(R.drawable.bg_fundflow_gradient_green);
            } else {
                PropLabel.setTextColor(Color.GREEN);
                ll_prop.setTextColor(Color.GREEN);
                MBPropLabel.setTextColor(Color.GREEN);
                PropImage.setImageResource(R.drawable.prop_green);
            }
        } else {
            if (screenSize < Configuration.SCREENLAYOUT_SIZE_LARGE) {
                ff_Proprietary_Trading.setBackgroundResource(R.drawable.bg_fundflow_gradient_red);
            } else {
                PropLabel.setTextColor(Color.RED);
                ll_prop.setTextColor(Color.RED);
                MBPropLabel.setTextColor(Color.RED);
                PropImage.setImageResource(R.drawable.prop_red);
            }
        }
    }

    private void getCurrentDateTime() {
        // Day, month and four-digit year, then 24-hour time with seconds, in the device's local
        // time zone. The default locale can change the digits used.
        String DATE_FORMAT_NOW = "dd/MM/yyyy HH:mm:ss";
        SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT_NOW, Locale.getDefault());
        Date c = new Date();
        String strDate = sdf.format(c);
        timestamp.setText(strDate);
    }

    /**
     * Expands when check_fillSize is false. It saves each child's size, shrinks every other child
     * to zero height at its current width, and grows clickedLayout to the container's size, then
     * returns true. Otherwise it animates every child back to its saved size and returns false.
     * With a 1080x1600 container and four 1080x400 children, expanding the second makes it
     * 1080x1600 and the rest 1080x0, and collapsing returns all of them to 1080x400.
     */
    public boolean setWeightView(ViewGroup clickedLayout, boolean check_fillSize) {

        // Looks the container up through the activity's whole window, not this view. Every child
        // must be a LinearLayout with its own id, because of the casts and the id-keyed map.
        ViewGroup layout = (ViewGroup) activity.findViewById(R.id.layout_fundflow);
        if (check_fillSize) {
            // restore every child to the size saved when it was expanded
            for (int i = 0; i < layout.getChildCount(); i++) {
                View child = layout.getChildAt(i);
                // Collapsing relies on a previous expand having stored an entry for every child
                // id. Without one, the lookup returns null and reading its width throws.
                ParamLayoutData paramLayoutData = (ParamLayoutData) hashMap.get(child.getId());
                LinearLayout childLayout = (LinearLayout) activity.findViewById(child.getId());
                ResizeAnimation resizeAnimation = new ResizeAnimation(childLayout,
                        paramLayoutData.width, paramLayoutData.height, new LinearLayout.LayoutParams(0, 0));
                resizeAnimation.setDuration(duration);
                childLayout.startAnimation(resizeAnimation);
            }
            // false tells the caller the layout is collapsed, so the next tap expands.
            return false;
        }

        // save sizes, collapse the other children and let clickedLayout fill the container
        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            ParamLayoutData paramLayoutData = new ParamLayoutData();
            paramLayoutData.width = child.getWidth();
            paramLayoutData.height = child.getHeight();
            // Sizes are overwritten on each expand, so a collapse restores the sizes from just
            // before the latest expand.
            hashMap.put(child.getId(), paramLayoutData);
            // clickedLayout is only matched by id, so it must be a direct child of the container
            // for anything to grow.
            if (child.getId() != clickedLayout.getId()) {
                LinearLayout childLayout = (LinearLayout) activity.findViewById(child.getId());
                ResizeAnimation resizeAnimation = new ResizeAnimation(childLayout,
                        childLayout.getWidth(), 0, new LinearLayout.LayoutParams(0, 0));
                resizeAnimation.setDuration(duration);
                childLayout.startAnimation(resizeAnimation);
            } else {
                LinearLayout childLayout = (LinearLayout) activity.findViewById(child.getId());
                ResizeAnimation resizeAnimation = new ResizeAnimation(childLayout,
                        layout.getWidth(), layout.getHeight(), new LinearLayout.LayoutParams(0, 0));
                resizeAnimation.setDuration(duration);
                childLayout.startAnimation(resizeAnimation);
            }
        }
        // true tells the caller the layout is expanded, so the next tap collapses.
        return true;

    }

    /**
     * The listener toggles animatedView's visibility once: at the end of the animation when isEnd is
     * true, and at its start otherwise.
     */
    public Animation.AnimationListener setAnimationVisibility(final View animatedView, final boolean isEnd) {
        // Each flip depends on the view's visibility at that moment, not on a target value. For
        // example, a GONE view becomes VISIBLE, and the same listener on a visible view hides it.
        return new Animation.AnimationListener() {
            public void onAnimationEnd(Animation animation) {
                if (isEnd) {
                    // A GONE view becomes visible, while a VISIBLE or INVISIBLE one becomes GONE.
                    if (animatedView.getVisibility() == View.GONE) {
                        animatedView.setVisibility(View.VISIBLE);
                        return;
                    }
                    animatedView.setVisibility(View.GONE);
                }
            }

            public void onAnimationRepeat(Animation animation) {
            }

            // This mirrors onAnimationEnd for the start. A GONE view made visible here stays
            // visible while the whole animation plays.
            public void onAnimationStart(Animation animation) {
                if (!isEnd) {
                    if (animatedView.getVisibility() == View.GONE) {
                        animatedView.setVisibility(View.VISIBLE);
                        return;
                    }
                    animatedView.setVisibility(View.GONE);
                }
            }
        };
    }
}
