/*
 * Wraps the three option lists in one Options object, with no setters, so any list is null when
 * unfilled. Each entry's toString returns its name, and first options may carry second options of
 * their own.
 */
package ceui.lisa.models;

import java.util.List;

/** The preset lists that the profile edit spinners offer. */
public class UserProfileBundle {
    private Options options;

    public Options getOptions() {
        return options;
    }

    public static class Options {
        private List<ProfileFirstOption> firstOptions;
        private List<ProfileSecondOption> secondOptions;
        private List<ProfileThirdOption> thirdOptions;

        public List<ProfileFirstOption> getFirstOptions() {
            return firstOptions;
        }

        public List<ProfileSecondOption> getSecondOptions() {
            return secondOptions;
        }

        public List<ProfileThirdOption> getThirdOptions() {
            return thirdOptions;
        }
    }
}
