/*
 * Checks, without a network, the rules the lock SDK's parts follow. It covers how RxUtils unwraps
 * or rejects a DDHttpResponse envelope and how GsonConverterFactory2 turns a JSON body into one.
 * It also covers how call-state, media and transport codes map back to their enums, and how SIP
 * transport, STUN address and video size come from settings. The helpers response and failureOf
 * build envelopes and pull the CustomerThrowable out of a failed Flowable. The TransportConfig
 * test changes a shared singleton and resets it in finally, so its state does not carry into later
 * tests.
 */
package com.jalnelix.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.google.gson.reflect.TypeToken;
import com.jalnelix.sdk.account.SipEngineConfig;
import com.jalnelix.sdk.account.VideoSize;
import com.jalnelix.sdk.config.ConfigInfo;
import com.jalnelix.sdk.config.ConfigResponse;
import com.jalnelix.sdk.config.DepartmentConfig;
import com.jalnelix.sdk.core.JalnelixSDKManager;
import com.jalnelix.sdk.core.exception.CustomerThrowable;
import com.jalnelix.sdk.core.exception.TokenInvalidException;
import com.jalnelix.sdk.core.http.converter.GsonConverterFactory2;
import com.jalnelix.sdk.model.DDHttpResponse;
import com.jalnelix.utils.RxUtils;
import com.jalnelix.utils.VideoSizeMode;
import com.valsaza.voip.mediaengine.MediaDirection;
import com.valsaza.voip.mediaengine.StreamType;
import com.valsaza.voip.sipenginev2.CallState;
import com.valsaza.voip.sipenginev2.SipTransportType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.reactivex.Flowable;
import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.Converter;

/** Rules the lock screens rest on: the server envelope, call-state codes, SIP and video settings. */
@RunWith(RobolectricTestRunner.class)
public class JalnelixRulesTest {

    /**
     * Builds an envelope as the server would send it; the code stays a String, so the tests can
     * show how RxUtils turns it into a number.
     */
    private static <T> DDHttpResponse<T> response(String code, String message, T data) {
        DDHttpResponse<T> r = new DDHttpResponse<>();
        r.setCode(code);
        r.setMessage(message);
        r.setData(data);
        return r;
    }

    /**
     * Relies on blockingFirst rethrowing the stream's error wrapped in a RuntimeException, and
     * casts the cause back to CustomerThrowable.
     */
    private static CustomerThrowable failureOf(Flowable<?> flowable) {
        try {
            flowable.blockingFirst();
        } catch (RuntimeException e) {
            return (CustomerThrowable) e.getCause();
        }
        // Reached only when the Flowable emitted instead of failing; the return below exists just
        // to satisfy the compiler.
        fail("expected a failure");
        return null;
    }

    @Test
    public void envelopeIsUnwrappedOrFailsWithTheServersCode() {
        // On code "200", handleResult emits the data itself, here "r1", not the envelope.
        assertEquals("r1", Flowable.just(response("200", "ok", "r1"))
                .compose(RxUtils.<String>handleResult()).blockingFirst());
        // A success without data still answers, with an empty list.
        DDHttpResponse<List<Object>> empty = response("200", "ok", null);
        assertEquals(Collections.emptyList(), Flowable.just(empty)
                .compose(RxUtils.<List<Object>>handleResult()).blockingFirst());
        // On success, checkResult passes on the envelope's message, "done", even though the data
        // is null.
        assertEquals("done", Flowable.just(response("200", "done", null))
                .compose(RxUtils.<DDHttpResponse<Object>>checkResult()).blockingFirst());

        // A non-success code fails the stream instead of emitting: "40018" comes back as the int
        // 40018, with the server message as the throwable's message.
        CustomerThrowable e = failureOf(Flowable.just(response("40018", "no auth", "x"))
                .compose(RxUtils.<String>handleResult()));
        assertEquals(40018, e.getCode());
        assertEquals("no auth", e.getMessage());
        // A code that cannot be read as a number, such as "oops", still fails, with the code 1000
        // instead.
        assertEquals(1000, failureOf(Flowable.just(response("oops", "bad", null))
                .compose(RxUtils.<DDHttpResponse<Object>>checkResult())).getCode());
    }

    /**
     * Asks the factory for a body converter directly, with no annotations and a null Retrofit, and
     * feeds it a JSON body as OkHttp would.
     */
    @SuppressWarnings("unchecked")
    private static Object convert(Type type, String json) throws Exception {
        Converter<ResponseBody, ?> converter = GsonConverterFactory2.create()
                .responseBodyConverter(type, new Annotation[0], null);
        return converter.convert(ResponseBody.create(MediaType.parse("application/json"), json));
    }

