/*
 * Adapts a shared list of FragmentListItem entries to list rows: getCount and getItem read that
 * list directly, and getView fills each row's icon and title from the entry at its position. Rows
 * are inflated from layout_list_item only when no recycled row is offered.
 */
package com.telvotra.isaac.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.telvotra.isaac.R;
import com.telvotra.isaac.model.FragmentListItem;

import java.util.ArrayList;

/**
 * Shows each entry's icon and title. It keeps the list it is given, so changes made to that list
 * show after notifyDataSetChanged.
 */
public class FragmentListViewAdapter extends BaseAdapter {
    protected Context context;
    protected ArrayList<FragmentListItem> items;

    public FragmentListViewAdapter(Context context, ArrayList<FragmentListItem> items){
        this.context=context;
        this.items=items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public FragmentListItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids are not stable when entries are added, removed or
        // reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row already holds img_item and tv_item_title, so it is refilled rather than
        // rebuilt. Passing false keeps the new row out of parent, since the list attaches rows
        // itself.
        if(convertView==null){
            convertView= LayoutInflater.from(context).inflate(R.layout.layout_list_item,parent,false);
        }
        ((ImageView)convertView.findViewById(R.id.img_item)).setImageResource(getItem(position).imageDrawable);
        ((TextView)convertView.findViewById(R.id.tv_item_title)).setText(getItem(position).labelTitle);
        return convertView;
    }
}
