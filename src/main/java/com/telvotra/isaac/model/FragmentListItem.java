package com.telvotra.isaac.model;

/**
 * A catalogue entry; mainColor is the sort key used by compareTo.
 */
public class FragmentListItem extends ModelBase implements Comparable<FragmentListItem> {
    public int chargeTimes;
    public boolean needCharge;
    public String labelTitle;
    public String summary;
    public String detail;
    public String getFunc;
    public int imageDrawable;
    public int mainColor;
    @Override
    public int compareTo(FragmentListItem another) {
        // Equal colors give 0, so the order is consistent in both directions.
        return mainColor>another.mainColor?1:(mainColor<another.mainColor?-1:0);
    }
}
