package app.network.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** The web API's answer to a user's detail request: the user under "user", the counts under "profile". */
public class UserDetailResponse implements Serializable {
    private Illust.User user;
    private Profile profile;

    public UserDetailResponse() {
    }

    public Illust.User getUser() {
        return user;
    }

    /** The user's counts; null where the answer had none. */
    public Profile getProfile() {
        return profile;
    }

    /** The counts of the user's works, and the profile's banner. */
    public static class Profile implements Serializable {
        @SerializedName("total_illusts")
        private int totalIllusts;
        @SerializedName("background_image_url")
        private String backgroundImageUrl;

        /** The user's illustrations, as the works list lists them. */
        public int getTotalIllusts() {
            return totalIllusts;
        }

        /** The profile's banner; null where the user set none. */
        public String getBackgroundImageUrl() {
            return backgroundImageUrl;
        }
    }
}
