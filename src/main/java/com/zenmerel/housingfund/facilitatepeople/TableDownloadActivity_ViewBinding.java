/*
 * Wires the table download screen. Three clickable rows, a tab strip layout, a view pager and a
 * line page indicator are found in the source view and written to the activity's fields. All three
 * rows share the activity's onViewClicked, which receives the tapped view. unbind nulls every
 * field and detaches the three listeners, and calling it a second time throws.
 */
package com.zenmerel.housingfund.facilitatepeople;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.viewpagerindicator.LinePageIndicator;
import com.zenmerel.housingfund.R;

public class TableDownloadActivity_ViewBinding<T extends TableDownloadActivity> implements Unbinder {
  protected T target;

  private View button1View;

  private View button2View;

  private View button3View;

  @UiThread
  public TableDownloadActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException that quotes the description text when the
    // id is missing, so a layout without button1 fails here rather than later.
    view = Utils.findRequiredView(source, R.id.button1, "field 'btton1' and method 'onViewClicked'");
    // castView throws if the view under button1 is not a RelativeLayout or a subclass of it, and
    // names btton1 in the message.
    target.btton1 = Utils.castView(view, R.id.button1, "field 'btton1'", RelativeLayout.class);
    // The raw view is also kept in button1View, so unbind can still reach it after nulling
    // target.btton1.
    button1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button2, "field 'button2' and method 'onViewClicked'");
    target.button2 = Utils.castView(view, R.id.button2, "field 'button2'", RelativeLayout.class);
    button2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button3, "field 'button3' and method 'onViewClicked'");
    target.button3 = Utils.castView(view, R.id.button3, "field 'button3'", RelativeLayout.class);
    button3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.indicatorTabLl = Utils.findRequiredViewAsType(source, R.id.indicator_tab_ll, "field 'indicatorTabLl'", LinearLayout.class);
    target.requestMaterielVp = Utils.findRequiredViewAsType(source, R.id.request_materiel_vp, "field 'requestMaterielVp'", ViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", LinePageIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btton1 = null;
    target.button2 = null;
    target.button3 = null;
    target.indicatorTabLl = null;
    target.requestMaterielVp = null;
    target.indicator = null;

    // Listeners are cleared after the fields, through the saved views. Each anonymous listener
    // captures target, so a listener left attached would keep the activity alive as long as its
    // view.
    button1View.setOnClickListener(null);
    button1View = null;
    button2View.setOnClickListener(null);
    button2View = null;
    button3View.setOnClickListener(null);
    button3View = null;

    this.target = null;
  }
}
