/*
 * Mutable holder for a user's id, userGson string and login time, with plain getters and setters
 * and a toString that prints all three.
 */
package ceui.lisa.database;

public final class UserEntity {
   private long userID;
   private String userGson;
   private long loginTime;

   public final long getLoginTime() {
      return this.loginTime;
   }

   public final String getUserGson() {
      return this.userGson;
   }

   public final long getUserID() {
      return this.userID;
   }

   public final void setLoginTime(long loginTime) {
      this.loginTime = loginTime;
   }

   public final void setUserGson(String userGson) {
      this.userGson = userGson;
   }

   public final void setUserID(long userID) {
      this.userID = userID;
   }

   @Override
   public final String toString() {
      // toString embeds userGson in full, so the result grows with that string.
      return "UserEntity{userID=" + this.userID + ", userGson='" + this.userGson + "', loginTime=" + this.loginTime + "}";
   }
}
