/*
 * Binds LearnView's image, text and guide-layout fields to children found under a source view, and
 * connects three volume icons to LearnView's click handlers. The one-argument constructor searches
 * the LearnView itself, which works because initViews inflates item_view_learn into it before
 * binding. unbind nulls every bound field and detaches the three listeners, and it throws if it is
 * called a second time.
 */
package com.jalnotia.koreanwriting.ui.learn.viewhodel;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnotia.koreanwriting.R;

public class LearnView_ViewBinding implements Unbinder {
    private LearnView target;

    /**
     * The volume icons are click targets only, not fields of LearnView, so they are kept here so
     * that unbind can remove their listeners.
     */
    private View imgVolumeView;
    private View imgVolumeLeftView;
    private View imgVolumeRightView;

    public LearnView_ViewBinding(LearnView target) {
        this(target, target);
    }

    public LearnView_ViewBinding(final LearnView target, View source) {
        this.target = target;

        // Each required lookup throws IllegalStateException if the id is missing or the view has
        // the wrong type, so a layout without one of these ids fails at bind time rather than
        // later.
        target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
        target.imageViewLeft = Utils.findRequiredViewAsType(source, R.id.imageView_left, "field 'imageViewLeft'", ImageView.class);
        target.imageViewRight = Utils.findRequiredViewAsType(source, R.id.imageView_right, "field 'imageViewRight'", ImageView.class);
        target.textView = Utils.findRequiredViewAsType(source, R.id.text, "field 'textView'", TextView.class);
        target.txtRomaji = Utils.findRequiredViewAsType(source, R.id.txt_romaji, "field 'txtRomaji'", TextView.class);
        target.txtRomajiLeft = Utils.findRequiredViewAsType(source, R.id.txt_romaji_left, "field 'txtRomajiLeft'", TextView.class);
        target.txtRomajiRight = Utils.findRequiredViewAsType(source, R.id.txt_romaji_right, "field 'txtRomajiRight'", TextView.class);
        target.layoutGuideText = Utils.findRequiredViewAsType(source, R.id.view_guide_text, "field 'layoutGuideText'", LinearLayout.class);
        // The click handlers are protected in LearnView, so this call depends on this class being
        // in the same package.
        imgVolumeView = Utils.findRequiredView(source, R.id.img_volume, "method 'onClickVolume'");
        imgVolumeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickVolume();
            }
        });
        imgVolumeLeftView = Utils.findRequiredView(source, R.id.img_volumeft_left, "method 'onClickVolumeLeft'");
        imgVolumeLeftView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickVolumeLeft();
            }
        });
        imgVolumeRightView = Utils.findRequiredView(source, R.id.img_volumeft_right, "method 'onClickVolumeRight'");
        imgVolumeRightView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickVolumeRight();
            }
        });
    }

    @Override
    public void unbind() {
        LearnView target = this.target;
        // target is cleared on the first call, so a repeated unbind is reported by this throw
        // instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageView = null;
        target.imageViewLeft = null;
        target.imageViewRight = null;
        target.textView = null;
        target.txtRomaji = null;
        target.txtRomajiLeft = null;
        target.txtRomajiRight = null;
        target.layoutGuideText = null;

        // The anonymous listeners capture target, so they are detached here so that the views no
        // longer reach the LearnView through them.
        imgVolumeView.setOnClickListener(null);
        imgVolumeView = null;
        imgVolumeLeftView.setOnClickListener(null);
        imgVolumeLeftView = null;
        imgVolumeRightView.setOnClickListener(null);
        imgVolumeRightView = null;
    }
}
