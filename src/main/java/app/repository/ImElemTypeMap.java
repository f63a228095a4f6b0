/*
 * Lookup tables that give Tencent IM SDK enum constants small fixed numbers, indexed by each
 * constant's ordinal: one for message element types, one for image sizes, one for group tip types
 * and one for group system types. All four are built once in the static initializer when the class
 * loads. Any constant not listed keeps Java's default 0, so it matches none of the numbers 1 and
 * up.
 */
package app.repository;

import com.tencent.imsdk.TIMElemType;
import com.tencent.imsdk.TIMGroupSystemElemType;
import com.tencent.imsdk.TIMGroupTipsType;
import com.tencent.imsdk.TIMImageType;

public final class ImElemTypeMap {
    /**
     * Sized by the enum's constant count so every ordinal is a valid index.
     */
    public static final int[] $SwitchMap$com$tencent$imsdk$TIMElemType = new int[TIMElemType.values().length];
    public static final int[] $SwitchMap$com$tencent$imsdk$TIMImageType;
    public static final int[] $SwitchMap$com$tencent$imsdk$TIMGroupTipsType;
    public static final int[] $SwitchMap$com$tencent$imsdk$TIMGroupSystemElemType;

    static {
        // Numbers follow listing order, from GroupSystem at 1 to Custom at 8.
        $SwitchMap$com$tencent$imsdk$TIMElemType[TIMElemType.GroupSystem.ordinal()] = 1;
        $SwitchMap$com$tencent$imsdk$TIMElemType[TIMElemType.GroupTips.ordinal()] = 2;
        $SwitchMap$com$tencent$imsdk$TIMElemType[TIMElemType.Text.ordinal()] = 3;
        $SwitchMap$com$tencent$imsdk$TIMElemType[TIMElemType.Image.ordinal()] = 4;
        $SwitchMap$com$tencent$imsdk$TIMElemType[TIMElemType.Location.ordinal()] = 5;
        $SwitchMap$com$tencent$imsdk$TIMElemType[TIMElemType.Sound.ordinal()] = 6;
        $SwitchMap$com$tencent$imsdk$TIMElemType[TIMElemType.Video.ordinal()] = 7;
        $SwitchMap$com$tencent$imsdk$TIMElemType[TIMElemType.Custom.ordinal()] = 8;
        $SwitchMap$com$tencent$imsdk$TIMImageType = new int[TIMImageType.values().length];
        // Large is 1, Original 2 and Thumb 3; any other image type reads 0.
        $SwitchMap$com$tencent$imsdk$TIMImageType[TIMImageType.Large.ordinal()] = 1;
        $SwitchMap$com$tencent$imsdk$TIMImageType[TIMImageType.Original.ordinal()] = 2;
        $SwitchMap$com$tencent$imsdk$TIMImageType[TIMImageType.Thumb.ordinal()] = 3;
        $SwitchMap$com$tencent$imsdk$TIMGroupTipsType = new int[TIMGroupTipsType.values().length];
        $SwitchMap$com$tencent$imsdk$TIMGroupTipsType[TIMGroupTipsType.Join.ordinal()] = 1;
        $SwitchMap$com$tencent$imsdk$TIMGroupTipsType[TIMGroupTipsType.Kick.ordinal()] = 2;
        $SwitchMap$com$tencent$imsdk$TIMGroupTipsType[TIMGroupTipsType.Quit.ordinal()] = 3;
        $SwitchMap$com$tencent$imsdk$TIMGroupSystemElemType = new int[TIMGroupSystemElemType.values().length];
        // Kick-off, quit and delete read 1 to 3; other system types read 0.
        $SwitchMap$com$tencent$imsdk$TIMGroupSystemElemType[TIMGroupSystemElemType.TIM_GROUP_SYSTEM_KICK_OFF_FROM_GROUP_TYPE.ordinal()] = 1;
        $SwitchMap$com$tencent$imsdk$TIMGroupSystemElemType[TIMGroupSystemElemType.TIM_GROUP_SYSTEM_QUIT_GROUP_TYPE.ordinal()] = 2;
        $SwitchMap$com$tencent$imsdk$TIMGroupSystemElemType[TIMGroupSystemElemType.TIM_GROUP_SYSTEM_DELETE_GROUP_TYPE.ordinal()] = 3;
    }
}
