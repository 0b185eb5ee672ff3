package app.network.response;

import java.io.Serializable;

/** The web API's answer to a user's detail request: the user under "user". */
public class UserDetailResponse implements Serializable {
    private Illust.User user;

    public UserDetailResponse() {
    }

    public Illust.User getUser() {
        return user;
    }
}
