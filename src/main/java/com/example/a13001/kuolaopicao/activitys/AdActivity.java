/*
 * Ad screen that only inflates activity_ad; it adds nothing to BaseActivity beyond setting that
 * layout.
 */
package com.example.a13001.kuolaopicao.activitys;

import android.os.Bundle;

import com.example.a13001.kuolaopicao.R;
import com.example.a13001.kuolaopicao.base.BaseActivity;

/**
 * 广告页
 */

public class AdActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ad);

    }

}
