/*
 * Receives user profile results, each tagged with a type string: a loaded UserInfo, an update
 * result as JSON, a new avatar URL or a new gender.
 */
package app.callback;

import app.group.model.UserInfo;

public interface ProfileCallback {
    void getUserProfile(String type,UserInfo userInfo);
    void getUpdateResult(String type,String resultJson);
    void updateAvatar(String type,String url);
    void updateGender(String type,String gender);
}
