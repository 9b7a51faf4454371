package com.zenmerel.housingfund.utils;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.zenmerel.housingfund.BaseActivity;
import com.zenmerel.housingfund.TestServer;
import com.zenmerel.housingfund.utils.net.BasicKeyValuePair;

import net.gotev.uploadservice.ServerResponse;
import net.gotev.uploadservice.UploadInfo;
import net.gotev.uploadservice.UploadService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

import fundserver.FundServer;
import fundserver.Refusal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UploadFileTest {

    public static class UploadingActivity extends BaseActivity {
        String uploadId;
        ServerResponse response;

        @Override
        public void onCompleted(Context context, UploadInfo uploadInfo, ServerResponse serverResponse) {
            super.onCompleted(context, uploadInfo, serverResponse);
            uploadId = uploadInfo.getUploadId();
            response = serverResponse;
        }
    }

    @Test
    public void uploadReachesOnCompletedWithServerBody() throws Exception {
        FundServer server = TestServer.start();
        server.routePlain("found/UploadCheck", call -> {
            String body = new String(call.raw, java.nio.charset.StandardCharsets.UTF_8);
            if (!body.contains("name=\"picture\"") || !body.contains("photo-bytes") || !body.contains("13800138000")) {
                throw new Refusal("上传内容不全");
            }
            return Collections.singletonMap("flename", "stored.jpg");
        });
        Application app = RuntimeEnvironment.getApplication();
        File photo = new File(app.getCacheDir(), "photo.jpg");
        Files.write(photo.toPath(), "photo-bytes".getBytes("UTF-8"));
        UploadingActivity activity = Robolectric.buildActivity(UploadingActivity.class).setup().get();

        String id = Tools.uploadFile(activity, photo.getPath(), server.apiBase() + "found/UploadCheck", "picture",
                Collections.singletonList(new BasicKeyValuePair("mobile", "13800138000")));

        Intent start = shadowOf(app).getNextStartedService();
        assertNotNull(id);
        Robolectric.buildService(UploadService.class, start).create().startCommand(0, 1);
        TestServer.await(() -> activity.response != null);
        assertEquals(id, activity.uploadId);
        String body = activity.response.getBodyAsString();
        assertTrue(body, body.contains("\"success\":\"0\"") && body.contains("stored.jpg"));
    }
}
