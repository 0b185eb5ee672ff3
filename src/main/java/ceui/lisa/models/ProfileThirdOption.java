package ceui.lisa.models;

/** An option of the profile's third spinner. */
public class ProfileThirdOption {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    @Override
    public String toString() {
        return name;
    }
}
