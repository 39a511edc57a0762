/*
 * Custom RelativeLayout that inflates a tab strip above a ViewPager and, once given a
 * FragmentManager, fills the pager with scene pages and links the tabs to them. The constructor
 * inflates and looks up the views, and setFragmentManager must be called afterwards before any
 * page can show. The tab list built there holds one live-room page.
 */
package com.melsafen.yl.activity.chat;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import app.chat.v4.DefaultChatFragment;
import app.core.main.chat.v4.LiveRoomFragment;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.tabs.TabLayout;
import com.tencent.qcloud.tim.tuikit.live.R;

import java.util.ArrayList;
import java.util.List;

public class ScenesLayout extends RelativeLayout {

    public Context context;
    public TabLayout tabLayout;
    public ViewPager viewPager;

    public ScenesLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This two-argument constructor is the one used when the layout is inflated from XML.
        initView(context);
    }

    public final void initView(Context context) {
        this.context = context;
        inflate(context, R.layout.live_layout_scenes, this);
        tabLayout = findViewById(R.id.live_scenes_tab);
        viewPager = findViewById(R.id.live_scenes_pager);

    }

    public void setFragmentManager(FragmentManager fragmentManager) {
        // Each SceneTab pairs a fragment with its tab title, and the adapter serves both by
        // position.
        List<SceneTab> tabs = new ArrayList<>();
        tabs.add(new SceneTab(new LiveRoomFragment(), getResources().getString(R.string.live_scenes_live_room)));
        ScenesPagerAdapter pagerAdapter = new ScenesPagerAdapter(fragmentManager, tabs);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.commit();
        viewPager.setAdapter(pagerAdapter);
        // setupWithViewPager builds the tabs from the adapter's page titles, so the adapter must
        // be set first.
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * Plain holder; its fragment is created once in setFragmentManager and returned by getItem for
     * that position.
     */
    public static class SceneTab {

        public SceneTab(DefaultChatFragment fragment, String title) {
            this.fragment = fragment;
            this.title = title;
        }

        public DefaultChatFragment fragment;
        public String title;
    }

    public static class ScenesPagerAdapter extends FragmentPagerAdapter {

        public List<SceneTab> tabs;

        public ScenesPagerAdapter(FragmentManager fm, List<SceneTab> tabs) {
            // Behavior 1 is FragmentPagerAdapter's BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only
            // the visible page reaches the resumed state.
            super(fm, 1);
            this.tabs = tabs;
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the same fragment instance on each call instead of creating a new one; a
            // position past the end of the list throws IndexOutOfBoundsException.
            return tabs.get(position).fragment;
        }

        @Override
        public int getCount() {
            return tabs.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabs.get(position).title;
        }
    }
}
