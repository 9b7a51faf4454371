/*
 * Looks up each child view of one reservation row by resource id and stores it into the matching
 * field of a MyReservationAdapter.ViewHolder, then clears those fields again on unbind. The
 * constructor does every lookup at once and remembers the holder in target. unbind is the only way
 * back, and it needs a still-bound target, so a second call fails. Each lookup goes through
 * ButterKnife's Utils helpers, which throw rather than leave a field null, and the quoted field
 * name is used in that error message.
 */
package com.zenmerel.housingfund.personal.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenmerel.housingfund.R;

public class MyReservationAdapter$ViewHolder_ViewBinding<T extends MyReservationAdapter.ViewHolder> implements Unbinder {
    /**
     * Holder whose fields the constructor filled; it becomes null after unbind, which is how
     * unbind detects a repeated call.
     */
    protected T target;

    /**
     * Must run on the UI thread, as the annotation states. source is the inflated row, and every
     * id below has to exist somewhere in its view tree.
     */
    @UiThread
    public MyReservationAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each call searches source's tree for the id and casts the result to the given class. If
        // the id is missing or the view has another type, construction stops with an exception
        // naming the field, so a layout change that drops or retypes a view fails here rather than
        // later.
        target.transactionTypeHint = Utils.findRequiredViewAsType(source, R.id.transaction_type_hint, "field 'transactionTypeHint'", TextView.class);
        target.transactionTypeTv = Utils.findRequiredViewAsType(source, R.id.transaction_type_tv, "field 'transactionTypeTv'", TextView.class);
        target.transactionTypeRl = Utils.findRequiredViewAsType(source, R.id.transaction_type_rl, "field 'transactionTypeRl'", RelativeLayout.class);
        target.handleSubbranceHint = Utils.findRequiredViewAsType(source, R.id.handle_subbrance_hint, "field 'handleSubbranceHint'", TextView.class);
        target.handleSubbranceTv = Utils.findRequiredViewAsType(source, R.id.handle_subbrance_tv, "field 'handleSubbranceTv'", TextView.class);
        target.handleSubbranceRl = Utils.findRequiredViewAsType(source, R.id.handle_subbrance_rl, "field 'handleSubbranceRl'", RelativeLayout.class);
        target.cardCodeHint = Utils.findRequiredViewAsType(source, R.id.card_code_hint, "field 'cardCodeHint'", TextView.class);
        target.cardCodeTv = Utils.findRequiredViewAsType(source, R.id.card_code_tv, "field 'cardCodeTv'", TextView.class);
        target.cardCodeRl = Utils.findRequiredViewAsType(source, R.id.card_code_rl, "field 'cardCodeRl'", RelativeLayout.class);
        target.mobileHint = Utils.findRequiredViewAsType(source, R.id.mobile_hint, "field 'mobileHint'", TextView.class);
        target.mobileTv = Utils.findRequiredViewAsType(source, R.id.mobile_tv, "field 'mobileTv'", TextView.class);
        target.mobileRl = Utils.findRequiredViewAsType(source, R.id.mobile_rl, "field 'mobileRl'", RelativeLayout.class);
        target.createTimeHint = Utils.findRequiredViewAsType(source, R.id.create_time_hint, "field 'createTimeHint'", TextView.class);
        target.createTimeTv = Utils.findRequiredViewAsType(source, R.id.create_time_tv, "field 'createTimeTv'", TextView.class);
        target.createTimeRl = Utils.findRequiredViewAsType(source, R.id.create_time_rl, "field 'createTimeRl'", RelativeLayout.class);
        target.startTimeHint = Utils.findRequiredViewAsType(source, R.id.start_time_hint, "field 'startTimeHint'", TextView.class);
        target.startTimeTv = Utils.findRequiredViewAsType(source, R.id.start_time_tv, "field 'startTimeTv'", TextView.class);
        target.startTimeRl = Utils.findRequiredViewAsType(source, R.id.start_time_rl, "field 'startTimeRl'", RelativeLayout.class);
        target.endTimeHint = Utils.findRequiredViewAsType(source, R.id.end_time_hint, "field 'endTimeHint'", TextView.class);
        target.endTimeTv = Utils.findRequiredViewAsType(source, R.id.end_time_tv, "field 'endTimeTv'", TextView.class);
        target.endTimeRl = Utils.findRequiredViewAsType(source, R.id.end_time_rl, "field 'endTimeRl'", RelativeLayout.class);
        target.moneyHint = Utils.findRequiredViewAsType(source, R.id.money_hint, "field 'moneyHint'", TextView.class);
        target.moneyTv = Utils.findRequiredViewAsType(source, R.id.money_tv, "field 'moneyTv'", TextView.class);
        target.moneyRl = Utils.findRequiredViewAsType(source, R.id.money_rl, "field 'moneyRl'", RelativeLayout.class);
        target.rateHint = Utils.findRequiredViewAsType(source, R.id.rate_hint, "field 'rateHint'", TextView.class);
        target.rateTv = Utils.findRequiredViewAsType(source, R.id.rate_tv, "field 'rateTv'", TextView.class);
        target.rateRl = Utils.findRequiredViewAsType(source, R.id.rate_rl, "field 'rateRl'", RelativeLayout.class);
        target.cancelBt = Utils.findRequiredViewAsType(source, R.id.cancel_bt, "field 'cancelBt'", Button.class);
        // divider and deleteDivider are declared as plain View in the holder, so they use the
        // untyped lookup and accept any view class; the id must still be present.
        target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
        target.checkedTv = Utils.findRequiredViewAsType(source, R.id.checked_tv, "field 'checkedTv'", TextView.class);
        target.operationRl = Utils.findRequiredViewAsType(source, R.id.operation_rl, "field 'operationRl'", RelativeLayout.class);
        target.deleteDivider = Utils.findRequiredView(source, R.id.delete_divider, "field 'deleteDivider'");
        target.deleteTv = Utils.findRequiredViewAsType(source, R.id.delete_tv, "field 'deleteTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call finds target already null and throws, instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.transactionTypeHint = null;
        target.transactionTypeTv = null;
        target.transactionTypeRl = null;
        target.handleSubbranceHint = null;
        target.handleSubbranceTv = null;
        target.handleSubbranceRl = null;
        target.cardCodeHint = null;
        target.cardCodeTv = null;
        target.cardCodeRl = null;
        target.mobileHint = null;
        target.mobileTv = null;
        target.mobileRl = null;
        target.createTimeHint = null;
        target.createTimeTv = null;
        target.createTimeRl = null;
        target.startTimeHint = null;
        target.startTimeTv = null;
        target.startTimeRl = null;
        target.endTimeHint = null;
        target.endTimeTv = null;
        target.endTimeRl = null;
        target.moneyHint = null;
        target.moneyTv = null;
        target.moneyRl = null;
        target.rateHint = null;
        target.rateTv = null;
        target.rateRl = null;
        target.cancelBt = null;
        target.divider = null;
        target.checkedTv = null;
        target.operationRl = null;
        target.deleteDivider = null;
        target.deleteTv = null;

        // Clearing target last marks this binding as spent, and that is what makes the check above
        // fire on any later call.
        this.target = null;
    }
}
