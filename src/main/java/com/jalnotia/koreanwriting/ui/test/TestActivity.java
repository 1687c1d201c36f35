/*
 * Runs one lesson as a series of handwriting questions, one per text in order, on a HandWriteView
 * that is given the mode once and the expected text for each question. In writing mode the answer
 * text and pronunciation stay visible. In test mode they stay hidden until the check button has
 * the pad grade the drawing, and each failure hides a fish, ending the run when none are left. The
 * onDone callback and the next button both advance. question, fishLeft and the fish array are
 * shared by all the flow methods, and startLesson resets them for a replay.
 */
package com.jalnotia.koreanwriting.ui.test;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalnotia.koreanwriting.R;
import com.jalnotia.koreanwriting.ui.base.BaseActivity;
import com.jalnotia.koreanwriting.ui.custom.HandWriteView;
import com.jalnotia.koreanwriting.ui.custom.OnHandWriteListener;
import com.jalnotia.koreanwriting.ui.model.KoreanText;
import com.jalnotia.koreanwriting.ui.model.Lesson;
import com.jalnotia.koreanwriting.ui.utils.Audio;
import com.jalnotia.koreanwriting.ui.utils.SharedPrefsUtils;

/**
 * Writing practice (MODE_WRITING) or the test (MODE_TEST) of a lesson: its texts are the questions,
 * in order, written on the HandWriteView pad. In the test each wrong answer costs one of three fish.
 */
public class TestActivity extends BaseActivity implements OnHandWriteListener {

    private static final String EXTRA_LESSON_ID = "EXTRA_LESSON_ID";
    private static final String EXTRA_MODE = "EXTRA_MODE";

    @BindView(R.id.img_fish_1)
    ImageView imgFish1;
    @BindView(R.id.img_fish_2)
    ImageView imgFish2;
    @BindView(R.id.img_fish_3)
    ImageView imgFish3;
    @BindView(R.id.img_finish)
    ImageView imgFinish;
    @BindView(R.id.img_hint)
    ImageView imgHint;
    @BindView(R.id.ic_reward)
    ImageView imageReward;
    @BindView(R.id.handview)
    HandWriteView handWriteView;
    @BindView(R.id.text)
    TextView txtText;
    @BindView(R.id.txt_romaji)
    TextView txtRomaji;
    @BindView(R.id.txt_romaji_hint)
    TextView txtRomajiHint;
    @BindView(R.id.view_check_test)
    View viewCheckTest;
    @BindView(R.id.view_hand_writing)
    View viewHandWriting;
    @BindView(R.id.view_done_test)
    View viewDoneTest;
    @BindView(R.id.progress)
    ProgressBar progressBar;

    private Lesson lesson;
    private int mode;
    private int question;
    private ImageView[] fish;
    private int fishLeft;
    private Audio audio;

    public static Intent newInstance(Context context, int lessonId, int mode) {
        Intent intent = new Intent(context, TestActivity.class);
        intent.putExtra(EXTRA_LESSON_ID, lessonId);
        intent.putExtra(EXTRA_MODE, mode);
        return intent;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_test;
    }

    @Override
    protected void setUpView() {
        setUnBinder(ButterKnife.bind(this));
        lesson = findLesson(getIntent().getIntExtra(EXTRA_LESSON_ID, 0));
        // Without the extra the screen falls back to writing practice.
        mode = getIntent().getIntExtra(EXTRA_MODE, HandWriteView.MODE_WRITING);
        audio = new Audio(this);
        // The order matters: a miss hides fish[fishLeft] after the decrement, so the third fish
        // goes first, then the second, then the first.
        fish = new ImageView[]{imgFish1, imgFish2, imgFish3};
        handWriteView.setMode(mode);
        handWriteView.setOnHandWriteListener(this);
        viewCheckTest.setVisibility(mode == HandWriteView.MODE_TEST ? View.VISIBLE : View.GONE);
        // The bar counts questions, so question index q shows as q + 1.
        progressBar.setMax(lesson.getTextList().size());
        startLesson();
    }

