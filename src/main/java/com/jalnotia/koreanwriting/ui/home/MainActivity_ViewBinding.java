/*
 * Connects MainActivity to its layout: the constructor looks up each required view by id, assigns
 * rv and layoutMenu on the activity, and attaches click listeners that forward to the activity's
 * handler methods. Each clicked view is also kept in a field so unbind can remove its listener
 * later. unbind clears the activity fields and those listeners, and it may run only once per
 * binding.
 */
package com.jalnotia.koreanwriting.ui.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnotia.koreanwriting.R;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks the binding as cleared.
   */
  private MainActivity target;

  private View btnMenu;

  private View btnClose;

  private View menuAbout;

  private View menuFeedback;

  private View menuRatting;

  private View menuShare;

  private View menuOtherApp;

  private View btnRight;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView and findRequiredViewAsType throw if the id is missing. The quoted
    // description names the field or method in that error.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.layoutMenu = Utils.findRequiredView(source, R.id.layout_menu, "field 'layoutMenu'");
    view = Utils.findRequiredView(source, R.id.btnMenu, "method 'onClickMenu'");
    btnMenu = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has finished
    // dispatching, so a double tap runs onClickMenu once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMenu();
      }
    });
    // Five menu items and btnClose share onclickItemMenu. Each passes the clicked view so its
    // switch can choose by id.
    view = Utils.findRequiredView(source, R.id.btnClose, "method 'onclickItemMenu'");
    btnClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickItemMenu(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_about, "method 'onclickItemMenu'");
    menuAbout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickItemMenu(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_feedback, "method 'onclickItemMenu'");
    menuFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickItemMenu(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_ratting, "method 'onclickItemMenu'");
    menuRatting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickItemMenu(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_share, "method 'onclickItemMenu'");
    menuShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickItemMenu(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_other_app, "method 'onclickItemMenu'");
    menuOtherApp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickItemMenu(p0);
      }
    });
    // btnRight gets no field on the activity. Only its click is wired.
    view = Utils.findRequiredView(source, R.id.btnRight, "method 'onClickBtnRight'");
    btnRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBtnRight();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind fails here instead of calling setOnClickListener on views that are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these stops the activity from holding views after unbinding.
    target.rv = null;
    target.layoutMenu = null;

    // Removing each listener drops its anonymous class's reference to the activity.
    btnMenu.setOnClickListener(null);
    btnMenu = null;
    btnClose.setOnClickListener(null);
    btnClose = null;
    menuAbout.setOnClickListener(null);
    menuAbout = null;
    menuFeedback.setOnClickListener(null);
    menuFeedback = null;
    menuRatting.setOnClickListener(null);
    menuRatting = null;
    menuShare.setOnClickListener(null);
    menuShare = null;
    menuOtherApp.setOnClickListener(null);
    menuOtherApp = null;
    btnRight.setOnClickListener(null);
    btnRight = null;
  }
}
