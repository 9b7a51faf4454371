/*
 * Converts an AMap LatLonPoint into a LatLng, and turns a distance in metres or a duration in
 * seconds into short Chinese display text.
 */
package com.zenmerel.housingfund.utils;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;

import java.text.DecimalFormat;

public class AMapUtil {

    /**
     * 把LatLonPoint对象转化为LatLng对象
     */
    public static LatLng convertToLatLng(LatLonPoint latLonPoint) {
        // A null argument throws NullPointerException.
        return new LatLng(latLonPoint.getLatitude(), latLonPoint.getLongitude());
    }


    /**
     * Picks a band and truncates with integer arithmetic. 12345 gives 12公里 and 1500 gives 1.5公里.
     * 1000 is not over the threshold, so it falls to the metre band and gives 1000米. 130 rounds
     * down to a multiple of 50 and gives 100米. 5 rounds to 0, which is lifted to 10米.
     */
    public static String getFriendlyLength(int lenMeter) {
        if (lenMeter > 10000) // 10 km
        {
            int dis = lenMeter / 1000;
            return dis + "公里";
        }
        if (lenMeter > 1000) {
            float dis = (float) lenMeter / 1000;
            DecimalFormat fnum = new DecimalFormat("##0.0");
            String dstr = fnum.format(dis);
            return dstr + "公里";
        }

        if (lenMeter > 100) {
            int dis = lenMeter / 50 * 50;
            return dis + "米";
        }

        int dis = lenMeter / 10 * 10;
        if (dis == 0) {
            dis = 10;
        }

        return dis + "米";
    }

    /**
     * 3725 gives 1小时2分钟, with the leftover seconds dropped. Exactly 3600 is not over the hour
     * threshold, so it gives 60分钟.
     */
    public static String getFriendlyTime(int second) {
        String time;
        if (second > 3600) {
            int hour = second / 3600;
            int minute = (second % 3600) / 60;
            time = hour + "小时" + minute + "分钟";
        } else if (second >= 60) {
            int minute = second / 60;
            time = minute + "分钟";
        } else {
            time = second + "秒";
        }
        return time;
    }
}
