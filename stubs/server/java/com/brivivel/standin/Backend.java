// Stand-in for the app's backend (not part of the app): the in-memory state and the JSON-RPC methods
// of the stand-in server, seeded from stubs/server/seed.json. Used only by tests and the start command.
package com.brivivel.standin;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.BooleanNode;
import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.security.SecureRandom;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/** The stand-in backend's state (hub, accounts, sessions, events, sent mails, chat) and its methods. */
final class Backend {

    static final class RpcError extends Exception {
        private static final long serialVersionUID = 1L;
        final int code;
        final JsonNode data;

        RpcError(int code, String message, JsonNode data) {
            super(message, null, false, false);
            this.code = code;
            this.data = data;
        }

        static RpcError app(String message) {
            return new RpcError(-32603, message, null);
        }

        static RpcError invalidParams(String detail) {
            return new RpcError(-32602, "Invalid params", JsonNodeFactory.instance.textNode(detail));
        }
    }

    static final class Caller {
        final String session;
        final String accessCode;
        final String device;

        Caller(String session, String accessCode, String device) {
            this.session = session;
            this.accessCode = accessCode;
            this.device = device;
        }
    }

    private static final class Account {
        String id;
        String email;
        String password;
        boolean verified;
        boolean precreated;
        boolean banned;
        String firstName;
        String lastName;
        String company;
        String position;
        final Map<String, String> settings = new LinkedHashMap<String, String>();
        final Map<String, JsonNode> briefcases = new LinkedHashMap<String, JsonNode>();
    }

    private static final class Session {
        final String id;
        final String token;
        final String accountId;
        final String device;

        Session(String id, String token, String accountId, String device) {
            this.id = id;
            this.token = token;
            this.accountId = accountId;
            this.device = device;
        }
    }

    private static final class Event {
        final ObjectNode seed;
        final Set<String> checkedIn = new LinkedHashSet<String>();
        final Set<String> attended = new LinkedHashSet<String>();

        Event(ObjectNode seed) {
            this.seed = seed;
        }
    }

    private static final String ALNUM = "ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnpqrstuvwxyz23456789";
    private static final JsonNodeFactory JSON = JsonNodeFactory.instance;

    private final SecureRandom random = new SecureRandom();
    private final ObjectNode hub;
    private final Map<String, Account> accounts = new LinkedHashMap<String, Account>();
    private final Map<String, Session> sessions = new LinkedHashMap<String, Session>();
    private final Map<String, List<String>> outboxes = new LinkedHashMap<String, List<String>>();
    private final Map<String, Event> events = new LinkedHashMap<String, Event>();
    private int eventRev;
    private final Map<String, byte[]> photos = new LinkedHashMap<String, byte[]>();
    private final List<ObjectNode> chat = new ArrayList<ObjectNode>();
    private String photoBaseUrl = "";

    Backend(JsonNode seed) {
        hub = ((ObjectNode) seed.get("hub")).deepCopy();
        for (JsonNode a : seed.path("accounts")) {
            Account acc = new Account();
            acc.id = a.path("id").asText();
            acc.email = textOrNull(a, "email");
            acc.password = textOrNull(a, "password");
            acc.verified = a.path("verified").asBoolean(false);
            acc.precreated = a.path("precreated").asBoolean(false);
            acc.banned = a.path("banned").asBoolean(false);
            acc.firstName = a.path("firstName").asText("");
            acc.lastName = a.path("lastName").asText("");
            acc.company = a.path("company").asText("");
            acc.position = a.path("position").asText("");
            Iterator<Map.Entry<String, JsonNode>> it = a.path("settings").fields();
            while (it.hasNext()) {
                Map.Entry<String, JsonNode> e = it.next();
                acc.settings.put(e.getKey(), e.getValue().asText());
            }
            accounts.put(acc.id, acc);
        }
        for (JsonNode s : seed.path("sessions")) {
            String token = s.path("token").asText();
            sessions.put(token, new Session(newId("dev-", 10), token, s.path("accountId").asText(),
                    s.path("device").asText("Unknown device")));
        }
        for (JsonNode e : seed.path("events")) {
            Event ev = new Event(((ObjectNode) e).deepCopy());
            for (JsonNode id : e.path("checkedIn")) {
                ev.checkedIn.add(id.asText());
                ev.attended.add(id.asText());
            }
            events.put(e.path("id").asText(), ev);
        }
    }

