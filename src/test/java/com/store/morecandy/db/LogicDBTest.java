/*
 * Stores a logged-in user in ObjectBox, reopens the store as an app restart would, and finds the
 * user again with the login query that looks for a non-null token. After the token is cleared, the
 * same query finds nothing.
 */
package com.store.morecandy.db;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.store.morecandy.ObjectBoxTestSupport;
import com.store.morecandy.bean.UserInfo;
import com.store.morecandy.bean.UserInfo_;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import io.objectbox.Box;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LogicDBTest {
    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // Each test gets a fresh store that LogicDB can use, and tearDown closes it, so no data
        // passes from one test to the next.
        ObjectBoxTestSupport.openStore(context);
    }

    @After
    public void tearDown() {
        ObjectBoxTestSupport.closeStore();
    }

    @Test
    public void loggedInUserSurvivesRestartAndLoggedOutUserIsNotFound() {
        UserInfo user = new UserInfo();
        user.setToken("t0k3n");
        user.setNickName("candy");
        user.setGold(120);
        Box<UserInfo> box = LogicDB.getBox(UserInfo.class);
        box.put(user);
        // ObjectBox assigns the id when a new object is put, so an id above zero proves the row
        // was written.
        assertTrue(user.getUserid() > 0);

        // Closing and re-initialising LogicDB reads the row back from disk, not from the open
        // store.
        LogicDB.getBoxStore().close();
        LogicDB.init(context);
        // the login state query of UserViewModel
        List<UserInfo> found = LogicDB.getBox(UserInfo.class).query().notNull(UserInfo_.token).build().find();
        assertEquals(1, found.size());
        assertEquals("candy", found.get(0).getNickname());
        assertEquals(120, found.get(0).getGold());

        // The reloaded object keeps its id, so this put updates the same row and does not add a
        // second one.
        found.get(0).setToken(null);
        LogicDB.getBox(UserInfo.class).put(found.get(0));
        assertEquals(0, LogicDB.getBox(UserInfo.class).query().notNull(UserInfo_.token).build().count());
    }
}
