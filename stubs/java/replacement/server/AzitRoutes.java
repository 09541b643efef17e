// Replacement for the app's own backend (AzitService on port 44017), which cannot be had. These
// are the AzitService routes of the replacement server, doing the work on the state that
// AzitServer keeps: users, favourite idols, contents and comments, dislikes, polls, stars,
// idol and content votes, rankings, searches, notices and events.
package replacement.server;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;
import java.util.regex.Pattern;

import replacement.server.AzitServer.Reply;
import replacement.server.AzitServer.Request;
import replacement.server.AzitServer.Route;
import replacement.server.Records.Content;
import replacement.server.Records.Idol;
import replacement.server.Records.User;

final class AzitRoutes {
    /** Stars a new user gets (the app shows a fixed "5000" join reward); counted as event stars. */
    static final long JOIN_REWARD = 5000;
    /** The how-to-get-stars list shows 10 for attendance, 50 for a post, 10~100 for a vote. */
    static final int ATTENDANCE_REWARD = 10;
    static final int POST_BONUS = 50;
    /** The category an admin owns; it takes no part in searches and rankings. */
    static final String ADMIN_IC_CODE = "ic_admin";

    private final AzitServer s;

    AzitRoutes(AzitServer server) {
        this.s = server;
    }

    /** The vote bonus: a tenth of the stars voted, kept within 10..100. */
    static int voteBonus(long stars) {
        return (int) Math.min(100, Math.max(10, stars / 10));
    }

