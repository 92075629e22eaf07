/*
 * Lists apps as rows with a label, an icon and a lock switch, and stores each switch's state in
 * AppPrefs under the app's package name. getView fills a row from an AppBean. Tapping the switch
 * flips the stored flag, mirrors it into the bean and starts MyAppService, which rebuilds its set
 * of locked packages from those same flags. When a lock is turned on and the "rec" flag is still
 * false, a dialog offers to open the usage-access settings, and isAccessGranted decides whether
 * that is needed.
 */
package com.melverio.app.AppLocks.Adapter;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.SwitchCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melverio.app.AppLocks.R;
import com.melverio.app.AppLocks.Service.MyAppService;
import com.melverio.app.AppLocks.SharedPrefrences.AppPrefs;

import java.util.List;

public class Adapter extends ArrayAdapter<AppBean> {

    /**
     * This is the same list handed to super, and getCount, getItem and getView read it directly,
     * so changes to it show up without copying.
     */
    private List<AppBean> infoList=null;
    private Context context;
    private PackageManager packageManager;
    View vw;
    /**
     * Holds one boolean per package name for the lock state, plus the "rec" flag.
     */
    AppPrefs prefs;


    public Adapter(@NonNull final Context context, @LayoutRes int resource, @NonNull List<AppBean> objects, LinearLayout vw) {
        super(context, resource, objects);
        this.context = context;
        this.infoList = objects;
        this.packageManager = this.context.getPackageManager();
        this.vw = vw;
        prefs = AppPrefs.getInstance(context);
    }

    /**
     * Returns 0 when the list is null rather than throwing.
     */
    @Override
    public int getCount() {
        if (null != infoList)
            return infoList.size();
        return 0;
    }

    @Nullable
    @Override
    public AppBean getItem(int position) {
        if (null != infoList)
            return infoList.get(position);
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id only holds as long as the list order stays the
        // same.
        return position;
    }

    @NonNull
    @Override
    public View getView(final int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        // A recycled row keeps the views from its previous position, so every field and the switch
        // listener are set again below.
        View view = convertView;
        if(view==null) {
            LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = layoutInflater.inflate(R.layout.list_item,null);
        }

        final AppBean data = infoList.get(position);
        if(null != data){
            TextView appName = view.findViewById(R.id.apptext);
            ImageView imgApp = view.findViewById(R.id.appimg);
            final SwitchCompat aSwitch = view.findViewById(R.id.aswitch);

            appName.setText(data.getAppInfo().loadLabel(packageManager));
            imgApp.setImageDrawable(data.getAppInfo().loadIcon(packageManager));

            // The switch shows the stored flag, not the bean's isLockEnabled, and defaults to off
            // for a package that was never stored.
            aSwitch.setChecked(prefs.getData(data.getAppInfo().packageName,false));
            aSwitch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The branch is chosen from the stored flag rather than from the switch, so
                    // preferences stay the source of truth.
                    if(prefs.getData(data.getAppInfo().packageName,false)){
                        infoList.get(position).setLockEnabled(false);
                        prefs.putData(data.getAppInfo().packageName,false);
                        // Starting the service again runs onStartCommand, which reloads the locked
                        // packages without this one.
                        Intent intnt = new Intent(context, MyAppService.class);
                        context.startService(intnt);
                    }else {
                        prefs.putData(data.getAppInfo().packageName,true);
                        infoList.get(position).setLockEnabled(true);

                        // "rec" turns true only once the user has been sent to usage-access
                        // settings. If access is already granted, OK does nothing and the dialog
                        // shows again on the next enable.
                        boolean rec=prefs.getData("rec",false);

                        // KITKAT_WATCH is API 20. The service reads usage stats only above 20.
                        if(!rec&&Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH){
                            AlertDialog.Builder builder = new AlertDialog.Builder(context);
                            builder.setMessage("Allow Access");
                            builder.setTitle("App Lock");
                            builder.setIcon(R.drawable.launcher);
                            // The dialog can't be dismissed by back or an outside touch, so OK is
                            // the only way out.
                            builder.setCancelable(false);
                            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    if (!isAccessGranted()) {
                                        Intent intent = new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS);
                                        prefs.putData("rec",true);
                                        context.startActivity(intent);
                                        Log.d("rec",prefs.getData("rec",false)+"");
                                    }
                                }
                            });
                            builder.show();
                        }
                        // The service starts at once and does not wait for the dialog, so the new
                        // lock takes effect right away.
                        Intent intnt = new Intent(context, MyAppService.class);
                        context.startService(intnt);
                    }
                }
            });
        }
        return view;
    }

    // check usage stats access
    private boolean isAccessGranted() {
        // Checks the GET_USAGE_STATS app op for this app's own uid and package. mode starts at
        // MODE_ALLOWED, so on API 19 and below the result is true.
        try {
            PackageManager packageManager = context.getPackageManager();
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), 0);
            AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            int mode = AppOpsManager.MODE_ALLOWED;
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
                mode = appOpsManager.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS,
                        applicationInfo.uid, applicationInfo.packageName);
            }
            return (mode == AppOpsManager.MODE_ALLOWED);

        } catch (PackageManager.NameNotFoundException e) {
            // If the app can't find its own package, access is treated as not granted.
            return false;
        }
    }

}
