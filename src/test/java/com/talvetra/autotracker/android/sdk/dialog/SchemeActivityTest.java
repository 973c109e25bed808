package com.talvetra.autotracker.android.sdk.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;

import com.garvolia.outbase.StartState;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

@RunWith(RobolectricTestRunner.class)
public class SchemeActivityTest {

    @After
    public void tearDown() {
        // Clears the shared start state so that what one test leaves behind does not reach the
        // next.
        StartState.reset();
    }

    @Test
    public void asksForOverlayPermissionThenShowsTheFloatWindow() {
        // With overlays refused, the activity must ask for the permission before going on.
        ShadowSettings.setCanDrawOverlays(false);
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("outbase.autotracker://open"));
        ActivityController<SchemeActivity> controller = Robolectric.buildActivity(SchemeActivity.class, link).setup();
        SchemeActivity activity = controller.get();

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The click's effects are posted to the main looper, so idle() runs them before the
        // started activity is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent settings = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, settings.getAction());

        // The permission is granted before the result is delivered, because the activity is
        // expected to check it again on return.
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(activity).receiveResult(settings, Activity.RESULT_OK, null);
        Intent service = shadowOf(activity).getNextStartedService();
        // The service is matched by its class-name string.
        assertEquals("com.talvetra.autotracker.android.sdk.floatwindow.service.FloatMonkService", service.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    /** A second link to the running screen is the one handed on. */
    @Test
    public void aNewLinkReplacesTheFirst() {
        // Overlays are refused so the screen stays up behind its dialog, instead of starting the
        // service and finishing, and can receive the second link.
        ShadowSettings.setCanDrawOverlays(false);
        ActivityController<SchemeActivity> controller = Robolectric.buildActivity(SchemeActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("outbase.autotracker://open"))).setup();
        Intent second = new Intent(Intent.ACTION_VIEW, Uri.parse("outbase.autotracker://open?page=2"));
        // newIntent drives onNewIntent. The assertion holds only if the activity stores the new
        // intent as its own.
        controller.newIntent(second);
        assertEquals(second, controller.get().getIntent());
    }
}
