/*
 * Sets a new unlock pattern on a 3x3 grid in two passes: the first completed drawing is kept if it
 * is long enough, and the second must match it exactly. On a match the pattern string is written
 * to preferences under PATTERN_CODE. The flow then moves to EmailActivity or InstalledApps
 * depending on a stored flag, and this activity finishes. isFirstPass and first_pattern carry the
 * state between the two onComplete calls.
 */
package com.melverio.app.AppLocks.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.andrognito.patternlockview.PatternLockView;
import com.andrognito.patternlockview.listener.PatternLockViewListener;
import com.andrognito.patternlockview.utils.PatternLockUtils;
import com.melverio.app.AppLocks.R;
import com.melverio.app.AppLocks.SharedPrefrences.AppPrefs;

import java.util.List;

public class PatternStartActivity extends AppCompatActivity {

    private PatternLockView mPatternLockView;
    TextView promptText;
    /**
     * Preference key under which the confirmed pattern string is stored.
     */
    String Save_pattern_key ="PATTERN_CODE";
    String save_pattern ="";
    String final_pattern = "";
    String first_pattern ="";
    /**
     * isFirstPass stays false until a first drawing passes the length check, and nothing resets
     * it, so after a mismatch the user keeps confirming against the same first pattern.
     */
    boolean isFirstPass = false,isEmail;
    AppPrefs prefs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pattern_start);
        prefs = AppPrefs.getInstance(this);
        save_pattern = prefs.getData(Save_pattern_key,"");
        isEmail = prefs.getData("isEmail", false);

        promptText = findViewById(R.id.profile_name);
        mPatternLockView = findViewById(R.id.patter_lock_view);
        mPatternLockView.setDotAnimationDuration(200);
        mPatternLockView.setPathEndAnimationDuration(200);
        // The grid is 3 by 3; the length checks below treat the length of the string from
        // patternToString as the number of dots joined.
        mPatternLockView.setDotCount(3);

        mPatternLockView.addPatternLockListener(new PatternLockViewListener() {
            @Override
            public void onStarted() {

            }

            @Override
            public void onProgress(List<PatternLockView.Dot> progressPattern) {
                promptText.setText("Release finger when done");
            }

            @Override
            public void onComplete(List<PatternLockView.Dot> pattern) {
                promptText.setText("Set Pattern");
                if (!isFirstPass){
                    first_pattern = PatternLockUtils.patternToString(mPatternLockView,pattern);
                    // For example, joining three dots gives a three-character string, which is
                    // rejected here; isFirstPass stays false, so the next drawing is again treated
                    // as a first pass.
                    if (first_pattern.length() < 4){
                        promptText.setText("please connect al least 4 dots");
                        pattern.clear();
                    }else {
                        first_pattern = PatternLockUtils.patternToString(mPatternLockView,pattern);
                        isFirstPass = true;
                        pattern.clear();
                        promptText.setText("Confirm Pattern");
                    }

                }else {
                    final_pattern = PatternLockUtils.patternToString(mPatternLockView,pattern);

                    // The comparison is exact string equality, so the same dots joined in a
                    // different order count as a different pattern.
                    if (first_pattern.equals(final_pattern)){
                        if ( final_pattern.length() < 4){
                            promptText.setText("Please connect al least 4 dots");
                            pattern.clear();
                        }else {
                            promptText.setText("");
                            // This line runs only after two matching drawings of at least four
                            // dots, so it stores a pattern of four or more characters.
                            prefs.putData(Save_pattern_key, final_pattern);
                            pattern.clear();
                            prefs.putData("DefaultValue",5);
                            prefs.getData("DefaultValue",0);
                            boolean isHomeActivityShow = prefs.getData("isEmailActivityShow", false);

                            // When the stored flag is false or missing, the user goes to
                            // EmailActivity; otherwise straight to InstalledApps.
                            if (!isHomeActivityShow) {

                                    Intent skip = new Intent(PatternStartActivity.this, EmailActivity.class);
                                    startActivity(skip);

                            }else {
                                Intent homeActivity = new Intent(PatternStartActivity.this, InstalledApps.class);
                                startActivity(homeActivity);
                            }
                            // Finishing removes this screen, so back navigation does not return to
                            // pattern setup.
                            finish();
                        }
                    }else {
                        pattern.clear();
                        promptText.setText("Wrong Pattern");
                    }

                }

            }

            @Override
            public void onCleared() {
            }
        });

    }
}
