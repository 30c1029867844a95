// Plain stand-in for the ChinaPay payment SDK (a billing service, not rebuilt): its pay screen
// closes at once and the result is always "not paid".
package com.chinapay.mobilepayment.activity;

import android.app.Activity;
import android.os.Bundle;

import com.chinapay.mobilepayment.global.ResultInfo;
import com.chinapay.mobilepayment.utils.Utils;

/** The pay screen: records "not paid" for the order it was given and closes. */
public class MainActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.setResultInfo(new ResultInfo("9999", "ChinaPay is not available", getIntent().getStringExtra("orderInfo")));
        finish();
    }
}
