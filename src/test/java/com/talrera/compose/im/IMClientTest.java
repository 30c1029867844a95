package com.talrera.compose.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.talrera.bean.im.RefreshRoomInfoIq;
import com.talrera.bean.im.XMPPMapping;
import com.talrera.compose.bean.IMSignalInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import de.greenrobot.event.EventBus;

/**
 * The IM socket against a tiny in-test server on 127.0.0.1: login with the session id, mapped iq
 * stanzas posted as beans, messages to the receiver handler, a refused session signalled.
 */
@RunWith(RobolectricTestRunner.class)
public class IMClientTest {
    private final BlockingQueue<Object> events = new LinkedBlockingQueue<>();
    private final BlockingQueue<String> messages = new LinkedBlockingQueue<>();

    public void onEvent(RefreshRoomInfoIq iq) {
        events.add(iq);
    }

    public void onEvent(IMSignalInfo signal) {
        events.add(signal);
    }

    @After
    public void tearDown() {
        IMClient.getIns().disconnect();
        EventBus.getDefault().unregister(this);
    }

    /** Accepts one client, reads its login, answers with the given stanzas, returns the next bytes it sends. */
    private static Thread serve(ServerSocket server, String reply, BlockingQueue<String> got) {
        Thread t = new Thread(() -> {
            try (Socket s = server.accept()) {
                InputStream in = s.getInputStream();
                byte[] buf = new byte[4096];
                got.add(new String(buf, 0, in.read(buf), StandardCharsets.UTF_8));
                OutputStream out = s.getOutputStream();
                out.write(reply.getBytes(StandardCharsets.UTF_8));
                out.flush();
                int n = in.read(buf);
                if (n > 0) got.add(new String(buf, 0, n, StandardCharsets.UTF_8));
            } catch (Exception ignored) {
            }
        });
        t.start();
        return t;
    }

    private void start(ServerSocket server) {
        EventBus.getDefault().register(this);
        IMClient.getIns().init(new IMReceiverHandler() {
            @Override
            public void handleMsgReceived(String xml) {
                messages.add(xml);
            }

            @Override
            public void handleCustomMsgReceived(String xml) {
            }
        }, Collections.singletonList(new XMPPMapping.Mapping(RefreshRoomInfoIq.class)));
        IMClient.getIns().start("127.0.0.1", server.getLocalPort(), "S1");
    }

    @Test
    public void logsInDispatchesStanzasAndSends() throws Exception {
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            BlockingQueue<String> got = new LinkedBlockingQueue<>();
            serve(server, "<iq type=\"result\" id=\"auth\"/>"
                    + "<iq type=\"set\" roomid=\"9\"><query xmlns=\"jabber:iq:room:refreshInfo\"/></iq>"
                    + "<message type=\"system\" id=\"m1\"><body>a &lt; b</body></message>", got);
            start(server);
            assertTrue(got.poll(5, TimeUnit.SECONDS).contains("<sessionId>S1</sessionId>"));
            RefreshRoomInfoIq iq = (RefreshRoomInfoIq) events.poll(5, TimeUnit.SECONDS);
            assertEquals("9", iq.roomid);
            assertTrue(messages.poll(5, TimeUnit.SECONDS).contains("id=\"m1\""));
            assertTrue(IMClient.getIns().isIMConnected());
            assertTrue(IMClient.getIns().sendMessage("<message type=\"result\" id=\"m1\"/>"));
            assertEquals("<message type=\"result\" id=\"m1\"/>", got.poll(5, TimeUnit.SECONDS));
        }
    }

    @Test
    public void refusedSessionAsksForQuietLogin() throws Exception {
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            serve(server, "<iq type=\"error\" id=\"auth\"><error code=\"302\">expired</error></iq>",
                    new LinkedBlockingQueue<>());
            start(server);
            assertEquals(1, ((IMSignalInfo) events.poll(5, TimeUnit.SECONDS)).code);
            assertFalse(IMClient.getIns().isIMConnected());
            assertFalse(IMClient.getIns().sendMessage("<iq/>"));
        }
    }
}
