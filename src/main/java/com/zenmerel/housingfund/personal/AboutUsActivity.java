/*
 * Shows the about screen with the app's version name, which is read from the package manager.
 */
package com.zenmerel.housingfund.personal;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import com.zenmerel.housingfund.BaseActivity;
import com.zenmerel.housingfund.R;

/**
 * 关于我们：应用名称和版本
 */
public class AboutUsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.personal_activity_about_us);
        setBarTitle("关于我们");
        // Stays empty if the package lookup fails, so the label then shows only the prefix. A null
        // versionName would print as null.
        String version = "";
        try {
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        ((TextView) findViewById(R.id.personal_version_tv)).setText("版本 " + version);
    }
}
