/*
 * Robolectric tests for the lesson screen opened through LeanTextActivity.newInstance. Each test
 * builds the screen for a lesson id, pages its ViewPager with card(), and checks the shown card,
 * the progress bar, the practice-or-test panel, the screens it starts and the sound it plays.
 * Every test starts from TestSupport.installSampleData and a shut-down speech engine. The helpers
 * idle the main looper after each page change or click, so posted work has run before any
 * assertion.
 */
package com.jalnotia.koreanwriting.ui.learn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.jalnotia.koreanwriting.R;
import com.jalnotia.koreanwriting.TestSupport;
import com.jalnotia.koreanwriting.ui.custom.HandWriteView;
import com.jalnotia.koreanwriting.ui.learn.viewhodel.LearnView;
import com.jalnotia.koreanwriting.ui.test.TestActivity;
import com.jalnotia.koreanwriting.ui.utils.Audio;
import com.jalnotia.koreanwriting.ui.utils.FileHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class LeanTextActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        TestSupport.installSampleData(app);
        // The sound test shows one speech engine serving several screens, because destroying the
        // lesson 2 screen also shuts down the engine a lesson 3 card made. Shutting it down here
        // means a test does not begin with an engine left over from an earlier one.
        new Audio(app).shutdownTTS();
    }

    /**
     * setup() takes the activity through create, start, resume and visible, so its views are laid
     * out before the helpers read them.
     */
    private static ActivityController<LeanTextActivity> open(int lessonId) {
        return Robolectric.buildActivity(LeanTextActivity.class,
                LeanTextActivity.newInstance(RuntimeEnvironment.getApplication(), lessonId)).setup();
    }

    /**
     * ViewPager keeps neighbouring pages as children as well, and their child order need not
     * follow page order. After an instant, non-smooth jump and an idle, the shown card is the
     * child whose left edge equals the pager's scroll offset.
     */
    private static LearnView card(LeanTextActivity activity, int position) {
        ViewPager pager = activity.findViewById(R.id.textCard);
        pager.setCurrentItem(position, false);
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) return (LearnView) pager.getChildAt(i);
        }
        throw new AssertionError("no card at " + position);
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static void click(View parent, int id) {
        parent.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void showsTheLessonCardsThenOffersPracticeOrTest() {
        LeanTextActivity activity = open(2).get();
        ViewPager pager = activity.findViewById(R.id.textCard);
        ProgressBar progress = activity.findViewById(R.id.progress);
        View choose = activity.findViewById(R.id.view_choose);
        // Lesson 2 holds seven cards, and the bar counts cards from 1: card 0 shows 1 and card 6
        // shows 7.
        assertEquals(7, pager.getAdapter().getCount());
        assertEquals(7, progress.getMax());
        assertEquals(1, progress.getProgress());
        assertEquals(View.GONE, choose.getVisibility());

        LearnView first = card(activity, 0);
        assertEquals("g", text(first, R.id.txt_romaji));
        assertEquals(View.VISIBLE, first.findViewById(R.id.imageView).getVisibility());
        assertNotNull(((ImageView) first.findViewById(R.id.imageView)).getDrawable());
        assertEquals(View.GONE, first.findViewById(R.id.text).getVisibility());
        assertEquals(View.GONE, first.findViewById(R.id.view_guide_text).getVisibility());

        LearnView last = card(activity, 6);
        assertEquals("s", text(last, R.id.txt_romaji));
        assertEquals(7, progress.getProgress());
        // Only reaching the last card brings up the panel that offers writing practice or the
        // test.
        assertEquals(View.VISIBLE, choose.getVisibility());

        click(activity.getWindow().getDecorView(), R.id.item_writing);
        // getNextStartedActivity returns started intents in order and removes each one, so the
        // later call reads the intent started by the test item.
        Intent writing = shadowOf(activity).getNextStartedActivity();
        assertEquals(TestActivity.class.getName(), writing.getComponent().getClassName());
        assertEquals(HandWriteView.MODE_WRITING, writing.getIntExtra("EXTRA_MODE", 0));
        click(activity.getWindow().getDecorView(), R.id.item_test);
        assertEquals(HandWriteView.MODE_TEST, shadowOf(activity).getNextStartedActivity().getIntExtra("EXTRA_MODE", 0));
        click(activity.getWindow().getDecorView(), R.id.btn_clear_menu_choose);
        assertEquals(View.GONE, choose.getVisibility());
        click(activity.getWindow().getDecorView(), R.id.btnMenu);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aCardWithoutPictureShowsItsLetterAndASyllableShowsItsLettersGuides() throws Exception {
        LearnView noPicture = card(open(3).get(), 0);
        assertEquals(View.VISIBLE, noPicture.findViewById(R.id.text).getVisibility());
        assertEquals("ㅇ", text(noPicture, R.id.text));
        assertEquals(View.GONE, noPicture.findViewById(R.id.imageView).getVisibility());
        assertEquals("ng", text(noPicture, R.id.txt_romaji));

        // Lesson 10 is opened only after a pop_0_1.png is placed beside the 1_0 image. Files.copy
        // throws if that name already exists.
        Files.copy(FileHelper.getImage(app, "1_0").toPath(), FileHelper.getImage(app, "1_0").toPath().resolveSibling("pop_0_1.png"));
        LearnView ga = card(open(10).get(), 0);
        // A two-letter syllable card shows its romanization whole, and in the guide row split per
        // letter: ga becomes g and a.
        assertEquals("ga", text(ga, R.id.txt_romaji));
        assertEquals(View.VISIBLE, ga.findViewById(R.id.view_guide_text).getVisibility());
        assertEquals("g", text(ga, R.id.txt_romaji_left));
        assertEquals("a", text(ga, R.id.txt_romaji_right));
    }

    @Test
    public void theSoundButtonPlaysTheFileOrSpeaksTheLetterAndLeavingReleasesTheSound() {
        List<MediaPlayer> players = new ArrayList<>();
        // Every data source gets a 500 ms duration and no preparation delay, so a player can start
        // at once. The create listener records each MediaPlayer the screen makes.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        ActivityController<LeanTextActivity> lesson = open(2);
        click(card(lesson.get(), 0), R.id.img_volume);
        // The first card of lesson 2 plays a file, so exactly one player is made and it is
        // playing.
        assertEquals(1, players.size());
        assertTrue(players.get(0).isPlaying());

        // The second card of lesson 3 falls back to speech, which needs Korean marked as available
        // in the shadow engine.
        ShadowTextToSpeech.addLanguageAvailability(Locale.KOREAN);
        LearnView noSound = card(open(3).get(), 1);
        click(noSound, R.id.img_volume);
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        // onInit is called by hand with SUCCESS. The first click only brought the engine into
        // being; the second click, made after init, speaks ㅈ.
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        click(noSound, R.id.img_volume);
        assertEquals("ㅈ", shadowOf(tts).getLastSpokenText());

        // Only the lesson 2 screen is destroyed, yet it must release its player (END is the state
        // after release()) and also shut down the engine made for the lesson 3 card.
        lesson.destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(players.get(0)).getState());
        assertTrue(shadowOf(tts).isShutdown());
    }
}
