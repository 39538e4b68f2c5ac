/*
 * Dialog fragment that shows the no-internet message with a single OK button that just dismisses
 * it.
 */
package com.calnoNor.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

import com.calnoNor.R;

public class InternetCheckerDialog extends DialogFragment {
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity()).setMessage(R.string.internetExceptionMessage).setPositiveButton(R.string.ok, null).create();
    }
}
