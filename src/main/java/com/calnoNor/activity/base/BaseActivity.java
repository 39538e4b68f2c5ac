/*
 * Base for the app's activities. It supplies a one-field form layout and a progress dialog that
 * subclasses show and dismiss.
 */
package com.calnoNor.activity.base;

import android.app.ProgressDialog;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.calnoNor.R;

import java.util.function.Consumer;

public class BaseActivity extends AppCompatActivity {
    private ProgressDialog waitingDialog;

    protected void initActionbar(int titleId) {
        getActionBar().setTitle(titleId);
    }

    /**
     * Replaces the content view, so a subclass calls this instead of setContentView. Submit passes
     * the field's current text, which may be empty.
     */
    protected void initForm(int titleId, int hintId, Consumer<String> onSubmit) {
        setContentView(R.layout.activity_form);
        initActionbar(titleId);
        EditText field = findViewById(R.id.formET);
        field.setHint(hintId);
        findViewById(R.id.formSubmitBtn).setOnClickListener(v -> onSubmit.accept(field.getText().toString()));
    }

    protected void showWaitingDialog() {
        waitingDialog = ProgressDialog.show(this, null, null);
    }

    /**
     * Does nothing if showWaitingDialog was never called.
     */
    protected void dismissWaitingDialog() {
        if (waitingDialog != null)
            waitingDialog.dismiss();
    }
}
