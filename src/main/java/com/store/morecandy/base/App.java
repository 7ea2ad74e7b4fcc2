/*
 * Application class: onCreate records the singleton, runs the parent init, closes any store still
 * open and installs the token interceptor on HttpHelper once. The user is read lazily from the
 * LogicDB UserInfo box on the first getUserInfo and then cached in mUserInfo; setUserInfo,
 * updateUserInfo and doLogout keep the cache and the box in step.
 */
package com.store.morecandy.base;

import android.text.TextUtils;

import com.galtetec.lrsmallsdk.LrSmallApplication;
import com.store.morecandy.bean.UserInfo;
import com.store.morecandy.db.LogicDB;

import java.util.List;

import io.objectbox.Box;
import io.objectbox.BoxStore;

import lib.frame.module.http.HttpHelper;

import okhttp3.Request;

/**
 * The application: runs the SDK's first init step (LrSmallApplication), leaves the local store to open on first use and
 * keeps the logged-in user, which the store holds as its only UserInfo row; requests carry the
 * user's token.
 */
public class App extends LrSmallApplication {

    public static boolean DEBUG = false;

    private static App instance;
    /**
     * Static guard, so HttpHelper gets the interceptor only once in the process.
     */
    private static boolean tokenHeaderAdded;

    private UserInfo mUserInfo;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        // Set before super.onCreate, so getInstance already works during the parent's init.
        instance = this;
        super.onCreate();
        // A new App is a new process: a store an earlier one left open is not this one's.
        BoxStore old = LogicDB.getBoxStore();
        if (old != null) {
            old.close();
        }
        if (!tokenHeaderAdded) {
            tokenHeaderAdded = true;
            // Every request of a logged-in user (once read from the store) carries the token as the "token" header.
            HttpHelper.addInterceptor(chain -> {
                Request request = chain.request();
                // Reads the cached field rather than getUserInfo, so a request never reads the
                // store itself.
                UserInfo user = instance == null ? null : instance.mUserInfo;
                if (user != null && !TextUtils.isEmpty(user.getToken())) {
                    request = request.newBuilder().header("token", user.getToken()).build();
                }
                return chain.proceed(request);
            });
        }
    }

    private Box<UserInfo> box() {
        return LogicDB.getBox(UserInfo.class);
    }

    public boolean isLogin() {
        // Its first call also loads the user from the store.
        return !TextUtils.isEmpty(getUserInfo().getToken());
    }

    /**
     * Never null: while logged out it is an empty placeholder user.
     */
    public UserInfo getUserInfo() {
        if (mUserInfo == null) {
            List<UserInfo> users = box().getAll();
            // Only the first stored row is used; with none, an empty user makes isLogin false.
            mUserInfo = users.isEmpty() ? new UserInfo() : users.get(0);
        }
        return mUserInfo;
    }

    /**
     * Replaces the stored user; the table holds one user only.
     */
    public void setUserInfo(UserInfo userInfo) {
        mUserInfo = userInfo;
        // one transaction: the store's observers never see the table empty in between
        Box<UserInfo> box = box();
        box.getStore().runInTx(() -> {
            box.removeAll();
            box.put(userInfo);
        });
    }

    /**
     * Stores the changes made on the current user.
     */
    public void updateUserInfo() {
        if (isLogin()) {
            // Skipped while logged out, so the placeholder user is never written.
            box().put(mUserInfo);
        }
    }

    public void logout() {
        doLogout();
    }

    public void doLogout() {
        // The box is emptied and the cache becomes an empty user, so isLogin turns false at once
        // and later requests carry no token.
        box().removeAll();
        mUserInfo = new UserInfo();
    }
}
