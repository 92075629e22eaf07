/*
 * Collects a recovery e-mail address and checks it in two steps: it must not be empty, and it must
 * match Android's e-mail pattern. Each failure shows its own toast and keeps the screen open. A
 * valid address is stored together with two flags in the shared settings. The screen then opens
 * the installed-apps list and finishes, so Back does not return to it.
 */
package com.melverio.app.AppLocks.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.melverio.app.AppLocks.R;
import com.melverio.app.AppLocks.SharedPrefrences.AppPrefs;

/**
 * Recovery e-mail step, shown once after the first pattern is set.
 */
public class EmailActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_email);
        final EditText emailText = findViewById(R.id.email);
        findViewById(R.id.submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The input is trimmed first, so an entry of only spaces counts as empty and gets
                // the first message rather than the format one.
                String email = emailText.getText().toString().trim();
                if (email.isEmpty()) {
                    Toast.makeText(EmailActivity.this, "Please enter your e-mail", Toast.LENGTH_SHORT).show();
                } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                    Toast.makeText(EmailActivity.this, "Please enter a valid e-mail", Toast.LENGTH_SHORT).show();
                } else {
                    // Each putData call is its own edit, so the address and both flags are written
                    // one after another, all before the next screen starts.
                    AppPrefs prefs = AppPrefs.getInstance(EmailActivity.this);
                    prefs.putData("email", email);
                    prefs.putData("isEmail", true);
                    prefs.putData("isEmailActivityShow", true);
                    startActivity(new Intent(EmailActivity.this, InstalledApps.class));
                    finish();
                }
            }
        });
    }
}