    private void startLesson() {
        question = 0;
        // This starts at the array's length, 3.
        fishLeft = fish.length;
        for (ImageView imageView : fish) {
            imageView.setVisibility(View.VISIBLE);
        }
        viewDoneTest.setVisibility(View.GONE);
        viewHandWriting.setVisibility(View.VISIBLE);
        showQuestion();
    }

    private void showQuestion() {
        KoreanText text = lesson.getTextList().get(question);
        handWriteView.setTextResult(text.getText());
        // The pronunciation string is looked up by name, so a text with id abc needs a string
        // resource named text_pronounce_abc. getIdentifier returns 0 for a missing name, and
        // getString(0) then throws Resources.NotFoundException.
        String romaji = getString(getResources().getIdentifier("text_pronounce_" + text.getId(), "string", getPackageName()));
        txtText.setText(text.getText());
        txtRomaji.setText(romaji);
        txtRomajiHint.setText(romaji);
        // The hint copy starts hidden for every question; only the hint button reveals it.
        txtRomajiHint.setVisibility(View.INVISIBLE);
        // Test mode hides the answer until a correct check.
        showAnswer(mode != HandWriteView.MODE_TEST);
        progressBar.setProgress(question + 1);
    }

    private void showAnswer(boolean shown) {
        txtText.setVisibility(shown ? View.VISIBLE : View.INVISIBLE);
        txtRomaji.setVisibility(shown ? View.VISIBLE : View.INVISIBLE);
    }

    private void nextQuestion() {
        question++;
        // Moving past the last index ends the run. With 5 texts, the advance that makes question 5
        // calls finishLesson.
        if (question < lesson.getTextList().size()) {
            showQuestion();
        } else {
            finishLesson();
        }
    }

    private void finishLesson() {
        viewHandWriting.setVisibility(View.GONE);
        viewDoneTest.setVisibility(View.VISIBLE);
        // fishLeft > 0 gates both the reward and the history entry. Reaching the end with any fish
        // left records the lesson id, which the home list shows as learned.
        imageReward.setVisibility(fishLeft > 0 ? View.VISIBLE : View.GONE);
        if (fishLeft > 0) {
            SharedPrefsUtils.setIdHistory(this, String.valueOf(lesson.getId()));
        }
    }

    @Override
    public void onDone() {
        nextQuestion();
    }

    /**
     * Button indexes sent by the pad are ignored here.
     */
    @Override
    public void onButtonClicked(int index) {
    }

    @OnClick(R.id.btn_check)
    protected void onClickCheck() {
        // A correct check only reveals the answer; moving on is left to the next button or onDone.
        if (handWriteView.checkResultTests()) {
            showAnswer(true);
        } else {
            // The count drops first, then that fish is hidden: fishLeft goes from 3 to 2 and hides
            // fish[2]. At 0 the run ends early, even in the middle of the lesson.
            fishLeft--;
            fish[fishLeft].setVisibility(View.INVISIBLE);
            if (fishLeft == 0) {
                finishLesson();
            }
        }
    }

    @OnClick(R.id.btn_next)
    protected void onClickNext() {
        nextQuestion();
    }

    @OnClick(R.id.img_hint)
    protected void onHint() {
        txtRomajiHint.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.img_fish_speak, R.id.img_volume})
    protected void onClickSpeak() {
        // Passes both the current question's id and its text to Audio.
        KoreanText text = lesson.getTextList().get(question);
        audio.playSound(text.getId(), text.getText());
    }

    @OnClick(R.id.btnReplay)
    protected void onReplay() {
        // A replay resets the question, the fish and the panels, but keeps the same lesson and
        // mode.
        startLesson();
    }

    @OnClick(R.id.btnFinish)
    protected void onFinishTest() {
        finish();
    }

    @OnClick(R.id.btnMenu)
    protected void onBack() {
        onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Audio is released before the base unbinds the views.
        audio.destroyDownAudio();
        super.onDestroy();
    }
}
