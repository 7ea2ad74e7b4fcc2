/*
 * Base Activity: sets mApp before the framework onCreate, so subclasses can use it during their
 * init, and registers with the default EventBus only the screens that declare @Subscribe methods.
 * Registration is undone in onDestroy before the framework's teardown.
 */
package com.store.morecandy.base;

import android.os.Bundle;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.lang.reflect.Method;

import lib.frame.base.BaseFrameActivity;

/**
 * Base of every screen of the app: the framework template plus the App and the EventBus
 * registration of screens that subscribe to events (the WeChat responses).
 */
public abstract class BaseActivity extends BaseFrameActivity {

    protected App mApp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mApp = (App) getApplication();
        super.onCreate(savedInstanceState);
        if (hasSubscriber() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    private boolean hasSubscriber() {
        // getMethods lists only public methods, inherited ones included, so a non-public
        // @Subscribe method does not register the screen.
        for (Method m : getClass().getMethods()) {
            if (m.isAnnotationPresent(Subscribe.class)) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
