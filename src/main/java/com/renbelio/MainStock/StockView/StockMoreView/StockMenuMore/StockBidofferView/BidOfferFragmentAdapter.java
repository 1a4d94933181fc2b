/*
 * Supplies a view pager with bid/offer page fragments keyed by page name, building each
 * BidOfferItemFragment on first request and caching it in a map. Incoming protocol messages are
 * then fanned out to every cached fragment. The page count starts at three and may be changed
 * within 1 to 10.
 */
package com.renbelio.MainStock.StockView.StockMoreView.StockMenuMore.StockBidofferView;

import Module.FN;
import Module.FragmentBroadcast;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;

import com.renbelio.Protocol.BaseProtocol;
import com.renbelio.R;

import java.util.HashMap;

class BidOfferFragmentAdapter extends FragmentPagerAdapter {
	private Activity activity;
	protected static final String[] CONTENT = new String[] { "0", "1", "2"  };
	protected static final int[] ICONS = new int[] {
			R.drawable.perm_group_calendar,
			R.drawable.perm_group_camera,
			R.drawable.perm_group_device_alarms,
			R.drawable.perm_group_location,
	};
	/**
	 * Only fragments built through getItem enter this cache, so receiveMessage reaches only pages
	 * already created.
	 */
	private HashMap<String, Fragment> fragments = new HashMap<String, Fragment>();
	
	private int mCount = CONTENT.length;

	public BidOfferFragmentAdapter(FragmentActivity activity) {
		super(activity.getSupportFragmentManager());
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return mCount;
	}

	public void setCount(int count) {
		// Counts outside 1 to 10 are ignored silently; for example, setCount(0) keeps the current
		// count and triggers no refresh.
		if (count > 0 && count <= 10) {
			mCount = count;
			notifyDataSetChanged();
		}
	}

	@Override
	public Fragment getItem(int position) {
		String page = getPage(position);
		
		Fragment fragment = getFragment(page);
		if (fragment == null){
			 fragment = new BidOfferItemFragment(activity, page);
			 fragments.put(page, fragment);
		}
	
		return fragment;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		// Titles wrap around CONTENT, so position 4 gives 4 % 3 = 1 and the title "1".
		return CONTENT[position % CONTENT.length];
	}
	
	public String getPage(int position){		
		// Positions past CONTENT get their own page name; unlike getPageTitle there is no wrap-around.
		return position < CONTENT.length ? CONTENT[position] : String.valueOf(position);
	}
	
	public Fragment getFragment(String page){
		return fragments.get(page);
	}
	
	public void receiveMessage(BaseProtocol baseProtocol){
		try{
			
			for (Fragment fragment : fragments.values()) {
				try{
					
					
					// Besides the debug log, "SS" messages are still passed to the fragment below.
					if (baseProtocol.MessageType.equals("SS")){						
						FN.showDebug("BidOfferFragmentAdapter.receiveMessage", "OrderBookState = "+ baseProtocol.OriginalMessage);
						
						
					}
					
					((FragmentBroadcast)fragment).receiveMessage(baseProtocol);
				}catch(Exception m){
					// Errors are caught per fragment, so one failing fragment (including a
					// ClassCastException from the cast) does not stop delivery to the rest.
					FN.showError("BidOfferFragmentAdapter.receiveMessage.message" , m);
				}
				
				
            }
		}catch(Exception ex){
			FN.showError("BidOfferFragmentAdapter.receiveMessage" , ex);
		}
	}
}
