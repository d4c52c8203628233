package com.brivivel.android.app.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.inputmethod.EditorInfo;

import com.brivivel.android.app.BrivivelApplication;
import com.brivivel.android.app.R;
import com.brivivel.android.app.widget.FloatLabelEditText;

/**
 * Asks for the hub's access code and keeps it for the next calls; the screen that needed it is
 * then tried again by the user.
 */
public class AccessCodeActivity extends AppCompatActivity {
    private FloatLabelEditText accessCode;

    public static Intent intent(Context context) {
        return new Intent(context, AccessCodeActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_access_code);
        accessCode = (FloatLabelEditText) findViewById(R.id.access_code);
        accessCode.getEditText().setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                submit();
                return true;
            }
            return false;
        });
        findViewById(R.id.access_code_submit).setOnClickListener(v -> submit());
    }

    final void submit() {
        String code = accessCode.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            accessCode.setError(getString(R.string.please_enter_event_id));
            return;
        }
        ((BrivivelApplication) getApplication()).getAppStageComponent().appSettingsProvider().setAccessCode(code);
        setResult(RESULT_OK);
        finish();
    }
}
