/*
 * Displays the activity_search_route layout and does nothing else.
 */
package com.gartanex.tapandgo.ui.route;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.gartanex.tapandgo.R;

public final class SearchRouteActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_route);
    }
}
