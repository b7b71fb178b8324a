/*
 * Supplies fragments from a list the adapter owns to a pager run by the given activity's support
 * fragment manager. setFragments copies the new fragments in and refreshes. Because
 * getItemPosition returns POSITION_NONE, each refresh makes the pager drop its current pages and
 * ask getItem for them again.
 */
package app.adapter;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class ActivityTabAdapter extends FragmentStatePagerAdapter {

    public List<Fragment> fragments = new ArrayList<>();

    public ActivityTabAdapter(AppCompatActivity homeActivity) {
        super(homeActivity.getSupportFragmentManager());
        notifyDataSetChanged();
    }

    public void setFragments(List<Fragment> newFragments) {
        fragments.clear();
        fragments.addAll(newFragments);
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }
}
