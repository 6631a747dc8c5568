/*
 * Feeds a view pager: the page count is the number of titles, each page is a new TableFragment
 * given its position as category index, and each tab label is the title at that index.
 */
package com.telvotra.isaac.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.telvotra.isaac.controllers.TableFragment;

/**
 * One TableFragment per title; page i shows category i.
 */
public class MainPagerAdapter extends FragmentPagerAdapter {
    private String[] titles;

    public MainPagerAdapter(FragmentManager fm, String[] titles){
        super(fm);
        this.titles=titles;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when no fragment for the position is held yet.
        return TableFragment.newInstance(position);
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
