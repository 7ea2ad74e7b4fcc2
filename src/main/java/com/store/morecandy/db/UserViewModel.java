/*
 * Keeps one lazily created LiveData over the ObjectBox query for UserInfo records whose token is
 * not null, stored in a ViewModel.
 */
package com.store.morecandy.db;

import androidx.lifecycle.ViewModel;

import com.store.morecandy.bean.UserInfo;
import com.store.morecandy.bean.UserInfo_;

import io.objectbox.Box;
import io.objectbox.android.ObjectBoxLiveData;

public class UserViewModel extends ViewModel {
    private ObjectBoxLiveData<UserInfo> userLiveData;

    public ObjectBoxLiveData<UserInfo> getUserLiveData(Box<UserInfo> box) {
        // After the first call, the box argument is ignored and the same LiveData is returned.
        if (userLiveData == null) {
            userLiveData=new ObjectBoxLiveData<>(box.query().notNull(UserInfo_.token).build());
        }

        return userLiveData;
    }
}
