package ceui.lisa.models;

import java.util.List;

/** An option of the profile's first spinner; some have options of the second spinner under them. */
public class ProfileFirstOption {
    private int id;
    private String name;
    private List<ProfileSecondOption> secondOptions;

    public int getId() {
        return id;
    }

    public boolean hasSecondOptions() {
        return secondOptions != null && !secondOptions.isEmpty();
    }

    @Override
    public String toString() {
        return name;
    }
}
