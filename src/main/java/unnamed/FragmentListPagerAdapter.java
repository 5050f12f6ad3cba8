/*
 * Pager adapter backed by a caller-supplied list of fragments. The list reference is kept, so
 * count and items follow later changes to that list.
 */
package unnamed;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class FragmentListPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;

    public FragmentListPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override public int getCount() {return fragments.size();}



    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }



    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE marks every page position as unknown after notifyDataSetChanged, so the
        // pager requests items again instead of keeping the old ones.
        return POSITION_NONE;
    }
}
