/*
 * Converts IM SDK group data into app Group2 models: toGroup maps one search result, and toGroups
 * unpacks a list response into many. Both fill Group2 the same way, with an empty fifth argument,
 * a null seventh, five false flags, and the source's account, avatar, name, intro, status and
 * member count. Both throw when a required string field is null rather than storing it.
 */
package app.repository;

import com.lordefen.commonsdk.net.bean.BaseResult;
import com.lordefen.imsdk.model.bean.SearchGroup;
import com.lordefen.imsdk.model.compatible_bean.Group;
import com.lordefen.imsdk.model.compatible_bean.GroupList;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.group.model.Group2;
import kotlin.jvm.internal.Intrinsics;

public final class GroupConverterKt {
    @Nullable
    public static final Group2 toGroup(@NotNull SearchGroup searchGroup) {
        Intrinsics.checkParameterIsNotNull(searchGroup, "$this$toGroup");
        String group_account = searchGroup.getGroup_account();
        // Each required string is checked the same way, so any null among account, avatar, name,
        // intro and status throws a NullPointerException.
        if (group_account == null) {
            Intrinsics.throwNpe();
        }
        // The id is a nullable Integer here: null gives -1, and an id of 42 gives 42.
        int groupId = -1;
        Integer id = searchGroup.getId();
        if (id != null) {
            groupId = id.intValue();
        }
        String group_avatar = searchGroup.getGroup_avatar();
        if (group_avatar == null) {
            Intrinsics.throwNpe();
        }
        String group_name = searchGroup.getGroup_name();
        if (group_name == null) {
            Intrinsics.throwNpe();
        }
        String group_intro = searchGroup.getGroup_intro();
        if (group_intro == null) {
            Intrinsics.throwNpe();
        }
        String status = searchGroup.getStatus();
        if (status == null) {
            Intrinsics.throwNpe();
        }
        // Member count is passed through without a check.
        return new Group2(groupId, group_account, group_avatar, group_name, "", group_intro, null, false, false, false, false, false, status, searchGroup.getMember_count());
    }

    @NotNull
    public static final List<Group2> toGroups(@NotNull BaseResult baseResult) {
        Intrinsics.checkParameterIsNotNull(baseResult, "$this$toGroups");
        List<Group2> it = new ArrayList<>();
        // Only a code of "1" on a GroupList yields groups; code "0", or any other BaseResult
        // subtype, returns an empty list.
        if (Intrinsics.areEqual(baseResult.getCode(), "1") && (baseResult instanceof GroupList)) {
            for (Group group : ((GroupList) baseResult).getResult()) {
                // A null element or null required field throws mid-loop, so one bad group discards
                // the whole result.
                Intrinsics.checkExpressionValueIsNotNull(group, "it");
                String group_account = group.getGroup_account();
                Intrinsics.checkExpressionValueIsNotNull(group_account, "it.group_account");
                // Here id is a primitive int, so no -1 fallback is needed.
                int id = group.getId();
                String group_avatar = group.getGroup_avatar();
                Intrinsics.checkExpressionValueIsNotNull(group_avatar, "it.group_avatar");
                String group_name = group.getGroup_name();
                Intrinsics.checkExpressionValueIsNotNull(group_name, "it.group_name");
                String group_intro = group.getGroup_intro();
                Intrinsics.checkExpressionValueIsNotNull(group_intro, "it.group_intro");
                String status = group.getStatus();
                Intrinsics.checkExpressionValueIsNotNull(status, "it.status");
                it.add(new Group2(id, group_account, group_avatar, group_name, "", group_intro, null, false, false, false, false, false, status, group.getMember_count()));
            }
        }
        // Always a new mutable list, empty when the response was not accepted.
        return it;
    }
}
