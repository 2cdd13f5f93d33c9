// Stand-in for Umeng push's UmengSplashMessageActivity: a splash screen. With no splash message to
// show, it runs onCustomPretreatment and, unless that returns true, opens the main activity path
// set on InAppMessageManager.
package com.umeng.message.inapp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class UmengSplashMessageActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!onCustomPretreatment()) {
            String path = InAppMessageManager.getInstance(this).getMainActivityPath();
            if (path != null) {
                startActivity(new Intent().setClassName(this, path));
            }
            finish();
        }
    }

    public boolean onCustomPretreatment() {
        return false;
    }
}
