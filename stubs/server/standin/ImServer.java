/*
 * Stand-in of the app's game server, for the tests and the start command (the real server is not
 * rebuilt). This file is its IM socket: a plain TCP socket on 127.0.0.1 carrying XML stanzas
 * (iq / message, JIDs userId@mk and machineId@doll), one after another with no stream header.
 * Handled now:
 *   login  <iq type="set" id="I"><query xmlns="jabber:iq:auth"><sessionId>SID</sessionId></query></iq>
 *          -> <iq type="result" id="I" to="UID@mk"><query xmlns="jabber:iq:auth"><userId>UID</userId></query></iq>
 *          or <iq type="error" id="I"><error code="302">...</error></iq> for an unknown session
 *          (303 for a session that a sign-in elsewhere replaced)
 *   ping   <iq type="get" id="I"><ping xmlns="urn:xmpp:ping"/></iq> -> <iq type="result" id="I"/>
 *   receipts <message type="result" .../> are taken; any other stanza before login gets error 302,
 *   after login error 501 (not served yet).
 *   conflict <stream:error><conflict xmlns="urn:ietf:params:xml:ns:xmpp-streams"/>…</stream:error> is sent
 *          to a connection whose session a sign-in elsewhere replaced, which is then closed.
 *   chat   <message type="groupchat" roomid="R" ...><body>..</body></message> from a user in room R is
 *          relayed to the others there, with from, nick and exceptUser set to the sender.
 *   Other iq namespaces are handed to the handler registered for them (on): the game's
 *   jabber:iq:doll:gameStart and jabber:iq:doll:operatDoll (PlayApi). Its answer, if any, goes back
 *   on this connection; pushes to others go through push / toRoom.
 */
package standin;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

final class ImServer {
    static final String AUTH = "jabber:iq:auth";

    private final Store store;
    private ServerSocket socket;
    private final Map<String, Conn> online = new ConcurrentHashMap<>();
    private final Map<String, Iq> handlers = new ConcurrentHashMap<>();

    /** Handles one iq of a namespace from a logged-in user; returns the answer stanza or null. */
    interface Iq {
        String handle(String userId, Element iq, Element query);
    }

    void on(String namespace, Iq handler) {
        handlers.put(namespace, handler);
    }

    ImServer(Store store) {
        this.store = store;
    }

