/*
 * Stand-in for AutoLayout's AutoLayoutActivity (com.zhy.autolayout): the base of the app's
 * BaseActivity. The app's layouts are written in dp for the design width (the manifest's
 * "design_width"), so this is a plain support AppCompatActivity.
 */
package com.zhy.autolayout;

import android.support.v7.app.AppCompatActivity;

public class AutoLayoutActivity extends AppCompatActivity {
}
