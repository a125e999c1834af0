package com.ly.tqdoctor.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The reply readers the doctor module decides on: code, msg and data of a server answer. */
@RunWith(RobolectricTestRunner.class)
public class TQDoctorHelperRulesTest {

    @Test
    public void repliesAreReadAndUnreadableOnesGiveEmpty() {
        String reply = "{\"code\":1,\"msg\":\"ok\",\"data\":{\"a\":2}}";
        assertEquals("1", TQDoctorHelper.getResultCode(reply));
        assertEquals("ok", TQDoctorHelper.getResultMsg(reply));
        assertEquals("{\"a\":2}", TQDoctorHelper.getResultData(reply));

        assertEquals("", TQDoctorHelper.getResultCode("not json"));
        assertEquals("", TQDoctorHelper.getResultMsg("{\"code\":\"0\"}"));
    }
}
