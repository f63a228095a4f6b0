/*
 * One ordinal-indexed table numbering element types from Text at 1 through Custom at 6, built when
 * the class loads; unlike ImElemTypeMap it omits the group system and tips types, which read 0.
 */
package app.repository;

import com.tencent.imsdk.TIMElemType;

public final class ImTextElemTypeMap {
    public static final int[] $SwitchMap$com$tencent$imsdk$TIMElemType = new int[TIMElemType.values().length];

    static {
        $SwitchMap$com$tencent$imsdk$TIMElemType[TIMElemType.Text.ordinal()] = 1;
        $SwitchMap$com$tencent$imsdk$TIMElemType[TIMElemType.Image.ordinal()] = 2;
        $SwitchMap$com$tencent$imsdk$TIMElemType[TIMElemType.Location.ordinal()] = 3;
        $SwitchMap$com$tencent$imsdk$TIMElemType[TIMElemType.Sound.ordinal()] = 4;
        $SwitchMap$com$tencent$imsdk$TIMElemType[TIMElemType.Video.ordinal()] = 5;
        $SwitchMap$com$tencent$imsdk$TIMElemType[TIMElemType.Custom.ordinal()] = 6;
    }
}
