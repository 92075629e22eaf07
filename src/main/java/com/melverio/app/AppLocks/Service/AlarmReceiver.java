/*
 * Starts MyAppService whenever a broadcast arrives, so it restarts the lock service after it
 * stops.
 */
package com.melverio.app.AppLocks.Service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class AlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        Intent serviceIntent=new Intent(context, MyAppService.class);
        context.startService(serviceIntent);
    }

}
