/*
 * Shows a modal consent dialog whose agree button runs the caller's listener instead of closing
 * the dialog by itself.
 */
package com.telnotor.xiao.danquestion.utils;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.view.View;

public class DialogUtils {
    public static Dialog show(Context context, String title, View.OnClickListener listener) {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage("请阅读并同意《用户协议》和《隐私政策》。")
                .setPositiveButton("同意", null)
                .setCancelable(false)
                .show();
        // The buttons exist only after show(), so the listener is attached here; replacing the
        // click handler skips the automatic dismiss, and the listener must close the dialog.
        // Because setCancelable(false) also blocks Back, there is no other way out.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(listener);
        return dialog;
    }
}
