/*
 * Checks two ways a push payload turns into navigation. The main route service, looked up through
 * ARouter, opens the screen named by a JSON object's path and passes its uri and title as extras.
 * The push manager refuses an intent that lacks data or names an action it does not handle, and
 * starts nothing.
 */
package com.lordefen.guoshi.payimg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.lordefen.mainrouter.MainService;
import com.lordefen.tencentmapmodule.TencentMapActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import push2.PushManager;

@RunWith(RobolectricTestRunner.class)
public class RouteServiceTest {
    @Test public void pushMessageOpensItsScreenThroughTheMainRouteService() {
        Application app = RuntimeEnvironment.getApplication();
        MainService main = (MainService) ARouter.getInstance().build("/main/service").navigation();
        // The path in the JSON picks the destination, here the map content screen; uri arrives as
        // the url extra and title as title.
        main.startWebActivityWithCurrentStack(JSON.parseObject(
                "{\"uri\":\"https://shop.example/p/1\",\"title\":\"Pear\",\"path\":\"/map/content\"}"));
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertNotNull(opened);
        assertEquals(TencentMapActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("https://shop.example/p/1", opened.getStringExtra("url"));
        assertEquals("Pear", opened.getStringExtra("title"));
    }

    @Test public void pushWithoutDataOrWithAnUnknownActionOpensNothing() {
        assertFalse(PushManager.INSTANCE.handleActionPush(new Intent()));
        assertFalse(PushManager.INSTANCE.handleActionPush(new Intent().putExtra("data", "{\"action\":\"sms\",\"data\":{}}")));
        // Together, the two refused pushes must leave the started-activity queue empty.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
