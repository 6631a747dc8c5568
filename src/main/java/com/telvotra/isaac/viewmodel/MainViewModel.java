/*
 * Builds the catalogue data. The constructor fills three static category lists from parallel
 * arrays in Items, then concatenates them into allList. Because the lists are static, every new
 * instance clears and refills the same shared objects, which FragmentListViewModel and the
 * activity's adapters read directly. searchItems starts empty and is filled by the activity's
 * search filter.
 */
package com.telvotra.isaac.viewmodel;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.util.Log;

import com.telvotra.isaac.lib.MMCQ;
import com.telvotra.isaac.model.FragmentListItem;
import com.telvotra.isaac.model.Items;

import java.util.ArrayList;
import java.util.List;

public class MainViewModel extends ViewModelBase{
    public static ArrayList<FragmentListItem> searchItems =new ArrayList<FragmentListItem>();
    public static ArrayList<FragmentListItem> items =new ArrayList<FragmentListItem>();
    public static ArrayList<FragmentListItem> cardItems=new ArrayList<FragmentListItem>();
    public static ArrayList<FragmentListItem> trinketItems=new ArrayList<FragmentListItem>();
    public static ArrayList<FragmentListItem> allList=new ArrayList<FragmentListItem>();
    /**
     * Three tab titles; FragmentListViewModel maps indices 0, 1 and 2 to items, cardItems and
     * trinketItems.
     */
    public String[] tableTitles={"道具","卡片","饰品"};

    /**
     * Order matters: initAllList copies the three category lists, so it must run after they are
     * filled.
     */
    public MainViewModel(){
        initItems();
        initCards();
        initTrinkets();
        initAllList();
    }


    /**
     * Returns one colour per entry of lst, in the same order. Each colour is the first entry of
     * the MMCQ.compute result, packed as an RGB int, or the fixed value 1111111 when that result
     * is empty. The result also stays empty when compute throws.
     */
    public ArrayList<Integer> sortByColor(Context context, ArrayList<FragmentListItem> lst){
        ArrayList<Integer> resultList=new ArrayList<Integer>();
        int num=0;
        StringBuilder sb=new StringBuilder();
        for(int index=0;index<lst.size();index++){
            Bitmap icon=BitmapFactory.decodeResource(context.getResources(),lst.get(index).imageDrawable);
            List<int[]> result=new ArrayList<int[]>();
            try {
                result =MMCQ.compute(icon,2);
            }catch (Exception e){
                Log.e("读取图片失败","index:"+index);
                e.printStackTrace();
            }
            // Frees each bitmap right after use, so decoded icons are not held across the loop.
            icon.recycle();

            if(result.size()>0){
                int[] dominantColor=result.get(0);
                int color=Color.rgb(dominantColor[0],dominantColor[1],dominantColor[2]);
                resultList.add(color);
                sb.append(color+",");
            }else{
                resultList.add(1111111);
                sb.append("1111111,");
            }
            // Logs the gathered colours in chunks: the first flush comes at the 102nd item, when
            // num reaches 101, later ones every 101 items, and the rest is logged after the loop.
            if(num>100){
                num=0;
                Log.e("result",sb.toString());
                sb=new StringBuilder();
            }
            num++;

        }
        Log.v("result",sb.toString());
        return resultList;
    }

    /**
     * Averages each channel over a, truncating by integer division; {10,20,30} and {11,21,31} give
     * {10,20,30}.
     */
    private int[] avg(List<int[]> a){
        int avgRed=0;
        int avgGreen=0;
        int avgBlue=0;
        for(int i=0;i<a.size();i++){
            int[] color=a.get(i);
            avgRed+=color[0];
            avgGreen+=color[1];
            avgBlue+=color[2];
        }
        avgRed=avgRed/a.size();
        avgBlue=avgBlue/a.size();
        avgGreen=avgGreen/a.size();

        return new int[]{avgRed,avgGreen,avgBlue};
    }

    /**
     * Fills trinketItems from the parallel trinket arrays in Items; the drawable array sets the
     * count, so the name and detail arrays must be at least as long.
     */
    private void initTrinkets(){
        trinketItems.clear();
        FragmentListItem fragmentListItem;
        for(int i=0;i<Items.trinketDrawables.length;i++){
            fragmentListItem=new FragmentListItem();
            fragmentListItem.imageDrawable=Items.trinketDrawables[i];
            fragmentListItem.labelTitle=Items.trinketNames[i];
            fragmentListItem.summary="";
            fragmentListItem.detail= Items.trinketDetails[i];
            trinketItems.add(fragmentListItem);
        }
    }


    /**
     * Concatenates items, then cards, then trinkets; grid positions in the activity index this
     * order.
     */
    private void initAllList(){
        allList.clear();
        allList.addAll(items);
        allList.addAll(cardItems);
        allList.addAll(trinketItems);
    }



    /**
     * Same pattern as initTrinkets, driven by the card drawable array's length.
     */
    private void initCards(){
        cardItems.clear();
        FragmentListItem fragmentListItem;
        for(int i=0;i<Items.itemCardsDrawable.length;i++){
            fragmentListItem=new FragmentListItem();
            fragmentListItem.imageDrawable=Items.itemCardsDrawable[i];
            fragmentListItem.labelTitle=Items.itemCardsNames[i];
            fragmentListItem.summary="";
            fragmentListItem.detail=Items.itemCardsDetails[i];
            cardItems.add(fragmentListItem);
        }
    }


    private void initItems(){
        // Cleared first because the list is static, and a second instance would otherwise append
        // duplicates.
        items.clear();
        FragmentListItem fragmentListItem;
        for(int i=0;i<Items.itemIDs.length;i++){
            fragmentListItem=new FragmentListItem();
            fragmentListItem.imageDrawable=Items.itemIDs[i];
            fragmentListItem.labelTitle=Items.itemNames[i];
            fragmentListItem.summary="";
            fragmentListItem.detail=Items.itemDetailCN[i];
            items.add(fragmentListItem);
        }
    }



}