    void start(int port) throws IOException {
        socket = new ServerSocket();
        socket.setReuseAddress(true);
        socket.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), port));
        Thread t = new Thread(this::acceptLoop, "standin-im");
        t.setDaemon(true);
        t.start();
    }

    int port() {
        return socket.getLocalPort();
    }

    void stop() {
        try {
            if (socket != null) socket.close();
        } catch (IOException ignored) {
        }
        online.values().forEach(Conn::close);
    }

    /** Sends a stanza to a logged-in user; false when the user is not connected. */
    boolean push(String userId, String xml) {
        Conn c = online.get(userId);
        return c != null && c.send(xml);
    }

    /** Sends a stanza to every connected user in the room's audience and to its player. */
    void toRoom(Store.Room room, String xml) {
        Set<String> to;
        synchronized (store) {
            to = new LinkedHashSet<>(room.audience);
            if (room.playerId != null) to.add(room.playerId);
        }
        for (String userId : to) push(userId, xml);
    }

    /** A sign-in elsewhere replaced the session: the user's connection on it hears the conflict and is closed. */
    void conflict(String userId, String sessionId) {
        Conn c = online.get(userId);
        if (c == null || !sessionId.equals(c.sessionId)) return;
        c.send("<stream:error><conflict xmlns=\"urn:ietf:params:xml:ns:xmpp-streams\"/><text>您的帐号已在别处登录</text></stream:error>");
        c.close();
    }

    /** Sends a stanza to the room (toRoom) but not to the user who sent it. */
    void toRoom(Store.Room room, String xml, String except) {
        Set<String> to;
        synchronized (store) {
            to = new LinkedHashSet<>(room.audience);
            if (room.playerId != null) to.add(room.playerId);
        }
        to.remove(except);
        for (String userId : to) push(userId, xml);
    }

    /** An element written back as a stanza. */
    static String xml(Element e) {
        try {
            Transformer t = TransformerFactory.newInstance().newTransformer();
            t.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
            StringWriter out = new StringWriter();
            t.transform(new DOMSource(e), new StreamResult(out));
            return out.toString();
        } catch (TransformerException x) {
            throw new IllegalStateException(x);
        }
    }

    boolean isOnline(String userId) {
        return online.containsKey(userId);
    }

    private void acceptLoop() {
        while (!socket.isClosed()) {
            try {
                Thread t = new Thread(new Conn(socket.accept()), "standin-im-conn");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static String error(String stanza, String id, int code, String msg) {
        return "<" + stanza + " type=\"error\" id=\"" + esc(id) + "\"><error code=\"" + code + "\">" + esc(msg)
                + "</error></" + stanza + ">";
    }

    private static Element firstChild(Element e) {
        for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling())
            if (n instanceof Element) return (Element) n;
        return null;
    }

    private final class Conn implements Runnable {
        private final Socket s;
        private final Reader in;
        private final Writer out;
        private String userId, sessionId;

        Conn(Socket s) throws IOException {
            this.s = s;
            in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8));
            out = new OutputStreamWriter(s.getOutputStream(), StandardCharsets.UTF_8);
        }

        @Override
        public void run() {
            try {
                for (String stanza; (stanza = next()) != null; ) {
                    Element e;
                    try {
                        DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
                        f.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
                        e = f.newDocumentBuilder().parse(new ByteArrayInputStream(stanza.getBytes(StandardCharsets.UTF_8)))
                                .getDocumentElement();
                    } catch (Exception bad) {
                        send(error("iq", "", 400, "bad stanza"));
                        continue;
                    }
                    handle(e);
                }
            } catch (IOException ignored) {
            } finally {
                close();
            }
        }

        private void handle(Element e) {
            String id = e.getAttribute("id"), name = e.getTagName();
            Element q = firstChild(e);
            if ("iq".equals(name) && q != null && AUTH.equals(q.getAttribute("xmlns"))) {
                login(id, q);
            } else if (userId == null) {
                send(error(name, id, StandInServer.SESSION_EXPIRED, "not logged in"));
            } else if ("iq".equals(name) && q != null && "ping".equals(q.getTagName())) {
                send("<iq type=\"result\" id=\"" + esc(id) + "\"/>");
            } else if ("iq".equals(name) && q != null && handlers.containsKey(q.getAttribute("xmlns"))) {
                String answer = handlers.get(q.getAttribute("xmlns")).handle(userId, e, q);
                if (answer != null) send(answer);
            } else if ("message".equals(name) && "groupchat".equals(e.getAttribute("type"))) {
                chat(e);
            } else if (!("message".equals(name) && "result".equals(e.getAttribute("type")))) {
                send(error(name, id, 501, "not served: " + (q == null ? name : q.getAttribute("xmlns"))));
            }
        }

        /** A room's chat message (roomid): relayed to the others in the room as sent by this user. */
        private void chat(Element e) {
            Store.Room room = store.room(e.getAttribute("roomid"));
            Store.User u = store.users.get(userId);
            synchronized (store) {
                if (room == null || !room.audience.contains(userId) && !userId.equals(room.playerId) || u.chatRole == 0) {
                    send(error("message", e.getAttribute("id"), 403, "may not chat in this room"));
                    return;
                }
            }
            e.setAttribute("from", userId + "@mk");
            e.setAttribute("nick", u.nick);
            e.setAttribute("exceptUser", userId);
            toRoom(room, xml(e), userId);
        }

        /** Binds this connection to the user of a live HTTP session; a user's older connection is closed. */
        private void login(String id, Element query) {
            Node sid = query.getElementsByTagName("sessionId").item(0);
            Store.User u = store.bySession(sid == null ? null : sid.getTextContent().trim());
            if (u == null) {
                boolean kicked = sid != null && store.replacedSessions.containsKey(sid.getTextContent().trim());
                send(error("iq", id, kicked ? StandInServer.KICKED : StandInServer.SESSION_EXPIRED, "session expired"));
                return;
            }
            userId = u.userId;
            sessionId = sid.getTextContent().trim();
            Conn old = online.put(userId, this);
            if (old != null && old != this) old.close();
            send("<iq type=\"result\" id=\"" + esc(id) + "\" to=\"" + userId + "@mk\"><query xmlns=\"" + AUTH
                    + "\"><userId>" + userId + "</userId></query></iq>");
        }

        synchronized boolean send(String xml) {
            try {
                out.write(xml);
                out.flush();
                return true;
            } catch (IOException e) {
                close();
                return false;
            }
        }

        void close() {
            if (userId != null) online.remove(userId, this);
            try {
                s.close();
            } catch (IOException ignored) {
            }
        }

        /** The next whole top-level element from the stream, or null at its end. */
        private String next() throws IOException {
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
}
