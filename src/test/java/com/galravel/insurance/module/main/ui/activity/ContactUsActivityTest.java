/*
 * Robolectric tests of the contact screen against ApiServer, which lists and serves images from a
 * temporary folder. The first test copies one PNG into the folder, waits until the screen holds
 * both a bitmap and a shown image, checks the image URL and saves the image. The second leaves the
 * folder empty and exercises the save warning, copying the service WeChat id, the dial dialog and
 * the action bar's back item.
 */
package com.galravel.insurance.module.main.ui.activity;

import static com.galravel.insurance.appbase.TestBaoaApplication.idleMainLooperUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.galravel.insurance.R;
import com.galravel.insurance.appbase.AppBuildConfig;
import com.sun.net.httpserver.HttpServer;

import apiserver.ApiServer;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ContactUsActivityTest {

    @Rule
    public TemporaryFolder images = new TemporaryFolder();
    private HttpServer server;

    private ContactUsActivity start() throws Exception {
        // Port 0 gives a free port; HOST_URL must point at it before the activity starts, as the
        // screen requests the list while it is being set up.
        server = ApiServer.start(0, images.getRoot());
        AppBuildConfig.HOST_URL = "http://127.0.0.1:" + server.getAddress().getPort();
        // Creates, starts and resumes the activity.
        return Robolectric.setupActivity(ContactUsActivity.class);
    }

    @After
    public void stopServer() {
        // Runs after each test; each test calls start, so server is always set by then.
        server.stop(0);
    }

    @Test
    public void showsTheFirstImageAndSavesIt() throws Exception {
        // ApiServer picks files by the content type it guesses from the name, so the .png
        // extension matters.
        Files.copy(Paths.get("src/main/res/mipmap/yes.png"), images.getRoot().toPath().resolve("qr.png"));
        ContactUsActivity activity = start();
        // Waits, for about 5 seconds at most, until both the screen's bitmap field and the
        // drawee's image are set.
        idleMainLooperUntil(() -> activity.mQRCodeBitmap != null && activity.mSimpleDraweeView.getHierarchy().hasImage());

        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/images/qr.png";
        assertTrue(activity.mSimpleDraweeView.getController().toString().contains(url));
        assertTrue(activity.mSimpleDraweeView.getHierarchy().hasImage());

        activity.findViewById(R.id.tv_Save).performClick();
        // The saved image is checked in the activity's external cache directory.
        assertTrue(new File(activity.getExternalCacheDir(), "myQRImage.jpg").length() > 0);
        assertEquals("已保存二维码到相册!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rowsAndBackItem() throws Exception {
        ContactUsActivity activity = start();

        // no image listed: nothing to save
        activity.findViewById(R.id.tv_Save).performClick();
        assertEquals("请等待二维码加载成功!", ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.tv_Service_Wechat).performClick();
        ClipboardManager clipboard = activity.getSystemService(ClipboardManager.class);
        assertEquals(activity.getString(R.string.service_weixin), clipboard.getText().toString());
        assertEquals("已复制到剪切板", ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.tv_dialPhone).performClick();
        // DialogFragment.show commits a fragment transaction that runs on the main looper, so the
        // dialog exists only after idling.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        String phone = activity.getString(R.string.service_phonenumber);
        assertEquals(phone, shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // AlertDialog delivers button clicks through a handler message, so the listener that
        // starts ACTION_DIAL runs only after this idle.
        shadowOf(Looper.getMainLooper()).idle();
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + phone, dial.getDataString());

        // content > root > action bar > back item
        ViewGroup root = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        // Action-bar child 0 is the first left panel item, which ActivityBase puts before the
        // title.
        View back = ((ViewGroup) root.getChildAt(0)).getChildAt(0);
        // Panel items start hidden, so the screen itself must have shown this one.
        assertEquals(View.VISIBLE, back.getVisibility());
        back.performClick();
        assertTrue(activity.isFinishing());
    }
}
