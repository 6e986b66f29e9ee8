/*
 * Shows the main layout, then passes the application and then this activity to Partner's two init
 * calls.
 */
package com.layabox.game.arrow;

import android.app.Activity;
import android.os.Bundle;

import sdk.Partner;

public class MainActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Partner.initApplication(getApplication());
        Partner.initActivity(this);
    }
}
