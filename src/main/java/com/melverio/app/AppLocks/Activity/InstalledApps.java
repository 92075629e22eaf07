/*
 * Builds the list of launchable apps by asking the package manager for every activity that answers
 * a MAIN intent with the LAUNCHER category. Each app is paired with its saved lock flag. The list
 * goes to an Adapter, which draws the rows and their switches inside the given layout.
 */
package com.melverio.app.AppLocks.Activity;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.melverio.app.AppLocks.Adapter.AppBean;
import com.melverio.app.AppLocks.Adapter.Adapter;
import com.melverio.app.AppLocks.R;
import com.melverio.app.AppLocks.SharedPrefrences.AppPrefs;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the apps that have a launcher activity, the ones MyAppService can lock, each with its lock
 * switch.
 */
public class InstalledApps extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_installed_apps);
        AppPrefs prefs = AppPrefs.getInstance(this);

        Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
        mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        List<AppBean> list = new ArrayList<>();
        // One AppBean is added per resolved activity, so an app with several launcher activities
        // appears once for each of them.
        for (ResolveInfo info : getPackageManager().queryIntentActivities(mainIntent, 0)) {
            ApplicationInfo appInfo = info.activityInfo.applicationInfo;
            // The lock flag is stored under the bare package name and defaults to false, so an app
            // whose switch was never turned on shows as unlocked.
            list.add(new AppBean(appInfo, prefs.getData(appInfo.packageName, false)));
        }
        LinearLayout layout = findViewById(R.id.layout);
        ListView listView = findViewById(R.id.listview);
        listView.setAdapter(new Adapter(this, R.layout.list_item, list, layout));
    }
}