    synchronized JsonNode call(String method, ObjectNode params, Caller caller) throws RpcError {
        if ("hubSettings".equals(method)) {
            return hubSettings();
        } else if ("login".equals(method)) {
            checkAccessCode(caller);
            return login(str(params, "email"), str(params, "password"), caller);
        } else if ("register".equals(method)) {
            checkAccessCode(caller);
            return register(str(params, "email"), str(params, "password"), caller);
        } else if ("socialLogin".equals(method)) {
            checkAccessCode(caller);
            Account acc = findByEmail(params.path("person").path("email").asText(null));
            if (acc == null || str(params, "token").isEmpty()) {
                throw RpcError.app("Email not found");
            }
            return signedIn(acc, caller, "login");
        } else if ("profileResetPasswordEmail".equals(method)) {
            checkAccessCode(caller);
            return resetPassword(str(params, "email"));
        } else if ("events".equals(method)) {
            Session s = caller.session == null ? null : sessions.get(caller.session);
            return events(s == null ? null : accounts.get(s.accountId));
        }
        if (!isKnownMethod(method)) {
            throw new RpcError(-32601, "Method not found", null);
        }
        Session session = caller.session == null ? null : sessions.get(caller.session);
        if (session == null) {
            throw new RpcError(-32002, "Not authorized", null);
        }
        Account me = accounts.get(session.accountId);
        if ("myProfile".equals(method)) {
            return profile(me);
        } else if ("myAttendee".equals(method)) {
            return attendee(me);
        } else if ("profileResendVerification".equals(method)) {
            if (me.email == null) {
                throw RpcError.app("Email not set");
            }
            mailVerification(me);
            return BooleanNode.TRUE;
        } else if ("logout".equals(method)) {
            sessions.remove(session.token);
            return BooleanNode.TRUE;
        } else if ("profileSettings".equals(method)) {
            String key = str(params, "key");
            JsonNode value = params.get("value");
            if (value == null || !value.isBoolean()) {
                throw RpcError.invalidParams("value must be a boolean");
            }
            me.settings.put(key, value.asBoolean() ? "true" : "false");
            return profile(me);
        } else if ("profileAddEmail".equals(method)) {
            return addEmail(me, str(params, "email"), str(params, "password"));
        } else if ("profileChangeEmail".equals(method)) {
            return changeEmail(me, str(params, "email"), str(params, "password"));
        } else if ("profileChangePassword".equals(method)) {
            String oldPassword = str(params, "oldPassword");
            String newPassword = str(params, "newPassword");
            if (me.password == null || !me.password.equals(oldPassword)) {
                throw RpcError.app("Wrong password");
            }
            checkPasswordLength(newPassword);
            me.password = newPassword;
            return BooleanNode.TRUE;
        } else if ("profileUpdate".equals(method)) {
            String firstName = optStr(params, "firstName");
            String lastName = optStr(params, "lastName");
            String company = optStr(params, "company");
            String position = optStr(params, "position");
            if (firstName != null) me.firstName = firstName;
            if (lastName != null) me.lastName = lastName;
            if (company != null) me.company = company;
            if (position != null) me.position = position;
            return profile(me);
        } else if ("profileDevices".equals(method)) {
            ArrayNode list = JSON.arrayNode();
            for (Session s : sessions.values()) {
                if (s.accountId.equals(me.id)) {
                    list.addObject().put("id", s.id).put("name", s.device).put("current", s == session);
                }
            }
            return list;
        } else if ("joinEvent".equals(method)) {
            return joinEvent(me, str(params, "eventId"), optStr(params, "eventCode"));
        } else if ("checkoutEvent".equals(method)) {
            event(str(params, "eventId")).checkedIn.remove(me.id);
            return BooleanNode.TRUE;
        } else if ("eventConfig".equals(method)) {
            return eventConfig(me, str(params, "eventId"));
        } else if ("attendees".equals(method)) {
            return attendees(event(str(params, "eventId")), optStr(params, "query"), false);
        } else if ("notifications".equals(method)) {
            ObjectNode out = JSON.objectNode();
            for (JsonNode n : event(str(params, "eventId")).seed.path("notifications")) {
                ObjectNode item = ((ObjectNode) n.deepCopy()).put("event", str(params, "eventId"));
                out.withArray("items").add(item);
                if (n.has("from")) {
                    item.set("badge", attendee(accounts.get(n.path("from").asText())).get("badge"));
                } else {
                    item.putObject("card").put("name", event(n.path("about").asText()).seed.path("name").asText());
                }
            }
            return out;
        } else if ("leaderboard".equals(method)) {
            return attendees(event(str(params, "eventId")), null, true).get("items");
        } else if ("attendee".equals(method)) {
            Account acc = accounts.get(str(params, "id"));
            if (acc == null) {
                throw RpcError.app("Document not found");
            }
            return attendee(acc);
        } else if ("fetchTimelinePostThread".equals(method) || "fetchTimelinePhotoThread".equals(method)) {
            return thread(str(params, "threadId"));
        } else if ("attendeeStories".equals(method)) {
            return stories(me, str(params, "attendeeId"));
        } else if ("timeline".equals(method)) {
            return timeline(me, event(str(params, "eventId")));
        } else if ("createPost".equals(method) || "createPhoto".equals(method)) {
            Event ev = event(str(params, "eventId"));
            ObjectNode post = ((ArrayNode) ev.seed.withArray("posts")).insertObject(0);
            post.put("id", newId("post-", 12)).put("type", "createPost".equals(method) ? "post" : "photo").put("ownerId", me.id)
                    .put("text", str(params, "text")).put("createdAt", System.currentTimeMillis());
            post.set("mentions", params.path("mentions").deepCopy());
            post.set("crossPosting", params.path("crossPosting").deepCopy());
            if ("createPhoto".equals(method)) {
                photos.put(post.path("id").asText(), java.util.Base64.getDecoder().decode(str(params, "photo")));
            }
            post.putArray("likes");
            post.putArray("replies");
            return item(me, post);
        } else if ("reply".equals(method)) {
            ((ArrayNode) post(str(params, "threadId")).withArray("replies")).addObject()
                    .put("ownerId", me.id).put("text", str(params, "text"));
            return thread(str(params, "threadId"));
        } else if ("editPost".equals(method)) {
            ObjectNode post = ownPost(me, str(params, "id"));
            post.put("text", str(params, "text"));
            return item(me, post);
        } else if ("like".equals(method) || "unlike".equals(method)) {
            ArrayNode likes = (ArrayNode) post(str(params, "id")).withArray("likes");
            for (int i = likes.size() - 1; i >= 0; i--) {
                if (likes.get(i).asText().equals(me.id)) {
                    likes.remove(i);
                }
            }
            if ("like".equals(method)) {
                likes.add(me.id);
            }
            return JSON.textNode(str(params, "id"));
        } else if ("contentHide".equals(method) || "contentUnhide".equals(method)) {
            ObjectNode post = ownPost(me, str(params, "id"));
            if ("contentHide".equals(method)) {
                post.put("hiddenBy", "owner");
            } else {
                post.remove("hiddenBy");
            }
            return BooleanNode.TRUE;
        } else if ("syncBriefcases".equals(method)) {
            for (JsonNode b : params.path("briefcases")) {
                JsonNode kept = me.briefcases.get(b.path("id").asText());
                if (kept == null || kept.path("timestamp").asLong() < b.path("timestamp").asLong()) {
                    me.briefcases.put(b.path("id").asText(), b);
                }
            }
            return JSON.arrayNode().addAll(me.briefcases.values());
        } else if ("contentMarkInappropriate".equals(method)) {
            ((ArrayNode) post(str(params, "id")).withArray("reportedBy")).add(me.id);
            return BooleanNode.TRUE;
        } else if ("chatUser".equals(method)) {
            long n = new ArrayList<Account>(accounts.values()).indexOf(accounts.get(str(params, "attendeeId"))) + 1;
            chatPeer(n);
            return JSON.numberNode(n);
        } else if ("chatMessages".equals(method)) {
            Account peer = chatPeer(params.path("userId").asLong());
            ArrayNode out = JSON.arrayNode();
            for (ObjectNode m : chat) {
                String from = m.path("from").asText(), to = m.path("to").asText();
                if (from.equals(me.id) && to.equals(peer.id) || from.equals(peer.id) && to.equals(me.id)) {
                    out.add(m.deepCopy().put("mine", from.equals(me.id)));
                }
            }
            return out;
        } else if ("chatSend".equals(method)) {
            ObjectNode m = JSON.objectNode().put("from", me.id).put("to", chatPeer(params.path("userId").asLong()).id)
                    .put("text", optStr(params, "text"));
            String photo = optStr(params, "photo");
            if (photo != null) {
                String id = newId("chat-", 12);
                photos.put(id, java.util.Base64.getDecoder().decode(photo));
                m.put("photoUrl", photoBaseUrl + id);
            }
            chat.add(m);
            return m.deepCopy().put("mine", true);
        } else { // profileRemoveDevice
            String id = str(params, "id");
            for (Iterator<Session> it = sessions.values().iterator(); it.hasNext(); ) {
                Session s = it.next();
                if (s.id.equals(id) && s.accountId.equals(me.id)) {
                    it.remove();
                    return BooleanNode.TRUE;
                }
            }
            throw RpcError.app("Document not found");
        }
    }