    @Test
    public void bodyParsingRetriesBadListDataAndReportsExpiredToken() throws Exception {
        // A raw List data type is used so the converter has to cope with data of another shape.
        Type rawList = new TypeToken<DDHttpResponse<List>>() { }.getType();
        // Data that is a string rather than a list still parses: the envelope stays successful and
        // its data becomes an empty ArrayList.
        DDHttpResponse<?> parsed = (DDHttpResponse<?>) convert(rawList,
                "{\"code\":\"200\",\"message\":\"ok\",\"data\":\"not a list\"}");
        assertTrue(parsed.isSuccess());
        assertEquals(new ArrayList<Object>(), parsed.getData());

        // Without a "message" field, the converter takes the message from "errmsg", so getMessage
        // returns "boom".
        parsed = (DDHttpResponse<?>) convert(rawList, "{\"code\":\"500\",\"errmsg\":\"boom\",\"data\":null}");
        assertEquals("boom", parsed.getMessage());
        // Code 40426 makes the converter throw TokenInvalidException instead of returning an
        // envelope.
        try {
            convert(rawList, "{\"code\":\"40426\",\"message\":\"expired\"}");
            fail("expected TokenInvalidException");
        } catch (TokenInvalidException expected) {
            // the proxies fetch a new token on this
        }
    }

    @Test
    public void callStateAndMediaCodesRoundTrip() {
        // Each CallState must survive the trip through IntgerValue and fromInt, so a new state
        // needs a code that no other state uses.
        for (CallState state : CallState.values()) {
            assertEquals(state, CallState.fromInt(state.IntgerValue()));
        }
        // An unmapped code such as -1 gives Unknown rather than null or an exception.
        assertEquals(CallState.Unknown, CallState.fromInt(-1));
        assertEquals(StreamType.VideoStream, StreamType.fromInt(StreamType.VideoStream.IntgerValue()));
        assertEquals(MediaDirection.Inactive, MediaDirection.fromInt(MediaDirection.Inactive.IntgerValue()));
        // fromString ignores case for "tls", and an unknown name such as "sctp" falls back to UDP.
        assertEquals(SipTransportType.TLS, SipTransportType.fromString("tls"));
        assertEquals(SipTransportType.UDP, SipTransportType.fromString("sctp"));
    }

    @Test
    public void departmentConfigChoosesTlsWhenAnyEntryAsksForIt() {
        // Initialises the SDK with the Robolectric application before the TransportConfig
        // singleton is used.
        JalnelixSDKManager.initSDK(RuntimeEnvironment.getApplication());
        TransportConfig config = TransportConfig.getInstance();
        try {
            DepartmentConfig dep = new DepartmentConfig();
            dep.depConfig = new ArrayList<>();
            ConfigResponse udp = new ConfigResponse();
            udp.configInfo = new ConfigInfo();
            udp.configInfo.sipProtocol = "udp";
            dep.depConfig.add(udp);
            // With a single entry asking for "udp", the chosen transport is UDP.
            config.setSipConfig(dep);
            assertEquals(SipTransportType.UDP, config.getTransportType());

            ConfigResponse tls = new ConfigResponse();
            tls.configInfo = new ConfigInfo();
            // Upper-case "TLS" is accepted just as lower-case is.
            tls.configInfo.sipProtocol = "TLS";
            dep.depConfig.add(tls);
            // The same DepartmentConfig now holds one UDP and one TLS entry; setting it again
            // picks TLS, so a single TLS entry is enough.
            config.setSipConfig(dep);
            assertEquals(SipTransportType.TLS, config.getTransportType());
        } finally {
            // Resets the singleton whether or not the asserts pass, so the chosen transport does
            // not leak into other tests.
            config.reset();
        }
    }

    @Test
    public void stunAddressAndVideoSizesFollowTheirSettings() {
        SipEngineConfig.Builder builder = new SipEngineConfig.Builder();
        // Host and port are split at the colon: "stun.example:3478" becomes stunServer
        // "stun.example" and stunServerPort 3478.
        builder.stunServerHostPort = "stun.example:3478";
        SipEngineConfig config = builder.build();
        assertEquals("stun.example", config.stunServer);
        assertEquals(3478, config.stunServerPort);
        // With no colon, build gives port 0.
        builder.stunServerHostPort = "stun.example";
        assertEquals(0, builder.build().stunServerPort);

        // HD maps to width 1280 at 17 fps.
        VideoSize hd = new VideoSize.Builder().setVideoSizeMode(VideoSizeMode.HD).build();
        assertEquals(1280, hd.width);
        assertEquals(17, hd.fps);
        // A null mode still builds, with a width of 320, and videoSizeMode stays null.
        VideoSize none = new VideoSize.Builder().setVideoSizeMode(null).build();
        assertEquals(320, none.width);
        assertNull(none.videoSizeMode);
        // fromInt matches getValue() strings, not enum names: "VGA" falls back to QVGA, while
        // VGA.getValue() maps back to VGA.
        assertEquals(VideoSizeMode.QVGA, VideoSizeMode.fromInt("VGA"));
        assertEquals(VideoSizeMode.VGA, VideoSizeMode.fromInt(VideoSizeMode.VGA.getValue()));
    }
}
