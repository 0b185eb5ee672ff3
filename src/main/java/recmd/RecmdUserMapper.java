package recmd;

import java.util.ArrayList;
import java.util.List;

import ceui.lisa.fragments.UserHandoff;
import response.RecmdUsersResponse;

/** Turns a page of recommended users into list items: the users (those handed over as they are). */
public final class RecmdUserMapper {
    public static final RecmdUserMapper INSTANCE = new RecmdUserMapper();

    private RecmdUserMapper() {
    }

    public List<Object> map(Object page) {
        if (page instanceof UserHandoff) {
            return new ArrayList<>(((UserHandoff) page).items);
        }
        List<Object> users = new ArrayList<>();
        List<RecmdUsersResponse.Preview> previews = ((RecmdUsersResponse) page).getUserPreviews();
        for (RecmdUsersResponse.Preview preview : previews == null ? List.<RecmdUsersResponse.Preview>of() : previews) {
            users.add(preview.getUser());
        }
        return users;
    }
}
