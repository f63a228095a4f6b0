/*
 * Result object of the upload-info reply, holding a group id, an action code, a message, a token
 * and a list of per-image parameters. It sits inside ImageUploadInfoResult and is filled by the
 * same JSON parse, with accessors that simply read and write the public fields. toString prints
 * every field, the token included, and prints the list through each entry's own toString.
 */
package image.upload;

import java.util.List;

public class ParamsResult {

    public int group_id;

    public List<ImageUploadParams> parameters;

    public String token;

    public int action;

    public String msg;

    public int getAction() {
        return action;
    }

    public int getGroup_id() {
        return group_id;
    }

    public String getMsg() {
        return msg;
    }

    public List<ImageUploadParams> getParameters() {
        return parameters;
    }

    public String getToken() {
        return token;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public void setGroup_id(int group_id) {
        this.group_id = group_id;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setParameters(List<ImageUploadParams> parameters) {
        this.parameters = parameters;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public String toString() {
        return "ParamsResult{" +
                "group_id=" + group_id +
                ", parameters=" + parameters +
                ", token='" + token + '\'' +
                ", action=" + action +
                ", msg='" + msg + '\'' +
                '}';
    }
}
