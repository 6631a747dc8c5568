/*
 * Shows one category's entries as a list. newInstance stores the tab index in the fragment's
 * arguments, and onCreateView builds a view model from that index and binds its items to a new
 * ListView. A tap hands the tapped entry to the host activity. The same items list backs both the
 * adapter and the click lookup, so a tapped position always names the shown entry.
 */
package com.telvotra.isaac.controllers;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.telvotra.isaac.adapter.FragmentListViewAdapter;
import com.telvotra.isaac.viewmodel.FragmentListViewModel;

/**
 * Lists the entries of the category at its tab index; a tap opens MainActivity's detail dialog.
 */
public class TableFragment extends Fragment implements AdapterView.OnItemClickListener {
    /**
     * Kept in the arguments Bundle so the index survives the system recreating the fragment.
     */
    private static final String ARG_INDEX="index";
    private FragmentListViewModel viewModel;

    public static TableFragment newInstance(int index){
        TableFragment fragment=new TableFragment();
        Bundle args=new Bundle();
        args.putInt(ARG_INDEX,index);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Rebuilt on every view creation from the stored index; getArguments is set only for
        // fragments made through newInstance.
        viewModel=new FragmentListViewModel(getArguments().getInt(ARG_INDEX));
        ListView listView=new ListView(getContext());
        listView.setAdapter(new FragmentListViewAdapter(getContext(),viewModel.items));
        listView.setOnItemClickListener(this);
        return listView;
    }

    /**
     * The host must be MainActivity, because the click casts getActivity to it.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ((MainActivity)getActivity()).showDialogWithItem(viewModel.items.get(position));
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