    void register(Map<String, Route> r) {
        r.put("GET /", q -> Reply.ok("Hello World"));
        // contents
        r.put("GET /azit/content/get-by-search-word", this::contentsBySearchWord);
        r.put("GET /azit/content/get-one-by-id", q -> {
            Content c = content(q.str("id"));
            return c == null ? Reply.fail("no such content") : Reply.ok(contentJson(c, q.opt("user_uid"), lang(q)));
        });
        r.put("GET /azit/content/get-parent-content-by-child-id", this::parentContent);
        r.put("GET /azit/content/get-child-contents-with-parent-content", this::thread);
        r.put("PATCH /azit/content/set-delete-content", this::deleteContent);
        r.put("PATCH /azit/content/set-dislike-content", this::dislikeContent);
        r.put("GET /azit/content/get-latest", q -> feed(q, c -> true));
        r.put("GET /azit/content/get-latest-by-ic-code", q -> {
            String icCode = q.str("ic_code");
            return feed(q, c -> c.icCode.equals(icCode));
        });
        r.put("GET /azit/content/get-my-feed-contents", q -> {
            String uid = q.str("user_uid");
            return feed(q, c -> c.userUid.equals(uid));
        });
        r.put("GET /azit/content/get-by-idol-rank-this-week", q -> {
            LocalDateTime from = s.now().toLocalDate().with(DayOfWeek.MONDAY).atStartOfDay();
            return rankContents(q, from, from.plusWeeks(1));
        });
        r.put("GET /azit/content/get-by-idol-rank-year-month", q -> {
            LocalDateTime from = LocalDate.of(q.integer("year"), q.integer("month"), 1).atStartOfDay();
            return rankContents(q, from, from.plusMonths(1));
        });
        r.put("GET /azit/content/get-by-idol-rank-year-month-week", q -> {
            LocalDateTime from = AzitServer.mondayOfWeek(q.integer("year"), q.integer("month"), q.integer("week")).atStartOfDay();
            return rankContents(q, from, from.plusWeeks(1));
        });
        r.put("POST /azit/content", this::createContent);
        r.put("PATCH /azit/content/vote", this::voteContent);
        r.put("POST /azit/vote", this::pollVote);
        // users
        r.put("GET /azit/user", q -> {
            User u = s.users.get(q.str("user_uid"));
            return u == null ? Reply.fail("no such user") : Reply.ok(userJson(u));
        });
        r.put("POST /azit/user", this::createUser);
        r.put("GET /azit/user/is-exist-user", q -> Reply.ok(s.users.containsKey(q.str("user_uid"))));
        r.put("GET /azit/user/is-duplicated-nickname", q -> Reply.ok(nicknameOwner(q.str("nickname").trim()) != null));
        r.put("PATCH /azit/user/set-nickname", this::setNickname);
        r.put("PATCH /azit/user/set-fcm-token", q -> withUser(q, u -> u.fcmToken = q.str("token")));
        r.put("PATCH /azit/user/set-is-push-notification", this::setPush);
        r.put("GET /azit/user/get-user-favorite-idols", this::favoriteIdols);
        r.put("GET /azit/user/get-favorite-idol-by-ic-code", q -> {
            User u = s.users.get(q.str("user_uid"));
            if (u == null) return Reply.fail("no such user");
            String icCode = q.str("ic_code");
            return Reply.ok(u.icCodes.contains(icCode) ? favoriteJson(u, icCode, lang(q)) : null);
        });
        r.put("GET /azit/user/idol-categories", q -> {
            User u = s.users.get(q.optOrEmpty("user_uid"));
            if (u == null) return Reply.fail("no such user");
            List<Object> list = new ArrayList<>();
            for (String icCode : u.icCodes) list.add(idolJson(icCode, u.countryCode));
            return Reply.ok(list);
        });
        r.put("PATCH /azit/user/idol-categories", q -> {
            User u = s.users.get(q.str("user_uid"));
            if (u == null) return Reply.fail("no such user");
            List<String> icCodes = q.list("idol_category_codes");
            if (!knownIdols(icCodes)) return Reply.fail("unknown idol");
            setFavorites(u, icCodes, u.mostFavoriteIcCode);
            return Reply.ok(new ArrayList<>(u.icCodes));
        });
        r.put("PATCH /azit/user/set-profile-banner", q -> {
            if (q.parts.isEmpty()) return Reply.fail("no image");
            return withUser(q, u -> u.profileBannerUrl = s.storeImage(q.parts.get(0), q));
        });
        r.put("PATCH /azit/user/set-favorite-idol-info", this::setFavoriteIdolInfo);
        r.put("PATCH /azit/user/set-favorite-idol-info-without-image", this::setFavoriteIdolInfo);
        r.put("PATCH /azit/user/check-attendance-date", this::checkAttendance);
        r.put("PATCH /azit/user/add-star", this::addStar);
        r.put("GET /azit/user/get-vote-history-this-week", this::voteHistoryThisWeek);
        // tools
        r.put("GET /azit/translate", this::translate);
        r.put("GET /azit/tool/get-notices-by-page", q -> {
            List<Object> all = new ArrayList<>();
            for (Records.Notice n : byLanguage(s.catalogue.notices, n -> n.lang, n -> n.createDate, q.str("country_code"))) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("title", n.title);
                m.put("main", n.main);
                m.put("create_date", n.createDate);
                all.add(m);
            }
            return Reply.ok(AzitServer.page(all, q));
        });
        r.put("GET /azit/tool/get-events-by-page", q -> {
            List<Object> all = new ArrayList<>();
            for (Records.Event e : byLanguage(s.catalogue.events, e -> e.lang, e -> e.createDate, q.str("country_code"))) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("img_url", e.imgUrl);
                m.put("main", e.main);
                m.put("create_date", e.createDate);
                all.add(m);
            }
            return Reply.ok(AzitServer.page(all, q));
        });
        // idols
        r.put("GET /azit/idol", q -> {
            Idol idol = s.catalogue.idol(q.str("ic_code"));
            return idol == null ? Reply.fail("no such idol") : Reply.ok(idolJson(idol.icCode, lang(q)));
        });
        r.put("GET /azit/idol/get-by-chosung", this::idolsByChoseong);
        r.put("GET /azit/idol/get-total-cnt-vote-by-ic-code", q -> {
            String icCode = q.str("ic_code");
            return Reply.ok(sumVotes(v -> v.icCode.equals(icCode), LocalDateTime.MIN, LocalDateTime.MAX));
        });
        r.put("GET /azit/idol/get-cnt-vote-by-ic-code-this-week", q -> {
            String icCode = q.str("ic_code");
            LocalDateTime from = s.now().toLocalDate().with(DayOfWeek.MONDAY).atStartOfDay();
            return Reply.ok(sumVotes(v -> v.icCode.equals(icCode), from, from.plusWeeks(1)));
        });
        r.put("GET /azit/idol/get-rank-year-month", q -> {
            LocalDateTime from = LocalDate.of(q.integer("year"), q.integer("month"), 1).atStartOfDay();
            return idolRank(q.str("ic_code"), from, from.plusMonths(1));
        });
        r.put("GET /azit/idol/get-rank-year-month-week", q -> {
            LocalDateTime from = AzitServer.mondayOfWeek(q.integer("year"), q.integer("month"), q.integer("week")).atStartOfDay();
            return idolRank(q.str("ic_code"), from, from.plusWeeks(1));
        });
        r.put("PATCH /azit/idol/vote", this::voteIdol);
    }

    // helpers

    private static String lang(Request q) {
        String lang = q.opt("country_code");
        return lang == null || lang.isEmpty() ? "en" : lang;
    }

    private Content content(String id) {
        for (Content c : s.contents) if (c.id.equals(id)) return c;
        return null;
    }

    private User nicknameOwner(String nickname) {
        for (User u : s.users.values()) if (u.nickname.equals(nickname)) return u;
        return null;
    }

    private boolean knownIdols(List<String> icCodes) {
        for (String icCode : icCodes) if (s.catalogue.idol(icCode) == null) return false;
        return true;
    }

    private interface UserChange {
        void apply(User u);
    }

    private Reply withUser(Request q, UserChange change) {
        User u = s.users.get(q.str("user_uid"));
        if (u == null) return Reply.fail("no such user");
        change.apply(u);
        return Reply.ok(true);
    }

    private static void credit(User u, long stars, Integer type) {
        u.star += stars;
        if (type != null && type >= 1 && type <= 6) u.starsByType[type] += stars;
    }

    private long sumVotes(Predicate<Records.StarVote> which, LocalDateTime from, LocalDateTime to) {
        long sum = 0;
        for (Records.StarVote v : s.starVotes) {
            if (which.test(v) && !v.time.isBefore(from) && v.time.isBefore(to)) sum += v.amount;
        }
        return sum;
    }

    private void recordVote(User u, String icCode, String contentId, long amount) {
        Records.StarVote v = new Records.StarVote();
        v.userUid = u.uid;
        v.icCode = icCode;
        v.contentId = contentId;
        v.amount = amount;
        v.time = s.now();
        s.starVotes.add(v);
    }

    private long countChildren(Content parent) {
        long n = 0;
        for (Content c : s.contents) if (parent.id.equals(c.parentId)) n++;
        return n;
    }

    // JSON of the entities: every key present

    private Map<String, Object> contentJson(Content c, String viewer, String lang) {
        Map<String, Object> m = new LinkedHashMap<>();
        User author = s.users.getOrDefault(c.userUid, new User());
        Idol idol = s.catalogue.idol(c.icCode);
        m.put("_id", c.id);
        m.put("user_uid", c.userUid);
        m.put("ic_code", c.icCode);
        m.put("title_text", c.titleText);
        m.put("main_text", c.mainText);
        m.put("main_img_urls", new ArrayList<>(c.mainImgUrls));
        m.put("cnt_vote", c.cntVote);
        m.put("cnt_dislike", (long) c.dislikedBy.size());
        m.put("nickname", author.nickname);
        m.put("profile_img_url", author.profileImgUrl());
        m.put("idol_name", idol == null ? "" : idol.name(lang));
        m.put("idol_group_name", idol == null ? "" : idol.group(lang));
        m.put("create_date", c.createDate.format(AzitServer.DATE_TIME));
        m.put("profile_banner_url", author.profileBannerUrl);
        m.put("cnt_comment", countChildren(c));
        m.put("is_disliked_content", viewer != null && c.dislikedBy.contains(viewer));
        m.put("parent_id", c.parentId);
        m.put("is_deleted", c.isDeleted);
        List<Object> items = new ArrayList<>();
        List<Integer> counts = new ArrayList<>();
        for (Records.VotingItem item : c.votingItems) {
            Map<String, Object> im = new LinkedHashMap<>();
            im.put("id", item.id);
            im.put("content_id", c.id);
            im.put("data", item.data);
            im.put("deadline_date", c.voteDeadline.format(AzitServer.DATE_TIME));
            items.add(im);
            int count = 0;
            for (String chosen : c.pollChoices.values()) if (chosen.equals(item.id)) count++;
            counts.add(count);
        }
        m.put("voting_items", items);
        m.put("vote_counts", counts);
        m.put("my_voted_item_id", viewer == null ? null : c.pollChoices.get(viewer));
        return m;
    }

    private Map<String, Object> userJson(User u) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("user_uid", u.uid);
        m.put("nickname", u.nickname);
        m.put("country_code", u.countryCode);
        m.put("profile_img_url", u.profileImgUrl());
        m.put("profile_banner_url", u.profileBannerUrl);
        m.put("ic_codes", new ArrayList<>(u.icCodes));
        m.put("star", u.star);
        m.put("is_admin", u.isAdmin);
        m.put("star_get_by_attendance", u.starsByType[Records.STAR_ATTENDANCE]);
        m.put("star_get_by_content_bonus", u.starsByType[Records.STAR_CONTENT_BONUS]);
        m.put("star_get_by_vote_bonus", u.starsByType[Records.STAR_VOTE_BONUS]);
        m.put("star_get_by_ad_reward", u.starsByType[Records.STAR_AD_REWARD]);
        m.put("star_get_by_event", u.starsByType[Records.STAR_EVENT]);
        m.put("star_get_by_etc", u.starsByType[Records.STAR_ETC]);
        m.put("is_push_notice", u.isPushNotice);
        m.put("is_push_event", u.isPushEvent);
        m.put("is_push_comment", u.isPushComment);
        return m;
    }

    private Map<String, Object> idolJson(String icCode, String lang) {
        Idol idol = s.catalogue.idol(icCode);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("ic_code", icCode);
        m.put("name", idol == null ? "" : idol.name(lang));
        m.put("group_name", idol == null ? "" : idol.group(lang));
        return m;
    }

    private Map<String, Object> favoriteJson(User u, String icCode, String lang) {
        Map<String, Object> m = idolJson(icCode, lang);
        m.put("profile_img_url", u.idolPhotoUrls.get(icCode));
        m.put("is_most_favorite", icCode.equals(u.mostFavoriteIcCode));
        return m;
    }

    // contents

    private Reply feed(Request q, Predicate<Content> which) {
        List<Object> list = new ArrayList<>();
        for (int i = s.contents.size() - 1; i >= 0; i--) {
            Content c = s.contents.get(i);
            if (c.parentId == null && which.test(c)) list.add(contentJson(c, q.opt("user_uid"), lang(q)));
        }
        return Reply.ok(AzitServer.page(list, q));
    }

    private Reply contentsBySearchWord(Request q) {
        String word = q.str("search_word").trim().toLowerCase(Locale.ROOT);
        if (word.isEmpty()) return Reply.ok(new ArrayList<>());
        return feed(q, c -> {
            if (c.isDeleted) return false;
            User author = s.users.get(c.userUid);
            Idol idol = s.catalogue.idol(c.icCode);
            String text = c.titleText + "\n" + c.mainText + "\n" + (author == null ? "" : author.nickname)
                    + (idol == null ? "" : "\n" + idol.nameKo + "\n" + idol.nameEn + "\n" + idol.groupKo + "\n" + idol.groupEn);
            return text.toLowerCase(Locale.ROOT).contains(word);
        });
    }

    private Reply parentContent(Request q) {
        Content child = content(q.str("id"));
        if (child == null) return Reply.fail("no such content");
        Content parent = child.parentId == null ? null : content(child.parentId);
        if (parent == null) return Reply.fail("content has no parent");
        return Reply.ok(contentJson(parent, q.opt("user_uid"), lang(q)));
    }

    /** The content itself, then its comments oldest first, paged as one list. */
    private Reply thread(Request q) {
        Content origin = content(q.str("id"));
        if (origin == null) return Reply.fail("no such content");
        List<Object> list = new ArrayList<>();
        list.add(contentJson(origin, q.opt("user_uid"), lang(q)));
        for (Content c : s.contents) {
            if (origin.id.equals(c.parentId)) list.add(contentJson(c, q.opt("user_uid"), lang(q)));
        }
        return Reply.ok(AzitServer.page(list, q));
    }

    private Reply deleteContent(Request q) {
        Content c = content(q.str("content_id"));
        if (c == null) return Reply.fail("no such content");
        if (!c.userUid.equals(q.str("user_uid"))) return Reply.fail("only the author may delete");
        c.isDeleted = true;
        return Reply.ok(true);
    }

    private Reply dislikeContent(Request q) {
        User u = s.users.get(q.str("user_uid"));
        Content c = content(q.str("content_id"));
        if (u == null || c == null) return Reply.fail("no such user or content");
        if (c.isDeleted) return Reply.fail("content deleted");
        if (q.bool("is_disliked")) c.dislikedBy.add(u.uid);
        else c.dislikedBy.remove(u.uid);
        return Reply.ok(true);
    }

    private Reply createContent(Request q) {
        User u = s.users.get(q.str("user_uid"));
        if (u == null) return Reply.fail("no such user");
        String icCode = q.str("ic_code");
        if (s.catalogue.idol(icCode) == null) return Reply.fail("unknown idol");
        String title = q.str("title_text").trim();
        if (title.isEmpty()) return Reply.fail("empty title");
        String parentId = q.opt("parent_id");
        if (parentId != null && parentId.isEmpty()) parentId = null;
        if (parentId != null && content(parentId) == null) return Reply.fail("no such parent content");
        List<String> texts = new ArrayList<>();
        for (String t : q.list("voting_item_texts")) texts.add(t.trim());
        Integer deadlineHour = q.optInteger("vote_deadline_hour");
        if (!texts.isEmpty() && (texts.size() < 2 || texts.size() > 5 || texts.contains("")
                || deadlineHour == null || deadlineHour < 1)) {
            return Reply.fail("bad poll");
        }
        Content c = new Content();
        c.id = s.nextId();
        c.userUid = u.uid;
        c.icCode = icCode;
        c.titleText = title;
        c.mainText = q.str("main_text");
        c.parentId = parentId;
        c.createDate = s.now().withNano(0);
        for (AzitServer.Part part : q.parts) c.mainImgUrls.add(s.storeImage(part, q));
        if (!texts.isEmpty()) {
            c.voteDeadline = c.createDate.plusHours(deadlineHour);
            for (String text : texts) {
                Records.VotingItem item = new Records.VotingItem();
                item.id = s.nextId();
                item.data = text;
                c.votingItems.add(item);
            }
        }
        s.contents.add(c);
        credit(u, POST_BONUS, Records.STAR_CONTENT_BONUS);
        return Reply.ok(POST_BONUS);
    }

    private Reply voteContent(Request q) {
        User u = s.users.get(q.str("user_uid"));
        Content c = content(q.str("content_id"));
        long stars = q.number("add_cnt_vote");
        if (u == null || c == null) return Reply.fail("no such user or content");
        if (c.isDeleted) return Reply.fail("content deleted");
        if (stars < 1 || stars > u.star) return Reply.fail("not enough stars");
        u.star -= stars;
        c.cntVote += stars;
        recordVote(u, c.icCode, c.id, stars);
        int bonus = voteBonus(stars);
        credit(u, bonus, Records.STAR_VOTE_BONUS);
        return Reply.ok(bonus);
    }

    private Reply pollVote(Request q) {
        User u = s.users.get(q.str("user_uid"));
        Content c = content(q.str("content_id"));
        String itemId = q.str("voting_item_id");
        if (u == null || c == null) return Reply.fail("no such user or content");
        if (c.isDeleted) return Reply.fail("content deleted");
        if (c.votingItems.stream().noneMatch(i -> i.id.equals(itemId))) return Reply.fail("no such voting item");
        if (c.pollChoices.containsKey(u.uid)) return Reply.fail("already voted");
        if (s.now().isAfter(c.voteDeadline)) return Reply.fail("poll closed");
        c.pollChoices.put(u.uid, itemId);
        return Reply.ok(true);
    }

    // users

    private Reply createUser(Request q) {
        String uid = q.str("user_uid");
        String nickname = q.str("nickname").trim();
        List<String> icCodes = q.list("ic_codes");
        if (uid.isEmpty() || s.users.containsKey(uid)) return Reply.fail("user exists");
        if (nickname.isEmpty() || nicknameOwner(nickname) != null) return Reply.fail("duplicated nickname");
        if (!knownIdols(icCodes)) return Reply.fail("unknown idol");
        User u = new User();
        u.uid = uid;
        u.nickname = nickname;
        u.countryCode = q.str("country_code");
        setFavorites(u, icCodes, icCodes.isEmpty() ? "" : icCodes.get(0));
        storePhotos(u, q);
        credit(u, JOIN_REWARD, Records.STAR_EVENT);
        s.users.put(uid, u);
        return Reply.ok(true);
    }

    /** The nth uploaded part is the picture of added_profile_ic_codes[n]. */
    private void storePhotos(User u, Request q) {
        List<String> added = q.list("added_profile_ic_codes");
        for (int i = 0; i < Math.min(added.size(), q.parts.size()); i++) {
            if (u.icCodes.contains(added.get(i))) u.idolPhotoUrls.put(added.get(i), s.storeImage(q.parts.get(i), q));
        }
    }

    private static void setFavorites(User u, List<String> icCodes, String mostFavorite) {
        u.icCodes.clear();
        for (String icCode : icCodes) if (!u.icCodes.contains(icCode)) u.icCodes.add(icCode);
        u.idolPhotoUrls.keySet().retainAll(u.icCodes);
        u.mostFavoriteIcCode = u.icCodes.contains(mostFavorite) ? mostFavorite : u.icCodes.isEmpty() ? "" : u.icCodes.get(0);
    }

    private Reply setFavoriteIdolInfo(Request q) {
        User u = s.users.get(q.str("user_uid"));
        if (u == null) return Reply.fail("no such user");
        List<String> icCodes = q.list("ic_codes");
        if (!knownIdols(icCodes)) return Reply.fail("unknown idol");
        for (String deleted : q.list("deleted_profile_ic_codes")) u.idolPhotoUrls.remove(deleted);
        setFavorites(u, icCodes, q.optOrEmpty("most_favorite_ic_code"));
        storePhotos(u, q);
        return Reply.ok(true);
    }

    private Reply setNickname(Request q) {
        User u = s.users.get(q.str("user_uid"));
        String nickname = q.str("new_nickname").trim();
        if (u == null) return Reply.fail("no such user");
        User owner = nicknameOwner(nickname);
        if (nickname.isEmpty() || (owner != null && owner != u)) return Reply.fail("duplicated nickname");
        u.nickname = nickname;
        return Reply.ok(true);
    }

    private Reply setPush(Request q) {
        int type = q.integer("type_push");
        boolean on = q.bool("is_push");
        if (type < 1 || type > 3) return Reply.fail("unknown push type");
        return withUser(q, u -> {
            if (type == 1) u.isPushNotice = on;
            else if (type == 2) u.isPushEvent = on;
            else u.isPushComment = on;
        });
    }

    private Reply favoriteIdols(Request q) {
        User u = s.users.get(q.str("user_uid"));
        if (u == null) return Reply.fail("no such user");
        List<Object> list = new ArrayList<>();
        for (String icCode : u.icCodes) list.add(favoriteJson(u, icCode, lang(q)));
        return Reply.ok(list);
    }

    /** The first call of a server day grants the attendance reward. */
    private Reply checkAttendance(Request q) {
        User u = s.users.get(q.str("user_uid"));
        if (u == null) return Reply.fail("no such user");
        LocalDate today = s.now().toLocalDate();
        boolean granted = !today.equals(u.lastAttendanceDate);
        if (granted) {
            u.lastAttendanceDate = today;
            credit(u, ATTENDANCE_REWARD, Records.STAR_ATTENDANCE);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("is_today_attendance", granted);
        m.put("cnt_reward", granted ? ATTENDANCE_REWARD : 0);
        m.put("current_stars", u.star);
        return Reply.ok(m);
    }

    /** Adds stars of the given kind; with no kind (a purchase) only the balance grows. */
    private Reply addStar(Request q) {
        User u = s.users.get(q.str("user_uid"));
        if (u == null) return Reply.fail("no such user");
        credit(u, q.number("add_cnt_star"), q.optInteger("get_stars_type"));
        return Reply.ok(u.star);
    }

    private Reply voteHistoryThisWeek(Request q) {
        User u = s.users.get(q.str("user_uid"));
        if (u == null) return Reply.fail("no such user");
        LocalDateTime from = s.now().toLocalDate().with(DayOfWeek.MONDAY).atStartOfDay();
        Map<String, Long> byIdol = new LinkedHashMap<>();
        for (Records.StarVote v : s.starVotes) {
            if (v.userUid.equals(u.uid) && !v.time.isBefore(from) && v.time.isBefore(from.plusWeeks(1))) {
                byIdol.merge(v.icCode, v.amount, Long::sum);
            }
        }
        List<Map<String, Object>> list = new ArrayList<>();
        byIdol.forEach((icCode, sum) -> {
            Map<String, Object> idol = idolJson(icCode, lang(q));
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("idol_name", idol.get("name"));
            m.put("idol_group_name", idol.get("group_name"));
            m.put("cnt_vote", sum);
            list.add(m);
        });
        list.sort(Comparator.comparingLong(m -> -(Long) m.get("cnt_vote")));
        return Reply.ok(list);
    }

    // idols and rankings

    private Reply voteIdol(Request q) {
        User u = s.users.get(q.str("user_uid"));
        Idol idol = s.catalogue.idol(q.str("ic_code"));
        long stars = q.number("add_cnt_vote");
        if (u == null || idol == null) return Reply.fail("no such user or idol");
        if (stars < 1 || stars > u.star) return Reply.fail("not enough stars");
        u.star -= stars;
        recordVote(u, idol.icCode, null, stars);
        return Reply.ok(true);
    }

    private static final class RankRow {
        Idol idol;
        Content content;
        long idolVotes, contentVotes;
    }

    /**
     * Idols that have a post, by their votes in [from, to) (direct plus through their contents),
     * most first; equal scores keep catalogue order. Each row's post is the idol's most voted one
     * in the period (not deleted if it can be; the newest on a tie).
     */
    private List<RankRow> ranking(LocalDateTime from, LocalDateTime to) {
        List<RankRow> rows = new ArrayList<>();
        for (Idol idol : s.catalogue.idols) {
            if (idol.icCode.equals(ADMIN_IC_CODE)) continue;
            Content best = null;
            long bestVotes = -1;
            for (Content c : s.contents) {
                if (c.parentId != null || !c.icCode.equals(idol.icCode)) continue;
                long votes = sumVotes(v -> c.id.equals(v.contentId), from, to);
                if (best == null || (c.isDeleted == best.isDeleted ? votes >= bestVotes : best.isDeleted)) {
                    best = c;
                    bestVotes = votes;
                }
            }
            if (best == null) continue;
            RankRow row = new RankRow();
            row.idol = idol;
            row.content = best;
            row.idolVotes = sumVotes(v -> v.icCode.equals(idol.icCode) && v.contentId == null, from, to);
            row.contentVotes = sumVotes(v -> v.icCode.equals(idol.icCode) && v.contentId != null, from, to);
            rows.add(row);
        }
        rows.sort(Comparator.comparingLong(row -> -(row.idolVotes + row.contentVotes)));
        return rows;
    }

    private Reply rankContents(Request q, LocalDateTime from, LocalDateTime to) {
        List<RankRow> rows = ranking(from, to);
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < rows.size(); i++) {
            RankRow row = rows.get(i);
            Map<String, Object> c = contentJson(row.content, q.opt("user_uid"), lang(q));
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("_id", c.get("_id"));
            m.put("rank", i + 1);
            for (String key : List.of("user_uid", "ic_code", "title_text", "main_text", "main_img_urls")) m.put(key, c.get(key));
            m.put("cnt_vote_idol", row.idolVotes);
            m.put("cnt_vote_total_contents", row.contentVotes);
            m.put("cnt_vote_content", c.get("cnt_vote"));
            m.put("cnt_dislike_content", c.get("cnt_dislike"));
            for (String key : List.of("nickname", "profile_img_url", "idol_name", "idol_group_name", "create_date",
                    "profile_banner_url", "cnt_comment", "is_disliked_content", "is_deleted", "voting_items",
                    "vote_counts", "my_voted_item_id")) {
                m.put(key, c.get(key));
            }
            list.add(m);
        }
        return Reply.ok(AzitServer.page(list, q));
    }

    private Reply idolRank(String icCode, LocalDateTime from, LocalDateTime to) {
        List<RankRow> rows = ranking(from, to);
        for (int i = 0; i < rows.size(); i++) if (rows.get(i).idol.icCode.equals(icCode)) return Reply.ok(i + 1);
        return Reply.fail("idol not ranked");
    }

    private static final String CHOSEONG = "ㄱㄲㄴㄷㄸㄹㅁㅂㅃㅅㅆㅇㅈㅉㅊㅋㅌㅍㅎ";

    /** Whether name starts with query: a lone initial consonant stands for any syllable it begins. */
    static boolean choseongPrefix(String query, String name) {
        if (query.length() > name.length()) return false;
        for (int i = 0; i < query.length(); i++) {
            char qc = query.charAt(i), nc = name.charAt(i);
            if (Character.toLowerCase(qc) == Character.toLowerCase(nc)) continue;
            int initial = CHOSEONG.indexOf(qc);
            if (initial < 0 || nc < 0xAC00 || nc > 0xD7A3 || (nc - 0xAC00) / 588 != initial) return false;
        }
        return true;
    }

    /**
     * Idols whose Korean or English name or group starts with the query (initial consonants or
     * syllables for Korean, letters in any case for Latin); an idol whose "name_group" (or group
     * entry) equals the query comes first.
     */
    private Reply idolsByChoseong(Request q) {
        String query = q.str("search_str").trim();
        String lang = lang(q);
        List<Object> exact = new ArrayList<>(), others = new ArrayList<>();
        if (query.isEmpty()) return Reply.ok(exact);
        for (Idol idol : s.catalogue.idols) {
            if (idol.icCode.equals(ADMIN_IC_CODE)) continue;
            if (query.equalsIgnoreCase(fullName(idol.name(lang), idol.group(lang)))
                    || query.equalsIgnoreCase(fullName(idol.nameKo, idol.groupKo))
                    || query.equalsIgnoreCase(fullName(idol.nameEn, idol.groupEn))) {
                exact.add(idolJson(idol.icCode, lang));
            } else {
                for (String name : new String[] {idol.nameKo, idol.nameEn, idol.groupKo, idol.groupEn}) {
                    if (!name.isEmpty() && choseongPrefix(query, name)) {
                        others.add(idolJson(idol.icCode, lang));
                        break;
                    }
                }
            }
        }
        exact.addAll(others);
        return Reply.ok(exact);
    }

    /** The app's IdolCategoryEntity.fullName: "name_group", or the one part that is not blank. */
    private static String fullName(String name, String group) {
        if (!name.isBlank() && !group.isBlank()) return name + "_" + group;
        return name.isBlank() ? group : name;
    }

    // tools

    /** The stand-in translation: each line (or separated part) marked with the target language. */
    private Reply translate(Request q) {
        String text = q.str("origin_text");
        String to = q.str("to");
        String separator = q.opt("separator");
        if (separator != null && !separator.isEmpty()) {
            List<String> parts = new ArrayList<>();
            for (String part : text.split(Pattern.quote(separator), -1)) parts.add(translateLines(part, to));
            return Reply.ok(parts);
        }
        return Reply.ok(translateLines(text, to));
    }

    private static String translateLines(String text, String to) {
        String[] lines = text.split("\n", -1);
        for (int i = 0; i < lines.length; i++) if (!lines[i].isBlank()) lines[i] = "[" + to + "] " + lines[i];
        return String.join("\n", lines);
    }

    private interface Field<T> {
        String of(T item);
    }

    /** Catalogue items in the asked language (English when it has none), newest first. */
    private static <T> List<T> byLanguage(List<T> all, Field<T> lang, Field<T> date, String wanted) {
        List<T> list = new ArrayList<>();
        for (T item : all) if (lang.of(item).equals(wanted)) list.add(item);
        if (list.isEmpty()) for (T item : all) if (lang.of(item).equals("en")) list.add(item);
        list.sort(Comparator.comparing((T item) -> date.of(item)).reversed());
        return list;
    }
}
