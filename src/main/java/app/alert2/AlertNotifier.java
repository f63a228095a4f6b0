/*
 * Signals a new message by playing the system's default notification sound and then vibrating for
 * 200 ms, using the context from CommonApplication. notifyNewMessage catches any Exception from
 * either step and only prints its stack trace, so callers never get one thrown at them.
 */
package app.alert2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Vibrator;

import com.lordefen.commonsdk.CommonApplication;

public class AlertNotifier {

  /**
   * 默认提示音
   * @throws Exception
   */
  public static void defaultMediaPlayer() throws Exception {
    Uri notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
    Ringtone r = RingtoneManager.getRingtone(CommonApplication.getContext(), notification);
    // getRingtone can return null when no ringtone can be resolved for the URI, so playback is
    // skipped instead of failing.
    if (r != null) {
      r.play();
    }
  }

  public static void notifyNewMessage() {
    try {
      defaultMediaPlayer();
      vibrate(CommonApplication.getContext(), 200);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * 根据传入的参数震动手机
   *
   * @param context 上下文
   * @param time 震动时长
   */
  @SuppressLint("MissingPermission")
  public static void vibrate(Context context, long time) {
    Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
    vibrator.vibrate(time);
  }

  /**
   * 根据传入的参数震动手机
   *
   * @param context 上下文
   * @param pattern 　震动的时间模式，例如new long[]{100, 400 , 100, 400}表示，等待100ms，震动400ms，接着间隔100ms，再震动400ms
   * @param repeat 为true时从下标1处开始重复震动，为false时不重复
   */
  @SuppressLint("MissingPermission")
  public static void vibrate(Context context, long[] pattern, boolean repeat) {
    Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
    // Repeat index 1 loops from the pattern's second entry, so the leading wait plays once: {100,
    // 400, 100, 400} repeats 400, 100, 400 endlessly. -1 plays the pattern once.
    vibrator.vibrate(pattern, repeat ? 1 : -1);
  }
}
