/*
 * Backs a ViewPager2 with a caller-owned list of ready fragments. createFragment returns the
 * stored instance at that index, and the page count follows the size of that same list, which is
 * kept by reference rather than copied.
 */
package app.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;

public class FragmentListAdapter extends FragmentStateAdapter {

    public ArrayList<Fragment> fragments;

    public FragmentListAdapter(FragmentActivity activity, ArrayList<Fragment> fragments) {
        super(activity);
        this.fragments = fragments;
    }

    @Override
    public Fragment createFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
