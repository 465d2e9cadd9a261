// Stand-in for the base library's action bar panels, which can't be had: the items of one side of the bar.
package com.zhongan.appbasemodule.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class ActionBarPanel {

    public enum PanelType {
        LEFT, RIGHT
    }

    public static class BasePanelAdapter {

        final Context context;
        final PanelType type;
        // indexed in insertion order; hidden until showItem
        final List<View> items = new ArrayList<>();

        public BasePanelAdapter(Context context, PanelType type) {
            this.context = context;
            this.type = type;
        }

        public void addPanelItem(Drawable drawable, String text) {
            TextView item = new TextView(context);
            item.setText(text);
            item.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            item.setVisibility(View.GONE);
            items.add(item);
        }

        public void showItem(int index, boolean show) {
            items.get(index).setVisibility(show ? View.VISIBLE : View.GONE);
        }

        public interface onItemClickListener {
            void onItemClick(PanelType type, BasePanelAdapter adapter, View view, int index);
        }
    }
}
