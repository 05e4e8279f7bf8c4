// Stand-in for MVPArms' BaseActivity: sets the screen's layout, binds its views (ButterKnife), builds its Dagger
// component from the app component, registers it with the event bus, then runs its init.
package com.jess.arms.base;

import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.os.SystemClock;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import org.xmlpull.v1.XmlPullParser;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.EventBusManager;
import com.jess.arms.mvp.IPresenter;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import timber.log.Timber;

public abstract class BaseActivity<P extends IPresenter> extends AppCompatActivity {
    protected P mPresenter;
    private Unbinder unbinder;
    private long createdAt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        createdAt = SystemClock.elapsedRealtime();
        // This stub registers with the event bus and builds the component itself, after
        // super.onCreate; MVPArms does both from its activity lifecycle callbacks, which run while
        // super.onCreate is executing.
        if (useEventBus()) {
            EventBusManager.register(this);
        }
        setupActivityComponent(((App) getApplication()).a());
        int layoutId = initView(savedInstanceState);
        if (layoutId != 0) {
            // A screen started with "isInitToolbar" gets its toolbar as action bar: its layout's own, else the window's.
            boolean initToolbar = getIntent().getBooleanExtra("isInitToolbar", false);
            int toolbarId = getResources().getIdentifier("toolbar", "id", getPackageName());
            if (initToolbar && !holds(layoutId, toolbarId)) {
                getTheme().applyStyle(getResources().getIdentifier("AppTheme.ActionBar", "style", getPackageName()), true);
            }
            setContentView(layoutId);
            if (initToolbar && findViewById(toolbarId) instanceof Toolbar) {
                setSupportActionBar((Toolbar) findViewById(toolbarId));
            }
            unbinder = ButterKnife.bind(this);
        }
        initData(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null && unbinder != Unbinder.EMPTY) {
            unbinder.unbind();
        }
        unbinder = null;
        if (useEventBus()) {
            EventBusManager.unregister(this);
        }
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        mPresenter = null;
    }

    /** Whether the layout holds a view with this id. */
    private boolean holds(int layoutId, int id) {
        try (XmlResourceParser parser = getResources().getLayout(layoutId)) {
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG
                        && parser.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "id", 0) == id) {
                    return true;
                }
            }
        } catch (Exception e) {
            Timber.e(e.toString());
        }
        return false;
    }

    /** Whole seconds since the screen was created. */
    public int Z0() {
        return (int) ((SystemClock.elapsedRealtime() - createdAt) / 1000);
    }

    /** Whether the screen may be closed by swiping back (read by the swipe-back helper); screens override it. */
    public boolean a1() {
        return true;
    }

    public boolean useEventBus() {
        return true;
    }

    public boolean useFragment() {
        return true;
    }

    public abstract void setupActivityComponent(AppComponent appComponent);

    /** Returns the layout to show, or 0 when the screen sets its own content. */
    public abstract int initView(Bundle savedInstanceState);

    public abstract void initData(Bundle savedInstanceState);
}
