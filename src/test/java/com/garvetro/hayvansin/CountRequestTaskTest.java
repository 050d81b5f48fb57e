/*
 * Runs CountRequestTask against a MockWebServer that serves HTTPS with a certificate made for
 * localhost, then checks what reached the server and which callback fired. Before each test, the
 * process-wide default HTTPS socket factory is swapped for one that trusts only that certificate,
 * and it is put back afterwards. The callback writes into body and errorCode, and count polls
 * those two fields to learn that the task has finished.
 */
package com.garvetro.hayvansin;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.garvetro.hayvansin.utils.CountRequestTask;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;

/** The count request against an HTTPS server on this machine. */
@RunWith(RobolectricTestRunner.class)
public class CountRequestTaskTest {
    private final MockWebServer server = new MockWebServer();
    private SSLSocketFactory systemSocketFactory;
    private String body;
    private Integer errorCode;

    @Before
    public void startServer() throws Exception {
        HeldCertificate localhost = new HeldCertificate.Builder().addSubjectAlternativeName("localhost").build();
        server.useHttps(new HandshakeCertificates.Builder().heldCertificate(localhost).build().sslSocketFactory(), false);
        server.start();
        systemSocketFactory = HttpsURLConnection.getDefaultSSLSocketFactory();
        // The default factory is global to HttpsURLConnection, so stopServer must restore it, or
        // later tests would trust only this one certificate.
        HttpsURLConnection.setDefaultSSLSocketFactory(new HandshakeCertificates.Builder()
                .addTrustedCertificate(localhost.certificate()).build().sslSocketFactory());
    }

    @After
    public void stopServer() throws Exception {
        HttpsURLConnection.setDefaultSSLSocketFactory(systemSocketFactory);
        server.shutdown();
    }

    private void count(String token) throws InterruptedException {
        new CountRequestTask(server.url("/Counts?animalName=wolf").toString(), token,
                new CountRequestTask.CountResponseCallback() {
                    @Override
                    public void onResponse(String responseData) {
                        body = responseData;
                    }

                    @Override
                    public void onError(int responseCode) {
                        errorCode = responseCode;
                    }
                }).execute();
        // The request runs on a background thread, and its result is posted to the main looper,
        // which in this runner only runs when idled. So the loop sleeps and idles up to 1000
        // times, about ten seconds, until one callback has set its field.
        for (int i = 0; i < 1000 && body == null && errorCode == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void theServerGetsTheRequestAndTheCallbackItsBody() throws Exception {
        server.enqueue(new MockResponse().setBody("42"));

        count("secret");

        assertEquals("42", body);
        RecordedRequest request = server.takeRequest();
        assertEquals("GET", request.getMethod());
        assertEquals("/Counts?animalName=wolf", request.getPath());
        assertEquals("secret", request.getHeader("Authorization"));
    }

    @Test
    public void aFailedRequestReachesOnError() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(500));

        count("");

        assertEquals(null, body);
        // The 500 reaches onError as -1, the value the task passes when no response object came
        // back, and an empty token sends no Authorization header.
        assertEquals(Integer.valueOf(-1), errorCode);
        assertEquals(null, server.takeRequest().getHeader("Authorization"));
    }
}
