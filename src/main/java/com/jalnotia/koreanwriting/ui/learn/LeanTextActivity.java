/*
 * Pages through one lesson's texts in a ViewPager with a carousel transform, one LearnView card
 * per text, while a progress bar counts the page reached. The lesson is looked up by the id in the
 * launch intent. Reaching the last card reveals the choice panel, whose two items open
 * TestActivity for the same lesson in writing or test mode. One Audio instance is shared by every
 * card and released when the screen is destroyed.
 */
package com.jalnotia.koreanwriting.ui.learn;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalnotia.koreanwriting.R;
import com.jalnotia.koreanwriting.ui.base.BaseActivity;
import com.jalnotia.koreanwriting.ui.custom.HandWriteView;
import com.jalnotia.koreanwriting.ui.learn.viewhodel.LearnView;
import com.jalnotia.koreanwriting.ui.model.KoreanText;
import com.jalnotia.koreanwriting.ui.model.Lesson;
import com.jalnotia.koreanwriting.ui.test.TestActivity;
import com.jalnotia.koreanwriting.ui.utils.Audio;
import com.jalnotia.koreanwriting.ui.utils.CarouselEffectTransformer;

import java.util.ArrayList;
import java.util.List;

/**
 * A lesson's texts as LearnView cards; the last card offers writing practice or the test.
 */
public class LeanTextActivity extends BaseActivity {

    /**
     * MainActivityTest reads this key by its literal value, so renaming it breaks that test.
     */
    private static final String EXTRA_LESSON_ID = "EXTRA_LESSON_ID";

    @BindView(R.id.textCard)
    ViewPager viewPagerText;
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.view_choose)
    RelativeLayout viewChoose;
    @BindView(R.id.item_writing)
    FrameLayout itemWriting;

    private Lesson lesson;
    private Audio audio;

    public static Intent newInstance(Context context, int lessonId) {
        Intent intent = new Intent(context, LeanTextActivity.class);
        intent.putExtra(EXTRA_LESSON_ID, lessonId);
        return intent;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_lean_text;
    }

    @Override
    protected void setUpView() {
        // Binding comes first because the views used below are ButterKnife fields. Handing the
        // Unbinder to the base releases it in onDestroy.
        setUnBinder(ButterKnife.bind(this));
        // findLesson returns null for an id no lesson has, and the extra defaults to 0 when
        // missing, so the intent must carry an existing lesson id.
        lesson = findLesson(getIntent().getIntExtra(EXTRA_LESSON_ID, 0));
        audio = new Audio(this);
        List<View> cards = new ArrayList<>();
        for (KoreanText text : lesson.getTextList()) {
            cards.add(new LearnView(this, text, audio));
        }
        // false keeps the pages drawn in their normal order.
        viewPagerText.setPageTransformer(false, new CarouselEffectTransformer(this));
        viewPagerText.setAdapter(new CardAdapter(cards));
        viewPagerText.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showCard(position);
            }
        });
        // The maximum is the card count, so page p shows as p + 1 of the maximum. With 5 texts the
        // first card shows 1 of 5 and the last 5 of 5.
        progress.setMax(cards.size());
        // onPageSelected does not fire for the page shown first, so card 0 is shown by hand. With
        // a single card this also opens the choice panel at once.
        showCard(0);
    }

    private void showCard(int position) {
        progress.setProgress(position + 1);
        // Paging back does not hide the panel; only the clear button does. Reaching the last card
        // again shows it again.
        if (position == progress.getMax() - 1) {
            viewChoose.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.item_writing)
    protected void onClickWriting() {
        // Only the lesson id is passed; TestActivity finds the lesson again through findLesson.
        startActivity(TestActivity.newInstance(this, lesson.getId(), HandWriteView.MODE_WRITING));
    }

    @OnClick(R.id.item_test)
    protected void onClickTest() {
        startActivity(TestActivity.newInstance(this, lesson.getId(), HandWriteView.MODE_TEST));
    }

    @OnClick(R.id.btn_clear_menu_choose)
    protected void onClearViewchoose() {
        viewChoose.setVisibility(View.GONE);
    }

    @OnClick(R.id.btnMenu)
    protected void onBack() {
        onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Both Audio resources the cards used are released before the base unbinds the views.
        audio.destroyDownAudio();
        audio.shutdownTTS();
        super.onDestroy();
    }

    /**
     * Every card is built up front and only attached and detached, so a card keeps its state while
     * paged out.
     */
    private static class CardAdapter extends PagerAdapter {
        private final List<View> cards;

        CardAdapter(List<View> cards) {
            this.cards = cards;
        }

        @Override
        public int getCount() {
            return cards.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the view itself as the page key, so an identity check is
            // enough.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            container.addView(cards.get(position));
            return cards.get(position);
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // The view is only removed, not discarded, so instantiateItem can add the same view
            // back later.
            container.removeView((View) object);
        }
    }
}
