/*
 * Runs the main screen of the catalogue. onCreate sets the layout, builds the views from the lists
 * in viewModel and attaches a banner ad. Items appear either in a tabbed ViewPager or in a single
 * grid, and the menu switches between the two. A search action filters allList by title into
 * searchItems, which is shown in an overlay list. A tap on the grid or on the search list opens
 * one shared detail dialog, and showDialogWithItem refills it for each item.
 */
package com.telvotra.isaac.controllers;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.design.widget.TabLayout;
import android.support.v4.view.MenuItemCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvotra.isaac.R;
import com.telvotra.isaac.adapter.FragmentListViewAdapter;
import com.telvotra.isaac.adapter.MainGridAdapter;
import com.telvotra.isaac.adapter.MainPagerAdapter;
import com.telvotra.isaac.model.FragmentListItem;
import com.telvotra.isaac.viewmodel.MainViewModel;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;

import net.youmi.android.AdManager;
import net.youmi.android.banner.AdSize;
import net.youmi.android.banner.AdView;
import net.youmi.android.spot.SpotManager;

/**
 * Registered as the item click listener of both the grid and the search list, so onItemClick tells
 * them apart by view id.
 */
public class MainActivity extends AppCompatActivity implements TableFragment.OnFragmentInteractionListener, AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {
    private ViewPager viewPager;
    private MainPagerAdapter pagerAdapter;
    private TabLayout tabLayout;

    private GridView gvMain;
    private MainGridAdapter gridAdapter;
    /**
     * False while the tabs and pager are shown; true while the grid is shown in their place.
     */
    private boolean isGrid = false;

    /**
     * Built when the activity object is constructed, before onCreate, so the static lists it fills
     * already exist when initView creates the adapters.
     */
    public MainViewModel viewModel = new MainViewModel();
    private FragmentListViewAdapter searchAdapter;
    private ListView lvSearch;


    private Dialog dialog;
    private TextView dialogTitle;
    private TextView dialogDetail;
    private ImageView dialogIcon;
    private View dialogView;
    private Toolbar toolbar;

