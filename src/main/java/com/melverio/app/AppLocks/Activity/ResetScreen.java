/*
 * Asks for the current four-digit PIN on a keypad with four progress dots. Only when the PIN
 * matches the stored password does it offer a dialog that leads to PIN setup or to pattern setup.
 * Digits build up in codeString, every key press redraws the dots, and the fourth digit triggers
 * the check. A wrong PIN empties the entry so the user starts over.
 */
package com.melverio.app.AppLocks.Activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melverio.app.AppLocks.R;
import com.melverio.app.AppLocks.SharedPrefrences.AppPrefs;

import java.util.List;

/**
 * Changing the lock: the current password first, then a choice between a new PIN (StartScreen) and
 * a pattern (PatternStartActivity).
 */
public class ResetScreen extends AppCompatActivity {

    private static final int MAX_LENGTH = 4;
    /**
     * The order of the items matters: index 0 opens PIN setup and any other index opens pattern
     * setup.
     */
    private static final String[] LOCKS = {"PIN", "Pattern"};
    @BindViews({R.id.btn000, R.id.btn111, R.id.btn222, R.id.btn333, R.id.btn444, R.id.btn555,
            R.id.btn666, R.id.btn777, R.id.btn888, R.id.btn999, R.id.btn_clear11})
    List<View> btnNumPads;
    @BindViews({R.id.dot_111, R.id.dot_222, R.id.dot_333, R.id.dot_444})
    List<ImageView> dots;
    /**
     * Holds the digits entered so far, between zero and four characters, and is reset to empty
     * after a wrong attempt.
     */
    private String codeString = "";
    private AppPrefs prefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_screen);
        ButterKnife.bind(this);
        prefs = AppPrefs.getInstance(this);
    }

    @OnClick(R.id.btn_clear11)
    public void onClear() {
        // Clear does nothing on an empty entry, so the substring end never drops below zero.
        if (codeString.length() > 0) {
            codeString = codeString.substring(0, codeString.length() - 1);
            setDotImagesState();
        }
    }

    @OnClick({R.id.btn000, R.id.btn111, R.id.btn222, R.id.btn333, R.id.btn444, R.id.btn555, R.id.btn666, R.id.btn777, R.id.btn888, R.id.btn999})
    public void onClick(Button button) {
        // btnNumPads holds the digit keys in order, so a key's index is its digit.
        codeString = codeString + btnNumPads.indexOf(button);
        setDotImagesState();
        // The check runs only when the entry is exactly four digits long. For example, keys 1, 2,
        // 3, 4 build "1234", which is compared with the stored password using "" as the default.
        // With no password saved, no four-digit entry can match.
        if (codeString.length() == MAX_LENGTH) {
            if (codeString.equals(prefs.getData("password", ""))) {
                new AlertDialog.Builder(this)
                        .setTitle("Choose a lock")
                        .setItems(LOCKS, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // which is the index of the tapped item in LOCKS: 0 gives
                                // StartScreen and 1 gives PatternStartActivity.
                                Class<?> setup = which == 0 ? StartScreen.class : PatternStartActivity.class;
                                startActivity(new Intent(ResetScreen.this, setup));
                                // Finishing here takes this screen off the back stack, so leaving
                                // the setup screen does not return to the PIN check.
                                finish();
                            }
                        })
                        .show();
            } else {
                // On a wrong PIN the entry is emptied and the dots are redrawn, so every dot shows
                // as empty again.
                Toast.makeText(this, "Wrong Password", Toast.LENGTH_SHORT).show();
                codeString = "";
                setDotImagesState();
            }
        }
    }

    /**
     * Dot i is filled when i is below the entry length. With "12", dots 0 and 1 are enabled and
     * dots 2 and 3 are disabled.
     */
    private void setDotImagesState() {
        for (int i = 0; i < MAX_LENGTH; i++) {
            dots.get(i).setImageResource(i < codeString.length() ? R.drawable.dot_enable : R.drawable.dot_disable);
        }
    }
}
