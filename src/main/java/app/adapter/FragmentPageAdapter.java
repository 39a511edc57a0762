/*
 * A ViewPager2 adapter that serves pages from a caller-supplied list of fragments, returning the
 * fragment at each index and reporting zero pages when the list is null. The titles array is
 * accepted but not stored.
 */
package app.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

public class FragmentPageAdapter extends FragmentStateAdapter {

    public List<Fragment> fragments;


    public FragmentPageAdapter(FragmentActivity fragmentActivity,
                           List<Fragment> fragments,
                           String[] titles) {
        super(fragmentActivity);
        this.fragments = fragments;
    }



    @Override
    public Fragment createFragment(int i) {
        return fragments.get(i);
    }

    @Override
    public int getItemCount() {
        return fragments != null ? fragments.size() : 0;
    }

}
