package com.talrera.compose.im;

import android.util.Log;

import com.talrera.bean.im.XMPPMapping;
import com.talrera.bean.other.ConflictInfo;
import com.talrera.compose.bean.IMSignalInfo;

import org.simpleframework.xml.Root;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import de.greenrobot.event.EventBus;

/**
 * The IM socket: XML stanzas (iq / message) one after another over TCP. It logs in with the
 * session id, posts each iq whose query namespace is mapped as its bean on EventBus, hands
 * messages to the receiver handler, and posts IMSignalInfo: 2 when the connection comes back, 1
 * when the server wants a quiet re-login (302), 0 when the session is gone (303/304), and
 * ConflictInfo when the account signed in elsewhere (the stream's conflict error), which ends the
 * connection. A dropped connection is opened again after 3 s until disconnect().
 */
public class IMClient {
    static final String AUTH = "jabber:iq:auth";
    private static final Pattern XMLNS = Pattern.compile("<query[^>]*\\sxmlns=\"([^\"]*)\"");
    private static final Pattern ERROR = Pattern.compile("<error[^>]*\\scode=\"(\\d+)\"");
    private static final Pattern QUERY = Pattern.compile("<query[\\s>].*?</query>", Pattern.DOTALL);
    private static final IMClient INS = new IMClient();

    private final ExecutorService writer = Executors.newSingleThreadExecutor();
    private IMReceiverHandler handler;
    private List<XMPPMapping.Mapping> mappings = new ArrayList<>();
    private String host;
    private int port;
    private String sessionId;
    private volatile Socket socket;
    private volatile Writer out;
    private volatile boolean connected;
    private volatile int generation;

    public static IMClient getIns() {
        return INS;
    }

    public void init(IMReceiverHandler handler, List<XMPPMapping.Mapping> mappings) {
        this.handler = handler;
        if (mappings != null) this.mappings = mappings;
    }

    /**
     * Opens the connection in the background and logs in; any older connection is closed.
     */
    public synchronized void start(String host, int port, String sessionId) {
        this.host = host;
        this.port = port;
        disconnect();
        this.sessionId = sessionId;
        int gen = generation;
        Thread t = new Thread(() -> run(gen), "im-client");
        t.setDaemon(true);
        t.start();
    }

    /**
     * Logs in again on the last host with a new session id.
     */
    public void restart(String sessionId) {
        if (host != null) start(host, port, sessionId);
    }

    public synchronized void disconnect() {
        generation++;
        connected = false;
        closeSocket();
    }

    public boolean isIMConnected() {
        return connected;
    }

    /**
     * Queues the stanza for the socket; false when not logged in.
     */
    public boolean sendMessage(String xml) {
        Writer w = out;
        if (!connected || w == null || xml == null) return false;
        writer.execute(() -> write(w, xml));
        return true;
    }

    public boolean sendMessageV2(Object bean) {
        return sendMessage(IMUtils.toXml(bean));
    }

    private void run(int gen) {
        boolean reconnect = false;
        while (gen == generation) {
            try (Socket s = new Socket()) {
                s.connect(new InetSocketAddress(host, port), 10000);
                Reader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8));
                Writer w = new OutputStreamWriter(s.getOutputStream(), StandardCharsets.UTF_8);
                synchronized (this) {
                    if (gen != generation) {
                        s.close();
                        return;
                    }
                    socket = s;
                    out = w;
                }
                write(w, "<iq type=\"set\" id=\"auth\"><query xmlns=\"" + AUTH + "\"><sessionId>"
                        + escape(sessionId) + "</sessionId></query></iq>");
                for (String stanza; (stanza = next(in)) != null && gen == generation; ) {
                    if (!handle(stanza, reconnect)) {
                        disconnect();
                        return;
                    }
                }
            } catch (IOException e) {
                Log.w("IMClient", "connection lost", e);
            }
            synchronized (this) { // after a restart the newer connection owns the flag
                if (gen != generation) return;
                connected = false;
            }
            reconnect = true;
            try {
                Thread.sleep(3000);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    /**
     * Handles one stanza; false when the session is refused and the client must stop.
     */
    private boolean handle(String xml, boolean reconnect) {
        String name = xml.startsWith("<iq") ? "iq" : xml.startsWith("<message") ? "message" : "";
        Matcher ns = XMLNS.matcher(xml);
        String xmlns = ns.find() ? ns.group(1) : null;
        if (xml.startsWith("<stream:error") && xml.contains("<conflict")) {
            EventBus.getDefault().post(new ConflictInfo(true));
            return false;
        }
        Matcher err = ERROR.matcher(xml);
        if (!connected && err.find()) {
            int code = Integer.parseInt(err.group(1));
            EventBus.getDefault().post(new IMSignalInfo(code == 302 ? 1 : 0));
            return false;
        }
        if (!connected && "iq".equals(name) && xml.contains("type=\"result\"")) {
            connected = true;
            if (reconnect) EventBus.getDefault().post(new IMSignalInfo(2));
            return true;
        }
        if ("iq".equals(name) && xmlns != null) {
            for (XMPPMapping.Mapping m : mappings) {
                if (xmlns.equals(m.nameSpace)) {
                    // A bean rooted at "query" (not "iq") is read from the iq's query element.
                    Root root = m.type.getAnnotation(Root.class);
                    Matcher query = QUERY.matcher(xml);
                    boolean ofQuery = root != null && "query".equals(root.name()) && query.find();
                    Object bean = IMUtils.parseXml(ofQuery ? query.group() : xml, m.type);
                    if (bean != null) EventBus.getDefault().post(bean);
                    return true;
                }
            }
        }
        if (handler == null) return true;
        if ("message".equals(name)) handler.handleMsgReceived(xml);
        else handler.handleCustomMsgReceived(xml);
        return true;
    }

    private void write(Writer w, String xml) {
        try {
            w.write(xml);
            w.flush();
        } catch (IOException e) {
            closeSocket();
        }
    }

    private void closeSocket() {
        Socket s = socket;
        socket = null;
        out = null;
        if (s != null) {
            try {
                s.close();
            } catch (IOException ignored) {
            }
        }
    }

    private static String escape(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /**
     * The next whole top-level element of the stream, or null at its end.
     */
    private static String next(Reader in) throws IOException {
        StringBuilder sb = new StringBuilder();
        int depth = 0, c;
        while ((c = in.read()) != -1) {
            if (c != '<') {
                if (depth > 0) sb.append((char) c);
                continue;
            }
            StringBuilder tag = new StringBuilder("<");
            char quote = 0;
            while ((c = in.read()) != -1) {
                tag.append((char) c);
                if (quote != 0) {
                    if (c == quote) quote = 0;
                } else if (c == '"' || c == '\'') {
                    quote = (char) c;
                } else if (c == '>') {
                    break;
                }
            }
            if (c == -1) return null;
            if (tag.charAt(1) == '?' || tag.charAt(1) == '!') continue;
            sb.append(tag);
            if (tag.charAt(1) == '/') depth--;
            else if (tag.charAt(tag.length() - 2) != '/') depth++;
            if (depth <= 0) return sb.toString();
        }
        return null;
    }
}
