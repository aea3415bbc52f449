/*
 * Shows the loyalty screen: after BaseActivity's own onCreate setup it only inflates
 * activity_loyalty.
 */
package com.gartanex.tapandgo.ui.loyalty;

import android.os.Bundle;

import com.gartanex.tapandgo.R;
import com.gartanex.tapandgo.ui.base.BaseActivity;

public final class LoyaltyActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loyalty);
    }
}
