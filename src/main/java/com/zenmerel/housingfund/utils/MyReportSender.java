/*
 * Crash report sender that writes each report as JSON into a crash folder under the app's internal
 * files directory. Each report gets its own file, named by the current time in milliseconds. A
 * failure to create the folder or to write the file is thrown as ReportSenderException, so the
 * crash-reporting library sees the send as failed.
 */
package com.zenmerel.housingfund.utils;

import android.content.Context;
import android.support.annotation.NonNull;

import org.acra.collector.CrashReportData;
import org.acra.config.ACRAConfiguration;
import org.acra.sender.ReportSender;
import org.acra.sender.ReportSenderException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * 崩溃报告保存到应用目录 files/crash/ 下，每个报告一个 JSON 文件
 */
public class MyReportSender implements ReportSender {

    public static final String CRASH_DIR = "crash";

    private final Context context;
    private final ACRAConfiguration config;

    public MyReportSender(Context context, ACRAConfiguration config) {
        this.context = context;
        this.config = config;
    }

    @Override
    public void send(@NonNull Context context, @NonNull CrashReportData errorContent) throws ReportSenderException {
        File dir = new File(context.getFilesDir(), CRASH_DIR);
        // mkdirs runs only when the folder is absent. If the folder cannot be created, nothing is
        // written.
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new ReportSenderException("无法创建目录 " + dir);
        }
        File file = new File(dir, "crash-" + System.currentTimeMillis() + ".json");
        OutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // The report is converted to JSON text and written as UTF-8 bytes.
            out.write(errorContent.toJSON().toString().getBytes("UTF-8"));
        } catch (Exception e) {
            // Wraps any failure, including JSON conversion and I/O, and keeps the cause.
            throw new ReportSenderException("崩溃报告保存失败", e);
        } finally {
            if (out != null) {
                try {
                    // A close failure is ignored so that it cannot replace an exception already
                    // thrown from the try block.
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
