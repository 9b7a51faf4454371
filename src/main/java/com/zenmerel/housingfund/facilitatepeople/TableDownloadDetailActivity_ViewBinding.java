/*
 * Wires the table detail screen. Two text views, a download button and a clickable SketchImageView
 * are found in the source view and assigned to the activity. The button and the image both forward
 * taps to the activity's onViewClicked. unbind clears the four fields, then the two listeners, and
 * throws if the binding was already cleared.
 */
package com.zenmerel.housingfund.facilitatepeople;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmerel.housingfund.R;

import me.xiaopan.sketch.SketchImageView;

public class TableDownloadDetailActivity_ViewBinding<T extends TableDownloadDetailActivity> implements Unbinder {
  protected T target;

  private View instanceDownloadBtView;

  private View tableIvView;

  @UiThread
  public TableDownloadDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Plain fields use findRequiredViewAsType, which looks up and type-checks in one step.
    // Clickable ones go through findRequiredView so the found view can also be kept for its
    // listener.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.instance_download_bt, "field 'instanceDownloadBt' and method 'onViewClicked'");
    target.instanceDownloadBt = Utils.castView(view, R.id.instance_download_bt, "field 'instanceDownloadBt'", Button.class);
    instanceDownloadBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.table_iv, "field 'tableIv' and method 'onViewClicked'");
    // A view of another type under table_iv makes castView throw, with tableIv named in the
    // message.
    target.tableIv = Utils.castView(view, R.id.table_iv, "field 'tableIv'", SketchImageView.class);
    tableIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleTv = null;
    target.timeTv = null;
    target.instanceDownloadBt = null;
    target.tableIv = null;

    // These saved views are the only references left for detaching the listeners once the fields
    // are nulled.
    instanceDownloadBtView.setOnClickListener(null);
    instanceDownloadBtView = null;
    tableIvView.setOnClickListener(null);
    tableIvView = null;

    this.target = null;
  }
}
