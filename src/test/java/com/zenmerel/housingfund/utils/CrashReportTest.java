package com.zenmerel.housingfund.utils;

import android.app.Application;
import android.content.Intent;

import org.acra.ACRA;
import org.acra.sender.SenderService;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CrashReportTest {

    @Test
    public void crashReportEndsInFilesDir() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ACRA.getErrorReporter().handleSilentException(new IllegalStateException("found-crash-test"));
        Intent send = shadowOf(app).getNextStartedService();
        assertNotNull(send);
        Robolectric.buildService(SenderService.class, send).create().startCommand(0, 1);
        File dir = new File(app.getFilesDir(), MyReportSender.CRASH_DIR);
        long end = System.currentTimeMillis() + 10000;
        while ((dir.list() == null || dir.list().length == 0) && System.currentTimeMillis() < end) {
            Thread.sleep(50);
        }
        File[] files = dir.listFiles();
        assertNotNull(files);
        String report = new String(Files.readAllBytes(files[0].toPath()), "UTF-8");
        assertTrue(report.contains("found-crash-test"));
    }
}