    private static boolean isKnownMethod(String m) {
        return "myProfile".equals(m) || "myAttendee".equals(m) || "profileResendVerification".equals(m)
                || "logout".equals(m) || "profileSettings".equals(m) || "profileAddEmail".equals(m)
                || "profileChangeEmail".equals(m) || "profileChangePassword".equals(m)
                || "profileUpdate".equals(m) || "profileDevices".equals(m) || "profileRemoveDevice".equals(m)
                || "joinEvent".equals(m) || "checkoutEvent".equals(m) || "eventConfig".equals(m)
                || "attendees".equals(m) || "notifications".equals(m) || "leaderboard".equals(m) || "attendee".equals(m)
                || "fetchTimelinePostThread".equals(m) || "fetchTimelinePhotoThread".equals(m)
                || "timeline".equals(m) || "attendeeStories".equals(m) || "createPost".equals(m) || "createPhoto".equals(m) || "reply".equals(m) || "editPost".equals(m)
                || "like".equals(m) || "unlike".equals(m) || "contentHide".equals(m) || "contentUnhide".equals(m)
                || "contentMarkInappropriate".equals(m) || m.startsWith("chat") || "syncBriefcases".equals(m);
    }

    private JsonNode hubSettings() {
        ObjectNode out = hub.deepCopy();
        out.remove("accessCode");
        return out;
    }

