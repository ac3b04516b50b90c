/*
 * Checks UserSignShareDialog, which shows a share card from a Serializable
 * UserSignShareResponse.DatasBean. Its button composes a picture from the card, a QR code and the
 * user code. Requests and picture downloads go to ApiServer, so the signed-in user decides whether
 * the QR request succeeds and the picture name decides whether the download does. Whether a
 * com.tencent.mm package is installed picks the ending: a gallery save with a "suc" event, or a
 * chooser sharing a saved file.
 */
package com.torverel.gq.widget;

import static com.torverel.gq.TestSupport.launch;
import static com.torverel.gq.TestSupport.nextStartedActivity;
import static com.torverel.gq.TestSupport.signIn;
import static com.torverel.gq.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;

import com.torverel.gq.TestSupport;
import com.torverel.gq.activity.main.MainActivity;
import com.torverel.gq.net.AppUrl;
import com.torverel.gq.net.response.UserSignShareResponse;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URI;
import java.util.Arrays;
import java.util.List;

import app.app.common.util.StorageHelper;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UserSignShareDialogTest {

    /**
     * The pictures come from ApiServer's /files/ context on the host of AppUrl.APP_URL.
     */
    private static final String FILES = "http://" + URI.create(AppUrl.APP_URL).getAuthority() + "/files/";

    @Rule
    public TestSupport.AppRule app = TestSupport.app();

    /** The share card: a 90x160 picture, the QR picture at 50,110 in 30x30, the user code at 10,150. */
    private static UserSignShareDialog show(String outPicture, String... tips) {
        UserSignShareResponse.DatasBean card = new UserSignShareResponse.DatasBean();
        card.inPicUrl = FILES + "share_bg.png";
        card.shareContent = "分享到朋友圈";
        card.tipContent = Arrays.asList(tips);
        card.usercodeFontSize = "20";
        card.usercodeColor = "#FFFFFF";
        // Positions and sizes are "x,y" and "width,height" strings, in pixels of the composed
        // picture.
        card.usercodePosition = "10,150";
        card.outPicUrl = FILES + outPicture;
        card.picSize = "90,160";
        card.qrcodeSize = "30,30";
        card.qrcodePosition = "50,110";
        Bundle arguments = new Bundle();
        // The dialog reads its card from its arguments under the key "mData".
        arguments.putSerializable("mData", card);
        UserSignShareDialog dialog = new UserSignShareDialog();
        dialog.setArguments(arguments);
        MainActivity activity = launch();
        dialog.show(activity.getSupportFragmentManager(), "sign");
        // DialogFragment.show commits its transaction asynchronously, so the looper has to run
        // before the dialog's views can be read.
        TestSupport.idle(20);
        return dialog;
    }

    @Test
    public void theCardShowsItsPictureButtonAndMarkedTips() {
        // Tips are joined with line breaks and their slashes are removed; the text between a pair
        // of slashes, "再得1元", turns red at 1.5 times the size.
        UserSignShareDialog dialog = show("share_bg.png", "签到成功", "邀请好友/再得1元/");
        assertEquals("分享到朋友圈", dialog.mSignShareBtnText.getText().toString());
        Spanned tips = (Spanned) dialog.mSignShareContentText.getText();
        assertEquals("签到成功\n邀请好友再得1元", tips.toString());
        ForegroundColorSpan red = tips.getSpans(0, tips.length(), ForegroundColorSpan.class)[0];
        assertEquals("再得1元", tips.subSequence(tips.getSpanStart(red), tips.getSpanEnd(red)).toString());
        assertEquals(Color.RED, red.getForegroundColor());
        assertEquals(1.5f, tips.getSpans(0, tips.length(), RelativeSizeSpan.class)[0].getSizeChange(), 0f);
        waitFor("the card's picture", () -> dialog.mSignShareBgImage.getDrawable() != null);

        // A single slash is still removed, but without a closing slash nothing is marked.
        UserSignShareDialog oneSlash = show("share_bg.png", "邀请好友/再得1元");
        assertEquals("nothing to mark", "邀请好友再得1元", oneSlash.mSignShareContentText.getText().toString());
    }

    @Test
    public void withoutWeChatTheComposedPictureGoesToTheGallery() {
        signIn(TestSupport.APPSIGN, TestSupport.USERCODE);
        UserSignShareDialog dialog = show("share_bg.png");
        List<String> events = app.recordEvents();
        // No com.tencent.mm package is installed in this test, so the composed picture is saved
        // into MediaStore images.
        dialog.mSignShareBtn.performClick();
        waitFor("the picture's end", () -> !events.isEmpty());

        assertEquals(List.of("suc"), events);
        assertTrue(dialog.isRemoving() || !dialog.isAdded());
        Uri saved = shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).getInsertStatements().get(0).getUri();
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, saved);
    }

    @Test
    public void withWeChatTheComposedPictureIsSharedThroughTheChooser() throws Exception {
        PackageInfo weixin = new PackageInfo();
        weixin.packageName = "com.tencent.mm";
        // Robolectric's package manager now reports this package as installed, which sends the
        // button down the sharing branch.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weixin);
        signIn(TestSupport.APPSIGN, TestSupport.USERCODE);
        UserSignShareDialog dialog = show("share_bg.png");
        dialog.mSignShareBtn.performClick();
        // The dialog saves the picture under this fixed file name.
        File file = new File(StorageHelper.ROOT_DIR + "ShareImage/abcd.jpg");
        waitFor("the shared file", file::exists);
        TestSupport.idle(20);

        Intent chooser = nextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/*", send.getType());
        // The stream is the saved file as a content URI of the app's file provider authority,
        // under share_image.
        assertEquals(Uri.parse("content://com.torverel.gq.zxsx_file_provider/share_image/abcd.jpg"),
                send.getParcelableExtra(Intent.EXTRA_STREAM));

        Bitmap picture = BitmapFactory.decodeFile(file.getPath());
        // The picture is kept under target/ to look at by eye; nothing below reads it.
        File png = new File("target/share-picture.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        assertEquals(90, picture.getWidth());
        assertEquals(160, picture.getHeight());
        // Pixel (5,5) lies in the red background taken from share_bg.png.
        assertTrue("background red", Color.red(picture.getPixel(5, 5)) > 200 && Color.green(picture.getPixel(5, 5)) < 90);
        // (65,125) is the centre of the 30x30 QR square placed at 50,110, which spans x 50..79 and
        // y 110..139.
        assertTrue("QR black", Color.red(picture.getPixel(65, 125)) < 40 && Color.blue(picture.getPixel(65, 125)) < 40);
        boolean white = false;
        // The user code is placed at 10,150 with font size 20, so the scan looks just above y 150,
        // at x 10..49 and y 136..149. A pixel with green over 200 there must be the white text,
        // since the red background's green stays under 90.
        for (int x = 10; x < 50 && !white; x++) {
            for (int y = 136; y < 150 && !white; y++) {
                white = Color.green(picture.getPixel(x, y)) > 200;
            }
        }
        assertTrue("the user code in white", white);
    }

    @Test
    public void failedRequestsAndPicturesShowTheirToast() {
        // ApiServer knows no user with this appsign, so the QR request fails and the dialog shows
        // its QR toast.
        signIn("sign-nobody", "999999");
        UserSignShareDialog dialog = show("share_bg.png");
        dialog.mSignShareBtn.performClick();
        waitFor("the QR toast", () -> "获取收徒二维码失败,请稍后再试".equals(ShadowToast.getTextOfLatestToast()));

        signIn(TestSupport.APPSIGN, TestSupport.USERCODE);
        // ApiServer answers 404 for a missing file, so composing fails with the picture toast and
        // the dialog closes.
        UserSignShareDialog missing = show("missing.png");
        missing.mSignShareBtn.performClick();
        waitFor("the picture toast", () -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("生成图片失败:"));
        TestSupport.idle(20);
        assertFalse(missing.isAdded());
    }
}
