/*
 * Drives MainActivity under Robolectric with native graphics and checks what a user sees. It
 * covers the toolbar, menu, banner and tabs, a tab's list and detail dialog, the grid switch,
 * title search, the about dialog, leaving the screen, and icon colour sorting. setUp builds a
 * fresh activity before each test. The helpers idle the main looper after actions, so posted work
 * has run before anything is asserted.
 */
package com.telvotra.isaac;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvotra.isaac.controllers.MainActivity;
import com.telvotra.isaac.lib.MMCQ;
import com.telvotra.isaac.model.FragmentListItem;
import com.telvotra.isaac.viewmodel.MainViewModel;

import net.youmi.android.banner.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {
    /**
     * Kept so a test can drive the activity through later lifecycle steps, as
     * backLeavesScreenAndCloseTidiesUp does.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void setUp() {
        // setup runs create, start, postCreate, resume and visible, so views and the options menu
        // exist before any test body.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // Runs work posted to the main looper during start-up, so tests see the settled screen.
        idle();
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Looks items up on the toolbar's menu, which exists only once setup has built the options
     * menu.
     */
    private MenuItem menuItem(int id) {
        return ((Toolbar) activity.findViewById(R.id.toolbar_main)).getMenu().findItem(id);
    }

    private void click(AdapterView<?> view, int position) {
        // The row view is passed as null and the position doubles as the id, so this suits
        // listeners that read only the position or id.
        view.performItemClick(null, position, position);
        idle();
    }

    private Dialog assertDialogShows(String title) {
        // Takes the most recently shown dialog, so each check refers to the dialog opened by the
        // action just before it.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(title, ((TextView) dialog.findViewById(R.id.tv_dialog_title)).getText().toString());
        return dialog;
    }

    private int visibility(int id) {
        return activity.findViewById(id).getVisibility();
    }

    @Test
    public void startShowsToolbarMenuBannerAndTabs() {
        assertEquals("Isaac", ((Toolbar) activity.findViewById(R.id.toolbar_main)).getTitle().toString());
        assertEquals("关于", menuItem(R.id.menu_about).getTitle().toString());
        assertTrue(((RelativeLayout) activity.findViewById(R.id.adLayout)).getChildAt(0) instanceof AdView);
        TabLayout tabs = activity.findViewById(R.id.table_main);
        // One tab per category; index 2 is the third, the trinket tab.
        assertEquals(3, tabs.getTabCount());
        assertEquals("饰品", tabs.getTabAt(2).getText().toString());
    }

    @Test
    public void tabListsItsCategoryAndTapOpensDetail() {
        ((TabLayout) activity.findViewById(R.id.table_main)).getTabAt(1).select();
        idle();
        // FragmentPagerAdapter also creates neighbouring pages, so the shown page is picked by its
        // user-visible hint, not by taking any fragment.
        AdapterView<?> list = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.getUserVisibleHint()) list = (AdapterView<?>) fragment.getView();
        }
        // The list's adapter must yield exactly the card entries, in their order.
        assertEquals(MainViewModel.cardItems, collect(list));
        // Tapping position 2 must open a dialog with that same entry's title and detail.
        click(list, 2);
        Dialog dialog = assertDialogShows(MainViewModel.cardItems.get(2).labelTitle);
        assertEquals(MainViewModel.cardItems.get(2).detail,
                ((TextView) dialog.findViewById(R.id.tv_dialog_detail)).getText().toString());
        ((View) dialog.findViewById(R.id.img_dialog).getParent()).performClick();
        assertFalse(dialog.isShowing());
    }

    private List<Object> collect(AdapterView<?> view) {
        List<Object> entries = new ArrayList<Object>();
        // Reads entries through the adapter, so the test compares what the view would show rather
        // than the model's list object.
        for (int i = 0; i < view.getAdapter().getCount(); i++) entries.add(view.getAdapter().getItem(i));
        return entries;
    }

    @Test
    public void switchShowsGridOfAllEntriesThenTabsAgain() {
        // The first switch hides the pager and shows a grid of every entry; the second switch
        // restores the tabs and pager.
        shadowOf(activity).clickMenuItem(R.id.menu_switch);
        AdapterView<?> grid = activity.findViewById(R.id.grid_main);
        assertEquals(View.VISIBLE, grid.getVisibility());
        assertEquals(View.GONE, visibility(R.id.page_main));
        assertEquals(MainViewModel.allList, collect(grid));
        // Grid position 4 must open the dialog of the fifth entry in allList.
        click(grid, 4);
        assertDialogShows(MainViewModel.allList.get(4).labelTitle);

        shadowOf(activity).clickMenuItem(R.id.menu_switch);
        assertEquals(View.GONE, visibility(R.id.grid_main));
        assertEquals(View.VISIBLE, visibility(R.id.table_main));
        assertEquals(View.VISIBLE, visibility(R.id.page_main));
    }

    @Test
    public void searchFiltersByTitleIgnoringCase() {
        MenuItem search = menuItem(R.id.menu_search);
        // Expanding the search action shows the result list before any query is typed.
        search.expandActionView();
        AdapterView<?> results = activity.findViewById(R.id.list_search_main);
        assertEquals(View.VISIBLE, results.getVisibility());

        SearchView searchView = (SearchView) search.getActionView();
        // Of the nine titles in Items, five contain "the" when case is ignored: The Sad Onion, The
        // Inner Eye and all three cards. Book of Secrets and the trinkets have none, so the second
        // match is The Inner Eye.
        searchView.setQuery("the", false);
        assertEquals(5, results.getAdapter().getCount());
        click(results, 1);
        assertDialogShows("内眼 The Inner Eye");

        // An empty query brings back the full list in allList order, and collapsing the action
        // hides the results again.
        searchView.setQuery("", false);
        assertEquals(MainViewModel.allList, collect(results));
        search.collapseActionView();
        assertEquals(View.GONE, results.getVisibility());
    }

    @Test
    public void aboutShowsVersionName() throws Exception {
        shadowOf(activity).clickMenuItem(R.id.menu_about);
        Dialog dialog = assertDialogShows("关于");
        // The version name is read from the package manager, so the expected text follows the
        // build rather than a fixed string.
        String version = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
        assertTrue(((TextView) dialog.findViewById(R.id.tv_dialog_detail)).getText().toString().endsWith("版本" + version));
    }

    @Test
    public void backLeavesScreenAndCloseTidiesUp() {
        // Back on the main screen must finish the activity, and the remaining lifecycle steps must
        // then run through to destroy without failing.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        controller.pause().stop().destroy();
        assertTrue(activity.isDestroyed());
    }

    @Test
    public void sortByColorGivesEachIconsColour() {
        // Expects one colour per entry, in the order of the list passed in.
        List<Integer> colours = activity.viewModel.sortByColor(activity, MainViewModel.allList);
        assertEquals(MainViewModel.allList.size(), colours.size());
        for (int i = 0; i < colours.size(); i++) {
            Bitmap icon = BitmapFactory.decodeResource(activity.getResources(), MainViewModel.allList.get(i).imageDrawable);
            // The icon's centre pixel is taken as the expected main colour, and each channel may
            // differ from it by up to 8 of 255.
            int expected = icon.getPixel(icon.getWidth() / 2, icon.getHeight() / 2);
            int actual = colours.get(i);
            assertTrue(Math.abs(Color.red(expected) - Color.red(actual)) <= 8
                    && Math.abs(Color.green(expected) - Color.green(actual)) <= 8
                    && Math.abs(Color.blue(expected) - Color.blue(actual)) <= 8);
        }
        // A new ARGB_8888 bitmap is fully transparent, so every pixel falls under MMCQ's alpha
        // cutoff of 125. That leaves nothing to quantize, and the list comes back empty.
        assertTrue(MMCQ.compute(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888), 2).isEmpty());
    }

    @Test
    public void entriesSortByMainColor() {
        List<FragmentListItem> entries = new ArrayList<FragmentListItem>();
        // The entries are added out of order (30, 10, 20), so the sort must put them in ascending
        // mainColor order.
        for (int colour : new int[]{30, 10, 20}) {
            FragmentListItem entry = new FragmentListItem();
            entry.mainColor = colour;
            entries.add(entry);
        }
        Collections.sort(entries);
        assertEquals(Arrays.asList(10, 20, 30), Arrays.asList(entries.get(0).mainColor, entries.get(1).mainColor, entries.get(2).mainColor));
    }
}
