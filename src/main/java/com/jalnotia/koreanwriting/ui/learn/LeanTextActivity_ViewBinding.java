/*
 * Finds the activity's pager, progress bar, choice panel and writing item inside a source view and
 * stores them in the activity's fields. It also attaches click listeners that pass taps on four
 * views to the activity's handler methods. The one-argument constructor uses the window's decor
 * view as the source, so the activity's layout must be set before binding. unbind reverses all of
 * this: it clears the activity fields and detaches each listener, and it can succeed only once.
 */
package com.jalnotia.koreanwriting.ui.learn;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnotia.koreanwriting.R;

public class LeanTextActivity_ViewBinding implements Unbinder {
    private LeanTextActivity target;

    /**
     * These views carry click listeners, so they are kept here so that unbind can detach those
     * listeners after the activity's fields are cleared.
     */
    private View itemWritingView;
    private View btnMenuView;
    private View btnClearMenuChooseView;
    private View itemTestView;

    public LeanTextActivity_ViewBinding(LeanTextActivity target) {
        // The decor view holds the activity's content only after the layout has been set; before
        // that, each required lookup fails.
        this(target, target.getWindow().getDecorView());
    }

    public LeanTextActivity_ViewBinding(final LeanTextActivity target, View source) {
        this.target = target;

        View view;
        target.viewPagerText = Utils.findRequiredViewAsType(source, R.id.textCard, "field 'viewPagerText'", ViewPager.class);
        target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
        target.viewChoose = Utils.findRequiredViewAsType(source, R.id.view_choose, "field 'viewChoose'", RelativeLayout.class);
        // The item_writing view is looked up once and then used both as the itemWriting field and
        // as a click target, which is why the lookup and the cast to FrameLayout are separate
        // steps.
        view = Utils.findRequiredView(source, R.id.item_writing, "field 'itemWriting' and method 'onClickWriting'");
        target.itemWriting = Utils.castView(view, R.id.item_writing, "field 'itemWriting'", FrameLayout.class);
        itemWritingView = view;
        // DebouncingOnClickListener ignores further taps until its posted re-enable runs, so a
        // rapid double tap calls onClickWriting once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickWriting();
            }
        });
        btnMenuView = Utils.findRequiredView(source, R.id.btnMenu, "method 'onBack'");
        btnMenuView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBack();
            }
        });
        btnClearMenuChooseView = Utils.findRequiredView(source, R.id.btn_clear_menu_choose, "method 'onClearViewchoose'");
        btnClearMenuChooseView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClearViewchoose();
            }
        });
        itemTestView = Utils.findRequiredView(source, R.id.item_test, "method 'onClickTest'");
        itemTestView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickTest();
            }
        });
    }

    @Override
    public void unbind() {
        LeanTextActivity target = this.target;
        // target is nulled on the first call, so a second unbind throws instead of clearing fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPagerText = null;
        target.progress = null;
        target.viewChoose = null;
        target.itemWriting = null;
        itemWritingView.setOnClickListener(null);
        itemWritingView = null;
        btnMenuView.setOnClickListener(null);
        btnMenuView = null;
        btnClearMenuChooseView.setOnClickListener(null);
        btnClearMenuChooseView = null;
        itemTestView.setOnClickListener(null);
        itemTestView = null;
    }
}
