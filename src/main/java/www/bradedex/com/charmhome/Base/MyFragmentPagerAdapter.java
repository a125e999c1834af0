/*
 * Serves a list of fragments to a ViewPager through FragmentPagerAdapter: getItem returns the
 * fragment at the page index and getCount the list size. channel is only stored and handed back by
 * getChannel.
 */
package www.bradedex.com.charmhome.Base;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/** Pages of fragments; channel names what the pages list (for the log only). */
public class MyFragmentPagerAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments;
    private final String channel;

    public MyFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments, String channel) {
        super(fm);
        // The caller's list is held as given, so later changes to it show up in getCount and
        // getItem.
        this.fragments = fragments;
        this.channel = channel;
    }

    @Override
    public Fragment getItem(int position) {
        // A position outside the list throws IndexOutOfBoundsException from List.get.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    public String getChannel() {
        return channel;
    }
}
