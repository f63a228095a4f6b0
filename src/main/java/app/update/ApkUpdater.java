/*
 * Downloads an APK with OkHttp into a directory under external storage and installs it.
 * Installation goes either through the system package installer or through pm install run under
 * su. The download and both install paths use the same file, <external storage>/<dir>/<current
 * theme keyword>.apk, so the same dir must be passed to download and to the install call. get
 * lazily creates a shared instance, and each instance owns one OkHttpClient.
 */
package app.update;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;

import androidx.annotation.NonNull;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;

import app.theme.ThemeHolder;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class ApkUpdater {
    public static ApkUpdater instance;
    public final OkHttpClient client = new OkHttpClient();

    public static String getDirPath(ApkUpdater installUtil, String dir) throws IOException {
        return installUtil.ensureDir(dir);
    }

    public ApkUpdater() {

    }

    /**
     * mkdirs creates the directory and its parents. When it returns false, because the directory
     * already exists or could not be made, createNewFile runs, which creates nothing if the path
     * is already taken.
     */
    private String ensureDir(String dir) throws IOException {
        File file = new File(Environment.getExternalStorageDirectory(), dir);
        if (!file.mkdirs()) {
            file.createNewFile();
        }
        return file.getAbsolutePath();
    }

    public static ApkUpdater get() {
        if (instance == null) {
            instance = new ApkUpdater();
        }
        return instance;
    }

    public String apkPath(String dir) {
        String path = "";
        try {
            // On IOException the error is only printed and an empty path is returned instead of
            // throwing.
            path = ensureDir(dir) + "/" + ThemeHolder.getLordefenTheme().getThemeKeyWord()  +".apk";
        } catch (IOException e) {
            e.printStackTrace();
        }
        return path;
    }

    public void download(String url, String dir, DownloadListener2 listener) {
        Request request = new Request.Builder()
                .url(url)
                .build();
        // enqueue runs the request on OkHttp's worker threads, so every listener callback arrives
        // off the calling thread.
        client.newCall(request).enqueue(new Callback () {

            @Override
            public void onFailure(Call call, IOException e) {
                listener.onDownloadFailed();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                InputStream is = null;
                byte[] buf = new byte[2048];
                int len;
                FileOutputStream fos = null;
                try {
                    is = response.body().byteStream();
                    // A non-2xx status becomes an exception so it reaches the same
                    // onDownloadFailed path as I/O errors, before any file is opened.
                    if (!response.isSuccessful()) {
                        throw new IOException("Unexpected code " + response.code());
                    }
                    String dirPath = getDirPath(ApkUpdater.this, dir);
                    // contentLength is -1 when the length is unknown, and then the total > 0 check
                    // suppresses progress reports.
                    long total = response.body().contentLength();
                    File file = new File(dirPath, ThemeHolder.getLordefenTheme().getThemeKeyWord() +".apk");
                    fos = new FileOutputStream(file);
                    long sum = 0;
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        sum += len;
                        if (total > 0) {
                            // The percentage is truncated: 1024 of 4096 bytes gives 0.25 * 100 =
                            // 25.
                            int progress = (int) (sum * 1.0f / total * 100);
                            listener.onDownloading(progress);
                        }
                    }
                    fos.flush();
                    listener.onDownloadSuccess();
                } catch (Exception e) {
                    listener.onDownloadFailed();
                } finally {
                    try {
                        if (is != null)
                            is.close();
                    } catch (IOException e) {
                    }
                    try {
                        if (fos != null)
                            fos.close();
                    } catch (IOException e) {
                    }
                }
            }
        });
    }

    public void install(Context context, String dir) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK lets this start from a context that is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(Uri.fromFile(new File(apkPath(dir))), "application/vnd.android.package-archive");
        context.startActivity(intent);
    }

    /**
     * 静默安装
     * @return 是否安装成功
     */
    public boolean silenceInstall(String dir) {
        // Stays false if su or pm cannot run, because any exception skips the Failure check.
        boolean result = false;
        DataOutputStream dos = null;
        BufferedReader reader = null;
        try {
            // 申请su权限
            Process process = Runtime.getRuntime().exec("su");
            dos = new DataOutputStream(process.getOutputStream());
            // 执行pm install命令，路径加单引号以免被shell解析
            String command = "pm install -r '" + apkPath(dir).replace("'", "'\\''") + "'\n";
            dos.write(command.getBytes(Charset.forName("utf-8")));
            dos.flush();
            // exit ends the su shell so that waitFor below can return.
            dos.writeBytes("exit\n");
            dos.flush();
            process.waitFor();
            // Only stderr is read, and its lines are joined with no separator, so the Failure test
            // sees only what went to stderr.
            reader = new BufferedReader(new InputStreamReader(process.getErrorStream()));
            String msg = "";
            String line;
            // 读取命令的错误输出
            while ((line = reader.readLine()) != null) {
                msg += line;
            }
            Log.d("TAG", "install msg is " + msg);
            // 如果执行结果中包含Failure字样就认为是安装失败，否则就认为安装成功
            if (!msg.contains("Failure")) {
                result = true;
            }
        } catch (Exception e) {
            Log.e("TAG", e.getMessage(), e);
        } finally {
            try {
                if (dos != null) {
                    dos.close();
                }
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException e) {
                Log.e("TAG", e.getMessage(), e);
            }
        }
        return result;
    }

    public interface DownloadListener2 {
        void onDownloadSuccess();

        void onDownloading(int progress);

        void onDownloadFailed();
    }

    @NonNull
    private String getFileName(String path) {
        // With no slash, lastIndexOf gives -1 and substring(0) returns the whole path.
        int start = path.lastIndexOf("/");
        return path.substring(start + 1);
    }
}