    private JsonNode login(String email, String password, Caller caller) throws RpcError {
        Account acc = findByEmail(email);
        if (acc == null) {
            throw RpcError.app("Email not found");
        }
        if (acc.password == null || !acc.password.equals(password)) {
            throw RpcError.app("wrong_email_pass");
        }
        return signedIn(acc, caller, "login");
    }

    private JsonNode register(String email, String password, Caller caller) throws RpcError {
        if (!hub.path("registrationOpen").asBoolean(true)) {
            throw RpcError.app("Registration is closed");
        }
        checkNewEmail(email);
        checkPasswordLength(password);
        Account acc = new Account();
        acc.id = newId("acc-", 12);
        acc.email = email.trim();
        acc.password = password;
        acc.firstName = "";
        acc.lastName = "";
        acc.company = "";
        acc.position = "";
        acc.settings.put("disable_messaging", "false");
        accounts.put(acc.id, acc);
        mailVerification(acc);
        return signedIn(acc, caller, "register");
    }

    private JsonNode resetPassword(String email) throws RpcError {
        Account acc = findByEmail(email);
        if (acc == null) {
            throw RpcError.app("Document not found");
        }
        acc.password = newId("", 8);
        mail(acc.email, "Your password for " + hubName() + " has been reset.\n"
                + "Your new password is: " + acc.password + "\n"
                + "You can change it in your profile after signing in.");
        return BooleanNode.TRUE;
    }

