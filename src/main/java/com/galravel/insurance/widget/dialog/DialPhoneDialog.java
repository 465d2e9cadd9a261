/*
 * Dialog fragment that shows a phone number given to create. Its positive button opens the dialer
 * prefilled with that number without placing the call, and its negative button only closes the
 * dialog.
 */
package com.galravel.insurance.widget.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;

/**
 * Shows a phone number; its call button opens the dialer with it.
 */
public class DialPhoneDialog extends DialogFragment {

    private static final String TAG = DialPhoneDialog.class.getSimpleName();
    private static final String KEY_PHONE = "phone";

    /**
     * Use this instead of the constructor: the number travels in the arguments Bundle, which the
     * fragment manager restores when it recreates the fragment, whereas a field would be lost.
     */
    public static DialPhoneDialog create(String phone) {
        DialPhoneDialog dialog = new DialPhoneDialog();
        Bundle args = new Bundle();
        args.putString(KEY_PHONE, phone);
        dialog.setArguments(args);
        return dialog;
    }

    public void show(FragmentManager manager) {
        // Tags the fragment with the class's simple name.
        show(manager, TAG);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A dialog built without create has no arguments, so getArguments returns null and this
        // line throws.
        final String phone = getArguments().getString(KEY_PHONE);
        return new AlertDialog.Builder(getActivity())
                .setMessage(phone)
                .setPositiveButton("呼叫", (dialog, which) ->
                        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone))))
                .setNegativeButton("取消", null)
                .create();
    }
}
