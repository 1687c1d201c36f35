/*
 * Robolectric tests for the handwriting screen of lesson 2 in its writing-practice and test modes.
 * write() draws strokes on the pad, and each test sets the recognizer candidates the server
 * returns. The assertions follow the shown letter, the result button, progress, the fish that
 * count lives and the lesson history in SharedPrefsUtils. A server is started before each test and
 * stopped after it, and posted work is run by idling the main looper or by waiting with
 * TestSupport.idleUntil.
 */
package com.jalnotia.koreanwriting.ui.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jalnotia.koreanwriting.R;
import com.jalnotia.koreanwriting.TestSupport;
import com.jalnotia.koreanwriting.ui.custom.HandWriteView;
import com.jalnotia.koreanwriting.ui.utils.SharedPrefsUtils;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class TestActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServerAndStorage();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static TestActivity open(int mode) {
        return Robolectric.buildActivity(TestActivity.class,
                TestActivity.newInstance(RuntimeEnvironment.getApplication(), 2, mode)).setup().get();
    }

    /** One stroke on the pad at height y, as a finger draws it. */
    private static void write(TestActivity activity, float y) {
        View pad = ((ViewGroup) activity.findViewById(R.id.drawing_layout)).getChildAt(0);
        // A flat stroke from x 20 to x 80 at height y, with events 10 ms apart. Because every
        // point has the same y, the ink checks below can read y back.
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 20, y, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 80, y, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 80, y, 0));
    }

    private static void click(TestActivity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(TestActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static int visibility(TestActivity activity, int id) {
        return activity.findViewById(id).getVisibility();
    }

    @Test
    public void writingPracticeMovesOnOnceTheRecognizerReadsTheShownLetter() throws Exception {
        TestActivity activity = open(HandWriteView.MODE_WRITING);
        // Writing practice hides the check panel and shows the letter; progress starts at 1 of
        // lesson 2's seven letters.
        assertEquals(View.GONE, visibility(activity, R.id.view_check_test));
        assertEquals("ㄱ", text(activity, R.id.text));
        assertEquals("g", text(activity, R.id.txt_romaji));
        assertEquals(View.VISIBLE, visibility(activity, R.id.text));
        ProgressBar progress = activity.findViewById(R.id.progress);
        assertEquals(1, progress.getProgress());
        assertEquals(7, progress.getMax());

        server.setCandidates("ㅋ", "ㄱ", "ㄲ");
        write(activity, 20);
        // ㄱ is only the second candidate, yet it is what the result shows, so the result is the
        // candidate equal to the shown letter rather than the top one.
        TestSupport.idleUntil(() -> "ㄱ".equals(text(activity, R.id.btn_result_a)));
        assertEquals(1, server.getRecognizerRequests());
        // After the match has been shown for 1500 ms, the screen moves on to ㄴ and progress
        // becomes 2.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals("ㄴ", text(activity, R.id.text));
        assertEquals("n", text(activity, R.id.txt_romaji));
        assertEquals(2, progress.getProgress());

        // Writing again while the match is shown ends the display at once, and only once.
        server.setCandidates("ㄴ", "ㅋ", "ㅌ");
        write(activity, 20);
        TestSupport.idleUntil(() -> "ㄴ".equals(text(activity, R.id.btn_result_a)));
        write(activity, 20);
        TestSupport.idleUntil(() -> "ㄷ".equals(text(activity, R.id.text)));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        // Had the pending advance fired as well, this 1500 ms idle would move on to a fourth
        // letter with progress 4. Staying at ㄷ with 3 shows that the early advance cancelled it.
        assertEquals("ㄷ", text(activity, R.id.text));
        assertEquals(3, progress.getProgress());

        // Each stroke goes to the recognizer as a stroke of its own.
        server.setCandidates("ㅋ", "ㅌ", "ㅍ");
        write(activity, 20);
        // Requests so far: 1 for ㄱ, then 2 and 3 for the two writes on ㄴ. So this first stroke on
        // ㄷ is request 4, and the next stroke is request 5.
        TestSupport.idleUntil(() -> server.getRecognizerRequests() == 4);
        write(activity, 60);
        TestSupport.idleUntil(() -> server.getRecognizerRequests() == 5);
        // Each stroke is a list of arrays with the x values first and the y values second.
        // ink[0][1][1] is stroke one's second y (20), ink[1][0][1] is stroke two's second x (80)
        // and ink[1][1][1] is its second y (60). The fifth request holds exactly two strokes: the
        // strokes of the current letter and none from earlier letters.
        JSONArray ink = new JSONObject(server.getLastRecognizerRequest()).getJSONArray("requests").getJSONObject(0).getJSONArray("ink");
        assertEquals(2, ink.length());
        assertEquals(20, ink.getJSONArray(0).getJSONArray(1).getDouble(1), 0);
        assertEquals(80, ink.getJSONArray(1).getJSONArray(0).getDouble(1), 0);
        assertEquals(60, ink.getJSONArray(1).getJSONArray(1).getDouble(1), 0);
    }

    @Test
    public void theTestHidesTheLetterChecksAnswersAndStoresALessonEndedWithAFishLeft() throws Exception {
        TestActivity activity = open(HandWriteView.MODE_TEST);
        // Test mode hides the letter and its romanization; the hint button reveals the
        // romanization alone.
        assertEquals(View.INVISIBLE, visibility(activity, R.id.text));
        assertEquals(View.INVISIBLE, visibility(activity, R.id.txt_romaji));
        click(activity, R.id.img_hint);
        assertEquals(View.VISIBLE, visibility(activity, R.id.txt_romaji_hint));
        assertEquals("g", text(activity, R.id.txt_romaji_hint));

        server.setCandidates("ㅋ", "ㅌ", "ㅍ");
        write(activity, 20);
        TestSupport.idleUntil(() -> visibility(activity, R.id.btn_result_a) == View.INVISIBLE);
        click(activity, R.id.btn_check);
        // No candidate matched, so the check counts as wrong: it costs the third fish and keeps
        // the letter hidden.
        assertEquals(View.INVISIBLE, visibility(activity, R.id.img_fish_3));
        assertEquals(View.INVISIBLE, visibility(activity, R.id.text));

        server.setCandidates("ㄱ", "ㅋ", "ㅌ");
        write(activity, 20);
        TestSupport.idleUntil(() -> "ㄱ".equals(text(activity, R.id.btn_result_a)));
        click(activity, R.id.btn_check);
        // A right check reveals the letter and its romanization and costs no fish.
        assertEquals(View.VISIBLE, visibility(activity, R.id.text));
        assertEquals(View.VISIBLE, visibility(activity, R.id.txt_romaji));
        assertEquals(View.VISIBLE, visibility(activity, R.id.img_fish_2));

        // The next question's check, with nothing written, does not reuse that right answer.
        click(activity, R.id.btn_next);
        click(activity, R.id.btn_check);
        assertEquals(View.INVISIBLE, visibility(activity, R.id.img_fish_2));
        assertEquals(View.INVISIBLE, visibility(activity, R.id.text));

        // The test is now on the second of seven letters, so six more nexts pass the seventh and
        // end the test.
        for (int i = 0; i < 6; i++) click(activity, R.id.btn_next);
        assertEquals(View.GONE, visibility(activity, R.id.view_hand_writing));
        assertEquals(View.VISIBLE, visibility(activity, R.id.view_done_test));
        assertEquals(View.VISIBLE, visibility(activity, R.id.ic_reward));
        // The test ended with a fish left, so lesson 2's id is stored in the history.
        assertEquals("2", SharedPrefsUtils.getIdHistory(app));

        click(activity, R.id.btnReplay);
        assertEquals(View.VISIBLE, visibility(activity, R.id.view_hand_writing));
        assertEquals(View.VISIBLE, visibility(activity, R.id.img_fish_3));
        assertEquals("ㄱ", text(activity, R.id.text));
        click(activity, R.id.btnFinish);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void losingAllThreeFishEndsTheTestWithoutRewardAndStoresNothing() {
        TestActivity activity = open(HandWriteView.MODE_TEST);
        // Each check with nothing written counts as wrong. Three of them use up every fish and end
        // the test while still on the first letter.
        for (int i = 0; i < 3; i++) click(activity, R.id.btn_check);
        assertEquals(View.INVISIBLE, visibility(activity, R.id.img_fish_1));
        assertEquals(View.VISIBLE, visibility(activity, R.id.view_done_test));
        assertEquals(View.GONE, visibility(activity, R.id.ic_reward));
        // A lost test stores no id, and an empty history reads back as the empty string.
        assertEquals("", SharedPrefsUtils.getIdHistory(app));
    }
}
