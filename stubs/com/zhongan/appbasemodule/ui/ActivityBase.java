// Stand-in for the base library's activity, which can't be had: a support FragmentActivity with the app's
// own action bar (left panel, title, right panel) above the content.
package com.zhongan.appbasemodule.ui;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ActivityBase extends FragmentActivity {

    private LinearLayout actionBar;
    private LinearLayout leftPanel;
    private LinearLayout rightPanel;
    private TextView titleView;

    @Override
    public void setContentView(int layoutResID) {
        setContentView(getLayoutInflater().inflate(layoutResID, null));
    }

    @Override
    public void setContentView(View view) {
        actionBar = new LinearLayout(this);
        actionBar.setVisibility(View.GONE);
        leftPanel = new LinearLayout(this);
        titleView = new TextView(this);
        rightPanel = new LinearLayout(this);
        actionBar.addView(leftPanel);
        actionBar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        actionBar.addView(rightPanel);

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
        fillPanel(leftPanel, left, listener);
        fillPanel(rightPanel, right, listener);
    }

    private void fillPanel(LinearLayout panel, final ActionBarPanel.BasePanelAdapter adapter,
                           final ActionBarPanel.BasePanelAdapter.onItemClickListener listener) {
        panel.removeAllViews();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.items.size(); i++) {
            final int index = i;
            View item = adapter.items.get(i);
            item.setOnClickListener(v -> listener.onItemClick(adapter.type, adapter, v, index));
            panel.addView(item);
        }
    }
}