    private JsonNode addEmail(Account me, String email, String password) throws RpcError {
        if (me.email != null) {
            throw RpcError.app("Email already set");
        }
        checkNewEmail(email);
        checkPasswordLength(password);
        me.email = email.trim();
        me.password = password;
        mailVerification(me);
        return profile(me);
    }

    private JsonNode changeEmail(Account me, String email, String password) throws RpcError {
        if (me.password == null || !me.password.equals(password)) {
            throw RpcError.app("Wrong password");
        }
        Account other = findByEmail(email);
        if (other != null && other != me) {
            throw RpcError.app("Email is already used");
        }
        if (!email.contains("@")) {
            throw RpcError.app("Email is invalid");
        }
        me.email = email.trim();
        return profile(me);
    }

    private JsonNode events(Account me) {
        ObjectNode out = JSON.objectNode();
        ArrayNode items = out.putArray("items");
        for (Map.Entry<String, Event> entry : events.entrySet()) {
            Event ev = entry.getValue();
            JsonNode e = ev.seed;
            boolean joined = me != null && ev.attended.contains(me.id);
            ObjectNode item = items.addObject();
            item.put("id", entry.getKey());
            item.put("attended", joined);
            if (joined) {
                item.putObject("attendee").put("checkedIn", ev.checkedIn.contains(me.id));
            } else {
                item.putNull("attendee");
            }
            ObjectNode card = item.putObject("card");
            card.put("name", e.path("name").asText());
            card.put("startDate", startDate(e).toString());
            card.put("endDate", startDate(e).plusDays(e.path("lengthDays").asInt(1) - 1).toString());
            card.put("venue", textOrNull(e, "venue"));
            card.set("lat", e.path("lat"));
            card.set("lng", e.path("lng"));
            card.put("description", textOrNull(e, "description"));
            card.put("featured", e.path("featured").asBoolean(false));
            card.put("codeRequired", e.path("codeRequired").asBoolean(false));
            card.put("buttonLink", textOrNull(e, "buttonLink"));
            ArrayNode features = card.putArray("features");
            for (JsonNode f : e.path("features")) {
                String type = f.path("type").asText();
                if ("feature-speakers".equals(type) || "feature-sponsors".equals(type)
                        || "feature-exhibitors".equals(type)) {
                    features.add(f.deepCopy());
                }
            }
        }
        return out;
    }

    private JsonNode joinEvent(Account me, String eventId, String code) throws RpcError {
        Event ev = event(eventId);
        JsonNode invites = ev.seed.path("inviteList");
        if (invites.isArray()) {
            boolean invited = false;
            for (JsonNode email : invites) {
                invited |= me.email != null && key(email.asText()).equals(key(me.email));
            }
            if (!invited) {
                throw RpcError.app("Checkin is closed by invitations list");
            }
        }
        if (ev.seed.path("registrationClosed").asBoolean(false)) {
            ObjectNode data = JSON.objectNode();
            data.put("organizerEmail", textOrNull(ev.seed, "organizerEmail"));
            throw new RpcError(-32603, "Registration is closed", data);
        }
        if (ev.seed.path("codeRequired").asBoolean(false)
                && (code == null || !code.trim().equals(ev.seed.path("eventCode").asText()))) {
            throw RpcError.app("Wrong event code");
        }
        ev.checkedIn.add(me.id);
        ev.attended.add(me.id);
        ObjectNode out = JSON.objectNode();
        out.put("id", eventId);
        out.put("rev", String.valueOf(++eventRev));
        return out;
    }

