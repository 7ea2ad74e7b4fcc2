/*
 * Robolectric tests of two device-facing pieces. SoundPlayer is checked by reading its private
 * SoundPool through reflection and asking the Robolectric shadow which paths were played.
 * ZuiDeviceIdClient is checked against a hand-written binder registered with the shadow
 * Application. Both tests run on Robolectric's paused main looper, so where the idle calls fall
 * decides what each assertion can see.
 */
package com.galtetec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.media.SoundPool;
import android.os.Looper;
import android.os.Parcel;

import com.galtetec.lrbasecompose.music.SoundPlayer;
import com.mintegral.msdk.optimize.deviceid.ZuiDeviceIdClient;
import com.mintegral.msdk.optimize.deviceid.aidl.DeviceIdInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** S44 a named sound, S45 the ZUI device-id client against the device's service. */
@RunWith(RobolectricTestRunner.class)
public class DeviceTest {

    @Test
    public void namedSoundPlaysOnceLoaded() throws Exception {
        // The file only has to exist with some bytes. The shadow SoundPool records the path handed
        // to load, not the content.
        File coin = File.createTempFile("coin", ".ogg");
        Files.write(coin.toPath(), new byte[]{1, 2, 3});
        SoundPlayer player = SoundPlayer.getInstance();
        player.init(2);
        // mSoundPool is private, so reflection is the only way to reach the pool the shadow
        // tracks. Renaming that field breaks this test.
        Field field = SoundPlayer.class.getDeclaredField("mSoundPool");
        field.setAccessible(true);
        SoundPool pool = (SoundPool) field.get(player);
        // A name that was never loaded must not reach the pool, so the assertion below expects the
        // path not to have been played yet.
        player.play("coin");
        assertFalse(shadowOf(pool).wasPathPlayed(coin.getPath()));
        player.load("coin", coin.getPath());
        player.play("coin");
        assertTrue(shadowOf(pool).wasPathPlayed(coin.getPath()));
    }

    @Test
    public void zuiDeviceIdComesFromTheBoundService() {
        // the device's com.zui.deviceidservice: answers its interface's first call with the id
        DeviceIdInterface.Stub service = new DeviceIdInterface.Stub() {
            @Override
            public String getDeviceId() {
                return "zui-4711";
            }

            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                // The reply is written by hand: check the interface token, write the no-exception
                // header, then the id string. Every transaction code gets this same answer.
                data.enforceInterface("com.zui.deviceidservice.IDeviceidInterface");
                reply.writeNoException();
                reply.writeString(getDeviceId());
                return true;
            }
        };
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent().setClassName("com.zui.deviceidservice", "com.zui.deviceidservice.DeviceidService");
        // Routes bindService for this explicit intent to the stub, so the client can bind without
        // that package being installed.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent,
                new ComponentName("com.zui.deviceidservice", "com.zui.deviceidservice.DeviceidService"), service);
        List<String> ids = new ArrayList<>();
        ZuiDeviceIdClient client = new ZuiDeviceIdClient(app);
        // binding is asynchronous: the first request finds no service yet
        client.requestDeviceId((id, limited) -> ids.add(id + " " + limited));
        // Idling delivers the connection. The request made before it is expected to have produced
        // no callback, so the list stays empty.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ids.isEmpty());
        // With the service connected, the answer arrives without another idle: "zui-4711 false" is
        // the id joined with the limited flag.
        client.requestDeviceId((id, limited) -> ids.add(id + " " + limited));
        assertEquals("[zui-4711 false]", ids.toString());
    }
}
