/*
 * Supplies pages for the bid/offer ViewPager. Each page is a BidOfferItemFragment built from, and
 * titled by, the CONTENT entry at position modulo the array length.
 */
package com.renbelio;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

class BidOfferFragmentAdapter extends FragmentPagerAdapter {
    protected static final String[] CONTENT = new String[]{"0", "1", "2"};
    protected static final int[] ICONS = new int[]{
            R.drawable.perm_group_calendar,
            R.drawable.perm_group_camera,
            R.drawable.perm_group_device_alarms,
            R.drawable.perm_group_location
    };

    private int mCount = CONTENT.length;

    public BidOfferFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return BidOfferItemFragment.newInstance(CONTENT[position % CONTENT.length]);
    }

    @Override
    public int getCount() {
        return mCount;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return CONTENT[position % CONTENT.length];
    }

    public void setCount(int count) {
        // Accepts 1 to 10 pages and ignores any other value. Beyond three pages the labels wrap,
        // so position 4 maps to CONTENT[1], the string 1.
        if (count > 0 && count <= 10) {
            mCount = count;
            notifyDataSetChanged();
        }
    }
}
