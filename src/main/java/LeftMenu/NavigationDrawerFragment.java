/*
 * Builds a two-level side menu of MenuItemCollection groups and children, shows it in an
 * ExpandableListView inside a DrawerLayout, and reports each chosen entry to the host activity
 * through NavigationDrawerCallbacks. Selection is kept as flags on the menu items themselves,
 * which the adapter reads when drawing rows; click listeners and the programmatic setters rewrite
 * those flags, then redraw or call back. Building the menu also fills the static menuIndex and
 * menuChildIndex, which map flat entry numbers to group and child positions. The host must
 * implement the callbacks and be a MainActivity, must call setUp before disable, drawerOpen or
 * closeEvent, and must call refreshMenu after the view exists before the selection setters take
 * effect.
 */
package LeftMenu;

import Module.appModule;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.renbelio.MainActivity;
import com.renbelio.R;
import com.renbelio.seleceInter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Fragment used for managing interactions for and presentation of a navigation drawer.
 */
public class NavigationDrawerFragment extends Fragment implements DrawerLayout.DrawerListener{
    public static String dashboard_market = "dashboardMarket";
    public static String dashboard_quote = "dashboardQuote";
    public static String ticker = "ticker";

    /**
     * Menu entry identifiers. buildLeftMenuAdapter passes several of them to MenuItemCollection,
     * and setSelectmenu and getGroupView compare ids against them; some entries are instead built
     * with literal ids such as "trade", "finance" and "setting_notification".
     */
    public static String menu_dashboard = "dashboard";
    public static String menu_trade = "buysell";
    public static String menu_port = "port";
    public static String menu_bidoffer = "bidoffer";
    public static String menu_buysell = "mainbuybellfragment";
    public static String menu_ranking = "ranking";
    public static String menu_cmpr = "cmpr";
    public static String menu_mylist = "mylist";
    public static String menu_fundflow = "fundflow";
    public static String menu_volumeanalysis = "volumeanalysis";
    public static String menu_graph = "graph";
    public static String menu_fundamental = "fundamental";
    public static String menu_fgscore = "fgscore";
    public static String menu_calendar = "calendar";
    public static String menu_rightbenefit = "rightbenefit";
    public static String menu_nvdr = "nvdr";
    public static String menu_scan = "scan";
    public static String menu_news = "news";
    public static String menu_notification = "notification";
    public static String menu_setting = "setting";
    public static String menu_login = "login";

    public static String menu_main_ranking = "main_ranking";
    public static String menu_main_graph = "main_graph";
    public static String menu_main_fundamental = "main_fundamental";
    public static String menu_main_more = "navigation_more";


    /**
     * Flat list of entry ids in menu order, rebuilt by buildLeftMenuAdapter. Every childless group
     * and every child gets one slot, while a group that has children gets none of its own; with
     * the built menu, dashboard is slot 0, the two Ranking children are 6 and 7, and Login is the
     * last slot.
     */
    public static List<String> menuIndex;
    /**
     * Maps a menuIndex slot, written as a decimal string, to {group position, child position}; for
     * example key "9" (the Graph child) holds {8, 0}. It is static, filled only for children, and
     * entries are overwritten rather than cleared on each rebuild.
     */
    public static Map<String, Integer[]> menuChildIndex= new HashMap<>();//int listmenu position, int listmenu child position
    public ImageView icon_user;
    /**
     * Per the design guidelines, you should show the drawer on launch until the user manually
     * expands it. This shared preference tracks this.
     */
    private static final String PREF_USER_LEARNED_DRAWER = "navigation_drawer_learned";

    /**
     * Remember the position of the selected item.
     */
    private static final String STATE_SELECTED_POSITION = "selected_navigation_drawer_position";

    /**
     * Receiver of setonClickChange when the drawer closes; set by closeEvent.
     */
    seleceInter.select select;
    /**
     * A pointer to the current callbacks instance (the Activity).
     */
    private NavigationDrawerCallbacks mCallbacks;

    private DrawerLayout mDrawerLayout;
    private ExpandableListView mDrawerListView;
    private View mFragmentContainerView;
    /**
     * Same list the adapter holds after refreshMenu; click listeners index it by group position,
     * so it must stay in step with mAdapter.
     */
    private ArrayList<MenuItemCollection> arrlistMenu;


