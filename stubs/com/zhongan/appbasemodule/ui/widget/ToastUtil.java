// Stand-in for the base library's toast helper, which can't be had: a short toast with an icon above its text.
package com.zhongan.appbasemodule.ui.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.TextView;
import android.widget.Toast;

public class ToastUtil {

    public static void showShortToast(Context context, String text, Drawable icon) {
        Toast toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
        TextView view = new TextView(context);
        view.setText(text);
        view.setCompoundDrawablesWithIntrinsicBounds(null, icon, null, null);
        toast.setView(view);
        toast.show();
    }
}
