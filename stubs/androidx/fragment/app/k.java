// Adapter for androidx.fragment.app.FragmentPagerAdapter under its obfuscated name k: a() = getCount(),
// c(position) = getItem(position), b() = notifyDataSetChanged().
package androidx.fragment.app;

public abstract class k extends FragmentPagerAdapter {
    public k(FragmentManager fm) {
        super(fm);
    }

    public abstract int a();

    public abstract Fragment c(int position);

    public void b() {
        notifyDataSetChanged();
    }

    @Override
    public final int getCount() {
        return a();
    }

    @Override
    public final Fragment getItem(int position) {
        return c(position);
    }
}
