/*
 * Checks the crash-report path: ACRA's configuration must list MySenderFactroy, a report carrying
 * only a stack trace is passed to the sender that factory creates, and exactly one file must then
 * exist under the crash directory in the app's files dir, holding the trace text.
 */
package com.zenmerel.housingfund.utils;

import android.app.Application;

import org.acra.ACRA;
import org.acra.ReportField;
import org.acra.collector.CrashReportData;
import org.acra.config.ACRAConfiguration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A crash report handed to the sender that ACRA's factory makes ends in the app's files, readable back. */
@RunWith(RobolectricTestRunner.class)
public class CrashReportTest {

    @Test
    public void crashReportEndsInFilesDir() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ACRAConfiguration config = ACRA.getConfig();
        assertTrue(config.reportSenderFactoryClasses().contains(MySenderFactroy.class));
        CrashReportData report = new CrashReportData();
        report.putString(ReportField.STACK_TRACE, "java.lang.IllegalStateException: crash-report-test");

        // The sender is made through the factory, as ACRA would make it, rather than built
        // directly.
        new MySenderFactroy().create(app, config).send(app, report);

        File[] files = new File(app.getFilesDir(), MyReportSender.CRASH_DIR).listFiles();
        assertEquals(1, files.length);
        String saved = new String(Files.readAllBytes(files[0].toPath()), "UTF-8");
        // The saved text is the assertion message, so a failure prints what was written.
        assertTrue(saved, saved.contains("crash-report-test"));
    }
}
