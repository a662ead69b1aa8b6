package com.solretix.a;

import ag.app.android.R;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

/**
 * The 3-D Secure native challenge screen: the challenge input with its submit and resend buttons,
 * two sections that open and close from their headers, and a progress view shown while a reply is
 * processed. The answer goes back to the screen that opened it.
 */
public class setTextLocales extends Activity {
    public static final String EXTRA_UI_TYPE = "uiType";
    public static final String EXTRA_INFO = "challengeInfo";
    public static final String EXTRA_HELP = "challengeHelp";
    public static final String EXTRA_CHALLENGE_DATA = "challengeData";

    public static int getUiType;
    public static int getThreeDSRequestorAppURL;

    /** The screen as the context for the keyboard request. */
    public Reference<Context> keyboardContext;

    private EditText input;
    private setHyphenationFrequency submit;
    private Button resend;
    private View progress;
    private TextView infoLabel;
    private TextView infoText;
    private TextView helpLabel;
    private TextView helpText;
    /** "01" is a text challenge. */
    private String uiType;
    /** The submit button is locked while a reply is processed. */
    private boolean lockSubmit = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.challenge_native_activity);
        keyboardContext = new WeakReference<Context>(this);
        Intent intent = getIntent();
        uiType = intent.hasExtra(EXTRA_UI_TYPE) ? intent.getStringExtra(EXTRA_UI_TYPE) : "01";
        input = findViewById(R.id.challenge_input);
        submit = findViewById(R.id.challenge_submit);
        resend = findViewById(R.id.challenge_resend);
        progress = findViewById(R.id.challenge_progress);
        infoLabel = findViewById(R.id.challenge_info_label);
        infoText = findViewById(R.id.challenge_info_text);
        helpLabel = findViewById(R.id.challenge_help_label);
        helpText = findViewById(R.id.challenge_help_text);
        infoText.setText(intent.getStringExtra(EXTRA_INFO));
        helpText.setText(intent.getStringExtra(EXTRA_HELP));

        infoLabel.setOnClickListener(new ChallengeInfoToggle(this));
        helpLabel.setOnClickListener(new ChallengeHelpToggle(this));
        input.setOnFocusChangeListener(new ChallengeInputFocusListener(this));
        findViewById(R.id.challenge_cancel).setOnClickListener(new ChallengeCancelListener(this));
        submit.setOnClickListener(v -> {
            new ChallengeLockTask(this).run();
            setResult(RESULT_OK, new Intent().putExtra(EXTRA_CHALLENGE_DATA, input.getText().toString()));
            finish();
        });
        resend.setOnClickListener(v -> {
            setResult(RESULT_FIRST_USER);
            finish();
        });
    }

    public static EditText getInput(setTextLocales screen) {
        return screen.input;
    }

    public static setHyphenationFrequency getSubmitButton(setTextLocales screen) {
        return screen.submit;
    }

    public static View getHelpText(setTextLocales screen) {
        return screen.helpText;
    }

    /** Cancels the challenge. */
    public static void cancel(setTextLocales screen) {
        screen.setResult(RESULT_CANCELED);
        screen.finish();
    }

    public static String getChallengeUiType(setTextLocales screen) {
        return screen.uiType;
    }

    public static View getResendButton(setTextLocales screen) {
        return screen.resend;
    }

    public static TextView getHelpLabel(setTextLocales screen) {
        return screen.helpLabel;
    }

    public static View getInfoText(setTextLocales screen) {
        return screen.infoText;
    }

    public static View getProgress(setTextLocales screen) {
        return screen.progress;
    }

    public static TextView getInfoLabel(setTextLocales screen) {
        return screen.infoLabel;
    }

    public static boolean isSubmitLocked(setTextLocales screen) {
        return screen.lockSubmit;
    }
}
