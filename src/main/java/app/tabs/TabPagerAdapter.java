package app.tabs;

import S1.l_2;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentFactory;
import androidx.viewpager2.adapter.FragmentStateAdapter;

/**
 * Pager with one page per entry in tabs. Each entry is the fully qualified class name of the
 * fragment shown on that page.
 */
public final class TabPagerAdapter extends FragmentStateAdapter {

    private final String[] tabs;
    private final FragmentFactory fragmentFactory;

    public TabPagerAdapter(final FragmentActivity activity, final String[] tabs) {
        super(activity);
        l_2.e(activity, "activity");
        l_2.e(tabs, "tabs");
        this.tabs = tabs;
        FragmentFactory factory = activity.getSupportFragmentManager().getFragmentFactory();
        l_2.d(factory, "getFragmentFactory(...)");
        this.fragmentFactory = factory;
    }

    private Fragment instantiateFragment(String className) {
        ClassLoader systemClassLoader = ClassLoader.getSystemClassLoader();

        // Builds pages through the activity's fragment factory, so that fragment manager's custom
        // factory is also used for pager pages.
        Fragment fragment = this.fragmentFactory.instantiate(systemClassLoader, className);
        l_2.d(fragment, "instantiate(...)");
        return fragment;
    }

    @Override
    public Fragment createFragment(int position) {
        // position is always between 0 and tabs.length - 1, since the pager never asks beyond
        // getItemCount.
        return instantiateFragment(this.tabs[position]);
    }

    @Override
    public int getItemCount() {
        return this.tabs.length;
    }
}
