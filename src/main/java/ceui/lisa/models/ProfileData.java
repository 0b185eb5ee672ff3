/*
 * Holds the loaded profile as two nested parts: a user part with two texts, and a profile part
 * with the spinner picks, gender, two more texts and the avatar URL. There are no setters or
 * constructors, so the values come only from whatever fills the fields directly.
 */
package ceui.lisa.models;

/** The signed-in user's profile as the profile edit screen loads it: the user and its profile. */
public class ProfileData {
    /**
     * Both parts stay null when nothing fills them.
     */
    private User user;
    private Profile profile;

    public User getUser() {
        return user;
    }

    public Profile getProfile() {
        return profile;
    }

    public static class User {
        private String firstInputText;
        private String thirdInputText;

        public String getFirstInputText() {
            return firstInputText;
        }

        public String getThirdInputText() {
            return thirdInputText;
        }
    }

    public static class Profile {
        /**
         * The two option ids are ints, so a missing value reads as 0 rather than null. They match
         * ProfileFirstOption and ProfileThirdOption ids, and secondOptionCode matches
         * ProfileSecondOption's code.
         */
        private int firstOptionId;
        private String secondOptionCode;
        private int thirdOptionId;
        private String gender;
        private String secondInputText;
        private String fourthInputText;
        private String avatarUrl;

        public int getFirstOptionId() {
            return firstOptionId;
        }

        public String getSecondOptionCode() {
            return secondOptionCode;
        }

        public int getThirdOptionId() {
            return thirdOptionId;
        }

        public String getGender() {
            return gender;
        }

        public String getSecondInputText() {
            return secondInputText;
        }

        public String getFourthInputText() {
            return fourthInputText;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }
    }
}
