package com.telvotra.isaac.controllers;

import android.support.v7.app.AppCompatActivity;

/**
 * Opened by MainActivity.toSearch; the search itself runs in MainActivity's search list.
 */
public class SearchActivity extends AppCompatActivity {
}
