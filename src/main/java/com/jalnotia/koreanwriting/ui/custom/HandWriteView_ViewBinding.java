/*
 * Wires HandWriteView's annotated fields to the views of its inflated layout and sends clicks on
 * the clear button to onClearClick. unbind undoes this by nulling the fields and removing the
 * click listener.
 */
package com.jalnotia.koreanwriting.ui.custom;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnotia.koreanwriting.R;

public class HandWriteView_ViewBinding implements Unbinder {
  private HandWriteView target;

  private View btnClearView;

  public HandWriteView_ViewBinding(HandWriteView target) {
    // Uses the view itself as the root that is searched for child ids.
    this(target, target);
  }

  public HandWriteView_ViewBinding(final HandWriteView target, View source) {
    this.target = target;

    // Throws if the id is missing or has another type, naming the field in the message.
    target.layoutHandWriting = Utils.findRequiredViewAsType(source, R.id.handwriting_layout, "field 'layoutHandWriting'", LinearLayout.class);
    target.layoutDrawing = Utils.findRequiredViewAsType(source, R.id.drawing_layout, "field 'layoutDrawing'", LinearLayout.class);
    target.txtResult = Utils.findRequiredViewAsType(source, R.id.btn_result_a, "field 'txtResult'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.btn_clear, "field 'btnClear' and method 'onClearClick'");
    target.btnClear = Utils.castView(view, R.id.btn_clear, "field 'btnClear'", ImageView.class);
    btnClearView = view;
    // Repeated clicks in quick succession are ignored until the first has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClearClick();
      }
    });
  }

  @Override
  public void unbind() {
    HandWriteView target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutHandWriting = null;
    target.layoutDrawing = null;
    target.txtResult = null;
    target.btnClear = null;

    btnClearView.setOnClickListener(null);
    btnClearView = null;
  }
}