    private JsonNode eventConfig(Account me, String eventId) throws RpcError {
        Event ev = event(eventId);
        if (!ev.checkedIn.contains(me.id)) {
            throw RpcError.app("Not checked in");
        }
        LocalDate start = startDate(ev.seed);
        ObjectNode out = JSON.objectNode();
        ObjectNode data = out.putObject("data");
        data.put("id", eventId);
        data.put("name", ev.seed.path("name").asText());
        ArrayNode features = data.putArray("features");
        for (JsonNode f : ev.seed.path("features")) {
            ObjectNode copy = (ObjectNode) f.deepCopy();
            if ("feature-schedule".equals(f.path("type").asText())) {
                ArrayNode days = copy.putArray("days");
                for (JsonNode day : f.path("days")) {
                    ObjectNode d = days.addObject();
                    d.put("date", start.plusDays(day.path("dayIndex").asInt()).toString());
                    Iterator<Map.Entry<String, JsonNode>> it = day.fields();
                    while (it.hasNext()) {
                        Map.Entry<String, JsonNode> e = it.next();
                        if (!"dayIndex".equals(e.getKey())) {
                            d.set(e.getKey(), e.getValue().deepCopy());
                        }
                    }
                    for (JsonNode session : d.path("sessions")) {
                        ((ObjectNode) session).put("date", d.path("date").asText())
                                .put("featureId", f.path("id").asText()).put("type", "session");
                    }
                }
            }
            features.add(copy);
        }
        return out;
    }

    private ObjectNode attendees(Event ev, String query, boolean byPoints) {
        List<ObjectNode> found = new ArrayList<ObjectNode>();
        for (String id : ev.checkedIn) {
            Account acc = accounts.get(id);
            String text = (acc.firstName + " " + acc.lastName + " " + acc.company).toLowerCase(Locale.ROOT);
            if (!acc.banned && (query == null || text.contains(query.trim().toLowerCase(Locale.ROOT)))) {
                found.add(attendee(acc).put("points", ev.seed.path("points").path(id).asInt(0)));
            }
        }
        if (byPoints) {
            java.util.Collections.sort(found, (a, b) -> b.path("points").asInt() - a.path("points").asInt());
        }
        ObjectNode out = JSON.objectNode();
        out.putArray("items").addAll(found);
        return out;
    }

    private JsonNode thread(String threadId) throws RpcError {
        ObjectNode post = post(threadId);
        ObjectNode out = JSON.objectNode().put("id", threadId);
        ArrayNode likes = out.putArray("likes");
        for (JsonNode liker : post.path("likes")) {
            ObjectNode like = likes.addObject();
            like.set("owner", attendee(accounts.get(liker.asText())));
            like.putObject("hidden").put("status", false);
        }
        ArrayNode replies = out.putArray("replies");
        for (JsonNode reply : post.path("replies")) {
            replies.addObject().put("text", reply.path("text").asText())
                    .set("owner", attendee(accounts.get(reply.path("ownerId").asText())));
        }
        return out;
    }

    private JsonNode timeline(Account me, Event ev) {
        ObjectNode out = JSON.objectNode();
        ArrayNode items = out.putArray("items");
        for (JsonNode post : ev.seed.path("posts")) {
            boolean hidden = post.hasNonNull("hiddenBy");
            boolean reported = false;
            for (JsonNode reporter : post.path("reportedBy")) {
                reported |= reporter.asText().equals(me.id);
            }
            if (!reported && (!hidden || post.path("ownerId").asText().equals(me.id))) {
                items.add(item(me, (ObjectNode) post));
            }
        }
        return out;
    }

    private JsonNode stories(Account me, String attendeeId) {
        ArrayNode stories = JSON.arrayNode();
        for (Event ev : events.values()) {
            for (JsonNode post : ev.seed.path("posts")) {
                long time = post.path("createdAt").asLong(System.currentTimeMillis() - 3600000);
                for (JsonNode liker : post.path("likes")) {
                    if (liker.asText().equals(attendeeId)) {
                        story(stories, me, (ObjectNode) post, "like", attendeeId).putObject("object").put("createdAt", time);
                    }
                }
                for (JsonNode reply : post.path("replies")) {
                    if (reply.path("ownerId").asText().equals(attendeeId)) {
                        story(stories, me, (ObjectNode) post, "reply", attendeeId).putObject("object")
                                .put("createdAt", time).put("text", reply.path("text").asText());
                    }
                }
            }
        }
        return stories;
    }

