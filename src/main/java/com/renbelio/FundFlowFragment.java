/*
 * Shows fund flow data for four groups: a WebView chart for the selected group code, and native
 * labels and colours built from a web service reply. onCreate starts the service request, and its
 * callback later parses the reply into the labels that onCreateView binds. onCreateView also makes
 * the four group panels click targets and loads the chart page. A tap on a panel changes
 * currentSymbol, tells the page through JavaScript and moves the top marker, while refresh reloads
 * the whole page. The expand button switches between one panel filling the layout and the saved
 * sizes of every panel.
 */
package com.renbelio;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.regex.Pattern;

import module.FN;
import module.FragmentEvents;
import module.appModule;
import module.libWebservice;

public class FundFlowFragment extends Fragment implements View.OnClickListener, FragmentEvents {
    WebView webView;
    ImageButton btRefresh;
    ImageButton btExpand;
    ImageButton btInstiTOP,btForeignTOP,btLocalIndiTOP,btPropTOP;
    Button btSymbol;
    ImageView LocalImage,ForeignImage,IndividualImage,PropImage;
    TextView lasttradeLabel,MBlocalLabel,MBForeignLabel,MBIndividualLabel,MBPropLabel,localLabel,ForeignLabel,IndividualLabel,PropLabel;
    TextView ll_institude,ll_investor,ll_individual,ll_prop;
    /**
     * Holds one of the four group codes. It picks the chart URL, the button text and which top
     * marker is visible.
     */
    String currentSymbol;
    LinearLayout ff_Local_Institutions;
    LinearLayout ff_Local_Individual;
    LinearLayout ff_Foreign_Investors;
    LinearLayout ff_Proprietary_Trading;

    LinearLayout localLinearLayout;
    /**
     * True while one panel is expanded. It is always replaced by the value setWeightView returns,
     * so the expand button alternates between expanding and restoring.
     */
    boolean check_fillSize = false;
    /**
     * Holds the screen size class masked out of screenLayout. SetValueToLabelFundFlow compares it
     * with 3 (SCREENLAYOUT_SIZE_LARGE) to choose between two styles.
     */
    int screenSize;
    /**
     * Maps each child view id of layout_fundflow to its width and height, saved just before
     * expanding and read back when restoring.
     */
    HashMap hashMap = new HashMap();
    /**
     * Length in milliseconds of every resize animation started by setWeightView.
     */
    int duration = 200;
    /**
     * Only the four group panels are given this listener, so the tapped id always maps to one of
     * the four codes.
     */
    @Override
    public void onClick(View view) {
        String tmp = "";
        if(view.getId()==R.id.LL_Foreign_Investors){
            tmp = "SETVF";
        }else if(view.getId()==R.id.LL_Local_Institutions){
            tmp = "SETVI";
        }else if(view.getId()==R.id.LL_Local_Individual){
            tmp = "SETVC";
        }else if(view.getId()==R.id.LL_Proprietary_Trading){
            tmp = "SETVB";
        }

        // Tapping the group already shown returns here, so the page is not asked to redraw the
        // same code.
        if(tmp.equals(currentSymbol)){
            return;
        }
        currentSymbol = tmp;
        btSymbol.setText(currentSymbol);
        // Switches the chart inside the already loaded page by calling its setSymbol function
        // instead of loading a new URL. This only works once the page from LoadChartFundFlow has
        // loaded.
        webView.loadUrl("javascript:setSymbol('" +currentSymbol +"')");
        SetTapSelecter();

    }


