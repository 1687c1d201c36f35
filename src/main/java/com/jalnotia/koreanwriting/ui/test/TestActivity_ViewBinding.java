/*
 * Binds TestActivity's view fields and click handlers to the views in its layout using
 * ButterKnife, and undoes this in unbind. The constructor looks up each required id under the
 * source view and stores it in the activity's field. For each clickable id it attaches a
 * DebouncingOnClickListener that forwards to the matching activity method. Clickable views are
 * also kept in this object's own fields, because unbind must detach their listeners after it has
 * nulled the activity's fields. unbind may run only once; a second call throws
 * IllegalStateException.
 */
package com.jalnotia.koreanwriting.ui.test;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnotia.koreanwriting.R;
import com.jalnotia.koreanwriting.ui.custom.HandWriteView;

public class TestActivity_ViewBinding implements Unbinder {

   private TestActivity target;

   private View imgHintView;
   private View btnMenuView;
   private View imgFishSpeakView;
   private View imgVolumeView;
   private View btnNextView;
   private View btnCheckView;
   private View btnFinishView;
   private View btnReplayView;

   @UiThread
   public TestActivity_ViewBinding(TestActivity target) {
      // Uses the window's decor view as the search root, so every id is looked up across the
      // activity's whole window.
      this(target, target.getWindow().getDecorView());
   }

   @UiThread
   public TestActivity_ViewBinding(final TestActivity target, View source) {
      this.target = target;

      View view;
      // Each lookup throws if its id is missing or of another type, and the quoted text names the
      // field in that error.
      target.imgFish1 = Utils.findRequiredViewAsType(source, R.id.img_fish_1, "field 'imgFish1'", ImageView.class);
      target.imgFish2 = Utils.findRequiredViewAsType(source, R.id.img_fish_2, "field 'imgFish2'", ImageView.class);
      target.imgFish3 = Utils.findRequiredViewAsType(source, R.id.img_fish_3, "field 'imgFish3'", ImageView.class);
      target.imgFinish = Utils.findRequiredViewAsType(source, R.id.img_finish, "field 'imgFinish'", ImageView.class);
      // img_hint is both a field and a click target, so it is found once, cast for the field, and
      // kept for listener removal.
      view = Utils.findRequiredView(source, R.id.img_hint, "field 'imgHint' and method 'onHint'");
      target.imgHint = Utils.castView(view, R.id.img_hint, "field 'imgHint'", ImageView.class);
      imgHintView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View p0) {
            target.onHint();
         }
      });
      target.imageReward = Utils.findRequiredViewAsType(source, R.id.ic_reward, "field 'imageReward'", ImageView.class);
      target.handWriteView = Utils.findRequiredViewAsType(source, R.id.handview, "field 'handWriteView'", HandWriteView.class);
      target.txtText = Utils.findRequiredViewAsType(source, R.id.text, "field 'txtText'", TextView.class);
      target.txtRomaji = Utils.findRequiredViewAsType(source, R.id.txt_romaji, "field 'txtRomaji'", TextView.class);
      target.txtRomajiHint = Utils.findRequiredViewAsType(source, R.id.txt_romaji_hint, "field 'txtRomajiHint'", TextView.class);
      // These three are bound as plain View, so any view type in the layout fits.
      target.viewCheckTest = Utils.findRequiredView(source, R.id.view_check_test, "field 'viewCheckTest'");
      target.viewHandWriting = Utils.findRequiredView(source, R.id.view_hand_writing, "field 'viewHandWriting'");
      target.viewDoneTest = Utils.findRequiredView(source, R.id.view_done_test, "field 'viewDoneTest'");
      target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
      // btnMenu has no field in the activity; it is kept here only so unbind can clear its
      // listener.
      view = Utils.findRequiredView(source, R.id.btnMenu, "method 'onBack'");
      btnMenuView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View p0) {
            target.onBack();
         }
      });
      // This id and img_volume both route to onClickSpeak, so tapping either one triggers the same
      // handler.
      view = Utils.findRequiredView(source, R.id.img_fish_speak, "method 'onClickSpeak'");
      imgFishSpeakView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View p0) {
            target.onClickSpeak();
         }
      });
      view = Utils.findRequiredView(source, R.id.img_volume, "method 'onClickSpeak'");
      imgVolumeView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View p0) {
            target.onClickSpeak();
         }
      });
      // Next, check, finish and replay each forward to their own activity method with no argument;
      // the clicked view passed to doClick is ignored.
      view = Utils.findRequiredView(source, R.id.btn_next, "method 'onClickNext'");
      btnNextView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View p0) {
            target.onClickNext();
         }
      });
      view = Utils.findRequiredView(source, R.id.btn_check, "method 'onClickCheck'");
      btnCheckView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View p0) {
            target.onClickCheck();
         }
      });
      view = Utils.findRequiredView(source, R.id.btnFinish, "method 'onFinishTest'");
      btnFinishView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View p0) {
            target.onFinishTest();
         }
      });
      view = Utils.findRequiredView(source, R.id.btnReplay, "method 'onReplay'");
      btnReplayView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View p0) {
            target.onReplay();
         }
      });
   }

   @CallSuper
   @Override
   public void unbind() {
      // target is cleared before the fields, so a repeated call hits the null check and throws
      // instead of clearing twice.
      TestActivity target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;

      // Nulling the activity's fields drops its references to the views, so code in the activity
      // that uses them after unbind sees null.
      target.imgFish1 = null;
      target.imgFish2 = null;
      target.imgFish3 = null;
      target.imgFinish = null;
      target.imgHint = null;
      target.imageReward = null;
      target.handWriteView = null;
      target.txtText = null;
      target.txtRomaji = null;
      target.txtRomajiHint = null;
      target.viewCheckTest = null;
      target.viewHandWriting = null;
      target.viewDoneTest = null;
      target.progressBar = null;

      // Each anonymous listener holds the activity, so removing it from the view ends that link
      // before the view reference is dropped.
      imgHintView.setOnClickListener(null);
      imgHintView = null;
      btnMenuView.setOnClickListener(null);
      btnMenuView = null;
      imgFishSpeakView.setOnClickListener(null);
      imgFishSpeakView = null;
      imgVolumeView.setOnClickListener(null);
      imgVolumeView = null;
      btnNextView.setOnClickListener(null);
      btnNextView = null;
      btnCheckView.setOnClickListener(null);
      btnCheckView = null;
      btnFinishView.setOnClickListener(null);
      btnFinishView = null;
      btnReplayView.setOnClickListener(null);
      btnReplayView = null;
   }
}