    private ObjectNode story(ArrayNode stories, Account me, ObjectNode post, String verb, String actorId) {
        ObjectNode entry = stories.addObject().put("type", verb).putObject("entry");
        entry.put("verb", verb).put("targetKind", post.path("type").asText("post"));
        entry.set("actor", attendee(accounts.get(actorId)));
        entry.set("target", item(me, post).get("content"));
        return entry;
    }

    private ObjectNode item(Account me, ObjectNode post) {
        ObjectNode item = JSON.objectNode().put("id", post.path("id").asText()).put("type", post.path("type").asText("post"));
        ObjectNode content = item.putObject("content");
        content.put("id", post.path("id").asText());
        content.set("owner", attendee(accounts.get(post.path("ownerId").asText())));
        content.put("text", post.path("text").asText());
        content.put("createdAt", post.path("createdAt").asLong(0));
        content.put("likes", post.path("likes").size());
        content.put("replies", post.path("replies").size());
        boolean liked = false;
        for (JsonNode liker : post.path("likes")) {
            liked |= liker.asText().equals(me.id);
        }
        boolean commented = false;
        for (JsonNode reply : post.path("replies")) {
            commented |= reply.path("ownerId").asText().equals(me.id);
        }
        content.put("liked", liked).put("commented", commented);
        content.set("mentions", post.path("mentions").deepCopy());
        if ("photo".equals(post.path("type").asText())) {
            content.put("photoUrl", photoBaseUrl + post.path("id").asText());
        }
        content.putObject("hidden").put("status", post.hasNonNull("hiddenBy")).put("by", post.path("hiddenBy").asText(null));
        return item;
    }

    private Account chatPeer(long n) throws RpcError {
        List<Account> all = new ArrayList<Account>(accounts.values());
        Account peer = n < 1 || n > all.size() ? null : all.get((int) n - 1);
        if (peer == null) {
            throw RpcError.app("Document not found");
        }
        if ("true".equals(peer.settings.get("disable_messaging"))) {
            throw RpcError.app("Private messages are off");
        }
        return peer;
    }

    private ObjectNode post(String id) throws RpcError {
        for (Event ev : events.values()) {
            for (JsonNode post : ev.seed.path("posts")) {
                if (post.path("id").asText().equals(id)) {
                    return (ObjectNode) post;
                }
            }
        }
        throw RpcError.app("Document not found");
    }

    private ObjectNode ownPost(Account me, String id) throws RpcError {
        ObjectNode post = post(id);
        if (!post.path("ownerId").asText().equals(me.id)) {
            throw RpcError.app("Not the owner");
        }
        return post;
    }

    synchronized void setPhotoBaseUrl(String url) {
        photoBaseUrl = url;
    }

    synchronized byte[] photo(String id) {
        return photos.get(id);
    }

    synchronized List<String> outbox(String email) {
        List<String> box = outboxes.get(key(email));
        return box == null ? new ArrayList<String>() : new ArrayList<String>(box);
    }

    synchronized void confirmEmail(String email) {
        account(email).verified = true;
    }

    synchronized String signIn(String email, String device) {
        return signedIn(account(email), new Caller(null, null, device), "login").path("session").asText();
    }

    synchronized String password(String email) {
        return account(email).password;
    }

    synchronized void setRegistrationOpen(boolean open) {
        hub.put("registrationOpen", open);
    }

    synchronized void setAccessCodeRequired(boolean required) {
        hub.put("accessCodeRequired", required);
    }

    synchronized boolean isCheckedIn(String eventId, String email) {
        Event ev = events.get(eventId);
        if (ev == null) {
            throw new IllegalArgumentException("no event " + eventId);
        }
        return ev.checkedIn.contains(account(email).id);
    }

    private Account account(String email) {
        Account acc = findByEmail(email);
        if (acc == null) {
            throw new IllegalArgumentException("no account with email " + email);
        }
        return acc;
    }

    private Event event(String eventId) throws RpcError {
        Event ev = events.get(eventId);
        if (ev == null) {
            throw RpcError.app("Document not found");
        }
        return ev;
    }

    private static LocalDate startDate(JsonNode event) {
        return LocalDate.now().plusDays(event.path("startInDays").asInt());
    }

