/*
 * Parsed reply of the upload-info request, holding a numeric code, a message and the nested
 * ParamsResult. ImageUploader.requestUploadInfo builds it from the JSON reply, and each getter and
 * setter reads or writes the public field of the same name.
 */
package image.upload;

public class ImageUploadInfoResult {

    public int code;

    public ParamsResult result;

    public String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public ParamsResult getResult() {
        return result;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setResult(ParamsResult result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "ImageUploadInfoResult{" +
                "code=" + code +
                ", result=" + result +
                ", msg='" + msg + '\'' +
                '}';
    }
}
