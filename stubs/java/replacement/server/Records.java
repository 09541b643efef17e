// Replacement for the app's own backend (AzitService on port 44017 and YoutubeVideoService on
// port 44015), which cannot be had. These are the records the replacement server keeps, and the
// catalogue an admin would enter, read from one plain data file (stubs/catalogue.json).
package replacement.server;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class Records {
    private Records() {}

    /** get_stars_type values, as AzitApi.GET_STAR_TYPE_* names them. */
    public static final int STAR_ATTENDANCE = 1, STAR_CONTENT_BONUS = 2, STAR_VOTE_BONUS = 3,
            STAR_AD_REWARD = 4, STAR_EVENT = 5, STAR_ETC = 6;

    public static final class User {
        public String uid = "", nickname = "", countryCode = "", profileBannerUrl = "", fcmToken = "";
        /** Favourite idols in the order the user keeps them. */
        public final List<String> icCodes = new ArrayList<>();
        /** The user's uploaded picture per favourite idol (ic_code to URL). */
        public final Map<String, String> idolPhotoUrls = new HashMap<>();
        public String mostFavoriteIcCode = "";
        public long star;
        public boolean isAdmin;
        /** Stars got by kind, indexed by get_stars_type 1..6; a purchase (no kind) adds to none. */
        public final long[] starsByType = new long[7];
        public boolean isPushNotice = true, isPushEvent = true, isPushComment = true;
        /** Server day of the last attendance reward, null before the first. */
        public LocalDate lastAttendanceDate;

        /** The profile picture is the most favourite idol's uploaded picture. */
        public String profileImgUrl() {
            return idolPhotoUrls.getOrDefault(mostFavoriteIcCode, "");
        }
    }

    /** A post, or a comment when parentId is set. */
    public static final class Content {
        public String id, userUid, icCode, titleText, mainText;
        public String parentId;
        public final List<String> mainImgUrls = new ArrayList<>();
        /** Stars voted on this content. */
        public long cntVote;
        public final Set<String> dislikedBy = new HashSet<>();
        public boolean isDeleted;
        public LocalDateTime createDate;
        public final List<VotingItem> votingItems = new ArrayList<>();
        public LocalDateTime voteDeadline;
        /** Poll choice per user (user_uid to voting item id). */
        public final Map<String, String> pollChoices = new LinkedHashMap<>();
    }

    public static final class VotingItem {
        public String id, data;
    }

    /** Stars one user spent on an idol: directly (contentId null) or through one of its contents. */
    public static final class StarVote {
        public String userUid, icCode, contentId;
        public long amount;
        public LocalDateTime time;
    }

    public static final class Image {
        public String contentType;
        public byte[] bytes;
    }

    // Catalogue (JSON keys are the snake_case forms of these field names)

    /** An idol, or a whole group when both names are blank. */
    public static final class Idol {
        public String icCode = "", nameKo = "", nameEn = "", groupKo = "", groupEn = "";

        public String name(String lang) {
            return "ko".equals(lang) ? nameKo : nameEn;
        }

        public String group(String lang) {
            return "ko".equals(lang) ? groupKo : groupEn;
        }
    }

    public static final class Song {
        public String ytVideoId = "", title = "", channelTitle = "";
    }

    public static final class Notice {
        public String lang = "", title = "", main = "", createDate = "";
    }

    public static final class Event {
        public String lang = "", imgUrl = "", main = "", createDate = "";
    }

    public static final class Catalogue {
        public List<Idol> idols = new ArrayList<>();
        public List<Song> hotSongs = new ArrayList<>();
        public List<Song> newSongs = new ArrayList<>();
        public List<Notice> notices = new ArrayList<>();
        public List<Event> events = new ArrayList<>();

        public static Catalogue load(Path file) throws IOException {
            Gson gson = new GsonBuilder()
                    .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create();
            Catalogue c = gson.fromJson(Files.readString(file, StandardCharsets.UTF_8), Catalogue.class);
            if (c.idols == null) c.idols = new ArrayList<>();
            if (c.hotSongs == null) c.hotSongs = new ArrayList<>();
            if (c.newSongs == null) c.newSongs = new ArrayList<>();
            if (c.notices == null) c.notices = new ArrayList<>();
            if (c.events == null) c.events = new ArrayList<>();
            return c;
        }

        public Idol idol(String icCode) {
            for (Idol i : idols) if (i.icCode.equals(icCode)) return i;
            return null;
        }
    }
}
