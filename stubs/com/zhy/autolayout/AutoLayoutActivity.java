// Stand-in for zhy AutoLayout's AutoLayoutActivity (not served in a support-library form):
// the project's activities extend it and call no member of it, so it is a plain AppCompatActivity.
package com.zhy.autolayout;

import android.support.v7.app.AppCompatActivity;

public class AutoLayoutActivity extends AppCompatActivity {
}
