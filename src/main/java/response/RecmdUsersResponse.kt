package response

/** A page of recommended users. */
class RecmdUsersResponse
