/*
 * Tests that show EditHeightDialog over a bare activity and drive its NumberPickerView wheels with
 * synthesized touch gestures, plus one test of CryptoManager decryption. openEditHeight stores a
 * height and unit in AppPreferences before building and showing the dialog, so the pickers open on
 * that height. drag then sends one finger gesture through the dialog's window and waits for it to
 * settle. The picker values checked are list indexes, not heights: the asserts map 172 cm to index
 * 142 and 70 cm to index 40, and 68 in to index 48.
 */
package com.melnolio.tallerworkout.heightincrease;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.melnolio.tallerworkout.heightincrease.controller.StaticLibrary;
import com.melnolio.tallerworkout.heightincrease.util.AppPreferences;
import com.melnolio.tallerworkout.heightincrease.util.CryptoManager;
import com.melnolio.tallerworkout.heightincrease.view.custom.NumberPickerView;
import com.melnolio.tallerworkout.heightincrease.view.dialog.EditHeightDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/** Rules the jobs rest on: the wheel picker, the height unit switch and decryption failure. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest extends AppTestCase {

    @Test
    public void wheelDragMovesByWholeRowsAndSwitchingUnitKeepsTheHeight() {
        Dialog dialog = openEditHeight(172.4f, "Cm");
        NumberPickerView height = dialog.findViewById(R.id.heightPicker);
        NumberPickerView decimal = dialog.findViewById(R.id.decimalPicker);
        // 172.4 cm splits into whole 172 on the height wheel, at index 142, and .4 on the decimal
        // wheel.
        assertEquals(142, height.getValue());
        assertEquals(4, decimal.getValue());
        final ArrayList<String> changes = new ArrayList<>();
        height.setOnValueChangedListener(new NumberPickerView.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPickerView picker, int oldVal, int newVal) {
                changes.add(oldVal + ">" + newVal);
            }
        });
        // A third of the picker's height is taken as one row, and every drag below is measured in
        // rows.
        int row = height.getHeight() / 3;
        // Dragging up by 2.25 rows snaps to the nearest whole row, two rows on: 142 to 144.
        drag(dialog, height, -(2 * row + row / 4), false);
        assertEquals(144, height.getValue());
        // Dragging down by 0.6 of a row rounds to one whole row back: 144 to 143.
        drag(dialog, height, row * 3 / 5, false);
        assertEquals(143, height.getValue());
        // The listener fires once per settled drag, not once per row passed, so two drags give
        // exactly two entries.
        assertEquals("[142>144, 144>143]", changes.toString());

        // 173.4 cm is 68.27 in: the wheel shows 68 and the decimal picker 3.
        NumberPickerView unit = dialog.findViewById(R.id.unitPicker);
        // Dragging up one row moves the unit wheel from index 0 (cm) to index 1 (in).
        drag(dialog, unit, -row, false);
        assertEquals(1, unit.getValue());
        // 173.4 / 2.54 = 68.27, and 68 sits at index 48 of the inch list, which starts at 20.
        assertEquals(48, height.getValue());
        assertEquals(3, decimal.getValue());
    }

    @Test
    public void wheelFlingStopsAtTheEnds() {
        Dialog dialog = openEditHeight(172.4f, "Cm");
        NumberPickerView decimal = dialog.findViewById(R.id.decimalPicker);
        // A fast downward fling the full picker height stops at the first decimal rather than
        // wrapping round.
        drag(dialog, decimal, decimal.getHeight(), true);
        assertEquals(0, decimal.getValue());
        drag(dialog, decimal, -decimal.getHeight(), true);
        assertEquals(9, decimal.getValue());
    }

    @Test
    public void shortHeightsInInchesUseTheInchList() {
        // 70 cm is 27.56 in: index 7 of the inch list (20..98), not its first entry.
        Dialog dialog = openEditHeight(70f, "In");
        NumberPickerView height = dialog.findViewById(R.id.heightPicker);
        NumberPickerView decimal = dialog.findViewById(R.id.decimalPicker);
        // Whole inches 27 are at index 27 - 20 = 7, and .56 rounds to the decimal 6.
        assertEquals(7, height.getValue());
        assertEquals(6, decimal.getValue());
        NumberPickerView unit = dialog.findViewById(R.id.unitPicker);
        // Dragging down one row takes the unit wheel back to cm.
        drag(dialog, unit, height.getHeight() / 3, false);
        assertEquals(0, unit.getValue());
        // 27.6 in is 70.1 cm.
        assertEquals(40, height.getValue());
        // 27.6 * 2.54 = 70.104, so the cm wheel shows 70 at index 40 and the decimal wheel 1.
        assertEquals(1, decimal.getValue());
        drag(dialog, unit, -height.getHeight() / 3, false);
        // 70.1 cm is 27.598 in, which rounds back to 27.6, so the inch wheel returns to index 7.
        assertEquals(7, height.getValue());
    }

    @Test
    public void decryptionFailureGivesEmptyText() throws IOException {
        Context context = RuntimeEnvironment.getApplication();
        String asset;
        try (InputStream in = context.getAssets().open("exercises/exerciser_men.json")) {
            byte[] buffer = new byte[in.available()];
            in.read(buffer);
            asset = new String(buffer, StandardCharsets.UTF_8);
        }
        CryptoManager right = new CryptoManager(StaticLibrary.getKey(), StaticLibrary.getVector());
        // The bundled exercise asset decrypts to a JSON array.
        assertTrue(right.decrypt(asset).startsWith("["));
        // Each failure yields an empty string instead of an exception: text that is not Base64, a
        // truncated ciphertext, and a wrong key.
        assertEquals("", right.decrypt("not base64 %%%"));
        assertEquals("", right.decrypt(asset.substring(0, 10)));
        assertEquals("", new CryptoManager("another key", StaticLibrary.getVector()).decrypt(asset));
    }

    private static Dialog openEditHeight(float heightCm, String unit) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AppPreferences.setHeight(activity, heightCm);
        AppPreferences.setUnitHeight(activity, unit);
        EditHeightDialog dialog = new EditHeightDialog(activity);
        dialog.show();
        settle();
        return dialog;
    }

    /** Drags a finger over the picker by dy pixels, slowly, or fast enough to fling. */
    private static void drag(Dialog dialog, View picker, int dy, boolean fling) {
        int[] at = new int[2];
        picker.getLocationInWindow(at);
        float x = at[0] + picker.getWidth() / 2f;
        float y = at[1] + picker.getHeight() / 2f;
        long start = SystemClock.uptimeMillis();
        // Slow drags space moves 100 ms apart and flings 10 ms apart, so only a fling gives the
        // wheel enough speed to keep scrolling after release.
        long step = fling ? 10 : 100;
        send(dialog, start, start, MotionEvent.ACTION_DOWN, x, y);
        for (int i = 1; i <= 5; i++) {
            // Five equal moves cover the distance, dy * i / 5.
            send(dialog, start, start + i * step, MotionEvent.ACTION_MOVE, x, y + dy * i / 5f);
        }
        // A slow drag holds still for 300 ms at the end point with one more move, so the speed at
        // release is near zero. A fling lifts 5 ms after its last move.
        long end = start + 5 * step + (fling ? 5 : 300);
        if (!fling) {
            send(dialog, start, end, MotionEvent.ACTION_MOVE, x, y + dy);
        }
        send(dialog, start, end, MotionEvent.ACTION_UP, x, y + dy);
        settle();
    }

    private static void send(Dialog dialog, long down, long time, int action, float x, float y) {
        // Every event shares the gesture's down time.
        MotionEvent event = MotionEvent.obtain(down, time, action, x, y, 0);
        // Sending through the dialog routes the event by window coordinates, which is why the
        // position comes from getLocationInWindow.
        dialog.dispatchTouchEvent(event);
        event.recycle();
    }
}
