/*
 * Binds TableImageActivity's imageHead field to the layout's required SketchImageView.
 * Construction throws if the view is missing, and unbind clears the field.
 */
package com.zenmerel.housingfund.facilitatepeople;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenmerel.housingfund.R;

import me.xiaopan.sketch.SketchImageView;

public class TableImageActivity_ViewBinding<T extends TableImageActivity> implements Unbinder {
  protected T target;

  @UiThread
  public TableImageActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.imageHead = Utils.findRequiredViewAsType(source, R.id.image_head, "field 'imageHead'", SketchImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind can run only once. A second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageHead = null;

    this.target = null;
  }
}
