/*
 * Describes UserInfo to ObjectBox: its names, entity id 1, its 18 properties and its key. Each
 * Property holds an ordinal that matches its position in __ALL_PROPERTIES, and a property id that
 * UserInfoCursor reads to tag the values it writes. The key is userid, while id is a plain long
 * column. Every EntityInfo getter returns one of these static constants, and getCursorFactory
 * hands out UserInfoCursor.Factory.
 */
package com.store.morecandy.bean;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * ObjectBox property holder for {@link UserInfo}.
 * Use this class' static values to reference entity properties (useful e.g. for queries).
 */
public final class UserInfo_ implements EntityInfo<UserInfo> {

    public static final String __DB_NAME = "UserInfo";

    public static final int __ENTITY_ID = 1;

    public static final String __ENTITY_NAME = "UserInfo";

    public static final Class<UserInfo> __ENTITY_CLASS = UserInfo.class;

    public static final CursorFactory<UserInfo> __CURSOR_FACTORY = new UserInfoCursor.Factory();

    static final UserInfoIdGetter __ID_GETTER = new UserInfoIdGetter();

    /**
     * Must stay above the Property fields, which take it as their owner; static fields initialize
     * in textual order, so moving it below them would pass null.
     */
    public static final UserInfo_ __INSTANCE = new UserInfo_();

    /**
     * Ordinal 0 with property id 9; the true flags userid as the key. Ordinals run 0 to 17 in
     * field order, while property ids run 2 to 19 with 9 taken by userid.
     */
    public static final Property<UserInfo> userid = new Property<>(__INSTANCE, 0, 9, long.class, "userid", true, "userid");

    /**
     * A plain long column, unlike the key userid; UserInfoCursor writes it in its second collect
     * call.
     */
    public static final Property<UserInfo> id = new Property<>(__INSTANCE, 1, 2, long.class, "id");

    public static final Property<UserInfo> mobile = new Property<>(__INSTANCE, 2, 3, String.class, "mobile");

    public static final Property<UserInfo> nickname = new Property<>(__INSTANCE, 3, 4, String.class, "nickname");

    public static final Property<UserInfo> avatar = new Property<>(__INSTANCE, 4, 5, String.class, "avatar");

    public static final Property<UserInfo> gold = new Property<>(__INSTANCE, 5, 6, int.class, "gold");

    public static final Property<UserInfo> token = new Property<>(__INSTANCE, 6, 7, String.class, "token");

    public static final Property<UserInfo> is_complete = new Property<>(__INSTANCE, 7, 8, int.class, "is_complete");

    /**
     * Example of the two numberings: is_phone follows is_complete with ordinal 8, but gets
     * property id 10 because id 9 belongs to userid.
     */
    public static final Property<UserInfo> is_phone = new Property<>(__INSTANCE, 8, 10, int.class, "is_phone");

    public static final Property<UserInfo> achieve_name = new Property<>(__INSTANCE, 9, 11, String.class, "achieve_name");

    public static final Property<UserInfo> achieve_icon = new Property<>(__INSTANCE, 10, 12, String.class, "achieve_icon");

    public static final Property<UserInfo> is_complete_get = new Property<>(__INSTANCE, 11, 13, int.class, "is_complete_get");

    public static final Property<UserInfo> proportion = new Property<>(__INSTANCE, 12, 14, int.class, "proportion");

    public static final Property<UserInfo> reward = new Property<>(__INSTANCE, 13, 15, int.class, "reward");

    public static final Property<UserInfo> is_wxbind = new Property<>(__INSTANCE, 14, 16, int.class, "is_wxbind");

    public static final Property<UserInfo> sendstatus = new Property<>(__INSTANCE, 15, 17, int.class, "sendstatus");

    public static final Property<UserInfo> if_send = new Property<>(__INSTANCE, 16, 18, int.class, "if_send");

    public static final Property<UserInfo> is_new = new Property<>(__INSTANCE, 17, 19, int.class, "is_new");

    /**
     * The array order must match the ordinals: userid at index 0 and is_new at index 17.
     */
    @SuppressWarnings("unchecked")
    public static final Property<UserInfo>[] __ALL_PROPERTIES = new Property[]{
            userid,
            id,
            mobile,
            nickname,
            avatar,
            gold,
            token,
            is_complete,
            is_phone,
            achieve_name,
            achieve_icon,
            is_complete_get,
            proportion,
            reward,
            is_wxbind,
            sendstatus,
            if_send,
            is_new
    };

    /**
     * The key property is userid, so lookups and puts by id work on userid.
     */
    public static final Property<UserInfo> __ID_PROPERTY = userid;

    @Override
    public Class<UserInfo> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public Property<UserInfo>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<UserInfo> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<UserInfo> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<UserInfo> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    /**
     * Reads the key from getUserid; UserInfoCursor.getId delegates to this getter.
     */
    static final class UserInfoIdGetter implements IdGetter<UserInfo> {
        @Override
        public long getId(UserInfo object) {
            return object.getUserid();
        }
    }
}