    /**
     * Written by selectItem and saved in onSaveInstanceState; onCreate restores it when the
     * fragment is recreated.
     */
    private int mCurrentSelectedPosition = 0;
    private boolean mFromSavedInstanceState;
    private boolean mUserLearnedDrawer;
    private TextView lblDisplayUser;
    private myExpandableListAdapter mAdapter;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Read in the flag indicating whether or not the user has demonstrated awareness of the
        // drawer. See PREF_USER_LEARNED_DRAWER for details.
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(getActivity());
        mUserLearnedDrawer = sp.getBoolean(PREF_USER_LEARNED_DRAWER, false);

        if (savedInstanceState != null) {
            mCurrentSelectedPosition = savedInstanceState.getInt(STATE_SELECTED_POSITION);
            mFromSavedInstanceState = true;
        }

        // Replaces the shared static list on every creation; it stays empty until
        // buildLeftMenuAdapter runs through refreshMenu.
        menuIndex = new ArrayList<String>();
    }
    /**
     * Returns null until refreshMenu has built the menu.
     */
    public ArrayList<MenuItemCollection> getListMenu(){
        return arrlistMenu;
    }
    /**
     * Selects a group from a flat slot number in which a childless group takes one slot and a
     * group with n children takes n slots, then reports it. countChild accumulates the extra slots
     * (children minus one) of groups passed over. Trace with the built menu, i = 9: groups 0-5 add
     * nothing; Ranking (6, two children) covers 6..7, so countChild becomes 1; My List (7) covers
     * 8; Graph (8) covers 9..10, so the loop stops at group 8.
     */
    public void setViewDisplayIndex(int i){

        if(mAdapter == null){
            return ;
        }
        int countChild = 0;
        int indx = 0;
        for(indx =0; indx< mAdapter.getGroupCount(); indx++){
            MenuItemCollection group = (MenuItemCollection) mAdapter.getGroup(indx);
            // Upper bound of this group's slot range. On a hit, countChild is set so that i -
            // countChild below equals indx.
            if(i <= indx + countChild + Math.max(group.getChildren().size() -1, 0)){
                countChild = i - indx;
                break;
            }else{
                if(group.getChildren().size()>0){
                    countChild = countChild + (group.getChildren().size() -1);
                }
            }
        }
        // i must be below the total slot count; a larger i leaves this index at or past the group
        // count and getGroup throws IndexOutOfBoundsException from the list.
        indx = i - countChild;
        // For a group with children this changes no flags, because setIndexSelected leaves child
        // selection alone in that case.
        setIndexSelected(i - countChild);
        mAdapter.notifyDataSetChanged();
        MenuItemCollection group = (MenuItemCollection) mAdapter.getGroup(indx);
        // Whichever slot of a parent group i fell in, the callback is given that group's first
        // child (child 0); a childless group is reported with child index -1.
        if(group.getChildren().size()>0){
            mCallbacks.onNavigationDrawerItemSelected(indx,0, (MenuItemCollection) arrlistMenu.get(indx).getChildren().get(0));
        }else{
            mCallbacks.onNavigationDrawerItemSelected(indx,-1, arrlistMenu.get(indx));
        }

    }
    /**
     * Marks exactly group i and its child j as selected, clears every other group and child,
     * redraws, then reports (i, j) to the host. Both must be valid positions, since
     * arrlistMenu.get(i).getChildren().get(j) is read without a check, and mCallbacks must be
     * attached.
     */
    public void setViewDisplayChildIndex(int i, int j){
        if(mAdapter == null){
            return ;
        }
        int indx = 0;
        for(indx =0; indx< mAdapter.getGroupCount(); indx++){
            MenuItemCollection group = (MenuItemCollection) mAdapter.getGroup(indx);
            group.setSelected(false);
            if(indx == i){
                group.setSelected(true);
            }
            for(int indx_child = 0; indx_child < group.getChildren().size(); indx_child++){
                if(indx_child == j && indx == i) {
                    ((MenuItemCollection) group.getChildren().get(indx_child)).setSelected(true);
                }else{
                    ((MenuItemCollection) group.getChildren().get(indx_child)).setSelected(false);
                }
            }

        }
        mAdapter.notifyDataSetChanged();
        mCallbacks.onNavigationDrawerItemSelected(i,j, (MenuItemCollection) arrlistMenu.get(i).getChildren().get(j));

    }
    /**
     * Selects an entry by id for the three cases handled: the dashboard id, the graph id (Graph
     * group, child "graph") and "fund" (Fundamental group, child "finance"). Any other string does
     * nothing. mAdapter is read without a null check, so refreshMenu must have run.
     */
    public void setSelectmenu(String item){
        ArrayList<MenuItemCollection> arrlist = mAdapter.getItemsList();
        if(item.equals(NavigationDrawerFragment.menu_dashboard)) {
            for(int i = 0; i<arrlist.size(); i++) {
                String sel_item = arrlist.get(i).getId();
                if (sel_item.equals(item)) {
                    // performItemClick on an ExpandableListView is routed to the group click
                    // listener set in onCreateView, so this behaves as a tap. The position is a
                    // flat list position; dashboard is built as group 0, which is always flat
                    // position 0.
                    mDrawerListView.performItemClick(mDrawerListView, i, R.id.leftmenu_item_parent_layout);
                    return;
                }
            }
        }else if(item.equals(NavigationDrawerFragment.menu_graph)){
            for(int i = 0; i<arrlist.size(); i++) {
                String sel_item = arrlist.get(i).getId();
                if (sel_item.equals(item)) {
                    // This group has children, so this call changes no flags.
                    setIndexSelected(i);
                    // The returned view is discarded; the call is made for its side effect, since
                    // getGroupView with isExpanded true expands this group in mDrawerListView.
                    mAdapter.getGroupView(i, true, null, mDrawerListView);
                    for(int j=0; j<arrlist.get(i).getChildren().size(); j++) {
                        MenuItemCollection group_child = (MenuItemCollection) arrlist.get(i).getChildren().get(j);
                        String sel_item_child = group_child.getId();
                        // Stops at the first child whose id matches; setViewDisplayChildIndex then
                        // sets the flags and calls back.
                        if ("graph".equals(sel_item_child) ) {
                            setViewDisplayChildIndex(i, j);
                            break;
                        }
                    }

                }
            }
        }else if(item.equals("fund")){
            for(int i = 0; i<arrlist.size(); i++) {
                String sel_item = arrlist.get(i).getId();
                // Here the argument "fund" is matched to the group whose id is menu_fundamental,
                // then to its "finance" child.
                if (NavigationDrawerFragment.menu_fundamental.equals(sel_item)) {
                    setIndexSelected(i);
                    mAdapter.getGroupView(i, true, null, mDrawerListView);
                    for(int j=0; j<arrlist.get(i).getChildren().size(); j++) {
                        MenuItemCollection group_child = (MenuItemCollection) arrlist.get(i).getChildren().get(j);
                        String sel_item_child = group_child.getId();
                        if ("finance".equals(sel_item_child) ) {
                            setViewDisplayChildIndex(i, j);
                            break;
                        }
                    }

                }
            }
        }

    }
    /**
     * Updates flags for a group click. If group i has children nothing changes, so the current
     * child selection stays. Otherwise group i is marked and every other group and every child is
     * cleared; an i outside the groups marks nothing and clears everything.
     */
    private void setIndexSelected(int i){
        if(mAdapter == null){
            return ;
        }
        boolean bFindChildEvent = false;
        for(int indx =0; indx< mAdapter.getGroupCount(); indx++){
            MenuItemCollection group = (MenuItemCollection) mAdapter.getGroup(indx);
            if(indx == i ){
                //find children event
                if(group.getChildren().size() == 0) {
                    group.setSelected(true);
                }else {
                    bFindChildEvent = true;
                }
            }
        }

        if( !bFindChildEvent) {
            for (int indx = 0; indx < mAdapter.getGroupCount(); indx++) {
                MenuItemCollection group = (MenuItemCollection) mAdapter.getGroup(indx);
                if (indx != i) {
                    group.setSelected(false);
                }
                if (group.getChildren().size() > 0) {//set children false
                    for (int indx_child = 0; indx_child < group.getChildren().size(); indx_child++) {
                        ((MenuItemCollection) group.getChildren().get(indx_child)).setSelected(false);
                    }
                }
            }
        }
    }
    /**
     * lblDisplayUser is set in onCreateView, so this needs the view to exist.
     */
    public void setTextUser(String str){
        lblDisplayUser.setText(str);
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Lets onCreateOptionsMenu run for this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        final View view = inflater.inflate(R.layout.fragment_navigation_drawer, container, false);
        mDrawerListView = (ExpandableListView) view.findViewById(R.id.leftmenu_listview);

        lblDisplayUser = (TextView)view.findViewById(R.id.leftmenu_user);

        getResources().getDrawable(R.drawable.menuleft_divider);
        // Removes the default expand indicator; getGroupView draws its own up and down arrows on
        // groups that have children.
        mDrawerListView.setGroupIndicator(null);

        icon_user = (ImageView) view.findViewById(R.id.icon_user);
        // Shows the current user's bitmap when one is set; otherwise the layout's own image stays.
        if(appModule.CurrentUser.Image !=null){
            icon_user.setImageBitmap(appModule.CurrentUser.Image);
        }
        // Group tap: a childless group is reported with child index -1 and the drawer closes; a
        // group with children is not reported and only toggles open or shut.
        mDrawerListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v,
                                        int groupPosition, long id) {
                if(arrlistMenu.get(groupPosition).getChildren().size() == 0) {
                    mCallbacks.onNavigationDrawerItemSelected(groupPosition,-1, arrlistMenu.get(groupPosition));
                    if (mDrawerLayout != null) {
                        mDrawerLayout.closeDrawer(mFragmentContainerView);
                    }
                }
                setIndexSelected(groupPosition);
                // Returning false lets the ExpandableListView go on with its default handling,
                // which expands or collapses a group that has children.
                return false;
            }
        });
        mDrawerListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition,
                                        int childPosition, long id) {
                // This callback fires here only when no DrawerLayout is set. Selection flags are
                // updated only when one is set, and setViewDisplayChildIndex then invokes the
                // callback with the same group and child.
                if (mDrawerLayout == null) {
                    mCallbacks.onNavigationDrawerItemSelected(groupPosition,childPosition, (MenuItemCollection) arrlistMenu.get(groupPosition).getChildren().get(childPosition));
                }
                if (mDrawerLayout != null) {
                    // Clears the other children of this group and marks the tapped one before
                    // setViewDisplayChildIndex, which also clears the other groups and sends the
                    // callback.
                    MenuItemCollection group = arrlistMenu.get(groupPosition);
                    for(int indx = 0; indx < group.getChildren().size();indx++){
                        ((MenuItemCollection) group.getChildren().get(indx)).setSelected(false);
                    }
                    ((MenuItemCollection) arrlistMenu.get(groupPosition).getChildren().get(childPosition)).setSelected(true);
                    setViewDisplayChildIndex(groupPosition, childPosition);
                    mDrawerLayout.closeDrawer(mFragmentContainerView);
                }
                // Not consumed, so the list's default child-click handling still runs.
                return false;
            }

        });


        return view;
    }

    /**
     * Records the position that onSaveInstanceState saves, checks that list position and closes
     * the drawer when one is set.
     */
    private void selectItem(int position) {

        mCurrentSelectedPosition = position;
        if (mDrawerListView != null) {
            mDrawerListView.setItemChecked(position, true);
        }
        if (mDrawerLayout != null) {
            mDrawerLayout.closeDrawer(mFragmentContainerView);
        }
    }

    public boolean isDrawerOpen() {
        // False until setUp has supplied the DrawerLayout.
        return mDrawerLayout != null && mDrawerLayout.isDrawerOpen(mFragmentContainerView);
    }

    /**
     * Builds a fresh menu and adapter, replacing arrlistMenu, mAdapter and the static indexes
     * together so they stay consistent. Needs onCreateView to have run for mDrawerListView, and a
     * MainActivity host, because building the menu touches it.
     */
    public void refreshMenu() {
        mAdapter = new myExpandableListAdapter(getActivity(), buildLeftMenuAdapter());
        mDrawerListView.setAdapter(mAdapter);
        mDrawerListView.deferNotifyDataSetChanged();
    }

    public void drawerOpen(){
        // Requires setUp; mDrawerLayout and mFragmentContainerView are null before it.
        mDrawerLayout.openDrawer(mFragmentContainerView);
    }

    public void disable(boolean b){

        // Passing true unlocks the drawer and false locks it closed; requires setUp.
        mDrawerLayout.setDrawerLockMode((b)? DrawerLayout.LOCK_MODE_UNLOCKED:DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

    }

    /**
     * Users of this fragment must call this method to set up the navigation drawer interactions.
     *
     * @param fragmentId   The android:id of this fragment in its activity's layout.
     * @param drawerLayout The DrawerLayout containing this fragment's UI.
     */
    public void setUp(int fragmentId, DrawerLayout drawerLayout) {
        // The container found here is the view every open, close and isDrawerOpen call targets.
        mFragmentContainerView = getActivity().findViewById(fragmentId);
        mDrawerLayout = drawerLayout;

        // Starts locked closed, so the user cannot swipe it open until disable(true) unlocks it;
        // drawerOpen can still open it from code.
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        mDrawerLayout.setScrimColor(0);//disable dim background
        // set a custom shadow that overlays the main content when the drawer opens
        mDrawerLayout.setDrawerShadow(R.drawable.drawer_shadow,GravityCompat.START);
    }

    public void closeEvent(int fragmentId, DrawerLayout drawerLayout, seleceInter.select select){
        // Stores the receiver for onDrawerClosed and registers this fragment as a drawer listener.
        // Removing first keeps repeated calls from adding it twice. It uses the layout from setUp,
        // so setUp must come first.
        this.select = select;
        mDrawerLayout.removeDrawerListener(this);
        mDrawerLayout.addDrawerListener(this);
    }

    @Override
    public void onDrawerOpened(View drawerView) {

    }

    @Override
    public void onDrawerStateChanged(int newState) {
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {


    }

    @Override
    public void onDrawerClosed(View drawerView) {
        // select holds whatever closeEvent stored before registering this listener, the only place
        // it is registered.
        this.select.setonClickChange();

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // Casting here makes a host that lacks the interface fail at attach time with a clear
            // message instead of at the first selection.
            mCallbacks = (NavigationDrawerCallbacks) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException("Activity must implement NavigationDrawerCallbacks.");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // After detach there is no host to report to, so the selection methods and click handlers
        // must not run until the next attach.
        mCallbacks = null;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the selected position is saved; the selection flags on the menu items are not.
        outState.putInt(STATE_SELECTED_POSITION, mCurrentSelectedPosition);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // If the drawer is open, show the global app actions in the action bar.
        if (mDrawerLayout != null && isDrawerOpen()) {
            inflater.inflate(R.menu.global, menu);
        }
        super.onCreateOptionsMenu(menu, inflater);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        return super.onOptionsItemSelected(item);
    }

    /**
     * Callbacks interface that all activities using this fragment must implement.
     */
    public interface NavigationDrawerCallbacks {
        /**
         * Called when an item in the navigation drawer is selected.
         */
        void onNavigationDrawerItemSelected(int iG, int iC, MenuItemCollection item);
    }

    /**
     * Adapter over a two-level list: groups are the list's items and children come from each
     * item's getChildren. It inflates a new row on every call rather than reusing convertView, so
     * each row reflects the current flags.
     */
    private class myExpandableListAdapter extends BaseExpandableListAdapter {
        private LayoutInflater inflater;
        private Context context;
        private ArrayList<MenuItemCollection> listMenu;
        public myExpandableListAdapter(Context context, ArrayList<MenuItemCollection> list) {
            this.context = context;
            inflater = LayoutInflater.from(context);
            this.listMenu = list;
        }
        @Override
        public int getGroupCount() {

            return listMenu.size();
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            return listMenu.get(groupPosition).getChildren().size();
        }
        public ArrayList<MenuItemCollection> getItemsList(){
            return listMenu;
        }

        @Override
        public Object getGroup(int groupPosition) {
            return listMenu.get(groupPosition);
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            return listMenu.get(groupPosition).getChildren().get(childPosition);
        }

        @Override
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            // Child ids restart at 0 in every group.
            return childPosition;
        }

        @Override
        public boolean hasStableIds() {
            return true;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            // 0 is fully transparent, so unselected childless groups and all groups with children
            // show no highlight.
            int colorselect = 0;
            MenuItemCollection group = listMenu.get(groupPosition);


            convertView = inflater.inflate(R.layout.leftmenu_item_parent, parent, false);
            String title = group.getText();
            // Only childless groups can show the selected colour; groups with children get an
            // arrow instead.
            if(group.getChildren().size()==0) {
                //set selected back ground color
                if (group.getSelected()) {
                    colorselect = context.getResources().getColor(R.color.line_green);
                }
            }else{
                ImageView image = (ImageView) convertView.findViewById(R.id.leftmenu_item_parent_image2);
                // Expanding from inside the row builder keeps the group open when the list draws
                // it as expanded; setSelectmenu relies on this to expand a group.
                if(isExpanded){
                    ((ExpandableListView) parent).expandGroup(groupPosition);
                    image.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.arrow_up_left));
                }else{
                    image.setImageDrawable(getActivity().getResources().getDrawable( R.drawable.arrow_down_left));
                }
            }
            // The login entry reads Logout while appModule.bLogin is set.
            if(group.getId() == NavigationDrawerFragment.menu_login){
                if(appModule.bLogin){
                    title = "Logout";
                }
            }
            View view = convertView.findViewById(R.id.leftmenu_item_parent_layout);
            view.setBackgroundColor(colorselect);


            ((TextView) convertView.findViewById(R.id.leftmenu_item_parent_text)).setText(title);
            ImageView image = (ImageView) convertView.findViewById(R.id.leftmenu_item_parent_image);
            if(group.getImageRes() != 0) {
                image.setImageDrawable(context.getResources().getDrawable(group.getImageRes()));
            }

            // A group flagged as expanded on its item is opened on every draw.
            if(group.isExpanded()) {
                ((ExpandableListView) parent).expandGroup(groupPosition);
            }
            return convertView;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            MenuItemCollection child = (MenuItemCollection) listMenu.get(groupPosition).getChildren().get(childPosition);
            // Default child background is an opaque grey; selected children switch to line_green.
            int colorselect = Color.argb(255, 81, 81, 81);

            convertView = inflater.inflate(R.layout.leftmenu_item_child, parent, false);

            //set selected back ground color

            if (child.getSelected()) {
                colorselect = context.getResources().getColor(R.color.line_green);
            }
            View view = convertView.findViewById(R.id.leftmenu_item_parent_layout_child);
            view.setBackgroundColor(colorselect);

            ((TextView) convertView.findViewById(R.id.leftmenu_item_child_text)).setText(child.getText());
            ImageView image = (ImageView) convertView.findViewById(R.id.leftmenu_item_child_image);
            if(child.getImageRes() != 0){
                image.setImageDrawable(context.getResources().getDrawable(child.getImageRes()));
            }
            return convertView;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }

        @Override
        public boolean areAllItemsEnabled() {
            return true;
        }

    }
    /**
     * Creates the menu items in display order and fills menuIndex and menuChildIndex to match.
     * Childless groups add their id to menuIndex; groups with children add one entry per child
     * plus a menuChildIndex record, and the group itself is appended only after its children so
     * that adapter.size() read earlier equals its position. With send_data null this yields 15
     * groups and 20 slots; otherwise Setting is left out.
     */
    private ArrayList<MenuItemCollection> buildLeftMenuAdapter() {

        ArrayList<MenuItemCollection> adapter = new ArrayList<MenuItemCollection>();
        MenuItemCollection mainCardPark;

        menuIndex.clear();
        mainCardPark = new MenuItemCollection(NavigationDrawerFragment.menu_dashboard);
        mainCardPark.setImageRes(R.drawable.left_menu_lobby);
        mainCardPark.setImageTitleFragment(R.drawable.lobbyviewcontroller);
        mainCardPark.setText("Dash Board");
        adapter.add(mainCardPark);
        menuIndex.add(mainCardPark.getId());
        mainCardPark = new MenuItemCollection(NavigationDrawerFragment.menu_fundflow);
        mainCardPark.setImageRes(R.drawable.left_menu_fundflow);
        mainCardPark.setImageTitleFragment(R.drawable.fundflowviewcontroller);
        mainCardPark.setText("Fund Flow");
        adapter.add(mainCardPark);
        menuIndex.add(mainCardPark.getId());
        mainCardPark = new MenuItemCollection(NavigationDrawerFragment.menu_nvdr);
        mainCardPark.setImageRes(R.drawable.left_menu_nvdr);
        mainCardPark.setImageTitleFragment(R.drawable.nvdrviewcontroller);
        mainCardPark.setText("NVDR");
        adapter.add(mainCardPark);
        menuIndex.add(mainCardPark.getId());
        mainCardPark = new MenuItemCollection("trade");
        mainCardPark.setImageRes(R.drawable.left_menu_buysell);
        mainCardPark.setImageTitleFragment(R.drawable.buysellviewcontroller);
        mainCardPark.setText("Buy / Sell");
        adapter.add(mainCardPark);
        menuIndex.add(mainCardPark.getId());
        mainCardPark = new MenuItemCollection("portfolio");
        mainCardPark.setImageRes(R.drawable.left_menu_portfolio);
        mainCardPark.setImageTitleFragment(R.drawable.portfolioviewcontroller);
        mainCardPark.setText("Portfolio");
        adapter.add(mainCardPark);
        menuIndex.add(mainCardPark.getId());
        mainCardPark = new MenuItemCollection(NavigationDrawerFragment.menu_bidoffer);
        mainCardPark.setImageRes(R.drawable.left_menu_bidoff);
        mainCardPark.setImageTitleFragment(R.drawable.bidoffviewcontroller);
        mainCardPark.setText("Bid-Offer");
        adapter.add(mainCardPark);
        menuIndex.add(mainCardPark.getId());
        // Child position within the current group; reset to 0 before each parent's children.
        int counter = 0;
        //Ranking

        mainCardPark = new MenuItemCollection(NavigationDrawerFragment.menu_ranking);
        mainCardPark.setImageRes(R.drawable.left_menu_ranking);
        mainCardPark.setText("Ranking");

        MenuItemCollection childPark = new MenuItemCollection(NavigationDrawerFragment.menu_ranking);
        childPark.setImageRes(R.drawable.left_menu_ranking);
        childPark.setImageTitleFragment(R.drawable.rankingviewcontroller);
        childPark.setText("Ranking");
        mainCardPark.getChildren().add(childPark);
        menuIndex.add(childPark.getId());
        // Ranking is not yet in the list, which holds 6 groups, so this records {6, 0} under key
        // "6".
        Integer[] indx = {adapter.size(), counter++};
        menuChildIndex.put((menuIndex.size()-1)+"", indx);

        childPark = new MenuItemCollection(NavigationDrawerFragment.menu_cmpr);
        childPark.setImageRes(R.drawable.compare_avg_left_menu);
        childPark.setImageTitleFragment(R.drawable.compare_avg);
        childPark.setText("Compare Avg Vol5");
        mainCardPark.getChildren().add(childPark);
        menuIndex.add(childPark.getId());
        Integer[] indx2 = {adapter.size(), counter++};
        menuChildIndex.put((menuIndex.size()-1)+"", indx2);
        // Added after its children so the adapter.size() values stored above match its index 6.
        adapter.add(mainCardPark);
        //MyList
        mainCardPark = new MenuItemCollection(NavigationDrawerFragment.menu_mylist);
        mainCardPark.setImageRes(R.drawable.left_menu_mylist);
        mainCardPark.setImageTitleFragment(R.drawable.mylistviewcontroller);
        mainCardPark.setText("My List");
        adapter.add(mainCardPark);
        menuIndex.add(mainCardPark.getId());
        //Graph
        counter = 0;
        mainCardPark = new MenuItemCollection(NavigationDrawerFragment.menu_graph);
        ((MainActivity)getActivity()).imgbtn_send_volumeanalysis.setVisibility(View.VISIBLE);
        mainCardPark.setImageRes(R.drawable.left_menu_graph);
        mainCardPark.setText("Graph");

        childPark = new MenuItemCollection(NavigationDrawerFragment.menu_graph);
        childPark.setImageRes(R.drawable.left_menu_graph);
        childPark.setImageTitleFragment(R.drawable.graphviewcontroller);
        childPark.setText("Graph");
        mainCardPark.getChildren().add(childPark);
        menuIndex.add(childPark.getId());
        // Graph child: key "9" maps to {8, 0}.
        Integer[] indx4 = {adapter.size(), counter++};
        menuChildIndex.put((menuIndex.size()-1)+"", indx4);

        childPark = new MenuItemCollection("volume_analysis");
        childPark.setImageRes(R.drawable.left_menu_va);
        childPark.setImageTitleFragment(R.drawable.volumeanalysisviewcontroller);
        childPark.setText("Volume Analysis");
        mainCardPark.getChildren().add(childPark);
        menuIndex.add(childPark.getId());
        Integer[] indx5 = {adapter.size(), counter++};
        menuChildIndex.put((menuIndex.size()-1)+"", indx5);
        adapter.add(mainCardPark);
        //Fundamental
        counter = 0;
        mainCardPark = new MenuItemCollection(NavigationDrawerFragment.menu_fundamental);
        mainCardPark.setImageRes(R.drawable.left_menu_fundamental);
        mainCardPark.setText("Fundamental");

        childPark = new MenuItemCollection("finance");
        childPark.setImageRes(R.drawable.left_menu_fundamental);
        childPark.setImageTitleFragment(R.drawable.fundamentalviewcontroller);
        childPark.setText("Finance");
        mainCardPark.getChildren().add(childPark);
        menuIndex.add(childPark.getId());
        // Finance: key "11" maps to {9, 0}; the three following children take keys 12 to 14 with
        // child positions 1 to 3.
        Integer[] indx6 = {adapter.size(), counter++};
        menuChildIndex.put((menuIndex.size()-1)+"", indx6);

        childPark = new MenuItemCollection(NavigationDrawerFragment.menu_fgscore);
        childPark.setImageRes(R.drawable.score_analysis_left_menu);
        childPark.setImageTitleFragment(R.drawable.score_analysis);
        childPark.setText("F-Score G-Score Analysis");
        mainCardPark.getChildren().add(childPark);
        menuIndex.add(childPark.getId());
        Integer[] indx7 = {adapter.size(), counter++};
        menuChildIndex.put((menuIndex.size()-1)+"", indx7);

        childPark = new MenuItemCollection(NavigationDrawerFragment.menu_calendar);
        childPark.setImageRes(R.drawable.calendar_leftmenu);
        childPark.setImageTitleFragment(R.drawable.calendar_green);
        childPark.setText("Calendar");
        mainCardPark.getChildren().add(childPark);
        menuIndex.add(childPark.getId());
        Integer[] indx8 = {adapter.size(), counter++};
        menuChildIndex.put((menuIndex.size()-1)+"", indx8);

        childPark = new MenuItemCollection(NavigationDrawerFragment.menu_rightbenefit);
        childPark.setImageRes(R.drawable.calendar_leftmenu);
        childPark.setImageTitleFragment(R.drawable.rightbenefits_green);
        childPark.setText("Right & Benefits");
        mainCardPark.getChildren().add(childPark);
        menuIndex.add(childPark.getId());
        Integer[] indx9 = {adapter.size(), counter++};
        menuChildIndex.put((menuIndex.size()-1)+"", indx9);
        adapter.add(mainCardPark);

        mainCardPark = new MenuItemCollection(NavigationDrawerFragment.menu_scan);
        mainCardPark.setImageRes(R.drawable.left_menu_scan);
        mainCardPark.setImageTitleFragment(R.drawable.scanviewcontroller);
        mainCardPark.setText("Scan");
        adapter.add(mainCardPark);
        menuIndex.add(mainCardPark.getId());

        mainCardPark = new MenuItemCollection(NavigationDrawerFragment.menu_news);
        mainCardPark.setImageRes(R.drawable.left_menu_news);
        mainCardPark.setImageTitleFragment(R.drawable.newsviewcontroller);
        mainCardPark.setText("News");
        adapter.add(mainCardPark);
        menuIndex.add(mainCardPark.getId());

        mainCardPark = new MenuItemCollection("setting_notification");
        mainCardPark.setImageRes(R.drawable.left_menu_notification);
        mainCardPark.setImageTitleFragment(R.drawable.notificationviewcontroller);
        mainCardPark.setText("Notification");
        adapter.add(mainCardPark);
        menuIndex.add(mainCardPark.getId());

        // Setting exists only while MainActivity.send_data is null; leaving it out moves Login's
        // group and slot down by one, while every child slot, all earlier in the list, is
        // unchanged.
        if(MainActivity.send_data == null){
            mainCardPark = new MenuItemCollection(NavigationDrawerFragment.menu_setting);
            mainCardPark.setImageRes(R.drawable.icon_setting);
            mainCardPark.setImageTitleFragment(R.drawable.settingviewcontroller);
            mainCardPark.setText("Setting");
            adapter.add(mainCardPark);
            menuIndex.add(mainCardPark.getId());
        }


        mainCardPark = new MenuItemCollection(NavigationDrawerFragment.menu_login);
        mainCardPark.setImageRes(R.drawable.left_menu_logout);
        mainCardPark.setText("Login");
        adapter.add(mainCardPark);
        menuIndex.add(mainCardPark.getId());

        // Kept as arrlistMenu so click handlers index the same objects the adapter draws.
        this.arrlistMenu = adapter;
        return adapter;
    }
    /**
     * Total number of children across all groups: 8 for the built menu (2 + 2 + 4), and 0 before
     * refreshMenu.
     */
    public int getCountChild(){
        if(mAdapter== null){
            return 0;
        }
        int i = 0;
        for(int in = 0; in < mAdapter.getGroupCount();in++){
            MenuItemCollection group = (MenuItemCollection) mAdapter.getGroup(in);
            i = i + group.getChildren().size();
        }
        return i;
    }
}
