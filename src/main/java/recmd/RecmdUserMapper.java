package recmd;

/** Turns a page of recommended users into list items. */
public final class RecmdUserMapper {
    public static final RecmdUserMapper INSTANCE = new RecmdUserMapper();

    private RecmdUserMapper() {
    }
}
