/*
 * Shows a table image screen: onCreate inflates the layout, binds imageHead through ButterKnife
 * and sets the title bar text.
 */
package com.zenmerel.housingfund.facilitatepeople;

import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenmerel.housingfund.BaseActivity;
import com.zenmerel.housingfund.R;

import me.xiaopan.sketch.SketchImageView;

/**
 * 表格图片
 */
public class TableImageActivity extends BaseActivity {

    @BindView(R.id.image_head)
    SketchImageView imageHead;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tools_activity_table_image);
        // Binding must follow setContentView, because the views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);
        setBarTitle("表格图片");
    }
}
