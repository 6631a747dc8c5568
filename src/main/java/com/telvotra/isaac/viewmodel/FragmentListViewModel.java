/*
 * Picks the shared catalogue list that one page shows: the index given at construction selects
 * items, cardItems or trinketItems from MainViewModel.
 */
package com.telvotra.isaac.viewmodel;

import com.telvotra.isaac.model.FragmentListItem;

import java.util.ArrayList;

public class FragmentListViewModel extends ViewModelBase{
    public  ArrayList<FragmentListItem> items=new ArrayList<FragmentListItem>();
    private int index;

    public FragmentListViewModel(int index){
        this.index=index;
        initData();
    }

    public void initData(){
        switch (index){
            case 0:
                // Assigns the static list itself, so changes made through MainViewModel show here;
                // any other index keeps the empty list created above.
                items=MainViewModel.items;
                break;
            case 1:
                items=MainViewModel.cardItems;
                break;
            case 2:
                items=MainViewModel.trinketItems;
                break;
        }
    }
}
