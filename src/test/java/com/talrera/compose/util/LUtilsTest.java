package com.talrera.compose.util;

import static org.junit.Assert.assertEquals;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

/** The request signature the app's OkHttp interceptor puts in the "sign" header. */
public class LUtilsTest {

    @Test
    public void signsSortedNonEmptyParametersWithTheKey() throws Exception {
        Map<String, Object> params = new HashMap<>();
        params.put("version", "V1.0");
        params.put("appname", "wawaji");
        params.put("sessionId", "");
        params.put("amount", 12);
        params.put("note", null);
        String text = "amount=12&appname=wawaji&version=V1.0&key=K1";
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        assertEquals(String.format("%032x", new BigInteger(1, digest)), LUtils.createSign(params, "K1"));
    }
}