    private void checkAccessCode(Caller caller) throws RpcError {
        if (hub.path("accessCodeRequired").asBoolean(false)) {
            String code = hub.path("accessCode").asText("");
            if (caller.accessCode == null || !code.equals(caller.accessCode.trim())) {
                throw new RpcError(-32001, "Access code required", null);
            }
        }
    }

    private void checkNewEmail(String email) throws RpcError {
        if (findByEmail(email) != null) {
            throw RpcError.app("Email is already used");
        }
        if (!email.contains("@")) {
            throw RpcError.app("Email is invalid");
        }
    }

    private static void checkPasswordLength(String password) throws RpcError {
        if (password.length() < 6) {
            throw RpcError.app("Password is too short");
        }
    }

    private JsonNode signedIn(Account acc, Caller caller, String action) {
        String token = newId("", 32);
        String device = caller.device == null || caller.device.trim().isEmpty() ? "Unknown device" : caller.device;
        sessions.put(token, new Session(newId("dev-", 10), token, acc.id, device));
        ObjectNode out = JSON.objectNode();
        out.put("session", token);
        out.put("isVerified", acc.verified);
        out.put("action", action);
        return out;
    }

    private ObjectNode profile(Account acc) {
        ObjectNode out = JSON.objectNode();
        out.put("id", acc.id);
        out.put("firstName", acc.firstName);
        out.put("lastName", acc.lastName);
        out.put("company", acc.company);
        out.put("position", acc.position);
        out.put("isVerified", acc.verified);
        out.put("precreated", acc.precreated);
        ObjectNode social = out.putObject("social");
        if (acc.email != null) {
            social.put("brivivel", acc.email);
        }
        ObjectNode settings = out.putObject("settings");
        for (Map.Entry<String, String> e : acc.settings.entrySet()) {
            settings.put(e.getKey(), e.getValue());
        }
        return out;
    }

    private ObjectNode attendee(Account acc) {
        ObjectNode out = JSON.objectNode();
        out.put("id", acc.id);
        out.put("firstName", acc.firstName);
        out.put("lastName", acc.lastName);
        out.put("company", acc.company);
        out.put("position", acc.position);
        out.put("isBanned", acc.banned);
        ObjectNode attrs = out.putObject("badge").putObject("attrs");
        attrs.put("name", (acc.firstName + " " + acc.lastName).trim());
        attrs.put("firstName", acc.firstName);
        return out;
    }

    private void mailVerification(Account acc) {
        mail(acc.email, "Welcome to " + hubName() + "!\n"
                + "Please confirm your email address " + acc.email + " to finish signing up.");
    }

    private void mail(String to, String text) {
        String k = key(to);
        List<String> box = outboxes.get(k);
        if (box == null) {
            box = new ArrayList<String>();
            outboxes.put(k, box);
        }
        box.add(text);
    }

    private String hubName() {
        return hub.path("name").asText("Brivivel");
    }

    private Account findByEmail(String email) {
        if (email == null) {
            return null;
        }
        String k = key(email);
        for (Account acc : accounts.values()) {
            if (acc.email != null && key(acc.email).equals(k)) {
                return acc;
            }
        }
        return null;
    }

    private static String key(String email) {
        return email == null ? "" : email.trim().toLowerCase(Locale.ROOT);
    }

    private String newId(String prefix, int length) {
        StringBuilder sb = new StringBuilder(prefix);
        for (int i = 0; i < length; i++) {
            sb.append(ALNUM.charAt(random.nextInt(ALNUM.length())));
        }
        return sb.toString();
    }

    private static String str(ObjectNode params, String name) throws RpcError {
        JsonNode v = params.get(name);
        if (v == null || !v.isTextual()) {
            throw RpcError.invalidParams("missing or non-string param: " + name);
        }
        return v.asText();
    }

    private static String optStr(ObjectNode params, String name) {
        JsonNode v = params.get(name);
        return v == null || v.isNull() ? null : v.asText();
    }

    private static String textOrNull(JsonNode node, String field) {
        JsonNode v = node.get(field);
        return v == null || v.isNull() ? null : v.asText();
    }
}
