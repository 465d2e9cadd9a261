// Stand-in for the base library's activity, which can't be had: a support FragmentActivity with the app's
// own action bar (left items, title, right items) above the content.
package com.zhongan.appbasemodule.ui;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ActivityBase extends FragmentActivity {

    private LinearLayout actionBar;
    private TextView titleView;

    @Override
    public void setContentView(int layoutResID) {
        setContentView(getLayoutInflater().inflate(layoutResID, null));
    }

    @Override
    public void setContentView(View view) {
        actionBar = new LinearLayout(this);
        actionBar.setVisibility(View.GONE);
        titleView = new TextView(this);
        actionBar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(actionBar);
        root.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        super.setContentView(root);
    }

    public void showActionBar(boolean show) {
        actionBar.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void setActionBarTitle(String title) {
        titleView.setText(title);
    }

    public void setActionBarPanel(ActionBarPanel.BasePanelAdapter left, ActionBarPanel.BasePanelAdapter right,
                                  ActionBarPanel.BasePanelAdapter.onItemClickListener listener) {
        // left items go before the title, right items after it
        for (int i = 0; left != null && i < left.items.size(); i++) {
            actionBar.addView(item(left, i, listener), i);
        }
        for (int i = 0; right != null && i < right.items.size(); i++) {
            actionBar.addView(item(right, i, listener));
        }
    }

    private static View item(ActionBarPanel.BasePanelAdapter adapter, int index,
                             ActionBarPanel.BasePanelAdapter.onItemClickListener listener) {
        View item = adapter.items.get(index);
        item.setOnClickListener(v -> listener.onItemClick(adapter.type, adapter, v, index));
        return item;
    }
}
