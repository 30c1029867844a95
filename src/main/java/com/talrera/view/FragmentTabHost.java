package com.talrera.view;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TabHost;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

/**
 * The home screen's bottom tabs: a TabHost that shows one fragment per tab in a container
 * (setup(context, fragmentManager, containerId), addTab(spec, class, args)). A tab's fragment is
 * added the first time its tab is chosen and then only hidden and shown, so it keeps its view
 * across tab switches (the tab fragments cache their views and get onHiddenChanged).
 */
public class FragmentTabHost extends TabHost implements TabHost.OnTabChangeListener {
    private final List<TabInfo> tabs = new ArrayList<>();
    private Context context;
    private FragmentManager manager;
    private int containerId;
    private OnTabChangeListener onTabChangeListener;
    private TabInfo lastTab;
    private boolean attached;

    private static final class TabInfo {
        final String tag;
        final Class<?> clss;
        final Bundle args;
        Fragment fragment;

        TabInfo(String tag, Class<?> clss, Bundle args) {
            this.tag = tag;
            this.clss = clss;
            this.args = args;
        }
    }

    public FragmentTabHost(Context context) {
        this(context, null);
    }

    public FragmentTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnTabChangedListener(this);
    }

    public void setup(Context context, FragmentManager manager, int containerId) {
        super.setup();
        this.context = context;
        this.manager = manager;
        this.containerId = containerId;
    }

    @Override
    public void setOnTabChangedListener(OnTabChangeListener l) {
        onTabChangeListener = l;
    }

    public void addTab(TabSpec spec, Class<?> clss, Bundle args) {
        // The tab's own content is an empty view: the fragment goes into the container.
        spec.setContent(tag -> new View(context));
        tabs.add(new TabInfo(spec.getTag(), clss, args));
        addTab(spec);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Fragments the manager kept (a re-created activity) are taken up; only the current tab's shows.
        FragmentTransaction ft = manager.beginTransaction();
        for (TabInfo tab : tabs) {
            if (tab.fragment == null) tab.fragment = manager.findFragmentByTag(tab.tag);
            if (tab.fragment != null && !tab.tag.equals(getCurrentTabTag()) && !tab.fragment.isHidden()) ft.hide(tab.fragment);
        }
        attached = true;
        lastTab = null;
        switchTo(getCurrentTabTag(), ft);
        ft.commit();
        manager.executePendingTransactions();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        attached = false;
    }

    @Override
    public void onTabChanged(String tabId) {
        if (attached) {
            FragmentTransaction ft = manager.beginTransaction();
            switchTo(tabId, ft);
            ft.commit();
        }
        if (onTabChangeListener != null) onTabChangeListener.onTabChanged(tabId);
    }

    /** Hides the last tab's fragment and shows the one of tabId, adding it the first time. */
    private void switchTo(String tabId, FragmentTransaction ft) {
        TabInfo next = null;
        for (TabInfo tab : tabs) if (tab.tag.equals(tabId)) next = tab;
        if (next == null || next == lastTab) return;
        if (lastTab != null && lastTab.fragment != null) ft.hide(lastTab.fragment);
        if (next.fragment == null) {
            next.fragment = manager.getFragmentFactory().instantiate(context.getClassLoader(), next.clss.getName());
            next.fragment.setArguments(next.args);
            ft.add(containerId, next.fragment, next.tag);
        } else {
            ft.show(next.fragment);
        }
        lastTab = next;
    }
}
