/*
 * Each test starts a fresh local backend on a free port, points the app's base address at it, and
 * then drives the real activity through its views by id. Network work finishes on other threads
 * and posts back to the main looper. So tests poll with await, which idles the looper between
 * sleeps, and check outcomes through lists and the running toast count. The scan tests set the
 * shared ticket fields before showing the review fragment.
 */
package com.renlania.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.amulyakhare.textdrawable.TextDrawable;
import com.renlania.android.Fragments.DetailScanFragment;
import com.renlania.android.Networking.NetworkCalls;
import com.renlania.android.Utilities.Global_Constant;
import com.renlania.stubs.Backend;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Each job run from the app's start, MainActivity, against the backend stand-in seeded from
 * stubs/seed.json. opensOnCreatePanel is README's start.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private Backend backend;
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void start() throws Exception {
        // Port 0 lets the server pick any free port; the seed gives it one group and one invite.
        backend = Backend.start(0, new File("stubs/seed.json"));
        // NetworkCalls reads this shared static on every call, so it is set before the activity is
        // built and can make requests.
        Global_Constant.BASE_URL = "http://127.0.0.1:" + backend.port() + "/";
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    @After
    public void stop() {
        backend.stop();
    }

    @Test
    public void opensOnCreatePanel() {
        assertEquals(View.VISIBLE, view(R.id.row1).getVisibility());
        assertEquals(View.GONE, view(R.id.list).getVisibility());
        assertEquals(View.GONE, view(R.id.list1).getVisibility());
    }

    @Test
    public void createsGroupFromChooserAndPicker() {
        // The type field opens its three-entry chooser on focus, not on a click, and item 1 should
        // fill in Lotto.
        view(R.id.type).requestFocus();
        AlertDialog chooser = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(3, chooser.getListView().getAdapter().getCount());
        assertEquals("American Lottery", chooser.getListView().getAdapter().getItem(2));
        shadowOf(chooser).clickOnItem(1);
        assertEquals("Lotto", text(R.id.type));

        view(R.id.date).requestFocus();
        idle();
        // Recreating while the picker is open checks that the picker still writes into the rebuilt
        // activity, which is why activity is fetched again.
        controller.recreate();
        activity = controller.get();
        idle();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Months count from zero, so 0 is January, and the field should read month first, then
        // day, both zero-padded, then the full year.
        picker.updateDate(2026, 0, 9);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("01/09/2026", text(R.id.date));

        ((EditText) view(R.id.name)).setText("Lucky Seven");
        ((EditText) view(R.id.price)).setText("5");
        view(R.id.submit).performClick();
        // The create runs off the main thread, so its toast appears only once await has idled the
        // looper.
        awaitToast("Group Create Successfully", 1);
        assertTrue(new NetworkCalls().getgroup().contains("\"gp_name\":\"Lucky Seven\""));

        ((EditText) view(R.id.name)).setText("Left Early");
        view(R.id.submit).performClick();
        // Destroying the activity right after submit checks that the request still completes and
        // its toast, the second in all, still shows.
        controller.pause().stop().destroy();
        awaitToast("Group Create Successfully", 2);
        assertTrue(new NetworkCalls().getgroup().contains("\"gp_name\":\"Left Early\""));
    }

    @Test
    public void createRefusesEmptyAndBlankFields() {
        view(R.id.submit).performClick();
        // Empty fields are refused without a request, so the toast is there without waiting.
        assertEquals("Please fill the required fields", ShadowToast.getTextOfLatestToast());

        ((EditText) view(R.id.name)).setText("   ");
        ((EditText) view(R.id.type)).setText("Lotto");
        ((EditText) view(R.id.date)).setText("01/09/2026");
        ((EditText) view(R.id.price)).setText("5");
        // A name of spaces gets past the app's own check, but the server trims it and answers
        // status 401, which shows as the second toast.
        view(R.id.submit).performClick();
        awaitToast("Unable to Create Group", 2);
    }

    @Test
    public void myGroupsListsEveryGroupWithBadge() {
        ListView list = openMyGroupsAfterCreatingOne();

        int accent = activity.getResources().getColor(R.color.colorAccent);
        assertEquals(accent, ((ColorDrawable) view(R.id.mygroup).getBackground()).getColor());
        assertEquals(View.GONE, view(R.id.row1).getVisibility());
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(2, list.getAdapter().getCount());
        // Row 1 is the group just added, because the server appends it after the seed's one group;
        // its badge is the name's first letter, L.
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("Lucky Seven", ((TextView) row.findViewById(R.id.text)).getText().toString());
        assertEquals("L", ((TextDrawable) ((ImageView) row.findViewById(R.id.image_view)).getDrawable()).getText());
    }

    @Test
    public void invitesListSeedAndListsShowNotFoundWhenBackendIsDown() {
        view(R.id.request).performClick();
        ListView list1 = (ListView) view(R.id.list1);
        // The invites load runs in the background, so the adapter stays null until its reply has
        // been posted to the main looper.
        await(() -> list1.getAdapter() != null);
        assertEquals(View.VISIBLE, list1.getVisibility());
        assertEquals(1, list1.getAdapter().getCount());
        assertEquals("Family Draw", ((TextView) list1.getAdapter().getView(0, null, list1).findViewById(R.id.text)).getText().toString());

        // With the server stopped, each tab reports its failed request by toast, giving counts 1
        // then 2, since the successful load above showed none.
        backend.stop();
        view(R.id.request).performClick();
        awaitToast("Not found", 1);
        view(R.id.mygroup).performClick();
        awaitToast("Not found", 2);
    }

    @Test
    public void tappedRowOpensGroupDetailAndBackReturns() {
        // Row 1 is the helper's group, and idle lets the detail screen's commit run.
        openMyGroupsAfterCreatingOne().performItemClick(null, 1, 0);
        idle();

        assertEquals("Lucky Seven", text(R.id.title));
        assertEquals("Lotto", text(R.id.type));
        assertEquals("01/09/2026", text(R.id.date));
        assertEquals("5", text(R.id.price));

        // Back returns to GroupFragment on its create panel, not on the My Groups tab that was
        // open.
        activity.onBackPressed();
        idle();
        assertEquals(View.VISIBLE, view(R.id.row1).getVisibility());
    }

    @Test
    public void scanReviewShowsImageAndReducedText() {
        Bitmap scan = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        // Each comma-separated value is followed by one space, so "1,2,3,4" becomes "1 2 3 4 ".
        showScan("1,2,3,4", scan);
        assertSame(scan, ((BitmapDrawable) ((ImageView) view(R.id.imageView4)).getDrawable()).getBitmap());
        assertEquals("1 2 3 4 ", text(R.id.editText));

        // System.out is swapped to capture what submit prints, and it is restored in finally so
        // that a failing click cannot leave it captured.
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            view(R.id.submit).performClick();
        } finally {
            System.setOut(out);
        }
        assertEquals("8", printed.toString().trim());
    }

    @Test
    public void scanReviewOfShortOrMissingTextKeepsWhatWasTaken() {
        showScan("1,2", Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        assertEquals("1 2 ", text(R.id.editText));

        // A null text and image leave the field empty, and the submit after passes only if it
        // throws nothing.
        showScan(null, null);
        assertEquals("", text(R.id.editText));
        view(R.id.submit).performClick();
    }

    /** Adds a second group on the backend, then opens the My Groups tab once it has loaded. */
    private ListView openMyGroupsAfterCreatingOne() {
        // This adds the group straight through NetworkCalls on the test thread, which blocks until
        // the reply; the server does not check the empty user id.
        new NetworkCalls().creategroup("Lucky Seven", "", "01/09/2026", "5", "Lotto");
        view(R.id.mygroup).performClick();
        ListView list = (ListView) view(R.id.list);
        await(() -> list.getAdapter() != null);
        return list;
    }

    /** Plays the scanning step's part: sets the scan, then shows its review. */
    private void showScan(String ticketText, Bitmap ticketImage) {
        Global_Constant.ticket_text = ticketText;
        Global_Constant.ticket_image = ticketImage;
        // Replace swaps out whatever fragment holds the container, and idle carries out the
        // commit, which otherwise is only queued.
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.container, new DetailScanFragment()).commit();
        idle();
    }

    private View view(int id) {
        return activity.findViewById(id);
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the given number of toasts in all, the last one with this text. */
    private void awaitToast(String text, int count) {
        // The toast count covers the whole test, so callers pass the running total.
        await(() -> ShadowToast.shownToastCount() == count);
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    /** Runs the main looper until the condition holds, for ten seconds at most. */
    private void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        // Idling inside the loop is what lets posted background results run, so without it the
        // condition could never turn true.
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
