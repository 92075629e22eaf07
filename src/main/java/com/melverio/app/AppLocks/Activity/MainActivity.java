/*
 * Sets up the main screen when it is created. It installs the toolbar, reads stored preferences
 * and sends the user to StartScreen when no password has been saved. It starts MyAppService when
 * hasAllPermission is true and wires two image buttons that open ResetScreen and InstalledApps.
 * All of this runs inside onCreate, and only the prefs, intent and view fields are kept
 * afterwards.
 */
package com.melverio.app.AppLocks.Activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.github.euzee.permission.ShortPerCallback;
import com.melverio.app.AppLocks.R;
import com.melverio.app.AppLocks.Service.MyAppService;
import com.melverio.app.AppLocks.SharedPrefrences.AppPrefs;

public class MainActivity extends AppCompatActivity {
    private Toolbar toolbar;
    private ImageView inst,sett;
    private Intent intent;
    private AppPrefs prefs;
    String [] requiredPermissionList =
            new String[]{
                    Manifest.permission.ACCESS_NETWORK_STATE,
                    Manifest.permission.SYSTEM_ALERT_WINDOW,
                    Manifest.permission.GET_TASKS,
                    Manifest.permission.RECEIVE_BOOT_COMPLETED,
                    Manifest.permission.RESTART_PACKAGES,
                    Manifest.permission.PACKAGE_USAGE_STATS};
    /**
     * Starts as true, and the only code that writes it is inside the ShortPerCallback below.
     */
    private boolean hasAllPermission = true;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);


        prefs = AppPrefs.getInstance(this);
        prefs.getData("isFirst",false);

        new ShortPerCallback(){
            @Override
            public void onPermissionGranted() {
                super.onPermissionGranted();
                hasAllPermission=true;
            }

            @Override
            public void onPermissionDenied() {
                super.onPermissionDenied();
                hasAllPermission = false;
            }
        };
        // An empty string comes back when no password has been stored, and the next check treats
        // that case as the first run.
        String getpassword = prefs.getData("password","");
        if ( getpassword.equalsIgnoreCase("")){
            intent =new Intent(MainActivity.this,StartScreen.class);
            startActivity(intent);
            // finish() does not return early from onCreate, so the service start and the click
            // listeners below still run for this instance.
            finish();
        }
        if (hasAllPermission) {
            startService(new Intent(this, MyAppService.class));
        }

        inst = findViewById(R.id.installed);
        sett = findViewById(R.id.settings);
        // Each tap starts a new activity on top, and this screen stays on the back stack beneath
        // it.
        sett.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent1 = new Intent(MainActivity.this,ResetScreen.class);
                startActivity(intent1);
            }
        });

        inst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainActivity.this, InstalledApps.class);
                startActivity(intent);
            }
        });
    }
}
