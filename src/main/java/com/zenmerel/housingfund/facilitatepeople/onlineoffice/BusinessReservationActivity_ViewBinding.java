/*
 * Connects the activity's view fields and click handler to a layout. The constructor looks up each
 * required view in source, casts it and stores it on the target. It also gives six views a
 * listener that forwards clicks to onViewClicked. Those six views are kept in this object as well,
 * so unbind() can later detach their listeners. unbind() clears every view field on the target and
 * every stored view, and a second call throws because target is already null.
 */
package com.zenmerel.housingfund.facilitatepeople.onlineoffice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmerel.housingfund.R;
import com.jaredrummler.materialspinner.MaterialSpinner;

/**
 * T lets the same binder serve the activity or a subclass of it. target is held only until
 * unbind().
 */
public class BusinessReservationActivity_ViewBinding<T extends BusinessReservationActivity> implements Unbinder {
    protected T target;

    /**
     * These are the views that received click listeners, each set once in the constructor and kept
     * so unbind() can detach them.
     */
    private View view2131755239;
    private View view2131755250;
    private View view2131755256;
    private View view2131755267;
    private View view2131755279;
    private View view2131755261;

    @UiThread
    public BusinessReservationActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // A view that both fills a field and takes clicks is looked up once, cast to the field's
        // type, stored, and then given its listener.
        view = Utils.findRequiredView(source, R.id.business_type_rl, "field 'businessTypeRl' and method 'onViewClicked'");
        target.businessTypeRl = Utils.castView(view, R.id.business_type_rl, "field 'businessTypeRl'", RelativeLayout.class);
        view2131755239 = view;
        // DebouncingOnClickListener ignores further clicks until the main thread runs the reset it
        // posts after a click, so two taps in one frame call onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Display-only views are found and cast in a single call and get no listener.
        target.idenCardTv = Utils.findRequiredViewAsType(source, R.id.iden_card_tv, "field 'idenCardTv'", TextView.class);
        target.phoneNumberTv = Utils.findRequiredViewAsType(source, R.id.phone_number_tv, "field 'phoneNumberTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.reservation_point_rl, "field 'reservationPointRl' and method 'onViewClicked'");
        target.reservationPointRl = Utils.castView(view, R.id.reservation_point_rl, "field 'reservationPointRl'", RelativeLayout.class);
        view2131755250 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.reservation_date_rl, "field 'reservationDateRl' and method 'onViewClicked'");
        target.reservationDateRl = Utils.castView(view, R.id.reservation_date_rl, "field 'reservationDateRl'", RelativeLayout.class);
        view2131755256 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.immediately_reservation_bt, "field 'immediatelyReservationBt' and method 'onViewClicked'");
        target.immediatelyReservationBt = Utils.castView(view, R.id.immediately_reservation_bt, "field 'immediatelyReservationBt'", Button.class);
        view2131755267 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.intervalDisplayRl = Utils.findRequiredViewAsType(source, R.id.interval_display_rl, "field 'intervalDisplayRl'", RelativeLayout.class);
        target.currentReservationCountTv = Utils.findRequiredViewAsType(source, R.id.current_reservation_count_tv, "field 'currentReservationCountTv'", TextView.class);
        target.canReservationCountTv = Utils.findRequiredViewAsType(source, R.id.can_reservation_count_tv, "field 'canReservationCountTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.interval_none_immediately_reservation_bt, "field 'intervalNoneImmediatelyReservationBt' and method 'onViewClicked'");
        target.intervalNoneImmediatelyReservationBt = Utils.castView(view, R.id.interval_none_immediately_reservation_bt, "field 'intervalNoneImmediatelyReservationBt'", Button.class);
        view2131755279 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.intervalNoneDisplayRl = Utils.findRequiredViewAsType(source, R.id.interval_none_display_rl, "field 'intervalNoneDisplayRl'", RelativeLayout.class);
        target.businessTypeMs = Utils.findRequiredViewAsType(source, R.id.business_type_ms, "field 'businessTypeMs'", MaterialSpinner.class);
        target.subbranceMs = Utils.findRequiredViewAsType(source, R.id.subbrance_ms, "field 'subbranceMs'", MaterialSpinner.class);
        target.timeMs = Utils.findRequiredViewAsType(source, R.id.time_ms, "field 'timeMs'", MaterialSpinner.class);
        target.reservationDateTv = Utils.findRequiredViewAsType(source, R.id.reservation_date_tv, "field 'reservationDateTv'", TextView.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
        // This row has no field on the activity, so it is looked up only to attach its click
        // listener, and its description mentions the method alone.
        view = Utils.findRequiredView(source, R.id.reservation_time_rl, "method 'onViewClicked'");
        view2131755261 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A null target means unbind() already ran, so a second call throws instead of clearing
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling the fields lets the activity drop its references to the layout's views.
        target.businessTypeRl = null;
        target.idenCardTv = null;
        target.phoneNumberTv = null;
        target.reservationPointRl = null;
        target.reservationDateRl = null;
        target.immediatelyReservationBt = null;
        target.intervalDisplayRl = null;
        target.currentReservationCountTv = null;
        target.canReservationCountTv = null;
        target.intervalNoneImmediatelyReservationBt = null;
        target.intervalNoneDisplayRl = null;
        target.businessTypeMs = null;
        target.subbranceMs = null;
        target.timeMs = null;
        target.reservationDateTv = null;
        target.nameTv = null;

        // Removing the listeners stops each view from holding the target through the anonymous
        // listener that captured it.
        view2131755239.setOnClickListener(null);
        view2131755239 = null;
        view2131755250.setOnClickListener(null);
        view2131755250 = null;
        view2131755256.setOnClickListener(null);
        view2131755256 = null;
        view2131755267.setOnClickListener(null);
        view2131755267 = null;
        view2131755279.setOnClickListener(null);
        view2131755279 = null;
        view2131755261.setOnClickListener(null);
        view2131755261 = null;

        // target is cleared last, after every reference that went through it, so any later
        // unbind() call throws.
        this.target = null;
    }
}
