/*
 * Supplies two fixed pages to a ViewPager: position 0 is the GIF grid fragment, and the other
 * position is the quotes list, with matching tab titles.
 */
package dream.my.GoodMorningGIF.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import dream.my.GoodMorningGIF.fragment.GifsListFragment;
import dream.my.GoodMorningGIF.fragment.MessagesListFragment;

public class PagerAdapter extends FragmentPagerAdapter {

    public PagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {


        // getCount returns 2, so the else branch serves only position 1.
        if (position == 0) {
            return new GifsListFragment();
        } else {
            return new MessagesListFragment();
        }
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {

        return position == 0 ? "Gifs List" : "Quotes";
    }
}
