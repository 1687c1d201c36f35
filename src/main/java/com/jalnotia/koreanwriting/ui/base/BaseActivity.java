package com.jalnotia.koreanwriting.ui.base;

import android.app.Activity;
import android.os.Bundle;

import com.jalnotia.koreanwriting.ui.MyCustomApplication;
import com.jalnotia.koreanwriting.ui.model.Lesson;

import java.util.List;

import butterknife.Unbinder;

/**
 * Sets the screen's layout, then lets the subclass set up its views; a ButterKnife binding handed to
 * setUnBinder is released when the screen is destroyed.
 */
public abstract class BaseActivity extends Activity {

    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResId());
        setUpView();
    }

    protected abstract int getLayoutResId();

    protected abstract void setUpView();

    public void setUnBinder(Unbinder unbinder) {
        this.unbinder = unbinder;
    }

    public List<Lesson> getLessons() {
        return ((MyCustomApplication) getApplication()).getLesson();
    }

    /**
     * Lesson ids are not list positions (see MyCustomApplication), so the list is searched.
     */
    protected Lesson findLesson(int id) {
        for (Lesson lesson : getLessons()) {
            if (lesson.getId() == id) {
                return lesson;
            }
        }
        return null;
    }

    @Override
    protected void onDestroy() {
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroy();
    }
}
