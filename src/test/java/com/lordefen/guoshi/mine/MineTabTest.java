package com.lordefen.guoshi.mine;

import static com.lordefen.guoshi.mine.MineSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.lordefen.guoshi.R;
import com.lordefen.minemodule.setting.view.SettingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.navigation2.Router;
import app.prefs.PrefsCache;
import standin.ApiServer;

/** The mine tab (/account/mine): header from the signed-in user, menu rows from the pref info_list (jobs 18, 19, 20). */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest {
    private static final String MENU = "["
            + "{\"sign\":1,\"icon\":\"e601\",\"color\":\"#FF8800\",\"title\":\"设置\",\"url\":\"com.lordefen.guoshi.setting.view.SettingActivity\",\"show_app_title\":\"1\"},"
            + "{\"sign\":0,\"icon\":\"e602\",\"color\":\"#3388FF\",\"title\":\"客服\",\"url\":\"request\",\"show_app_title\":\"1\"}]";
    private ApiServer server;

    @Before
    public void setUp() {
        server = ApiServer.startForApp();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private FragmentActivity openMineTab() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment mine = Router.navigateFragment("/account/mine", null);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, mine).commitNow();
        return host;
    }

    private static TextView row(FragmentActivity host, int position) {
        ListView list = host.findViewById(R.id.my_lv);
        View item = list.getAdapter().getView(position, null, list);
        return item.findViewById(R.id.tv_margin);
    }

    @Test
    public void headerAndMenuOfTheSignedInUser() {
        MineSupport.signIn(server, "13800000004", "secret1", "藏家");
        PrefsCache.INSTANCE.putString("info_list", MENU);
        FragmentActivity host = openMineTab();
        TextView name = host.findViewById(R.id.my_nick_name);
        waitFor(() -> name.getText().toString().equals("藏家"));
        ListView list = host.findViewById(R.id.my_lv);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("客服", row(host, 1).getText().toString());

        // A class-name row opens that screen (the settings here).
        ListView rows = host.findViewById(R.id.my_lv);
        View settingsRow = rows.getAdapter().getView(0, null, rows);
        settingsRow.findViewById(R.id.ll_margin).performClick();
        Application app = RuntimeEnvironment.getApplication();
        Intent opened = shadowOf(host).getNextStartedActivity();
        if (opened == null) {
            opened = shadowOf(app).getNextStartedActivity();
        }
        assertEquals(SettingActivity.class.getName(), opened.getComponent().getClassName());
    }

    @Test
    public void signedOutHeaderShowsPlaceholders() {
        PrefsCache.INSTANCE.init(RuntimeEnvironment.getApplication());
        PrefsCache.INSTANCE.putInt("is_logining", 0);
        FragmentActivity host = openMineTab();
        TextView account = host.findViewById(R.id.my_account);
        waitFor(() -> account.getText().toString().contains("未设置"));
    }
}
