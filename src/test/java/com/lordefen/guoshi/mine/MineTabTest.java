/*
 * Drives the app as a user would, from the splash through the main screen to its fifth tab, then
 * into the profile, settings, about and log out, all against the test API server. setUp starts a
 * server, uses MineSupport.signIn to register and sign in a user, and sets the first-open flags so
 * the splash goes straight on. The User helper launches screens, picks up the next one and taps
 * labels; main and mineTab wrap the common openings and wait for data that loads late before they
 * return. Each test checks both what the screens show and, through serverUser, what the server
 * stored.
 */
package com.lordefen.guoshi.mine;

import static com.lordefen.guoshi.mine.MineSupport.serverUser;
import static com.lordefen.guoshi.imdata.ImTestSupport.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.lordefen.guoshi.R;
import com.lordefen.guoshi.main.view.activity.MainActivity;
import com.lordefen.guoshi.start.User;
import com.lordefen.imcomponent.view.ChatActivity;
import com.lordefen.loginmodule.view.LoginActivity;
import com.lordefen.guoshi.view.activity.WebActivity;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lordefen.minemodule.myinfo.activity.ProfileActivity;
import com.lordefen.minemodule.myinfo.activity.ProfileQrcodeActivity;
import com.lordefen.minemodule.setting.view.AboutActivity;
import com.lordefen.minemodule.setting.view.SettingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import app.net.TokenStore;
import app.prefs.PrefsCache;
import app.repository.IMRepository;
import standin.ApiServer;

