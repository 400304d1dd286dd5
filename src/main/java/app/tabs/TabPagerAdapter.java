/*
 * Feeds a ViewPager2 with one fragment for each entry in an array of class names. Each fragment is
 * created through the activity's FragmentFactory and class loader. The page count is the array
 * length, and a position picks the class name at that index.
 */
package app.tabs;

import kotlin.jvm.internal.Intrinsics;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentFactory;
import androidx.viewpager2.adapter.FragmentStateAdapter;

public final class TabPagerAdapter extends FragmentStateAdapter {

    /**
     * Fully qualified fragment class names, one per page, in page order.
     */
    private final String[] tabs;
    private final FragmentFactory fragmentFactory;
    private final ClassLoader classLoader;

    public TabPagerAdapter(final FragmentActivity activity, final String[] tabs) {
        super(activity);
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(tabs, "tabs");
        this.tabs = tabs;
        // The factory and class loader are read once here and reused for every page.
        FragmentFactory factory = activity.getSupportFragmentManager().getFragmentFactory();
        Intrinsics.checkNotNullExpressionValue(factory, "getFragmentFactory(...)");
        this.fragmentFactory = factory;
        this.classLoader = activity.getClassLoader();
    }

    private Fragment instantiateFragment(String className) {
        Fragment fragment = this.fragmentFactory.instantiate(this.classLoader, className);
        Intrinsics.checkNotNullExpressionValue(fragment, "instantiate(...)");
        return fragment;
    }

    @Override
    public Fragment createFragment(int position) {
        // Example: tabs {"a.One", "a.Two"} with position 1 instantiates a.Two, while a position
        // outside the array throws ArrayIndexOutOfBoundsException.
        return instantiateFragment(this.tabs[position]);
    }

    @Override
    public int getItemCount() {
        return this.tabs.length;
    }
}
