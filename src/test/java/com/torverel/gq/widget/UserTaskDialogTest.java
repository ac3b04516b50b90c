/*
 * Checks UserTaskDialog, a picture dialog whose arguments carry a link and a picture address. With
 * a link, a close image shows, and a tap on the picture opens the link with ACTION_VIEW and closes
 * the dialog. Without one, the close image is hidden and a tap only closes it. The dismiss
 * callback feeds the shared counter, and the second test shows it fires once per dialog even when
 * that dialog is dismissed twice.
 */
package com.torverel.gq.widget;

import static com.torverel.gq.TestSupport.launch;
import static com.torverel.gq.TestSupport.nextStartedActivity;
import static com.torverel.gq.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.torverel.gq.R;
import com.torverel.gq.TestSupport;
import com.torverel.gq.net.AppUrl;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.URI;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class UserTaskDialogTest {

    @Rule
    public TestSupport.AppRule app = TestSupport.app();

    /**
     * One counter serves every dialog a test shows, so counts accumulate across dialogs within a
     * test.
     */
    private final AtomicInteger dismissed = new AtomicInteger();

    private UserTaskDialog show(String linkUrl) {
        Bundle arguments = new Bundle();
        arguments.putString("linkUrl", linkUrl);
        // Served by ApiServer's /files/ context.
        arguments.putString("picUrl", "http://" + URI.create(AppUrl.APP_URL).getAuthority() + "/files/task.png");
        UserTaskDialog dialog = new UserTaskDialog();
        dialog.setArguments(arguments);
        dialog.setUserTaskDialogDismissCallback(dismissed::incrementAndGet);
        dialog.show(launch().getSupportFragmentManager(), "task");
        TestSupport.idle(20);
        return dialog;
    }

    @Test
    public void withALinkThePictureOpensItAndCloses() {
        UserTaskDialog dialog = show("https://example.com/task");
        assertEquals(View.VISIBLE, dialog.viewRoot.findViewById(R.id.mCloseImage).getVisibility());
        ImageView picture = dialog.viewRoot.findViewById(R.id.mPicImage);
        waitFor("the picture", () -> picture.getDrawable() != null);

        picture.performClick();
        Intent intent = nextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://example.com/task", intent.getDataString());
        TestSupport.idle(20);
        assertFalse(dialog.isAdded());
        assertEquals(1, dismissed.get());
    }

    @Test
    public void withoutALinkTheBackgroundClosesAndTheCallbackFiresOnce() {
        UserTaskDialog dialog = show(null);
        assertEquals(View.GONE, dialog.viewRoot.findViewById(R.id.mCloseImage).getVisibility());
        dialog.viewRoot.findViewById(R.id.mPicImage).performClick();
        assertNull("no link, nothing opens", nextStartedActivity());
        assertEquals(1, dismissed.get());

        UserTaskDialog again = show(null);
        // Dismissing the Dialog directly and then the fragment again moves the count from 1 to
        // only 2, one per dialog.
        again.getDialog().dismiss(); // as the back key does
        again.dismissAllowingStateLoss();
        assertEquals(2, dismissed.get());
    }
}
