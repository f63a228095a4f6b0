/* Stand-in for the Tencent IM cloud behind the IM SDK stand-in (com.tencent.imsdk): an in-memory IM service
   shared by every client (TIMManager) in this process. It checks user signs, holds who is online, delivers
   C2C and group messages (keeping them for users who are offline until their next login) and keeps groups.
   The app server side (the API stand-in server) issues signs with genUserSig and manages the app's IM
   groups with createGroup / addGroupMembers / removeGroupMembers / deleteGroup, as a real app server does
   through the IM REST API. */
package com.tencent.imsdk;

import android.os.Handler;
import android.os.Looper;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class IMCloud {
    /** The SDKAppID the app initialises the SDK with. */
    public static final int APP_ID = 1400296533;
    public static final int ERR_SIG_EXPIRED = 70001;
    public static final int ERR_SIG_INVALID = 70003;
    public static final int ERR_NOT_GROUP_MEMBER = 10007;
    public static final int ERR_GROUP_NOT_FOUND = 10010;
    public static final int ERR_NO_PERMISSION = 10004;
    public static final int ERR_JOIN_NOT_ALLOWED = 10014;

    private static final Map<String, TIMManager> online = new ConcurrentHashMap<>();
    private static final Map<String, List<TIMMessage>> offline = new ConcurrentHashMap<>();
    private static final Map<String, Group> groups = new ConcurrentHashMap<>();
    private static final AtomicLong seq = new AtomicLong();
    private static final ExecutorService worker = Executors.newSingleThreadExecutor(daemon("im-cloud"));
    private static final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(daemon("im-cloud-timer"));

    private IMCloud() {
    }

    private static java.util.concurrent.ThreadFactory daemon(String name) {
        return r -> {
            Thread t = new Thread(r, name);
            t.setDaemon(true);
            return t;
        };
    }

    static final class Group {
        final String id;
        final String type;
        final String name;
        final String owner;
        final LinkedHashSet<String> members = new LinkedHashSet<>();

        Group(String id, String type, String name, String owner) {
            this.id = id;
            this.type = type;
            this.name = name;
            this.owner = owner;
        }
    }

    // ---------------------------------------------------------------- user signs

    /** A sign for {@code identifier}, valid {@code expireSeconds} from now (HMAC-SHA256 over id, app and expiry). */
    public static String genUserSig(int sdkAppId, String identifier, long expireSeconds) {
        long expireAt = System.currentTimeMillis() / 1000 + expireSeconds;
        String body = identifier + "\n" + sdkAppId + "\n" + expireAt;
        String raw = body + "\n" + hmac(sdkAppId, body);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(raw.getBytes(StandardCharsets.UTF_8));
    }

    /** A sign for the app's SDKAppID, valid 180 days. */
    public static String genUserSig(String identifier) {
        return genUserSig(APP_ID, identifier, 180L * 24 * 3600);
    }

    /** The sign's expiry (seconds since the epoch), or minus the error code when it is not valid for this user and app. */
    static long verifyUserSig(int sdkAppId, String identifier, String sig) {
        if (identifier == null || identifier.isEmpty() || sig == null) {
            return -ERR_SIG_INVALID;
        }
        String[] parts;
        try {
            parts = new String(Base64.getUrlDecoder().decode(sig), StandardCharsets.UTF_8).split("\n");
        } catch (IllegalArgumentException e) {
            return -ERR_SIG_INVALID;
        }
        if (parts.length != 4 || !parts[0].equals(identifier) || !parts[1].equals(String.valueOf(sdkAppId))) {
            return -ERR_SIG_INVALID;
        }
        String body = parts[0] + "\n" + parts[1] + "\n" + parts[2];
        if (!hmac(sdkAppId, body).equals(parts[3])) {
            return -ERR_SIG_INVALID;
        }
        long expireAt;
        try {
            expireAt = Long.parseLong(parts[2]);
        } catch (NumberFormatException e) {
            return -ERR_SIG_INVALID;
        }
        return expireAt <= System.currentTimeMillis() / 1000 ? -ERR_SIG_EXPIRED : expireAt;
    }

    private static String hmac(int sdkAppId, String body) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(("im-stand-in-secret-" + sdkAppId).getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            StringBuilder sb = new StringBuilder();
            for (byte b : mac.doFinal(body.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String describe(int code) {
        switch (code) {
            case ERR_SIG_EXPIRED: return "user sign expired";
            case ERR_SIG_INVALID: return "user sign invalid";
            case ERR_NOT_GROUP_MEMBER: return "not a member of the group";
            case ERR_GROUP_NOT_FOUND: return "group not found";
            case ERR_NO_PERMISSION: return "no permission";
            case ERR_JOIN_NOT_ALLOWED: return "group does not take join requests";
            default: return "error " + code;
        }
    }

    // ---------------------------------------------------------------- sessions

    /** Marks the client online as {@code identifier} (kicking any other client using it) and hands back its offline messages. */
    static List<TIMMessage> attach(TIMManager client, String identifier) {
        TIMManager previous = online.put(identifier, client);
        if (previous != null && previous != client) {
            previous.kicked();
        }
        List<TIMMessage> pending = offline.remove(identifier);
        return pending == null ? Collections.emptyList() : pending;
    }

    static void detach(TIMManager client) {
        online.remove(client.getLoginUser(), client);
    }

    static ScheduledFuture<?> scheduleSigExpiry(TIMManager client, long expireAt) {
        long delay = expireAt * 1000 - System.currentTimeMillis();
        return timer.schedule(client::sigExpired, Math.max(delay, 0), TimeUnit.MILLISECONDS);
    }

    public static boolean isOnline(String identifier) {
        return online.containsKey(identifier);
    }

    // ---------------------------------------------------------------- messages

    /** Accepts a message from {@code from}; 0 or an error code. */
    static int send(String from, TIMConversationType type, String peer, TIMMessage msg) {
        msg.msgId = from + "-" + System.currentTimeMillis() + "-" + seq.incrementAndGet();
        msg.timestamp = System.currentTimeMillis() / 1000;
        if (type == TIMConversationType.C2C) {
            deliverTo(peer, template(msg, TIMConversationType.C2C, from));
            return 0;
        }
        if (type == TIMConversationType.Group) {
            Group g = groups.get(peer);
            if (g == null) {
                return ERR_GROUP_NOT_FOUND;
            }
            List<String> targets;
            synchronized (g) {
                if (!g.members.contains(from)) {
                    return ERR_NOT_GROUP_MEMBER;
                }
                targets = new ArrayList<>(g.members);
            }
            TIMMessage t = template(msg, TIMConversationType.Group, peer);
            for (String member : targets) {
                if (!member.equals(from)) {
                    deliverTo(member, t);
                }
            }
            return 0;
        }
        return 6001;
    }

    private static TIMMessage template(TIMMessage msg, TIMConversationType type, String receiverPeer) {
        TIMMessage t = new TIMMessage();
        t.elements.addAll(msg.elements);
        t.msgId = msg.msgId;
        t.timestamp = msg.timestamp;
        t.sender = msg.sender;
        t.conversation = new TIMConversation(null, type, receiverPeer);
        for (TIMElem e : t.elements) {
            if (e instanceof TIMVideoElem) {
                TIMVideoElem v = (TIMVideoElem) e;
                v.getVideoInfo().path = v.getVideoPath();
                v.getSnapshotInfo().path = v.getSnapshotPath();
            } else if (e instanceof TIMSoundElem) {
                ((TIMSoundElem) e).setUuid(t.msgId);
            } else if (e instanceof TIMImageElem) {
                TIMImageElem img = (TIMImageElem) e;
                if (img.getImageList().isEmpty() && img.getPath() != null) {
                    java.io.File f = new java.io.File(img.getPath());
                    for (TIMImageType it : TIMImageType.values()) {
                        img.getImageList().add(new TIMImage(it, img.getPath(), 0, 0, f.length()));
                    }
                }
            }
        }
        return t;
    }

    private static void deliverTo(String identifier, TIMMessage t) {
        TIMManager client = online.get(identifier);
        if (client != null) {
            client.deliver(t);
        } else {
            offline.computeIfAbsent(identifier, k -> Collections.synchronizedList(new ArrayList<>())).add(t);
        }
    }

    private static void notice(String groupId, TIMElem elem, String opUser, Collection<String> to) {
        TIMMessage t = new TIMMessage();
        t.elements.add(elem);
        t.msgId = "sys-" + System.currentTimeMillis() + "-" + seq.incrementAndGet();
        t.timestamp = System.currentTimeMillis() / 1000;
        t.sender = opUser;
        t.conversation = elem instanceof TIMGroupSystemElem
                ? new TIMConversation(null, TIMConversationType.System, "@TIM#SYSTEM")
                : new TIMConversation(null, TIMConversationType.Group, groupId);
        for (String user : to) {
            deliverTo(user, t);
        }
    }

    // ---------------------------------------------------------------- groups (client calls and app server calls)

    /** Creates a group owned by {@code owner} with the given members; returns its id (a new one when groupId is null), or null when the id is taken. */
    public static String createGroup(String groupId, String type, String name, String owner, List<String> members) {
        String id = groupId != null ? groupId : "@TGS#" + Long.toString(System.nanoTime(), 36) + seq.incrementAndGet();
        Group g = new Group(id, type, name, owner);
        g.members.add(owner);
        if (members != null) {
            g.members.addAll(members);
        }
        return groups.putIfAbsent(id, g) == null ? id : null;
    }

    public static List<String> getGroupMembers(String groupId) {
        Group g = groups.get(groupId);
        if (g == null) {
            return Collections.emptyList();
        }
        synchronized (g) {
            return new ArrayList<>(g.members);
        }
    }

    /** Adds members and tells every member (Join tips). */
    public static int addGroupMembers(String groupId, String opUser, List<String> users) {
        Group g = groups.get(groupId);
        if (g == null) {
            return ERR_GROUP_NOT_FOUND;
        }
        List<String> all;
        synchronized (g) {
            g.members.addAll(users);
            all = new ArrayList<>(g.members);
        }
        notice(groupId, new TIMGroupTipsElem(groupId, g.name, TIMGroupTipsType.Join, opUser, users), opUser, all);
        return 0;
    }

    /** Removes members: those left get Kick tips, the removed get a kicked-off system notice. */
    public static int removeGroupMembers(String groupId, String opUser, List<String> users) {
        Group g = groups.get(groupId);
        if (g == null) {
            return ERR_GROUP_NOT_FOUND;
        }
        List<String> left;
        synchronized (g) {
            g.members.removeAll(users);
            left = new ArrayList<>(g.members);
        }
        notice(groupId, new TIMGroupTipsElem(groupId, g.name, TIMGroupTipsType.Kick, opUser, users), opUser, left);
        notice(groupId, new TIMGroupSystemElem(groupId, TIMGroupSystemElemType.TIM_GROUP_SYSTEM_KICK_OFF_FROM_GROUP_TYPE, opUser, null), opUser, users);
        return 0;
    }

    /** Only the owner deletes a group; every member gets a deleted-group system notice. */
    public static int deleteGroup(String groupId, String opUser) {
        Group g = groups.get(groupId);
        if (g == null) {
            return ERR_GROUP_NOT_FOUND;
        }
        if (!g.owner.equals(opUser)) {
            return ERR_NO_PERMISSION;
        }
        groups.remove(groupId);
        notice(groupId, new TIMGroupSystemElem(groupId, TIMGroupSystemElemType.TIM_GROUP_SYSTEM_DELETE_GROUP_TYPE, opUser, null), opUser, getMembersOf(g));
        return 0;
    }

    /** The app server's custom notice to every member of a group (a group system message of type CUSTOM_INFO). */
    public static int sendGroupCustomNotice(String groupId, String userData) {
        Group g = groups.get(groupId);
        if (g == null) {
            return ERR_GROUP_NOT_FOUND;
        }
        notice(groupId, new TIMGroupSystemElem(groupId, TIMGroupSystemElemType.TIM_GROUP_SYSTEM_CUSTOM_INFO, "admin",
                userData.getBytes(StandardCharsets.UTF_8)), "admin", getMembersOf(g));
        return 0;
    }

    private static List<String> getMembersOf(Group g) {
        synchronized (g) {
            return new ArrayList<>(g.members);
        }
    }

    /** Chat rooms take anyone who asks; private groups only take members added by their owner or app server. */
    static int joinGroup(String groupId, String user) {
        Group g = groups.get(groupId);
        if (g == null) {
            return ERR_GROUP_NOT_FOUND;
        }
        if ("Private".equals(g.type)) {
            return ERR_JOIN_NOT_ALLOWED;
        }
        synchronized (g) {
            g.members.add(user);
        }
        return 0;
    }

    /** The member leaves; those left get Quit tips. The owner can't quit (they delete the group). */
    public static int quitGroup(String groupId, String user) {
        Group g = groups.get(groupId);
        if (g == null) {
            return ERR_GROUP_NOT_FOUND;
        }
        if (g.owner.equals(user)) {
            return ERR_NO_PERMISSION;
        }
        List<String> left;
        synchronized (g) {
            if (!g.members.remove(user)) {
                return ERR_NOT_GROUP_MEMBER;
            }
            left = new ArrayList<>(g.members);
        }
        notice(groupId, new TIMGroupTipsElem(groupId, g.name, TIMGroupTipsType.Quit, user, Collections.singletonList(user)), user, left);
        return 0;
    }

    // ---------------------------------------------------------------- threads

    /** Runs on the main thread, as the SDK calls back (directly when there is no Android main looper). */
    static void post(Runnable r) {
        Looper main = Looper.getMainLooper();
        if (main == null) {
            r.run();
        } else {
            new Handler(main).post(r);
        }
    }

    static void runAsync(Runnable r) {
        worker.execute(r);
    }

    /** Forgets everything (sessions, offline messages, groups); for tests that start from an empty cloud. */
    public static void reset() {
        for (TIMManager c : new ArrayList<>(online.values())) {
            c.clearSession();
        }
        online.clear();
        offline.clear();
        groups.clear();
    }
}
