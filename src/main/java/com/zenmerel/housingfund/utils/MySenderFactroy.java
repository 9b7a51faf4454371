package com.zenmerel.housingfund.utils;

import android.content.Context;

import org.acra.config.ACRAConfiguration;
import org.acra.sender.ReportSender;
import org.acra.sender.ReportSenderFactory;

/**
 * Factory that ACRA instantiates by class name, so the class must keep a public no-argument
 * constructor.
 */
public class MySenderFactroy implements ReportSenderFactory {

    /**
     * This method is called when ACRA wants to create a ReportSender
     *
     * @param context the application's context
     * @param config  the ACRA configuration
     * @return the built ReportSender
     */
    @Override
    public ReportSender create(Context context, ACRAConfiguration config) {
        // A new sender is built on every call, and nothing is cached.
        return new MyReportSender(context, config);
    }
}