    private int positionOfLongClick=-1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before initView and initAd, because both look up views in this layout.
        setContentView(R.layout.activity_main);
        initData();
        initView();
        // Runs after the layout is set, because the banner is added into the adLayout view from
        // that layout.
        initAd();
        loadAd();

    }

    /**
     * Starts the ad SDK with debug mode off, then adds a screen-width banner view to adLayout.
     */
    private void initAd() {
        // 初始化接口
        // 参数：appId, appSecret, 调试模式
        AdManager.getInstance(this).init("YOUR_APP_ID", "YOUR_APP_SECRET", false);


        //创建一个 AdView 广告视图
        AdView adView = new AdView(this, AdSize.FIT_SCREEN);
        // 获取广告条的 layout
        RelativeLayout adLayout = findViewById(R.id.adLayout);
        // 将 adView 添加到 adLayout中
        adLayout.addView(adView);
    }

    private void loadAd() {
    }

    @Override
    public void onBackPressed() {

        // 尝试对插屏广告进行消除, 如果成功则继续按返回键
        if (!SpotManager.getInstance(this).disMiss()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // 需要使用插屏广告的地方添加此代码
        SpotManager.getInstance(this).onDestroy();
        super.onDestroy();
    }

    /**
     * Sets up the toolbar, the search overlay list and the reusable detail dialog; initView calls
     * it first, so running initView again rebuilds all of these too.
     */
    private void initBasicViews(){
        toolbar= findViewById(R.id.toolbar_main);
        toolbar.setTitle("Isaac");
        toolbar.setTitleTextColor(getResources().getColor(R.color.color_4));
        setSupportActionBar(toolbar);

        searchAdapter=new FragmentListViewAdapter(this,viewModel.searchItems);
        lvSearch= findViewById(R.id.list_search_main);
        lvSearch.setOnItemClickListener(this);
        lvSearch.setAdapter(searchAdapter);


        //添加提示Detail的Dialog创建
        dialogView= LayoutInflater.from(this).inflate(R.layout.layout_dialog_detail,null);
        // The dialog is created once and reused; its window gets the custom layout in place of
        // AlertDialog's default content.
        dialog=new AlertDialog.Builder(this).create();
        dialog.getWindow().setContentView(dialogView);
        dialogIcon= dialogView.findViewById(R.id.img_dialog);
        dialogTitle= dialogView.findViewById(R.id.tv_dialog_title);
        dialogDetail= dialogView.findViewById(R.id.tv_dialog_detail);
        //添加点击Dialog事件,取消Dialog
        dialogView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

    }

    /**
     * Binds the pager to one page title per entry of tableTitles and binds the grid to allList.
     */
    private void initView(){

        initBasicViews();

        tabLayout = findViewById(R.id.table_main);
        viewPager = findViewById(R.id.page_main);

        pagerAdapter = new MainPagerAdapter(getSupportFragmentManager(),viewModel.tableTitles);
        viewPager.setAdapter(pagerAdapter);

        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setupWithViewPager(viewPager);

        //向TabLayout中的tab传入文字
        for(int i=0;i<viewModel.tableTitles.length;i++){
            TabLayout.Tab tab=tabLayout.getTabAt(i);
            tab.setText(viewModel.tableTitles[i]);
        }

        gvMain= findViewById(R.id.grid_main);
        gridAdapter=new MainGridAdapter(this,viewModel.allList);
        gvMain.setAdapter(gridAdapter);
        // Grid positions index allList directly, and onItemClick relies on that.
        gvMain.setOnItemClickListener(this);
    }

    private void initData(){

    }




    @Override
    //当初始化Activity的时候，把menu中的内容显示出来
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.main_menu,menu);

        MenuItem menuItem=menu.findItem(R.id.menu_search);

        SearchView searchView = (SearchView) MenuItemCompat.getActionView(menuItem);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }
            @Override
            public boolean onQueryTextChange(String newText) {
                // Filters on every keystroke rather than on submit, so the overlay tracks the
                // typed text; returning false keeps the SearchView's default handling.
                showItemWithText(newText);
                return false;
            }
        });


        MenuItemCompat.setOnActionExpandListener(menuItem, new MenuItemCompat.OnActionExpandListener() {

            @Override
            public boolean onMenuItemActionExpand(MenuItem item) {
                // The overlay list is visible only while the search action is expanded; returning
                // true lets the expand or collapse go ahead.
                if(lvSearch!=null&&item.getItemId()==R.id.menu_search)
                    lvSearch.setVisibility(View.VISIBLE);
                return true;
            }

            @Override
            public boolean onMenuItemActionCollapse(MenuItem item) {
                if(lvSearch!=null&&item.getItemId()==R.id.menu_search)
                    lvSearch.setVisibility(View.GONE);
                return true;
            }
        });
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Looks up this app's own package info and returns null if the lookup throws.
     */
    private PackageInfo getPackageInfo() {

        PackageInfo pi = null;

        try {
            PackageManager pm = getPackageManager();
            pi = pm.getPackageInfo(this.getPackageName(),
                    PackageManager.GET_CONFIGURATIONS);

            return pi;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return pi;
    }

    /**
     * Fills searchItems with every allList entry whose title contains text, ignoring case; an
     * empty query matches every title, so clearing the box lists everything, e.g. "KEY" keeps any
     * title containing "key" in any case.
     */
    private void showItemWithText(String text){
        String lowerCaseText=text.toLowerCase();
        // Cleared in place rather than replaced, because searchAdapter holds this same list
        // object.
        viewModel.searchItems.clear();
        FragmentListItem tempItem;
        for(int i=0;i<viewModel.allList.size();i++){
            tempItem=viewModel.allList.get(i);
            if(tempItem.labelTitle.toLowerCase().contains(lowerCaseText)){
                viewModel.searchItems.add(tempItem);
            }
        }
        searchAdapter.notifyDataSetChanged();

    }


    @Override
    //当选择了menu中的一项时触发事件
    public boolean onOptionsItemSelected(MenuItem item) {
        // Builds a throwaway item so the about text reuses the detail dialog; the version shown is
        // the versionName from the installed package info.
        if(item.getItemId()==R.id.menu_about){
            FragmentListItem aboutItem=new FragmentListItem();
            aboutItem.labelTitle="关于";
            aboutItem.detail="• 以撒的结合图鉴\n\n• 版本"+getPackageInfo().versionName;
            aboutItem.imageDrawable=R.drawable.collectibles_287_bookofsecrets;
            showDialogWithItem(aboutItem);
        }  else if(item.getItemId()==R.id.menu_switch){
           // Going back to tabs first runs initView again, which recreates the toolbar, dialog,
           // search adapter, pager adapter and grid adapter before the visibilities are swapped.
           if(isGrid){
               initView();
               gvMain.setVisibility(View.GONE);
               tabLayout.setVisibility(View.VISIBLE);
               viewPager.setVisibility(View.VISIBLE);
           }else{
               gvMain.setVisibility(View.VISIBLE);
               tabLayout.setVisibility(View.GONE);
               viewPager.setVisibility(View.GONE);
           }

            // Flipped after either branch, so each press alternates between the two modes.
            isGrid=!isGrid;
        }

        return super.onOptionsItemSelected(item);
    }


    /**
     * Writes the mainColor of each allList entry to colorlst.txt in external storage as one
     * comma-separated line with a trailing comma, e.g. colors 5 and 7 give "5,7,"; nothing is
     * written if the file already exists.
     */
    private void exportList(){
        //在SD卡中，创建colorlst文件
        File f=new File(Environment.getExternalStorageDirectory().getPath() + File.separator+"colorlst.txt");

        if(!f.exists()){
            try{
                f.createNewFile();
                PrintWriter writer=new PrintWriter(new FileWriter(f));
                for(int i=0;i<viewModel.allList.size();i++){
                    writer.print(viewModel.allList.get(i).mainColor+",");
                }

                writer.close();
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }


    private void toSearch(){
        Intent it=new Intent(this,SearchActivity.class);
        startActivity(it);
    }

    @Override
    public void onFragmentInteraction(Uri uri) {

    }

    /**
     * Dismissing first lets an already open dialog be refilled and shown again with the new item.
     */
    public void showDialogWithItem(FragmentListItem item){
        dialog.dismiss();
        dialogIcon.setImageResource(item.imageDrawable);
        dialogTitle.setText(item.labelTitle);
        dialogDetail.setText(item.detail);
        dialog.show();
        // Set again after show(), because the first show lets AlertDialog install its own layout
        // in the window, and that would replace dialogView.
        dialog.getWindow().setContentView(dialogView);

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes the list that the clicked view's adapter wraps: allList for the
        // grid, searchItems for the search overlay.
        if(parent.getId()==R.id.grid_main){
            showDialogWithItem(viewModel.allList.get(position));
        }else if(parent.getId()==R.id.list_search_main){
            showDialogWithItem(viewModel.searchItems.get(position));
        }
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // Returning true consumes the long click so no further handling follows.
        return true;
    }
}
