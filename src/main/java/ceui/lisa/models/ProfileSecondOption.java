package ceui.lisa.models;

/** An option of the profile's second spinner, named by its code. */
public class ProfileSecondOption {
    private String code;
    private String name;

    public String getCode() {
        return code;
    }

    @Override
    public String toString() {
        return name;
    }
}
