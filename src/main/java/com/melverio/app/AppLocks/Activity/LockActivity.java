package com.melverio.app.AppLocks.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melverio.app.AppLocks.R;
import com.melverio.app.AppLocks.Service.MyAppService;
import com.melverio.app.AppLocks.SharedPrefrences.AppPrefs;

import java.util.List;

/**
 * PIN lock screen that MyAppService opens over a locked app, named by the "pack" extra. The stored
 * password lets that app through; anything else keeps it locked.
 */
public class LockActivity extends AppCompatActivity {

    private static final int MAX_LENGTH = 4;
    @BindViews({R.id.btn0, R.id.btn1, R.id.btn2, R.id.btn3, R.id.btn4, R.id.btn5,
            R.id.btn6, R.id.btn7, R.id.btn8, R.id.btn9, R.id.btn_clear})
    List<View> btnNumPads;
    @BindViews({R.id.dot_1, R.id.dot_2, R.id.dot_3, R.id.dot_4})
    List<ImageView> dots;
    private String codeString = "";
    private AppPrefs prefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lock);
        ButterKnife.bind(this);
        prefs = AppPrefs.getInstance(this);
    }

    @OnClick(R.id.btn_clear)
    public void onClear() {
        if (codeString.length() > 0) {
            codeString = codeString.substring(0, codeString.length() - 1);
            setDotImagesState();
        }
    }

    @OnClick({R.id.btn0, R.id.btn1, R.id.btn2, R.id.btn3, R.id.btn4, R.id.btn5, R.id.btn6, R.id.btn7, R.id.btn8, R.id.btn9})
    public void onClick(Button button) {
        // btnNumPads holds the digit keys in order, so a key's index is its digit.
        codeString = codeString + btnNumPads.indexOf(button);
        setDotImagesState();
        if (codeString.length() == MAX_LENGTH) {
            if (codeString.equals(prefs.getData("password", ""))) {
                MyAppService.unlock_pack = getIntent().getStringExtra("pack");
                finish();
            } else {
                findViewById(R.id.dot_layout).startAnimation(AnimationUtils.loadAnimation(this, R.anim.vibrate_anim));
                Toast.makeText(this, "Wrong Password", Toast.LENGTH_SHORT).show();
                codeString = "";
                setDotImagesState();
            }
        }
    }

    private void setDotImagesState() {
        for (int i = 0; i < MAX_LENGTH; i++) {
            dots.get(i).setImageResource(i < codeString.length() ? R.drawable.dot_enable : R.drawable.dot_disable);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The service stopped itself when it opened this screen; it starts again and locks anew.
        MyAppService.lockVisible = false;
        startService(new Intent(this, MyAppService.class));
    }
}
