/*
 * Limits a date picker to a fixed window starting tomorrow. Every method builds fresh Calendar
 * values from the current clock, so the window moves with the day and no state is kept or written
 * to a parcel.
 */
package com.zenmerel.housingfund.facilitatepeople.onlineoffice.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.wdullaer.materialdatetimepicker.date.DateRangeLimiter;

import java.util.Calendar;

/**
 * 预约日期范围：明天起 DAYS 天内
 */
public class MyDateRangeLimiter implements DateRangeLimiter {

    private static final int DAYS = 7;

    public MyDateRangeLimiter() {
    }

    protected MyDateRangeLimiter(Parcel in) {
    }

    @Override
    public int getMinYear() {
        return getStartDate().get(Calendar.YEAR);
    }

    @Override
    public int getMaxYear() {
        return getEndDate().get(Calendar.YEAR);
    }

    @Override
    public Calendar getStartDate() {
        // Returns a fresh instance on every call, so getEndDate and isOutOfRange can change it
        // freely. Called at 15:20 on March 10, it returns March 11 00:00:00.000.
        Calendar start = Calendar.getInstance();
        start.add(Calendar.DAY_OF_MONTH, 1);
        start.set(Calendar.HOUR_OF_DAY, 0);
        start.set(Calendar.MINUTE, 0);
        start.set(Calendar.SECOND, 0);
        start.set(Calendar.MILLISECOND, 0);
        return start;
    }

    @Override
    public Calendar getEndDate() {
        Calendar end = getStartDate();
        // DAYS - 1 because the start day counts as one of the seven days, so March 11 plus 6 gives
        // March 17, the last allowed day.
        end.add(Calendar.DAY_OF_MONTH, DAYS - 1);
        return end;
    }

    @Override
    public boolean isOutOfRange(int year, int month, int day) {
        Calendar date = getStartDate();
        // set keeps the midnight time from getStartDate, so the check compares days. month is
        // zero-based, as in Calendar. March 17 equals the end, is not after it, and stays in
        // range.
        date.set(year, month, day);
        return date.before(getStartDate()) || date.after(getEndDate());
    }

    @Override
    public Calendar setToNearestDate(Calendar calendar) {
        // Compares full timestamps: any time after midnight on March 17 counts as after the end
        // and comes back as March 17 00:00.
        if (calendar.before(getStartDate())) {
            return getStartDate();
        }
        if (calendar.after(getEndDate())) {
            return getEndDate();
        }
        return calendar;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Parcelable.Creator<MyDateRangeLimiter> CREATOR = new Parcelable.Creator<MyDateRangeLimiter>() {
        @Override
        public MyDateRangeLimiter createFromParcel(Parcel in) {
            return new MyDateRangeLimiter(in);
        }

        @Override
        public MyDateRangeLimiter[] newArray(int size) {
            return new MyDateRangeLimiter[size];
        }
    };
}
