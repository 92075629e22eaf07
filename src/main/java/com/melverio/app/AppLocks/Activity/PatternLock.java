package com.melverio.app.AppLocks.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.andrognito.patternlockview.PatternLockView;
import com.andrognito.patternlockview.listener.PatternLockViewListener;
import com.andrognito.patternlockview.utils.PatternLockUtils;
import com.melverio.app.AppLocks.R;
import com.melverio.app.AppLocks.Service.MyAppService;
import com.melverio.app.AppLocks.SharedPrefrences.AppPrefs;

import java.util.List;

/**
 * Pattern lock screen that MyAppService opens over a locked app, named by the "pack" extra. The
 * stored PATTERN_CODE lets that app through; any other pattern keeps it locked.
 */
public class PatternLock extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pattern_start);
        final String savedPattern = AppPrefs.getInstance(this).getData("PATTERN_CODE", "");
        final TextView title = findViewById(R.id.profile_name);
        final PatternLockView patternLockView = findViewById(R.id.patter_lock_view);
        patternLockView.setDotCount(3);
        patternLockView.addPatternLockListener(new PatternLockViewListener() {
            @Override
            public void onStarted() {
            }

            @Override
            public void onProgress(List<PatternLockView.Dot> progressPattern) {
            }

            @Override
            public void onComplete(List<PatternLockView.Dot> pattern) {
                if (PatternLockUtils.patternToString(patternLockView, pattern).equals(savedPattern)) {
                    MyAppService.unlock_pack = getIntent().getStringExtra("pack");
                    finish();
                } else {
                    title.setText("Wrong Pattern");
                    pattern.clear();
                }
            }

            @Override
            public void onCleared() {
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The service stopped itself when it opened this screen; it starts again and locks anew.
        MyAppService.lockVisible = false;
        startService(new Intent(this, MyAppService.class));
    }
}
