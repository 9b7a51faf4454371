/*
 * Exercises the photo-upload path with a minimal BaseActivity subclass. showPhotoPick must launch
 * a content picker for images; the picked content Uri is then fed back as an activity result,
 * which must reach takeSuccess and queue the upload. Robolectric records started services instead
 * of running them, so the test builds UploadService from the queued intent and gives it a start
 * command. A server route checks the multipart body and replies, and onCompleted records the
 * upload id and the server response for the assertions.
 */
package com.zenmerel.housingfund.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.jph.takephoto.model.TResult;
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
import org.robolectric.shadows.ShadowActivity;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collections;

import fundserver.FundServer;
import fundserver.Refusal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A photo picked through the system picker goes up with Tools.uploadFile and the server's reply reaches onCompleted. */
@RunWith(RobolectricTestRunner.class)
public class PhotoUploadTest {

    /** Does what the online-office forms do: upload the picked photo, keep the id, read the reply. */
    public static class PhotoFormActivity extends BaseActivity {
        /**
         * Set by the test before the pick, because takeSuccess reads it when the picked photo
         * arrives.
         */
        String url;
        /**
         * The id Tools.uploadFile returns; it must equal completedId, which ties the reply to this
         * upload.
         */
        String uploadId;
        String completedId;
        ServerResponse response;

        @Override
        public void takeSuccess(TResult result) {
            // Calling super first keeps BaseActivity's own handling of the picked image.
            super.takeSuccess(result);
            // The "picture" field name and the mobile parameter are exactly what the test route
            // looks for in the body.
            uploadId = Tools.uploadFile(this, result.getImage().getCompressPath(), url, "picture",
                    Collections.singletonList(new BasicKeyValuePair("mobile", "13800138000")));
        }

        @Override
        public void onCompleted(Context context, UploadInfo uploadInfo, ServerResponse serverResponse) {
            super.onCompleted(context, uploadInfo, serverResponse);
            completedId = uploadInfo.getUploadId();
            response = serverResponse;
        }
    }

    @Test
    public void pickedPhotoIsUploadedAndReplyReachesOnCompleted() throws Exception {
        FundServer server = TestServer.start();
        server.routePlain("test/UploadCheck", call -> {
            String body = new String(call.raw, StandardCharsets.UTF_8);
            // The route refuses the upload unless the raw multipart body holds the field name, the
            // picked bytes and the mobile number.
            if (!body.contains("name=\"picture\"") || !body.contains("photo-bytes") || !body.contains("13800138000")) {
                throw new Refusal("上传内容不全");
            }
            // The reply that reaches the client must then carry a success of "0" and this file
            // name.
            return Collections.singletonMap("flename", "stored.jpg");
        });
        Application app = RuntimeEnvironment.getApplication();
        PhotoFormActivity activity = Robolectric.buildActivity(PhotoFormActivity.class).setup().get();
        activity.url = server.apiBase() + "test/UploadCheck";

        activity.showPhotoPick();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        assertEquals("image/*", pick.intent.getType());
        Uri picked = Uri.parse("content://media/external/images/media/7");
        // Opening the picked Uri now yields these bytes, which the route expects to find in the
        // uploaded body.
        shadowOf(app.getContentResolver()).registerInputStream(picked,
                new ByteArrayInputStream("photo-bytes".getBytes(StandardCharsets.UTF_8)));
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));

        // The id is set synchronously, so delivering the result already ran takeSuccess.
        assertNotNull(activity.uploadId);
        // The upload only runs once the service is built from the intent the upload queued and is
        // given a start command.
        Robolectric.buildService(UploadService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        TestServer.await(() -> activity.response != null);
        // The completion callback must report the same id that the upload call returned.
        assertEquals(activity.uploadId, activity.completedId);
        String body = activity.response.getBodyAsString();
        assertTrue(body, body.contains("\"success\":\"0\"") && body.contains("stored.jpg"));
    }
}
