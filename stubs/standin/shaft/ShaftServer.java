// Stands in for the app's own server (not served): the community feed ("plaza"), the chat's HTTP
// API, the event reports, the bookmark ranking and the account backup by e-mail code, as the built clients call them
// (ceui.lisa.network.ShaftApiV2Service, ceui.pixiv.chat.api.ChatApi). It checks the request
// signature as the client makes it (HMAC-SHA256 of "uid:ts" keyed with the account's token), keeps
// what it is sent in memory and answers from it and from data/seed.json.
package standin.shaft;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import okhttp3.HttpUrl;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import standin.content.ContentServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.concurrent.ConcurrentHashMap;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * A small HTTP server on 127.0.0.1 that answers the app server's REST calls. Accounts that may
 * sign are added with {@link #addAccount} (attached to the content stand-in, also those signed in
 * there, with their access tokens); a signed request of an unknown uid, or one whose uid,
 * time or signature was changed, is refused with 401.
 */
public final class ShaftServer {

    private static final String HEADER_UID = "X-Shaft-Uid";
    private static final String HEADER_TS = "X-Shaft-Ts";
    private static final String HEADER_SIGN = "X-Shaft-Sign";
    private static final int DEFAULT_LIMIT = 20;
    private static final int MAX_LIMIT = 100;
    /** Where the chat gateway takes its WebSocket, signed in the query (uid, ts, sign). */
    public static final String GATEWAY_PATH = "/api/v1/chat/ws";

    private final Gson gson = new Gson();
    private final HttpServer server;
    private final ExecutorService executor;

    private final Map<Long, String> tokens = new HashMap<>();
    /** The good access tokens that the content stand-in gave a uid: accounts signed in there may sign here too. */
    private java.util.function.LongFunction<List<String>> signedIn = uid -> List.of();
    private final Map<Long, String> names = new HashMap<>();
    private final TreeMap<Long, Post> posts = new TreeMap<>();
    private final TreeMap<Long, Comment> comments = new TreeMap<>();
    private final TreeMap<Long, JsonObject> messages = new TreeMap<>();
    private final Map<String, Set<Long>> roomMembers = new HashMap<>();
    private final Map<String, Long> lastRead = new HashMap<>();
    private final List<JsonObject> events = new ArrayList<>();
    private final Set<String> eventKeys = new HashSet<>();
    private final Map<Long, JsonObject> bindings = new HashMap<>();
    private final Map<String, RankWork> rankWorks = new LinkedHashMap<>();
    /** The gateway's open sockets and the uid that each one signed in as. */
    private final Map<WebSocket, Long> sockets = new ConcurrentHashMap<>();
    private long nextId = 1;
    private long likeSeq = 1;

    /** A post of the feed, with the uids that liked it (uid to the like's sequence number). */
    private static final class Post {
        long id;
        long uid;
        String text;
        JsonObject illust;
        long ts;
        final LinkedHashMap<Long, Long> likes = new LinkedHashMap<>();
    }

    /** A comment under a post. */
    private static final class Comment {
        long id;
        long postId;
        long uid;
        String text;
        long ts;
    }

    /** A work of the ranking: the site's JSON of it and its seeded scores. */
    private static final class RankWork {
        String kind;
        JsonObject work;
        double baseScore;
        double baseViews;
    }

