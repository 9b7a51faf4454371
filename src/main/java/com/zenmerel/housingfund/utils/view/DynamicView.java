/*
 * Shows one DynamicData item as a form row, either as a picker-style row with a text label and an
 * image (type "1") or as a text input whose typed text is written back into the item (type "0").
 * Every constructor inflates the layout and looks up the child views, so resetData can be called
 * right after construction. resetData binds an item and switches the views, while setData only
 * swaps the item.
 */
package com.zenmerel.housingfund.utils.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenmerel.housingfund.R;

public class DynamicView extends RelativeLayout {
    private DynamicData data;
    private TextView spinnerTV;
    private TextView nameTv;
    private EditText valueET;
    private ImageView iv;
    private TextWatcher watcher;


    public DynamicView(Context context) {
        super(context);
        initializeViews(context);
    }

    public DynamicView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initializeViews(context);
    }

    public DynamicView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initializeViews(context);
    }

    /**
     * Inflates the views in the layout.
     *
     * @param context the current context for the view.
     */
    private void initializeViews(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.item_dynamic, this, true);
        // The child views are looked up right after inflating, so a view made in code finds them too.
        spinnerTV = (TextView) findViewById(R.id.spinner_tv);
        nameTv = (TextView) findViewById(R.id.name_hint);
        valueET = (EditText) findViewById(R.id.value_et);
        iv = (ImageView) findViewById(R.id.iv);
    }


    /**
     * A null item changes nothing, so the views keep showing the previous item. Any type other
     * than "1" or "0" only updates the name label, and the visibility left by an earlier call
     * stays as it was.
     */
    public void resetData(DynamicData data) {
        this.data = data;
        if (this.data != null) {

            switch (this.data.getType()) {
                case "1":
                    spinnerTV.setText(this.data.getDisplayHint());
                    spinnerTV.setVisibility(View.VISIBLE);
                    iv.setVisibility(View.VISIBLE);
                    valueET.setVisibility(View.GONE);
                    // A type "1" item gets the value "1" at bind time, replacing whatever value it
                    // held before.
                    this.data.setValue("1");
                    break;
                case "0":
                    spinnerTV.setVisibility(View.GONE);
                    valueET.setHint(this.data.getDisplayHint());
                    iv.setVisibility(View.GONE);
                    valueET.setVisibility(View.VISIBLE);
                    // The watcher added by an earlier resetData is removed first, so one watcher fires per edit.
                    valueET.removeTextChangedListener(watcher);
                    valueET.addTextChangedListener(watcher = new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            // The item is read through the field on each edit, so after setData
                            // replaces it, later typing goes into the new item.
                            DynamicView.this.data.setValue(s.toString());
                        }
                    });

                    break;
                default:
                    break;
            }
            nameTv.setText(this.data.getDisplayName());
            postInvalidate();
        }

    }

    /**
     * The views are not refreshed here: labels, hints and visibility still show the item from the
     * last resetData.
     */
    public void setData(DynamicData data) {
        this.data = data;

    }
}
