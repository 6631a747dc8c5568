/*
 * Reuses the parent adapter's list, count and items, but draws each cell as a bare ImageView with
 * no layout or title.
 */
package com.telvotra.isaac.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.telvotra.isaac.model.FragmentListItem;

import java.util.ArrayList;

/**
 * Shows each entry as its icon alone, one grid cell each.
 */
public class MainGridAdapter extends FragmentListViewAdapter {

    public MainGridAdapter(Context context, ArrayList<FragmentListItem> items){
        super(context,items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The cast holds because this adapter only ever hands out ImageViews, so any recycled cell
        // is one.
        ImageView imageView=convertView==null?new ImageView(context):(ImageView)convertView;
        imageView.setImageResource(getItem(position).imageDrawable);
        return imageView;
    }
}