    private ShaftServer(HttpServer server, String path) {
        this.server = server;
        this.executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "standin-server");
            t.setDaemon(true);
            return t;
        });
        if (path.equals("/")) {
            server.setExecutor(executor);
        }
        server.createContext(path, this::handle);
    }

    /**
     * Serves this server's paths (/api/v1/...) on [http], a running server of another stand-in, so
     * that the one base URL that the app's clients share answers both.
     */
    public static ShaftServer attach(HttpServer http) {
        ShaftServer s = new ShaftServer(http, "/api/v1/");
        try {
            s.seed();
        } catch (IOException e) {
            throw new IllegalStateException("cannot read the stand-in server's seed data", e);
        }
        return s;
    }

    /**
     * Serves this server's paths on the content stand-in's server, as {@link #attach(HttpServer)},
     * and the chat gateway's WebSocket ({@link #GATEWAY_PATH}) on its front.
     */
    public static ShaftServer attach(ContentServer content) {
        ShaftServer s = attach(content.http());
        content.onUpgrade(GATEWAY_PATH, s::gateway);
        s.signedIn = content::accessTokensOf;
        return s;
    }

    /** Starts a server on 127.0.0.1:[port] (0 picks a free port), seeded from data/seed.json. */
    public static ShaftServer start(int port) {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            ShaftServer s = new ShaftServer(http, "/");
            s.seed();
            http.start();
            return s;
        } catch (IOException e) {
            throw new IllegalStateException("cannot start the stand-in server on port " + port, e);
        }
    }

    /** The address to give the app's base URL setting, with a trailing slash. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** Lets [uid] sign requests with [token] (the account's access token), shown as [displayName]. */
    public synchronized void addAccount(long uid, String token, String displayName) {
        tokens.put(uid, token);
        if (displayName != null) names.put(uid, displayName);
    }

    /** The events received so far, each with the reporting uid and the batch's reason. */
    public synchronized List<JsonObject> events() {
        List<JsonObject> copy = new ArrayList<>();
        for (JsonObject e : events) copy.add(e.deepCopy());
        return copy;
    }

    /** The last uid binding received for [uid], or null. */
    public synchronized JsonObject binding(long uid) {
        JsonObject b = bindings.get(uid);
        return b == null ? null : b.deepCopy();
    }

    // ---- seed data ----

    private void seed() throws IOException {
        String dir = System.getProperty("standin.shaft.data", "stubs/standin/shaft/data");
        Path file = Paths.get(dir, "seed.json");
        if (!Files.isRegularFile(file)) return;
        JsonObject root = JsonParser.parseString(Files.readString(file)).getAsJsonObject();
        for (JsonElement e : array(root, "users")) {
            JsonObject u = e.getAsJsonObject();
            names.put(u.get("uid").getAsLong(), str(u, "display_name"));
        }
        for (JsonElement e : array(root, "posts")) {
            JsonObject p = e.getAsJsonObject();
            Post post = new Post();
            post.id = nextId++;
            post.uid = p.get("uid").getAsLong();
            post.text = str(p, "text");
            post.illust = p.has("illust") ? p.getAsJsonObject("illust") : null;
            post.ts = p.get("ts").getAsLong();
            posts.put(post.id, post);
            for (JsonElement l : array(p, "liked_by")) post.likes.put(l.getAsLong(), likeSeq++);
            for (JsonElement c : array(p, "comments")) {
                JsonObject co = c.getAsJsonObject();
                Comment comment = new Comment();
                comment.id = nextId++;
                comment.postId = post.id;
                comment.uid = co.get("uid").getAsLong();
                comment.text = str(co, "text");
                comment.ts = co.get("ts").getAsLong();
                comments.put(comment.id, comment);
            }
        }
        for (JsonElement e : array(root, "messages")) {
            JsonObject m = e.getAsJsonObject();
            addMessage(str(m, "room"), m.get("uid").getAsLong(), str(m, "client_msg_id"), str(m, "text"),
                    m.has("illust_id") ? m.get("illust_id").getAsLong() : null, m.get("ts").getAsLong());
            if (m.has("to")) roomMembers.get(str(m, "room")).add(m.get("to").getAsLong());
        }
        for (JsonElement e : array(root, "backups")) {
            // An account backed up earlier: its address, its account as the app sent it, and when.
            JsonObject b = e.getAsJsonObject();
            putBackup(str(b, "email"), b.getAsJsonObject("account"), b.get("updatedAt").getAsLong());
        }
        for (JsonElement e : array(root, "rank")) {
            JsonObject r = e.getAsJsonObject();
            String kind = r.has("novel") ? "novel" : "illust";
            RankWork w = rankWork(kind, r.getAsJsonObject(kind));
            w.baseScore = r.has("score") ? r.get("score").getAsDouble() : 0;
            w.baseViews = r.has("view_score") ? r.get("view_score").getAsDouble() : 0;
        }
    }

    private void addMessage(String room, long uid, String clientMsgId, String text, Long illustId, long ts) {
        JsonObject m = new JsonObject();
        long id = nextId++;
        m.addProperty("id", id);
        m.addProperty("room", room);
        m.addProperty("uid", uid);
        m.addProperty("client_msg_id", clientMsgId);
        m.addProperty("text", text);
        m.addProperty("illust_id", illustId);
        m.addProperty("ts", ts);
        messages.put(id, m);
        roomMembers.computeIfAbsent(room, k -> new HashSet<>()).add(uid);
    }

    private RankWork rankWork(String kind, JsonObject work) {
        String key = kind + ":" + work.get("id").getAsLong();
        RankWork w = rankWorks.get(key);
        if (w == null) {
            w = new RankWork();
            w.kind = kind;
            rankWorks.put(key, w);
        }
        w.work = work;
        return w;
    }

    // ---- HTTP ----

    /** An HTTP answer: status and JSON body. */
    private static final class Reply extends Exception {
        private static final long serialVersionUID = 1L;
        final int status;
        final transient JsonElement body;

        Reply(int status, JsonElement body) {
            super(null, null, false, false);
            this.status = status;
            this.body = body;
        }
    }

    private static Reply error(int status, String error, String detail) {
        JsonObject o = new JsonObject();
        o.addProperty("error", error);
        if (detail != null) o.addProperty("detail", detail);
        return new Reply(status, o);
    }

    private static final Pattern POST = Pattern.compile("/api/v1/plaza/posts/(-?\\d+)");
    private static final Pattern POST_LIKE = Pattern.compile("/api/v1/plaza/posts/(-?\\d+)/like");
    private static final Pattern POST_COMMENTS = Pattern.compile("/api/v1/plaza/posts/(-?\\d+)/comments");
    private static final Pattern USER_POSTS = Pattern.compile("/api/v1/plaza/users/(-?\\d+)/posts");
    private static final Pattern MARK_READ = Pattern.compile("/api/v1/chat/conversations/([^/]+)/read");

    private void handle(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            String method = ex.getRequestMethod();
            String path = ex.getRequestURI().getPath();
            Map<String, String> q = query(ex.getRequestURI().getRawQuery());
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JsonElement answer;
            synchronized (this) {
                answer = route(method, path, q, body, ex);
            }
            reply = new Reply(200, answer);
        } catch (Reply r) {
            reply = r;
        } catch (RuntimeException e) {
            reply = error(400, "bad_request", String.valueOf(e.getMessage()));
        }
        byte[] out = gson.toJson(reply.body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(reply.status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private JsonElement route(String method, String path, Map<String, String> q, String body, HttpExchange ex)
            throws Reply {
        Matcher m;
        boolean get = method.equals("GET");
        boolean post = method.equals("POST");
        if (get && path.equals("/api/v1/plaza/feed")) {
            return feed(q, optionalSigner(ex));
        } else if (get && (m = POST.matcher(path)).matches()) {
            Long viewer = optionalSigner(ex);
            return item(post(Long.parseLong(m.group(1))), viewer);
        } else if (method.equals("DELETE") && (m = POST.matcher(path)).matches()) {
            return deletePost(Long.parseLong(m.group(1)), requiredSigner(ex));
        } else if (post && (m = POST_LIKE.matcher(path)).matches()) {
            return like(Long.parseLong(m.group(1)), JsonParser.parseString(body).getAsJsonObject());
        } else if (get && (m = POST_COMMENTS.matcher(path)).matches()) {
            return comments(Long.parseLong(m.group(1)), q);
        } else if (post && (m = POST_COMMENTS.matcher(path)).matches()) {
            return addComment(Long.parseLong(m.group(1)), JsonParser.parseString(body).getAsJsonObject());
        } else if (get && path.equals("/api/v1/plaza/likes")) {
            long uid = Long.parseLong(required(q, "uid"));
            verify(uid, q.get("ts"), ex.getRequestHeaders().getFirst(HEADER_SIGN));
            return likes(uid, q);
        } else if (get && (m = USER_POSTS.matcher(path)).matches()) {
            return userPosts(Long.parseLong(m.group(1)), q, optionalSigner(ex));
        } else if (post && path.equals("/api/v1/events/batch")) {
            return reportEvents(requiredSigner(ex), JsonParser.parseString(body).getAsJsonObject());
        } else if (post && path.equals("/api/v1/events/uid-binding")) {
            return bindUid(requiredSigner(ex), JsonParser.parseString(body).getAsJsonObject());
        } else if (get && path.equals("/api/v1/rank/bookmark")) {
            return bookmarkRank(q);
        } else if (get && path.equals("/api/v1/rank/hot")) {
            return hotRank(q);
        } else if (get && path.equals("/api/v1/rank/view")) {
            return viewRank(q);
        } else if (get && (path.equals("/api/v1/rank/wallpaper") || path.equals("/api/v1/rank/screen"))) {
            return screenRank(q);
        } else if (get && path.equals("/api/v1/rank/artist")) {
            return artistRank();
        } else if (get && path.equals("/api/v1/rank/series")) {
            return seriesRank(q);
        } else if (get && path.equals("/api/v1/prime-tags/illusts")) {
            return primeTagIllusts(q);
        } else if (get && path.equals("/api/v1/chat/conversations")) {
            long uid = Long.parseLong(required(q, "uid"));
            verify(uid, q.get("ts"), ex.getRequestHeaders().getFirst(HEADER_SIGN));
            return conversations(uid, q);
        } else if (post && (m = MARK_READ.matcher(path)).matches()) {
            JsonObject req = JsonParser.parseString(body).getAsJsonObject();
            long uid = req.get("uid").getAsLong();
            verify(uid, str(req, "ts"), ex.getRequestHeaders().getFirst(HEADER_SIGN));
            return markRead(m.group(1), uid, req.get("last_read_message_id").getAsLong());
        } else if (get && path.equals("/api/v1/chat/history")) {
            return history(required(q, "room"), q);
        }
        if (post && path.equals("/api/v1/nana7mi/account")) {
            return lendAccount(requiredSigner(ex));
        }
        if (path.startsWith("/api/v1/plans/") || path.startsWith("/api/v1/search-cache/")) {
            return plans(method, path, body, ex);
        }
        if (path.startsWith("/api/v1/account-backup/")) {
            return accountBackup(method, path.substring("/api/v1/account-backup/".length()), body, ex);
        }
        throw error(404, "not_found", method + " " + path);
    }

    // ---- account backup ----

    /** The last code for each address (the stand-in mails nothing), and the accounts stored by address. */
    private final Map<String, String> mailedCodes = new HashMap<>();
    private final Map<String, JsonObject> backups = new HashMap<>();
    private final java.security.SecureRandom random = new java.security.SecureRandom();

    /** The code that would have been mailed to [email] last, or null: a test reads its mail here. */
    public synchronized String mailedCode(String email) {
        return mailedCodes.get(email);
    }

    /**
     * The backup calls: "code" and "restore-code" (this one only for an address with a backup) make
     * a six-digit code for the address; "confirm" stores the sent account under the address and
     * "restore" hands it back, each once the code matches; "status" tells the signer whether it is
     * stored. Errors carry the code that the app words ({"code": "bad_code"}).
     */
    private JsonObject accountBackup(String method, String call, String body, HttpExchange ex) throws Reply {
        JsonObject o = new JsonObject();
        if (method.equals("GET") && call.equals("status")) {
            long uid = requiredSigner(ex);
            o.addProperty("bound", false);
            for (Map.Entry<String, JsonObject> e : backups.entrySet()) {
                if (e.getValue().get("uid").getAsLong() == uid) {
                    String email = e.getKey();
                    o.addProperty("bound", true);
                    o.addProperty("emailMasked", email.charAt(0) + "***" + email.substring(email.indexOf('@')));
                    o.addProperty("updatedAt", e.getValue().get("updatedAt").getAsLong());
                }
            }
            return o;
        }
        JsonObject req = JsonParser.parseString(body).getAsJsonObject();
        String email = str(req, "email");
        if (email == null || !email.matches("[^@\\s]+@[^@\\s]+")) throw new Reply(400, backupError("bad_email"));
        switch (call) {
            case "code":
                mail(email);
                return o;
            case "restore-code":
                o.addProperty("hasBackup", backups.containsKey(email));
                if (backups.containsKey(email)) mail(email);
                return o;
            case "confirm":
            case "restore":
                String code = mailedCodes.get(email);
                if (code == null) throw new Reply(400, backupError("no_code"));
                if (!code.equals(str(req, "code"))) throw new Reply(400, backupError("bad_code"));
                mailedCodes.remove(email);
                if (call.equals("restore")) {
                    if (!backups.containsKey(email)) throw new Reply(404, backupError("not_found"));
                    return backups.get(email).deepCopy();
                }
                JsonObject account = req.getAsJsonObject("account");
                if (account == null || !account.has("user")) throw new Reply(400, backupError("account_required"));
                putBackup(email, account.deepCopy(), System.currentTimeMillis());
                return o;
            default:
                throw error(404, "not_found", call);
        }
    }

    /** Stores [account] as the backup of [email], made at [updatedAt], under its user's id. */
    private void putBackup(String email, JsonObject account, long updatedAt) {
        JsonObject backup = new JsonObject();
        backup.addProperty("uid", account.getAsJsonObject("user").get("id").getAsLong());
        backup.add("account", account);
        backup.addProperty("updatedAt", updatedAt);
        backups.put(email, backup);
    }

    /** Makes a new six-digit code for [email], which the stand-in keeps instead of mailing it. */
    private void mail(String email) {
        mailedCodes.put(email, String.format("%06d", random.nextInt(1_000_000)));
    }

    private static JsonObject backupError(String code) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        return o;
    }

    // ---- signatures ----

    /** Checks that [sign] is the HMAC-SHA256 of "uid:ts" keyed with [uid]'s token; else 401. */
    private void verify(long uid, String ts, String sign) throws Reply {
        if (ts == null || sign == null) throw error(401, "login_required", "missing signature");
        String token = tokens.get(uid);
        List<String> keys = token != null ? List.of(token) : signedIn.apply(uid);
        if (keys.isEmpty()) throw error(401, "unknown_uid", String.valueOf(uid));
        for (String key : keys) {
            String expected;
            try {
                Mac mac = Mac.getInstance("HmacSHA256");
                mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
                byte[] digest = mac.doFinal((uid + ":" + ts).getBytes(StandardCharsets.UTF_8));
                StringBuilder sb = new StringBuilder();
                for (byte b : digest) sb.append(String.format("%02x", b & 0xff));
                expected = sb.toString();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            if (MessageDigest.isEqual(expected.getBytes(StandardCharsets.US_ASCII),
                    sign.getBytes(StandardCharsets.US_ASCII))) {
                return;
            }
        }
        throw error(401, "bad_signature", null);
    }

    /** The uid of the signed headers; null when none of the three is sent. */
    private Long optionalSigner(HttpExchange ex) throws Reply {
        String uid = ex.getRequestHeaders().getFirst(HEADER_UID);
        String ts = ex.getRequestHeaders().getFirst(HEADER_TS);
        String sign = ex.getRequestHeaders().getFirst(HEADER_SIGN);
        if (uid == null && ts == null && sign == null) return null;
        long id;
        try {
            id = Long.parseLong(String.valueOf(uid));
        } catch (NumberFormatException e) {
            throw error(401, "bad_signature", "bad uid");
        }
        verify(id, ts, sign);
        return id;
    }

    private long requiredSigner(HttpExchange ex) throws Reply {
        Long uid = optionalSigner(ex);
        if (uid == null) throw error(401, "login_required", null);
        return uid;
    }

    // ---- plaza ----

    private Post post(long id) throws Reply {
        Post p = posts.get(id);
        if (p == null) throw error(404, "not_found", "post " + id);
        return p;
    }

    /** Deletes post [id] with its comments; only its author [uid] may (else 403). */
    private JsonObject deletePost(long id, long uid) throws Reply {
        Post p = post(id);
        if (p.uid != uid) throw error(403, "forbidden", "not the author of post " + id);
        posts.remove(id);
        comments.values().removeIf(c -> c.postId == id);
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        return o;
    }

    private JsonObject item(Post p, Long viewer) {
        JsonObject o = new JsonObject();
        o.addProperty("id", p.id);
        o.addProperty("uid", p.uid);
        o.addProperty("display_name", names.get(p.uid));
        o.addProperty("text", p.text);
        if (p.illust != null) o.add("illust", p.illust.deepCopy());
        o.addProperty("like_count", p.likes.size());
        int count = 0;
        for (Comment c : comments.values()) if (c.postId == p.id) count++;
        o.addProperty("comment_count", count);
        if (viewer != null) o.addProperty("liked", p.likes.containsKey(viewer));
        o.addProperty("ts", p.ts);
        return o;
    }

    /**
     * One page, newest first, of the entries of [keys] (ascending) below the "before" query value;
     * next_before is the last key given when more remain.
     */
    private JsonObject page(List<Long> keys, Map<String, String> q, java.util.function.Function<Long, JsonObject> map) {
        Long before = q.get("before") == null ? null : Long.parseLong(q.get("before"));
        int limit = limit(q);
        JsonArray items = new JsonArray();
        Long next = null;
        for (int i = keys.size() - 1; i >= 0; i--) {
            long key = keys.get(i);
            if (before != null && key >= before) continue;
            if (items.size() == limit) {
                next = keys.get(i + 1);
                break;
            }
            items.add(map.apply(key));
        }
        JsonObject o = new JsonObject();
        o.add("items", items);
        o.addProperty("next_before", next);
        return o;
    }

    private JsonObject feed(Map<String, String> q, Long viewer) {
        return page(new ArrayList<>(posts.keySet()), q, id -> item(posts.get(id), viewer));
    }

    private JsonObject userPosts(long uid, Map<String, String> q, Long viewer) {
        List<Long> ids = new ArrayList<>();
        for (Post p : posts.values()) if (p.uid == uid) ids.add(p.id);
        JsonObject o = page(ids, q, id -> item(posts.get(id), viewer));
        o.addProperty("uid", uid);
        o.addProperty("total", ids.size());
        return o;
    }

    private JsonObject comments(long postId, Map<String, String> q) throws Reply {
        post(postId);
        List<Long> ids = new ArrayList<>();
        for (Comment c : comments.values()) if (c.postId == postId) ids.add(c.id);
        JsonObject o = page(ids, q, id -> comment(comments.get(id)));
        o.addProperty("post_id", postId);
        o.addProperty("total", ids.size());
        return o;
    }

    private JsonObject comment(Comment c) {
        JsonObject co = new JsonObject();
        co.addProperty("id", c.id);
        co.addProperty("post_id", c.postId);
        co.addProperty("uid", c.uid);
        co.addProperty("display_name", names.get(c.uid));
        co.addProperty("text", c.text);
        co.addProperty("ts", c.ts);
        return co;
    }

    /**
     * Writes a comment under a post and answers with it. The body holds the signer's uid, ts and
     * sign, and "text" (not blank).
     */
    private JsonObject addComment(long postId, JsonObject req) throws Reply {
        if (!req.has("uid")) throw error(401, "login_required", null);
        long uid = req.get("uid").getAsLong();
        verify(uid, str(req, "ts"), str(req, "sign"));
        post(postId);
        String text = str(req, "text");
        if (text == null || text.trim().isEmpty()) throw error(400, "empty_text", null);
        text = text.trim();
        Comment c = new Comment();
        c.id = comments.isEmpty() ? 1 : comments.lastKey() + 1;
        c.postId = postId;
        c.uid = uid;
        c.text = text;
        c.ts = System.currentTimeMillis();
        comments.put(c.id, c);
        return comment(c);
    }

    /**
     * Likes or unlikes a post. The body holds the signer's uid, ts and sign, and "like" (true to
     * like, false to unlike; absent toggles).
     */
    private JsonObject like(long postId, JsonObject req) throws Reply {
        if (!req.has("uid")) throw error(401, "login_required", null);
        long uid = req.get("uid").getAsLong();
        verify(uid, str(req, "ts"), str(req, "sign"));
        Post p = post(postId);
        boolean liked = p.likes.containsKey(uid);
        boolean want = req.has("like") && !req.get("like").isJsonNull() ? req.get("like").getAsBoolean() : !liked;
        JsonObject o = new JsonObject();
        o.addProperty("ok", true);
        if (want && !liked) {
            p.likes.put(uid, likeSeq++);
            o.addProperty("added", true);
        } else if (!want && liked) {
            p.likes.remove(uid);
            o.addProperty("removed", true);
        }
        o.addProperty("like_count", p.likes.size());
        return o;
    }

    private JsonObject likes(long uid, Map<String, String> q) {
        TreeMap<Long, Post> bySeq = new TreeMap<>();
        for (Post p : posts.values()) {
            Long seq = p.likes.get(uid);
            if (seq != null) bySeq.put(seq, p);
        }
        JsonObject o = page(new ArrayList<>(bySeq.keySet()), q, seq -> item(bySeq.get(seq), uid));
        o.addProperty("uid", uid);
        o.addProperty("total", bySeq.size());
        return o;
    }

    // ---- events ----

    private JsonObject reportEvents(long signer, JsonObject req) throws Reply {
        if (req.get("uid").getAsLong() != signer) throw error(403, "uid_mismatch", null);
        String reason = str(req, "reason");
        int accepted = 0;
        int deduped = 0;
        int metaInserted = 0;
        int metaSkipped = 0;
        for (JsonElement e : array(req, "events")) {
            JsonObject ev = e.getAsJsonObject().deepCopy();
            String key = signer + "|" + str(ev, "type") + "|" + str(ev, "targetType") + "|"
                    + ev.get("targetId").getAsLong() + "|" + ev.get("ts").getAsLong();
            if (!eventKeys.add(key)) {
                deduped++;
                continue;
            }
            ev.addProperty("uid", signer);
            ev.addProperty("reason", reason);
            events.add(ev);
            accepted++;
            JsonObject data = payloadData(ev);
            String kind = workKind(str(ev, "targetType"));
            if (kind != null && data != null && data.has("id")) {
                rankWork(kind, data);
                metaInserted++;
            } else {
                metaSkipped++;
            }
        }
        int total = 0;
        for (JsonObject ev : events) if (ev.get("uid").getAsLong() == signer) total++;
        JsonObject o = new JsonObject();
        o.addProperty("accepted", accepted);
        o.addProperty("deduped", deduped);
        o.addProperty("total", total);
        o.addProperty("meta_inserted", metaInserted);
        o.addProperty("meta_skipped", metaSkipped);
        return o;
    }

    private JsonObject bindUid(long signer, JsonObject req) throws Reply {
        if (req.get("uid").getAsLong() != signer) throw error(403, "uid_mismatch", null);
        JsonObject previous = bindings.put(signer, req.deepCopy());
        JsonObject o = new JsonObject();
        o.addProperty("ok", true);
        o.addProperty("status", previous != null && previous.equals(req) ? "unchanged" : "bound");
        return o;
    }

    private static JsonObject payloadData(JsonObject ev) {
        try {
            JsonObject payload = JsonParser.parseString(str(ev, "payload")).getAsJsonObject();
            JsonElement data = payload.get("data");
            return data != null && data.isJsonObject() ? data.getAsJsonObject() : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static String workKind(String targetType) {
        if ("illust".equals(targetType) || "manga".equals(targetType)) return "illust";
        if ("novel".equals(targetType)) return "novel";
        return null;
    }

    // ---- ranking ----

    /** The artworks under the prime tags, in the seed's order, 20 a page from "offset". */
    private synchronized JsonObject primeTagIllusts(Map<String, String> q) {
        List<JsonObject> works = new ArrayList<>();
        for (RankWork w : rankWorks.values()) {
            if ("illust".equals(w.kind)) works.add(w.work);
        }
        int offset = q.containsKey("offset") ? Integer.parseInt(q.get("offset")) : 0;
        int limit = 20;
        JsonArray page = new JsonArray();
        for (int i = offset; i < Math.min(works.size(), offset + limit); i++) page.add(works.get(i));
        JsonObject out = new JsonObject();
        out.addProperty("key", "prime");
        out.addProperty("total", works.size());
        out.addProperty("offset", offset);
        out.addProperty("limit", limit);
        out.add("illusts", page);
        if (offset + limit < works.size()) out.addProperty("next_offset", offset + limit);
        return out;
    }

    /**
     * The works most bookmarked: a work's seeded score plus one for each user whose last bookmark
     * event on it is a "bookmark" (not an "unbookmark"); its view score likewise counts "view"
     * events, and its trending score the bookmarks of the last 24 hours.
     */
    private JsonObject bookmarkRank(Map<String, String> q) throws Reply {
        String type = required(q, "type");
        String restrict = q.get("restrict");
        Map<String, Map<Long, JsonObject>> lastBookmark = new HashMap<>();
        Map<String, Integer> views = new HashMap<>();
        for (JsonObject ev : events) {
            String kind = workKind(str(ev, "targetType"));
            if (kind == null) continue;
            String key = kind + ":" + ev.get("targetId").getAsLong();
            String evType = str(ev, "type");
            if ("view".equals(evType)) views.merge(key, 1, Integer::sum);
            if ("bookmark".equals(evType) || "unbookmark".equals(evType)) {
                lastBookmark.computeIfAbsent(key, k -> new HashMap<>()).put(ev.get("uid").getAsLong(), ev);
            }
        }
        long dayAgo = System.currentTimeMillis() - 24L * 3600 * 1000;
        List<JsonObject> works = new ArrayList<>();
        for (Map.Entry<String, RankWork> entry : rankWorks.entrySet()) {
            RankWork w = entry.getValue();
            if (!w.kind.equals(type) || !matches(w.work, q)) continue;
            double score = restrict == null || restrict.equals("public") ? w.baseScore : 0;
            double trending = 0;
            for (JsonObject ev : lastBookmark.getOrDefault(entry.getKey(), Map.of()).values()) {
                JsonObject payload = payloadOf(ev);
                String r = payload != null && payload.has("restrict") ? str(payload, "restrict") : "public";
                if (!"bookmark".equals(str(ev, "type")) || (restrict != null && !restrict.equals(r))) continue;
                score++;
                if (ev.get("ts").getAsLong() >= dayAgo) trending++;
            }
            if (score <= 0) continue;
            JsonObject o = new JsonObject();
            o.add(w.kind, w.work.deepCopy());
            o.addProperty("score", (float) score);
            o.addProperty("trending_score", trending);
            o.addProperty("view_score", w.baseViews + views.getOrDefault(entry.getKey(), 0));
            works.add(o);
        }
        works.sort(Comparator.comparingDouble((JsonObject o) -> o.get("score").getAsDouble()).reversed());
        JsonArray list = new JsonArray();
        for (int i = 0; i < works.size() && i < MAX_LIMIT; i++) list.add(works.get(i));
        JsonObject o = new JsonObject();
        o.add("works", list);
        return o;
    }

    /** The hot works: the bookmark ranking's works, most bookmarked in the last day first. */
    private JsonObject hotRank(Map<String, String> q) throws Reply {
        JsonObject o = bookmarkRank(q);
        List<JsonElement> works = new ArrayList<>();
        o.getAsJsonArray("works").forEach(works::add);
        works.sort(Comparator.comparingDouble((JsonElement w) -> w.getAsJsonObject().get("trending_score").getAsDouble()).reversed());
        JsonArray list = new JsonArray();
        works.forEach(list::add);
        o.add("works", list);
        return o;
    }

    /** The most viewed works: the bookmark ranking's works, by view score. */
    private JsonObject viewRank(Map<String, String> q) throws Reply {
        JsonObject o = bookmarkRank(q);
        List<JsonElement> works = new ArrayList<>();
        o.getAsJsonArray("works").forEach(works::add);
        works.sort(Comparator.comparingDouble((JsonElement w) -> w.getAsJsonObject().get("view_score").getAsDouble()).reversed());
        JsonArray list = new JsonArray();
        works.forEach(list::add);
        o.add("works", list);
        return o;
    }

    /**
     * The artworks that fit a "screen" ("phone": taller than wide; any other size: not taller;
     * none: every artwork), by seeded score (the wallpaper and screen rankings).
     */
    private synchronized JsonObject screenRank(Map<String, String> q) {
        String screen = q.get("screen");
        List<RankWork> fit = new ArrayList<>();
        for (RankWork w : rankWorks.values()) {
            if (!"illust".equals(w.kind)) continue;
            boolean tall = w.work.has("width") && w.work.has("height")
                    && w.work.get("height").getAsInt() > w.work.get("width").getAsInt();
            if (screen == null || screen.equals("phone") == tall) fit.add(w);
        }
        fit.sort(Comparator.comparingDouble((RankWork w) -> w.baseScore).reversed());
        JsonArray list = new JsonArray();
        for (RankWork w : fit) {
            JsonObject o = new JsonObject();
            o.add("illust", w.work.deepCopy());
            o.addProperty("score", (float) w.baseScore);
            o.addProperty("trending_score", 0);
            o.addProperty("view_score", w.baseViews);
            list.add(o);
        }
        JsonObject o = new JsonObject();
        o.add("works", list);
        return o;
    }

    /** The artists of the ranked artworks, each with those works, by the works' summed seeded score. */
    private synchronized JsonObject artistRank() {
        Map<Long, JsonObject> groups = new LinkedHashMap<>();
        Map<Long, Double> scores = new HashMap<>();
        for (RankWork w : rankWorks.values()) {
            if (!"illust".equals(w.kind) || !w.work.has("user")) continue;
            JsonObject user = w.work.getAsJsonObject("user");
            long id = user.get("id").getAsLong();
            JsonObject g = groups.computeIfAbsent(id, k -> {
                JsonObject n = new JsonObject();
                n.add("artist", user.deepCopy());
                n.add("works", new JsonArray());
                return n;
            });
            g.getAsJsonArray("works").add(w.work.deepCopy());
            scores.merge(id, w.baseScore, Double::sum);
        }
        List<Long> ids = new ArrayList<>(groups.keySet());
        ids.sort(Comparator.comparingDouble((Long id) -> scores.get(id)).reversed());
        JsonArray ranks = new JsonArray();
        for (Long id : ids) ranks.add(groups.get(id));
        JsonObject o = new JsonObject();
        o.add("ranks", ranks);
        return o;
    }

    /**
     * The series of the ranked works of a "type" (the works that carry a "series" {id, title}),
     * by summed views, 20 from "page" (the offset of the first entry).
     */
    private synchronized JsonObject seriesRank(Map<String, String> q) throws Reply {
        String type = required(q, "type");
        Map<Long, JsonObject> entries = new LinkedHashMap<>();
        for (RankWork w : rankWorks.values()) {
            JsonElement series = w.work.get("series");
            if (!w.kind.equals(type) || series == null || !series.isJsonObject()) continue;
            JsonObject s = series.getAsJsonObject();
            long id = s.get("id").getAsLong();
            JsonObject e = entries.get(id);
            if (e == null) {
                e = new JsonObject();
                e.addProperty("id", id);
                e.addProperty("name", s.has("title") ? str(s, "title") : null);
                e.addProperty("views", 0);
                e.addProperty("likes", 0);
                JsonObject u = w.work.has("user") ? w.work.getAsJsonObject("user") : new JsonObject();
                JsonObject user = new JsonObject();
                user.addProperty("user_id", u.has("id") ? u.get("id").getAsLong() : 0L);
                user.addProperty("name", u.has("name") ? str(u, "name") : null);
                user.addProperty("account", u.has("account") ? str(u, "account") : null);
                JsonObject avatar = new JsonObject();
                JsonObject urls = u.has("profile_image_urls") ? u.getAsJsonObject("profile_image_urls") : null;
                avatar.addProperty("url", urls != null && urls.has("medium") ? str(urls, "medium") : null);
                user.add("avatar", avatar);
                e.add("user", user);
                e.add("target", w.work.deepCopy());
                entries.put(id, e);
            }
            e.addProperty("views", e.get("views").getAsInt() + (w.work.has("total_view") ? w.work.get("total_view").getAsInt() : 0));
            e.addProperty("likes", e.get("likes").getAsInt() + (w.work.has("total_bookmarks") ? w.work.get("total_bookmarks").getAsInt() : 0));
        }
        List<JsonObject> all = new ArrayList<>(entries.values());
        all.sort(Comparator.comparingInt((JsonObject e) -> e.get("views").getAsInt()).reversed());
        int offset = q.containsKey("page") ? Integer.parseInt(q.get("page")) : 0;
        JsonArray page = new JsonArray();
        for (int i = offset; i < Math.min(all.size(), offset + 20); i++) page.add(all.get(i));
        JsonObject o = new JsonObject();
        o.addProperty("page", offset);
        o.add("entries", page);
        return o;
    }

    private static JsonObject payloadOf(JsonObject ev) {
        try {
            return JsonParser.parseString(str(ev, "payload")).getAsJsonObject();
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Whether [work] passes the ai, year, month, tag and length filters that are set. */
    private static boolean matches(JsonObject work, Map<String, String> q) {
        String ai = q.get("ai");
        if (ai != null) {
            boolean isAi = (work.has("illust_ai_type") && work.get("illust_ai_type").getAsInt() == 2)
                    || (work.has("novel_ai_type") && work.get("novel_ai_type").getAsInt() == 2);
            if ((ai.equals("1") || ai.equals("true")) && !isAi) return false;
            if ((ai.equals("0") || ai.equals("false")) && isAi) return false;
        }
        String date = work.has("create_date") ? str(work, "create_date") : "";
        String year = q.get("year");
        String month = q.get("month");
        if (year != null && !date.startsWith(year)) return false;
        if (month != null) {
            String mm = month.length() == 1 ? "0" + month : month;
            if (date.length() < 7 || !date.substring(5, 7).equals(mm)) return false;
        }
        String tag = q.get("tag");
        if (tag != null) {
            boolean found = false;
            for (JsonElement t : array(work, "tags")) {
                JsonObject to = t.getAsJsonObject();
                if (tag.equalsIgnoreCase(str(to, "name")) || tag.equalsIgnoreCase(str(to, "translated_name"))) {
                    found = true;
                }
            }
            if (!found) return false;
        }
        String length = q.get("length");
        if (length != null && length.matches("\\d*-\\d*") && work.has("text_length")) {
            int n = work.get("text_length").getAsInt();
            String[] range = length.split("-", -1);
            if (!range[0].isEmpty() && n < Integer.parseInt(range[0])) return false;
            if (!range[1].isEmpty() && n > Integer.parseInt(range[1])) return false;
        }
        return true;
    }

    // ---- chat ----

    /** Answers the gateway's upgrade: 401 unless the query's uid, ts and sign check out. */
    private MockResponse gateway(RecordedRequest request) {
        HttpUrl url = request.getRequestUrl();
        long uid;
        try {
            uid = Long.parseLong(String.valueOf(url.queryParameter("uid")));
            synchronized (this) {
                verify(uid, url.queryParameter("ts"), url.queryParameter("sign"));
            }
        } catch (NumberFormatException | Reply e) {
            return new MockResponse().setResponseCode(401);
        }
        return new MockResponse().withWebSocketUpgrade(new WebSocketListener() {
            @Override
            public void onOpen(WebSocket ws, Response response) {
                sockets.put(ws, uid);
                JsonObject hello = new JsonObject();
                hello.addProperty("type", "hello");
                hello.addProperty("uid", uid);
                synchronized (ShaftServer.this) {
                    hello.addProperty("display_name", names.get(uid));
                }
                hello.addProperty("server_ts", System.currentTimeMillis());
                hello.addProperty("global_send_enabled", true);
                ws.send(hello.toString());
            }

            @Override
            public void onMessage(WebSocket ws, String text) {
                frame(uid, ws, text);
            }

            @Override
            public void onClosing(WebSocket ws, int code, String reason) {
                sockets.remove(ws);
                ws.close(1000, null);
            }

            @Override
            public void onFailure(WebSocket ws, Throwable t, Response response) {
                sockets.remove(ws);
            }
        });
    }

    /**
     * One frame from [uid]: a message is kept (the history lists it) and goes to everyone in its
     * room, the sender too; a typing frame goes to the others; anything else answers an error frame.
     */
    private synchronized void frame(long uid, WebSocket from, String text) {
        JsonObject in;
        try {
            in = JsonParser.parseString(text).getAsJsonObject();
        } catch (RuntimeException e) {
            from.send(errorFrame("bad_frame", null, "not a JSON object"));
            return;
        }
        String type = str(in, "type");
        String room = str(in, "room");
        if (room == null || !("message".equals(type) || "typing".equals(type))) {
            from.send(errorFrame("bad_frame", str(in, "client_msg_id"), "unknown frame"));
            return;
        }
        JsonObject out;
        if ("message".equals(type)) {
            Long illustId = in.has("illust_id") ? in.get("illust_id").getAsLong() : null;
            addMessage(room, uid, str(in, "client_msg_id"), str(in, "text"), illustId, System.currentTimeMillis());
            out = message(messages.lastEntry().getValue());
            if (in.has("reply_to")) out.add("reply_to", in.get("reply_to"));
        } else {
            out = new JsonObject();
            out.addProperty("room", room);
            out.addProperty("uid", uid);
            out.addProperty("display_name", names.get(uid));
            out.addProperty("state", str(in, "state"));
            out.addProperty("ts", System.currentTimeMillis());
        }
        out.addProperty("type", type);
        for (Map.Entry<WebSocket, Long> s : sockets.entrySet()) {
            long to = s.getValue();
            boolean member = room.equals("global") || roomMembers.getOrDefault(room, Set.of()).contains(to)
                    || (to != uid && room.equals(oneOnOneThreadId(uid, to)));
            if (member && ("message".equals(type) || to != uid)) {
                if (!room.equals("global")) roomMembers.computeIfAbsent(room, k -> new HashSet<>()).add(to);
                s.getKey().send(out.toString());
            }
        }
    }

    private static String errorFrame(String code, String clientMsgId, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("type", "error");
        o.addProperty("code", code);
        o.addProperty("client_msg_id", clientMsgId);
        o.addProperty("message", message);
        return o.toString();
    }

    /**
     * The room id of the direct messages between two uids, as the client makes it: the smaller
     * uid's big-endian bytes XOR the larger's reversed bytes, as an unsigned decimal.
     */
    private static String oneOnOneThreadId(long a, long b) {
        long lo = Long.compareUnsigned(a, b) > 0 ? b : a;
        long hi = lo == a ? b : a;
        return Long.toUnsignedString(lo ^ Long.reverseBytes(hi));
    }

    private JsonObject lastMessage(String room) {
        JsonObject last = null;
        for (JsonObject m : messages.values()) if (room.equals(str(m, "room"))) last = m;
        return last;
    }

    private JsonObject message(JsonObject m) {
        JsonObject o = m.deepCopy();
        o.addProperty("display_name", names.get(o.get("uid").getAsLong()));
        return o;
    }

    /** The global room and every room that [uid] wrote or was written to, latest first. */
    private JsonObject conversations(long uid, Map<String, String> q) {
        List<String> rooms = new ArrayList<>();
        rooms.add("global");
        for (Map.Entry<String, Set<Long>> e : roomMembers.entrySet()) {
            if (!e.getKey().equals("global") && e.getValue().contains(uid)) rooms.add(e.getKey());
        }
        rooms.sort(Comparator.comparingLong((String r) -> {
            JsonObject last = lastMessage(r);
            return last == null ? 0 : last.get("ts").getAsLong();
        }).reversed());
        int offset = q.get("cursor") == null ? 0 : Integer.parseInt(q.get("cursor"));
        int limit = limit(q);
        JsonArray items = new JsonArray();
        for (int i = offset; i < rooms.size() && i < offset + limit; i++) {
            String room = rooms.get(i);
            JsonObject o = new JsonObject();
            o.addProperty("room_id", room);
            o.addProperty("kind", room.equals("global") ? "global" : "dm");
            if (!room.equals("global")) {
                for (long member : roomMembers.get(room)) {
                    if (member != uid) {
                        o.addProperty("peer_uid", member);
                        o.addProperty("peer_display_name", names.get(member));
                    }
                }
            }
            JsonObject last = lastMessage(room);
            if (last != null) o.add("last_message", message(last));
            Long read = lastRead.get(room + "/" + uid);
            int unread = 0;
            for (JsonObject m : messages.values()) {
                if (room.equals(str(m, "room")) && m.get("uid").getAsLong() != uid
                        && (read == null || m.get("id").getAsLong() > read)) unread++;
            }
            o.addProperty("unread_count", unread);
            o.addProperty("last_read_message_id", read);
            o.addProperty("muted", false);
            o.addProperty("pinned", false);
            items.add(o);
        }
        JsonObject o = new JsonObject();
        o.add("items", items);
        o.addProperty("next_cursor", offset + limit < rooms.size() ? String.valueOf(offset + limit) : null);
        return o;
    }

    private JsonObject markRead(String room, long uid, long messageId) {
        long read = Math.max(messageId, lastRead.getOrDefault(room + "/" + uid, 0L));
        lastRead.put(room + "/" + uid, read);
        JsonObject o = new JsonObject();
        o.addProperty("ok", true);
        o.addProperty("room", room);
        o.addProperty("last_read_message_id", read);
        return o;
    }

    private JsonObject history(String room, Map<String, String> q) {
        List<Long> ids = new ArrayList<>();
        for (JsonObject m : messages.values()) if (room.equals(str(m, "room"))) ids.add(m.get("id").getAsLong());
        JsonObject o = page(ids, q, id -> message(messages.get(id)));
        o.addProperty("room", room);
        return o;
    }

    // ---- plans ----

    /** The plans that tests gave accounts (uid -> the plan's JSON); an account without one has none. */
    private final Map<Long, JsonObject> plans = new HashMap<>();

    /** The maximum of a free account's 5-hour and weekly windows; a plan multiplies them. */
    private static final int SESSION_MAX = 10;
    private static final int WEEKLY_MAX = 50;

    /**
     * Gives [uid] a plan of tier [owned] ("pro" or "max") until [expiresAt] (ms since the epoch);
     * a null tier takes it away. Only tests call this: the stand-in sells no plans and takes no
     * payment, so every other account has no plan.
     */
    public synchronized void setPlan(long uid, String owned, long expiresAt) {
        if (owned == null) {
            plans.remove(uid);
            return;
        }
        JsonObject plan = new JsonObject();
        plan.addProperty("key", owned);
        plan.addProperty("label", owned.equals("max") ? "Max" : "Pro");
        plan.addProperty("multiplier", owned.equals("max") ? 20 : 5);
        plan.addProperty("expiresAt", expiresAt);
        plan.addProperty("source", "test");
        plan.addProperty("owned", owned);
        plan.addProperty("ownedExpiresAt", expiresAt);
        plans.put(uid, plan);
    }

    /**
     * The borrowed-account lending (signed): a plan holder's feature, so an account without a plan
     * is refused with 402; the stand-in has no accounts to lend, so a plan holder gets 503.
     */
    private JsonElement lendAccount(long uid) throws Reply {
        if (!quota(uid, false).has("plan")) throw error(402, "not_premium", String.valueOf(uid));
        throw error(503, "no_account_available", null);
    }

    /** The plan calls (/api/v1/plans/..., signed) and the search cache's lookup. */
    private JsonElement plans(String method, String path, String body, HttpExchange ex) throws Reply {
        boolean get = method.equals("GET");
        boolean post = method.equals("POST");
        if (get && path.equals("/api/v1/plans/quota")) {
            return quota(requiredSigner(ex), false);
        } else if (get && path.equals("/api/v1/plans/translate-quota")) {
            return quota(requiredSigner(ex), true);
        } else if (post && path.equals("/api/v1/plans/checkout")) {
            requiredSigner(ex);
            throw error(503, "plans_unavailable", "no payment provider");
        } else if (post && path.equals("/api/v1/plans/claim")) {
            requiredSigner(ex);
            String order = str(JsonParser.parseString(body).getAsJsonObject(), "order");
            if (order == null || !order.matches("[0-9]{6,40}")) throw error(400, "bad_number", null);
            // No order is ever paid here.
            throw error(404, "not_found", "order " + order);
        } else if (get && path.startsWith("/api/v1/plans/orders/")) {
            requiredSigner(ex);
            // Checkout makes no orders here, so there is none to look up.
            throw error(404, "not_found", path.substring("/api/v1/plans/orders/".length()));
        } else if (post && path.equals("/api/v1/search-cache/lookup")) {
            // Keeps no search pages: every lookup misses, with the account's plan and windows.
            long uid = JsonParser.parseString(body).getAsJsonObject().get("uid").getAsLong();
            JsonObject o = quota(uid, false);
            o.addProperty("hit", false);
            o.remove("uid");
            o.remove("serverTime");
            return o;
        }
        throw error(404, "not_found", method + " " + path);
    }

    /** [uid]'s plan (null when none or run out) and its windows, none used yet. */
    private JsonObject quota(long uid, boolean translate) {
        long now = System.currentTimeMillis();
        JsonObject plan = plans.get(uid);
        if (plan != null && plan.get("expiresAt").getAsLong() <= now) plan = null;
        int multiplier = plan == null ? 1 : plan.get("multiplier").getAsInt();
        JsonObject o = new JsonObject();
        o.addProperty("uid", uid);
        o.addProperty("serverTime", now);
        if (plan != null) o.add("plan", plan);
        String prefix = translate ? "translate_" : "";
        JsonArray quotas = new JsonArray();
        quotas.add(window(prefix + "session", "uid_5h", 5, SESSION_MAX * multiplier));
        quotas.add(window(prefix + "weekly", "uid_weekly", 168, WEEKLY_MAX * multiplier));
        o.add("quotas", quotas);
        // Cloud translation is a plan's feature.
        if (translate) o.addProperty("enabled", plan != null);
        return o;
    }

    private static JsonObject window(String key, String scope, int hours, int max) {
        JsonObject w = new JsonObject();
        w.addProperty("key", key);
        w.addProperty("scope", scope);
        w.addProperty("windowHours", hours);
        w.addProperty("used", 0.0);
        w.addProperty("max", max);
        w.addProperty("remaining", (double) max);
        return w;
    }

    // ---- helpers ----

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null || raw.isEmpty()) return q;
        for (String part : raw.split("&")) {
            int eq = part.indexOf('=');
            String k = eq < 0 ? part : part.substring(0, eq);
            String v = eq < 0 ? "" : part.substring(eq + 1);
            q.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return q;
    }

    private static String required(Map<String, String> q, String name) throws Reply {
        String v = q.get(name);
        if (v == null) throw error(400, "bad_request", "missing " + name);
        return v;
    }

    private static int limit(Map<String, String> q) {
        int limit = q.get("limit") == null ? 0 : Integer.parseInt(q.get("limit"));
        return limit <= 0 ? DEFAULT_LIMIT : Math.min(limit, MAX_LIMIT);
    }

    private static JsonArray array(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    private static String str(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }
}