    /**
     * The fetch starts before any view exists. Its callback writes to labels assigned in
     * onCreateView, so the reply must not arrive before onCreateView has run.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWebService();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_fundflow, container, false);
        // Every newly created view starts on SETVF, whatever group was chosen before.
        currentSymbol = "SETVF";
        // Masking with SCREENLAYOUT_SIZE_MASK leaves only the size class: 1 small, 2 normal, 3
        // large, 4 xlarge, 0 undefined.
        screenSize = view.getResources().getConfiguration().screenLayout&Configuration.SCREENLAYOUT_SIZE_MASK;

        btInstiTOP= (ImageButton) view.findViewById(R.id.button_top_Institutions);
        btForeignTOP= (ImageButton) view.findViewById(R.id.button_top_foreign);
        btLocalIndiTOP= (ImageButton) view.findViewById(R.id.button_top_individual);
        btPropTOP= (ImageButton) view.findViewById(R.id.button_top_Prop);

        lasttradeLabel=(TextView) view.findViewById(R.id.textView_dateasof);
        localLabel=(TextView) view.findViewById(R.id.textview_institude);
        ForeignLabel=(TextView) view.findViewById(R.id.textview_investor);
        IndividualLabel=(TextView) view.findViewById(R.id.textview_individual);
        PropLabel=(TextView) view.findViewById(R.id.textview_prop);

        MBlocalLabel=(TextView) view.findViewById(R.id.textview_institude_baht);
        MBForeignLabel=(TextView) view.findViewById(R.id.textview_investor_baht);
        MBIndividualLabel=(TextView) view.findViewById(R.id.textview_individual_baht);
        MBPropLabel=(TextView) view.findViewById(R.id.textview_prop_baht);

        LocalImage = (ImageView) view.findViewById(R.id.imageViewInstitude);
        ForeignImage = (ImageView) view.findViewById(R.id.imageViewForeign);
        IndividualImage = (ImageView) view.findViewById(R.id.imageViewIndividual);
        PropImage = (ImageView) view.findViewById(R.id.imageViewProp);

        ll_institude = (TextView) view.findViewById(R.id.textview_institude_net);
        ll_individual = (TextView) view.findViewById(R.id.textview_individual_net);
        ll_investor= (TextView) view.findViewById(R.id.textview_investor_net);
        ll_prop= (TextView) view.findViewById(R.id.textview_prop_net);

        ff_Local_Institutions= (LinearLayout) view.findViewById(R.id.LL_Local_Institutions);
        ff_Local_Individual= (LinearLayout) view.findViewById(R.id.LL_Local_Individual);
        ff_Foreign_Investors= (LinearLayout) view.findViewById(R.id.LL_Foreign_Investors);
        ff_Proprietary_Trading= (LinearLayout) view.findViewById(R.id.LL_Proprietary_Trading);

        btSymbol= (Button) view.findViewById(R.id.My_btn_symbol);
        btSymbol.setText(currentSymbol);

        ff_Local_Institutions.setOnClickListener(this);
        ff_Local_Individual.setOnClickListener(this);
        ff_Foreign_Investors.setOnClickListener(this);
        ff_Proprietary_Trading.setOnClickListener(this);

        localLinearLayout = (LinearLayout) view.findViewById(R.id.linearlayout_expand);
        btExpand = (ImageButton) view.findViewById(R.id.ImageExpand);
        // The expand button passes the current state in and stores the new state setWeightView
        // returns. The first tap expands localLinearLayout and the second tap restores all the
        // panels.
        btExpand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                check_fillSize =setWeightView(localLinearLayout,check_fillSize);
            }
        });
        btRefresh = (ImageButton) view.findViewById(R.id.ImageRefresh);
        btRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LoadChartFundFlow();
            }
        });

        // The viewport settings are turned off, so the page is laid out at the WebView's own width
        // and not zoomed out to fit.
        webView = (WebView) FN.getWebViewDefault(view, R.id.webViewFundFlow);
        webView.getSettings().setUseWideViewPort(false);
        webView.getSettings().setLoadWithOverviewMode(false);
        // Remote debugging of web contents is only turned on when the app flag is set and the
        // device runs API 19 or later, which is the level that added this call.
        if (appModule.openDebugWebview) {
            if (Build.VERSION.SDK_INT >= 19) {
                WebView.setWebContentsDebuggingEnabled(true);
            }
        }
        LoadChartFundFlow();



        // An analytics event tagged with the user name is logged each time the view is created.
        Bundle bundle= new Bundle();
        bundle.putString("UserID",appModule.Username);
        appModule.mFirebaseAnalytics.logEvent("FundFlowFragment", bundle);

        return view;
    }

    private void LoadChartFundFlow(){
        // The timestamp makes every URL different, so a reload does not reuse a cached copy of the
        // page.
        String url = appModule.Domain +"/html5/renbelio/fundflow/fundflow.html?symbol=" + currentSymbol +"&v=" + System.currentTimeMillis();
        webView.loadUrl(url);
        SetTapSelecter();

    }

    /**
     * Makes exactly one of the four top markers visible, the one for currentSymbol. Any other
     * value leaves the markers as they were.
     */
    private void SetTapSelecter(){
        if(currentSymbol=="SETVI"){
            btInstiTOP.setVisibility(View.VISIBLE);
            btForeignTOP.setVisibility(View.INVISIBLE);
            btLocalIndiTOP.setVisibility(View.INVISIBLE);
            btPropTOP.setVisibility(View.INVISIBLE);
        }
        else if(currentSymbol=="SETVF")
        {
            btInstiTOP.setVisibility(View.INVISIBLE);
            btForeignTOP.setVisibility(View.VISIBLE);
            btLocalIndiTOP.setVisibility(View.INVISIBLE);
            btPropTOP.setVisibility(View.INVISIBLE);
        }
        else if(currentSymbol=="SETVC")
        {
            btInstiTOP.setVisibility(View.INVISIBLE);
            btForeignTOP.setVisibility(View.INVISIBLE);
            btLocalIndiTOP.setVisibility(View.VISIBLE);
            btPropTOP.setVisibility(View.INVISIBLE);
        }
        else if(currentSymbol=="SETVB")
        {
            btInstiTOP.setVisibility(View.INVISIBLE);
            btForeignTOP.setVisibility(View.INVISIBLE);
            btLocalIndiTOP.setVisibility(View.INVISIBLE);
            btPropTOP.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Asks the service for HTML037 and hands the reply string to SetValueToLabelFundFlow.
     */
    private void getWebService(){
        Context activity =getActivity();
        libWebservice libWebService = new libWebservice(activity);
        libWebService.returnValue("HTML037", "",  new libWebservice.OnWebserviceListener() {
            @Override
            public void onReturnValue(String value) {
                SetValueToLabelFundFlow(value);
            }
        });
    }


    /**
     * Formats with two fixed decimals and groups of three digits. For example, 1234567.891 gives
     * 1,234,567.89 in a locale that uses comma grouping. Because the integer part is "#", 0.5
     * gives .50.
     */
    private String setFormatNumber(double num)
    {
        DecimalFormat df2 = new DecimalFormat("#.00");
        df2.setGroupingUsed(true);
        df2.setGroupingSize(3);
        return df2.format(num);
    }


    /**
     * Expects a reply of the form date|v0;v1;v2;v3, where the values belong to the institutions,
     * foreign, individual and proprietary rows in that order. For example,
     * "X|1,200.50;-300.00;0.00;45.10" gives the label "Daily as of X" and shows the four values as
     * text.
     */
    private void SetValueToLabelFundFlow(String value){
        String[] mrg = Pattern.compile("\\|").split(value);
        String[] lastsplit = Pattern.compile("\\;").split(mrg[1]);
        lasttradeLabel.setText("Daily as of " + mrg[0] + " ");
        localLabel.setText(lastsplit[0]);
        ForeignLabel.setText(lastsplit[1]);
        IndividualLabel.setText(lastsplit[2]);
        PropLabel.setText(lastsplit[3]);

        // The commas are removed because parseDouble does not accept grouping separators. Only
        // values strictly above zero turn green, so 0.00 is shown red.
        if(Double.parseDouble(lastsplit[0].replace(",",""))>0)
        {
            // On small, normal or undefined screens (size class below 3), only the panel
            // background changes. On large and xlarge screens, the text colours and the icon
            // change instead.
            if(screenSize<3){
                ff_Local_Institutions.setBackgroundResource(R.drawable.background_investor_type);
            }
            else {
                localLabel.setTextColor(Color.GREEN);
                ll_institude.setTextColor(Color.GREEN);
                MBlocalLabel.setTextColor(Color.GREEN);
                LocalImage.setImageResource(R.drawable.localinsti_green);
            }
        }
        else{
            if(screenSize<3){
                ff_Local_Institutions.setBackgroundResource(R.drawable.background_investor_type_red);
            }
            else {
                localLabel.setTextColor(Color.RED);
                ll_institude.setTextColor(Color.RED);
                MBlocalLabel.setTextColor(Color.RED);
                LocalImage.setImageResource(R.drawable.localinsti_red);
            }
        }

        // The foreign row follows the same rule, using the second value.
        if(Double.parseDouble(lastsplit[1].replace(",",""))>0)
        {
            if(screenSize<3){
                ff_Foreign_Investors.setBackgroundResource(R.drawable.background_investor_type);
            }
            else {
                ForeignLabel.setTextColor(Color.GREEN);
                ll_investor.setTextColor(Color.GREEN);
                MBForeignLabel.setTextColor(Color.GREEN);
                ForeignImage.setImageResource(R.drawable.foreign_green);
            }
        }
        else{
            if(screenSize<3){
                ff_Foreign_Investors.setBackgroundResource(R.drawable.background_investor_type_red);
            }
            else {
                ForeignLabel.setTextColor(Color.RED);
                ll_investor.setTextColor(Color.RED);
                MBForeignLabel.setTextColor(Color.RED);
                ForeignImage.setImageResource(R.drawable.foreign_red);
            }
        }

        // The individual row follows the same rule, using the third value.
        if(Double.parseDouble(lastsplit[2].replace(",",""))>0)
        {
            if(screenSize<3){
                ff_Local_Individual.setBackgroundResource(R.drawable.background_investor_type);
            }
            else {
                IndividualLabel.setTextColor(Color.GREEN);
                ll_individual.setTextColor(Color.GREEN);
                MBIndividualLabel.setTextColor(Color.GREEN);
                IndividualImage.setImageResource(R.drawable.individual_green);
            }
        }
        else{
            if(screenSize<3){
                ff_Local_Individual.setBackgroundResource(R.drawable.background_investor_type_red);
            }
            else {
                IndividualLabel.setTextColor(Color.RED);
                ll_individual.setTextColor(Color.RED);
                MBIndividualLabel.setTextColor(Color.RED);
                IndividualImage.setImageResource(R.drawable.individual_red);
            }
        }

        // The proprietary row follows the same rule, using the fourth value.
        if(Double.parseDouble(lastsplit[3].replace(",",""))>0)
        {
            if(screenSize<3){
                ff_Proprietary_Trading.setBackgroundResource(R.drawable.background_investor_type);
            }
            else {
                PropLabel.setTextColor(Color.GREEN);
                ll_prop.setTextColor(Color.GREEN);
                MBPropLabel.setTextColor(Color.GREEN);
                PropImage.setImageResource(R.drawable.prop_green);
            }
        }
        else{
            if(screenSize<3){
                ff_Proprietary_Trading.setBackgroundResource(R.drawable.background_investor_type_red);
            }
            else {
                PropLabel.setTextColor(Color.RED);
                ll_prop.setTextColor(Color.RED);
                MBPropLabel.setTextColor(Color.RED);
                PropImage.setImageResource(R.drawable.prop_red);
            }
        }
    }

    /**
     * Toggles the layout of layout_fundflow and returns the new expanded state. It casts every
     * child to LinearLayout and looks each one up by id, so each child needs a unique id.
     */
    public boolean setWeightView(ViewGroup paramView,boolean fillSize)
    {
        ViewGroup _Layout = (ViewGroup) getActivity().findViewById(R.id.layout_fundflow);

        // Restoring reads the sizes saved by the last expand. This branch depends on an expand
        // having run first, so that every child id has an entry in hashMap.
        if(fillSize) {
            for(int i=0; i<_Layout.getChildCount(); i++) {
                View _childView = _Layout.getChildAt(i);
                ParamLayoutData tmp =(ParamLayoutData) hashMap.get(_childView.getId());
                LinearLayout _view = (LinearLayout) getActivity().findViewById(_childView.getId());
                Log.i("test", tmp.weight +  " : " + tmp.height + " >< " + _view.getWidth() +  " : " + _view.getHeight());
                // Each child is animated back to the width and height it had before the expand.
                ResizeAnimation a = new ResizeAnimation(_view, tmp.width, tmp.height,new LinearLayout.LayoutParams(0,0));
                a.setDuration(duration);
                _view.startAnimation(a);
            }
            return false;
        }
        else {
            // Expanding first records each child's current width and height in hashMap, then
            // starts its animation.
            for(int i=0; i<_Layout.getChildCount(); i++) {
                View _childView = _Layout.getChildAt(i);
                ParamLayoutData tmp =new ParamLayoutData();
                tmp.width = _childView.getWidth();
                tmp.height = _childView.getHeight();
                hashMap.put(_childView.getId(),tmp);


                // Every child other than paramView is animated to height 0 and keeps its width.
                if (_childView.getId() != paramView.getId()) {
                    LinearLayout _view = (LinearLayout) getActivity().findViewById(_childView.getId());
                    ResizeAnimation a = new ResizeAnimation(_view, _view.getWidth(), 0,new LinearLayout.LayoutParams(0,0));
                    a.setDuration(duration);
                    _view.startAnimation(a);
                }
                else {
                    LinearLayout _view = (LinearLayout) getActivity().findViewById(_childView.getId());
                    // The chosen panel is animated to the full width and height of the container.
                    ResizeAnimation a = new ResizeAnimation(_view, _Layout.getWidth(), _Layout.getHeight(),new LinearLayout.LayoutParams(0,0));
                    a.setDuration(duration);
                    _view.startAnimation(a);
                }
            }
        }
        return true;
    }

    /**
     * Holds one child's size for setWeightView. Only width and height are assigned in the code
     * shown.
     */
    private class ParamLayoutData
    {
        public int width;
        public int height;
        public float weight;
    }


    /**
     * Builds a listener that flips paramView between VISIBLE and GONE. The flip happens when the
     * animation starts if isEnd is false, or when it ends if isEnd is true. Any visibility other
     * than GONE, including INVISIBLE, is treated as shown and becomes GONE.
     */
    public Animation.AnimationListener setAnimationVisibility(final View paramView, final boolean isEnd)
    {
        Animation.AnimationListener animationListener = new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                if (isEnd == false) {
                    if (paramView.getVisibility() == View.GONE) {
                        paramView.setVisibility(View.VISIBLE);
                    } else {
                        paramView.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if(isEnd) {
                    if (paramView.getVisibility() == View.GONE) {
                        paramView.setVisibility(View.VISIBLE);
                    } else {
                        paramView.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        };
        return animationListener;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onDetach() {

        super.onDetach();
    }
    /**
     * Logs a resume analytics event tagged with the user name each time the host reports that this
     * fragment is resumed.
     */
    @Override
    public void onResumeFragment() {
        Bundle bundle= new Bundle();
        bundle.putString("UserID",appModule.Username);
        appModule.mFirebaseAnalytics.logEvent("onResumeFundFlowFragment", bundle);
    }
    public void dataIn(){

    }
    @Override
    public void onLeaveFragment() {

    }
}
