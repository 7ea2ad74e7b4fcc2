/*
 * Gives every main-screen fragment the App and a live view of the stored user. The App is taken
 * from the context on attach. Once the view exists, a UserViewModel LiveData over the UserInfo box
 * is observed, and its first entry is passed to onUserInfoChanged.
 */
package com.store.morecandy.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.store.morecandy.bean.UserInfo;
import com.store.morecandy.db.LogicDB;
import com.store.morecandy.db.UserViewModel;

import lib.frame.base.BaseFrameFragment;

/**
 * Base of the main screen's fragments: the framework template plus the App and a callback that
 * fires with the stored user whenever it changes (null when logged out).
 */
public abstract class BaseFragment extends BaseFrameFragment {

    protected App mApp;

    @Override
    public void onAttach(@NonNull Context context) {
        // Assigned before super.onAttach so anything the framework runs from there already sees
        // it; the cast throws ClassCastException if the application class is not App.
        mApp = (App) context.getApplicationContext();
        super.onAttach(context);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Observed with the view's lifecycle owner, so the observer ends with the view and a
        // recreated view gets one new observer, which LiveData feeds its latest list; an empty
        // list becomes null and only the first UserInfo is ever used.
        new ViewModelProvider(this).get(UserViewModel.class).getUserLiveData(LogicDB.getBox(UserInfo.class))
                .observe(getViewLifecycleOwner(), list -> onUserInfoChanged(list.isEmpty() ? null : list.get(0)));
    }

    /**
     * Empty hook for subclasses; LiveData calls it on the main thread each time the list changes.
     */
    protected void onUserInfoChanged(UserInfo info) {
    }
}