/** From the app's start to the mine tab, its menu, the profile, settings, about and log out (jobs 18–23, 26, 30–32). */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest {
    /**
     * The Robolectric application; its shadow records each startActivity call that the tests
     * inspect.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * JUnit creates a new test instance for each test, so this User's state never carries over
     * from one test to the next.
     */
    private final User user = new User(null);
    private ApiServer server;
    private String account;

    @Before
    public void setUp() {
        server = ApiServer.startForApp();
        // The nickname given here is the one mineTab waits for and the one the profile must show.
        account = MineSupport.signIn(server, "13800000003", "secret1", "玉友甲");
        PrefsCache.INSTANCE.putBoolean("isFirstOpen", false);
        PrefsCache.INSTANCE.putBoolean("isFirstUse", false);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Splash → main screen, once the base settings the splash fetched (the mine tab's menu) are stored. */
    private MainActivity main() {
        user.launch();
        MainActivity main = (MainActivity) user.next();
        // Waiting here once saves each test from looking up menu labels such as the settings row
        // before the menu exists.
        waitFor(() -> !PrefsCache.INSTANCE.getString("info_list", "").isEmpty());
        return main;
    }

    /** Splash → main screen → mine tab, once the signed-in user shows there. */
    private MainActivity mineTab() {
        MainActivity main = main();
        // fifthLayout is the fifth bottom tab; the tab index is zero-based, so the first test
        // expects 4.
        main.binding.fifthLayout.performClick();
        // The nickname appears only once the user info has loaded, so this polls; contentEquals
        // compares the CharSequence directly.
        waitFor(() -> "玉友甲".contentEquals(((TextView) main.findViewById(R.id.my_nick_name)).getText()));
        return main;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void mineTabShowsTheUserAndOpensWebRows() {
        MainActivity main = mineTab();
        assertEquals(4, main.getCurrentTab());
        // A user with no collection ID set shows the not-set text after the label.
        assertEquals("收藏号：未设置", text(main, R.id.my_account));
        View root = main.getWindow().getDecorView();
        assertNotNull(User.find(root, "设置"));
        // This row opens an in-app web page. The intent carries the page URL and showAppTitle 0,
        // and the default of -1 would expose a missing extra.
        user.tap(root, "我的订单");
        Intent web = shadowOf(app).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://main.example/MallClient/user/order.html", web.getStringExtra("url"));
        assertEquals(0, web.getIntExtra("showAppTitle", -1));

        user.tap(root, "联系客服");
        // The support row opens a chat whose conversationID is a server account; looking that
        // account up confirms it is the support user.
        Activity chat = user.next();
        assertTrue(chat instanceof ChatActivity);
        assertEquals("客服", serverUser(chat.getIntent().getStringExtra("conversationID")).getString("name"));
    }

    @Test
    public void signedOutMineTabSendsEveryTapToLogin() {
        // The empty token and login state 0 together describe a signed-out user before the app is
        // launched.
        TokenStore.setAuthToken("");
        PrefsCache.INSTANCE.putInt("is_logining", 0);
        MainActivity main = main();
        main.binding.fifthLayout.performClick();
        // A signed-out mine tab shows a fixed placeholder where the nickname would be.
        waitFor(() -> "我的一手玉石".equals(text(main, R.id.my_nick_name)));
        main.findViewById(R.id.rl_avtar).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // Advances the main looper by one second of virtual time, so the second tap does not
        // happen in the same instant as the first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        user.tap(main.getWindow().getDecorView(), "我的订单");
        // Both protected entries, the avatar and the orders row, must lead to LoginActivity.
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void profileFromTheMineTabChangesGenderAndShowsMyQrCard() throws Exception {
        MainActivity main = mineTab();
        main.findViewById(R.id.rl_avtar).performClick();
        ProfileActivity profile = (ProfileActivity) user.next();
        waitFor(() -> "玉友甲".equals(text(profile, R.id.tv_profile_nickname)));
        profile.findViewById(R.id.rl_profile_gender).performClick();
        // The gender picker is a dialog. Picking the female row must update the label and store
        // gender "2" on the server.
        ShadowDialog.getLatestDialog().findViewById(R.id.rl_female_container).performClick();
        waitFor(() -> "女".equals(text(profile, R.id.tv_profile_gender)));
        assertEquals("2", serverUser(account).getString("gender"));

        profile.findViewById(R.id.rl_profile_qrcode).performClick();
        Activity card = user.next();
        assertTrue(card instanceof ProfileQrcodeActivity);
        android.widget.ImageView qr = card.findViewById(R.id.per_qr_img);
        // The QR bitmap is set after the card opens. QrCardTest.decode must then read back the
        // current user's QR content.
        waitFor(() -> qr.getDrawable() instanceof android.graphics.drawable.BitmapDrawable);
        assertEquals(IMRepository.INSTANCE.getCurrentUser().getQrCode(), QrCardTest.decode(qr));
    }

    @Test
    public void pickedAvatarIsUploadedAndSavedToTheProfile() throws Exception {
        MainActivity main = mineTab();
        main.findViewById(R.id.rl_avtar).performClick();
        ProfileActivity profile = (ProfileActivity) user.next();
        waitFor(() -> "玉友甲".equals(text(profile, R.id.tv_profile_nickname)));
        // Tapping the avatar opens the image picker, and cropping must be off so the picked file
        // is uploaded unchanged.
        profile.findViewById(R.id.img_profile_avatar).performClick();
        Intent pick = shadowOf(app).getNextStartedActivity();
        assertEquals(ImageGridActivity.class.getName(), pick.getComponent().getClassName());
        assertFalse("one image, as it is, no crop", ImagePicker.getInstance().isCrop());

        File photo = new File(app.getCacheDir(), "me.jpg");
        // Five bytes that begin with FF D8, the JPEG start-of-image marker; the upload is compared
        // byte for byte, so any re-encoding would fail the test.
        Files.write(photo.toPath(), new byte[] {(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        ImageItem item = new ImageItem();
        item.path = photo.getPath();
        ArrayList<ImageItem> picked = new ArrayList<>();
        picked.add(item);
        // Delivers the picker's result the way ImagePicker does: a list holding one ImageItem with
        // the file path.
        shadowOf(profile).receiveResult(pick, ImagePicker.RESULT_CODE_ITEMS,
                new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, picked));
        // Polls until the server's avatar field is set, then fetches the stored upload under that
        // key and compares it with the local file.
        waitFor(() -> !serverUser(account).getString("avatar").isEmpty());
        assertArrayEquals(Files.readAllBytes(photo.toPath()), server.uploadedFile(serverUser(account).getString("avatar")));
    }

    @Test
    public void settingsAboutGetsTheShareContentAndLogOutSignsOut() {
        MainActivity main = mineTab();
        user.tap(main.getWindow().getDecorView(), "设置");
        SettingActivity settings = (SettingActivity) user.next();

        settings.findViewById(R.id.about).performClick();
        AboutActivity about = (AboutActivity) user.next();
        // The share content comes from the server, and it must embed the user's QR content.
        waitFor(() -> about.getShare_url() != null);
        assertTrue(about.getShare_url().contains(IMRepository.INSTANCE.getCurrentUser().getQrCode()));
        assertEquals("联系方式：400-800-1234", text(about, R.id.about_phone));
        assertEquals("一手玉石 版权所有", text(about, R.id.about_copyright));
        // isShown is true only when the view and all its ancestors are visible.
        assertTrue(about.findViewById(R.id.about_phone).isShown() && about.findViewById(R.id.about_copyright).isShown());

        // Logging out is announced through LocalBroadcastManager as refreshLoginStatus; this
        // receiver records that the broadcast was sent.
        AtomicBoolean told = new AtomicBoolean();
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                told.set(true);
            }
        }, new IntentFilter("refreshLoginStatus"));
        settings.findViewById(R.id.logout).performClick();
        // Settings finishes once log out completes. After that, is_logining must read 0, and the
        // default of -1 would expose a missing key.
        waitFor(settings::isFinishing);
        assertTrue(told.get());
        assertEquals(0, PrefsCache.INSTANCE.getInt("is_logining", -1));
    }

    @Test
    public void aboutShowsTheServersRefusalOnTheMainThread() {
        // With no token, the about screen's request is refused. The server's refusal message must
        // appear as the latest toast, and polling allows for the reply to arrive late.
        TokenStore.setAuthToken("");
        PrefsCache.INSTANCE.putInt("is_logining", 0);
        Robolectric.buildActivity(AboutActivity.class).setup();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("用户不存在", ShadowToast.getTextOfLatestToast());
    }
}
