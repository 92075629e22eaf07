/*
 * Collects a four-digit PIN twice from an on-screen keypad, saves it once both entries match, and
 * then opens the installed-apps screen. Each digit press runs onClick, which appends the digit
 * through getStringCode, and the clear button runs onClear, which removes one digit;
 * setDotImagesState then shows one lit dot per entered digit. The isFirstPass flag splits the flow
 * into two stages: the first full code goes to pass1, and each later full code is compared with
 * it.
 */
package com.melverio.app.AppLocks.Activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melverio.app.AppLocks.R;
import com.melverio.app.AppLocks.Service.MyAppService;
import com.melverio.app.AppLocks.SharedPrefrences.AppPrefs;

import java.util.List;

public class StartScreen extends AppCompatActivity {

    private static final String TRUE_CODE = "0000";
    private static final int MAX_LENGTH = 4;
    static String pswd = "";
    static String npswd = "";
    @BindViews({R.id.btn00, R.id.btn11, R.id.btn22, R.id.btn33, R.id.btn44, R.id.btn55,
            R.id.btn66, R.id.btn77, R.id.btn88, R.id.btn99, R.id.btn_clear1})
    List<View> btnNumPads;
    @BindViews({R.id.dot_11, R.id.dot_22, R.id.dot_33, R.id.dot_44})
    List<ImageView> dots;
    @BindView(R.id.textView)
    TextView textView;
    /**
     * Digits entered in the current stage. Reaching MAX_LENGTH triggers the stage check in
     * onClick, which moves this value to pass1 or clears it, so it never grows past the four dots.
     */
    private String codeString = "";
    private String pass1;
    /**
     * False while the first entry is collected. It becomes true once the first code is accepted
     * and is never reset, so after a mismatch the user retries only the confirmation, against the
     * same pass1.
     */
    boolean isFirstPass = false;
    private AppPrefs prefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_screen);
        ButterKnife.bind(this);
        prefs = AppPrefs.getInstance(this);
    }


    @OnClick(R.id.btn_clear1)
    public void onClear() {
        if (codeString.length() > 0) {
            codeString = removeLastChar(codeString);
            pswd = removeLastCharpswd(pswd);
            setDotImagesState();
        }
    }

    @OnClick({R.id.btn00, R.id.btn11, R.id.btn22, R.id.btn33, R.id.btn44, R.id.btn55, R.id.btn66, R.id.btn77, R.id.btn88, R.id.btn99})
    public void onClick(Button button) {
        getStringCode(button.getId());
        // A full code is handled only at exactly MAX_LENGTH. For example, entering 1,2,3,4 stores
        // "1234" in pass1 and clears the entry; entering 1,2,3,4 again then saves the PIN.
        if (codeString.length() == MAX_LENGTH) {

            if(!isFirstPass){
                pass1 = codeString;
                textView.setText("Confirm Password");
                codeString = "";
                resetDotImagesState();
                isFirstPass = true;
            }
            else {
                String pass2 = codeString;
                // The codes hold only digits, so ignoring case matches exactly what equals would.
                // On a mismatch such as "1235" against "1234", only the entry is cleared, so the
                // next four digits are checked against "1234" again.
                if(pass2.equalsIgnoreCase(pass1)){
                    prefs.putData("password", pass2);
                    prefs.putData("status", true);
                    // MyAppService opens LockActivity for DefaultValue 1.
                    prefs.putData("DefaultValue", 1);
                    Intent intent = new Intent(StartScreen.this, InstalledApps.class);
                    startActivity(intent);
                    // Finishing this activity also triggers onDestroy, which starts MyAppService.
                    finish();

                }else{
                    Toast.makeText(this, "password not matched", Toast.LENGTH_SHORT).show();
                    shakeAnimation();
                    codeString = "";
                    resetDotImagesState();
                }
            }


        } else if (codeString.length() > MAX_LENGTH) {
        }

        // Runs after every digit, including after a reset. With an empty codeString all four dots
        // show as disabled; after a match all four show as enabled just before the screen closes.
        setDotImagesState();


    }

    private void shakeAnimation() {
        Animation shake = AnimationUtils.loadAnimation(this, R.anim.vibrate_anim);
        findViewById(R.id.dot_layout1)
                .startAnimation(shake);

        Toast.makeText(this, "Wrong Password", Toast.LENGTH_SHORT)
                .show();
    }

    /**
     * Maps a digit button ID to its character and appends it to both codeString and pswd. Any
     * other ID, such as the clear button's, changes nothing.
     */
    private void getStringCode(int buttonId) {

        switch (buttonId) {
            case R.id.btn11:
                codeString = codeString + "1";
                pswd = pswd + "1";
                break;
            case R.id.btn22:
                codeString = codeString + "2";
                pswd = pswd + "2";
                break;
            case R.id.btn33:
                codeString = codeString + "3";
                pswd = pswd + "3";
                break;
            case R.id.btn44:
                codeString = codeString + "4";
                pswd = pswd + "4";
                break;
            case R.id.btn55:
                codeString = codeString + "5";
                pswd = pswd + "5";
                break;
            case R.id.btn66:
                codeString = codeString + "6";
                pswd = pswd + "6";
                break;
            case R.id.btn77:
                codeString = codeString + "7";
                pswd = pswd + "7";
                break;
            case R.id.btn88:
                codeString = codeString + "8";
                pswd = pswd + "8";
                break;
            case R.id.btn99:
                codeString = codeString + "9";
                pswd = pswd + "9";
                break;
            case R.id.btn00:
                codeString = codeString + "0";
                pswd = pswd + "0";
                break;

            default:
                break;

        }

    }

    private void resetDotImagesState() {
        for (int j = 0; j < MAX_LENGTH; j++) {
            dots.get(j).setImageResource(R.drawable.dot_disable);
        }
    }

    /**
     * Enables the first codeString.length() dots and disables the rest. For example, with "12",
     * dots 0 and 1 are enabled and dots 2 and 3 are disabled. The length must not exceed the four
     * dots, or dots.get throws.
     */
    private void setDotImagesState() {
        for (int i = 0; i < codeString.length(); i++) {

            dots.get(i).setImageResource(R.drawable.dot_enable);
        }

        if (codeString.length() < MAX_LENGTH) {
            for (int j = codeString.length(); j < MAX_LENGTH; j++) {
                dots.get(j).setImageResource(R.drawable.dot_disable);
            }
        }

    }

    private String removeLastChar(String s) {
        return (s == null || s.length() == 0)
                ? s
                : (s.substring(0, s.length() - 1));
    }

    private String removeLastCharpswd(String s) {
        return (s == null || s.length() == 0)
                ? s
                : (s.substring(0, s.length() - 1));
    }
    /**
     * Writes is_pass true to a private preferences file named PASS_CODE, which is separate from
     * the store behind AppPrefs; apply saves it asynchronously.
     */
    private void setIsPass() {
        SharedPreferences sharedPreferences =
                getSharedPreferences("PASS_CODE", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("is_pass", true);
        editor.apply();

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Runs on any destroy, such as backing out mid-entry, and not only after a successful
        // setup, so the service is started in every case; lockVisible is cleared first.
        MyAppService.lockVisible = false;
        startService(new Intent(StartScreen.this, MyAppService.class));
    }
}
