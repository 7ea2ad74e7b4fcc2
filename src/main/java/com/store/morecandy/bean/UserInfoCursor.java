/*
 * Stores UserInfo entities in ObjectBox. put spreads the entity's 17 non-key fields over three
 * native collect calls, since each call takes a fixed set of value slots. Only the last call gets
 * the key and returns the id, which put writes back. The property ids come from UserInfo_, where
 * userid is the key. UserInfo_ returns the nested Factory as its cursor factory.
 */
package com.store.morecandy.bean;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * ObjectBox cursor for {@link UserInfo}.
 * Reads and writes values using the property IDs defined in {@link UserInfo_}.
 */
public final class UserInfoCursor extends Cursor<UserInfo> {

    private static final UserInfo_.UserInfoIdGetter ID_GETTER = UserInfo_.__ID_GETTER;
    private static final int __ID_id = UserInfo_.id.id;
    private static final int __ID_mobile = UserInfo_.mobile.id;
    private static final int __ID_nickname = UserInfo_.nickname.id;
    private static final int __ID_avatar = UserInfo_.avatar.id;
    private static final int __ID_gold = UserInfo_.gold.id;
    private static final int __ID_token = UserInfo_.token.id;
    private static final int __ID_is_complete = UserInfo_.is_complete.id;
    private static final int __ID_is_phone = UserInfo_.is_phone.id;
    private static final int __ID_achieve_name = UserInfo_.achieve_name.id;
    private static final int __ID_achieve_icon = UserInfo_.achieve_icon.id;
    private static final int __ID_is_complete_get = UserInfo_.is_complete_get.id;
    private static final int __ID_proportion = UserInfo_.proportion.id;
    private static final int __ID_reward = UserInfo_.reward.id;
    private static final int __ID_is_wxbind = UserInfo_.is_wxbind.id;
    private static final int __ID_sendstatus = UserInfo_.sendstatus.id;
    private static final int __ID_if_send = UserInfo_.if_send.id;
    private static final int __ID_is_new = UserInfo_.is_new.id;

    public UserInfoCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, UserInfo_.__INSTANCE, boxStore);
    }

    /**
     * Returns userid through the getter from UserInfo_, not the entity's own id property.
     */
    @Override
    public final long getId(UserInfo entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(UserInfo entity) {
        String mobile = entity.getMobile();
        // Each null string is passed with property id 0, the same id that every unused slot in
        // these calls carries.
        int __id2 = mobile != null ? __ID_mobile : 0;
        String nickname = entity.getNickname();
        int __id3 = nickname != null ? __ID_nickname : 0;
        String avatar = entity.getAvatar();
        int __id4 = avatar != null ? __ID_avatar : 0;
        String token = entity.getToken();
        int __id6 = token != null ? __ID_token : 0;

        // This call carries only the four strings. Its key argument is 0, so the entity's key is
        // passed only in the last call.
        collect400000(cursor, 0, 1, __id2, mobile, __id3, nickname, __id4, avatar, __id6, token);
        String achieve_name = entity.getAchieve_name();
        int __id11 = achieve_name != null ? __ID_achieve_name : 0;
        String achieve_icon = entity.getAchieve_icon();
        int __id12 = achieve_icon != null ? __ID_achieve_icon : 0;

        // Carries the two achieve strings and six numbers. The long id field is written here as an
        // ordinary property, separate from the userid key.
        collect313311(cursor, 0, 0, __id11, achieve_name, __id12, achieve_icon, 0, null, 0, null, __ID_id, entity.getId(), __ID_gold, entity.getGold(), __ID_is_complete, entity.getIs_complete(), __ID_is_phone, entity.getIs_phone(), __ID_is_complete_get, entity.getIs_complete_get(), __ID_proportion, entity.getProportion(), 0, 0.0F, 0, 0.0);


        // Only this call passes entity.getUserid() as the key, and its result is the id assigned
        // to the record. It carries the remaining five ints: reward, is_wxbind, sendstatus,
        // if_send and is_new.
        long __assignedId = collect313311(cursor, entity.getUserid(), 2, 0, null, 0, null, 0, null, 0, null, __ID_reward, entity.getReward(), __ID_is_wxbind, entity.getIs_wxbind(), __ID_sendstatus, entity.getSendstatus(), __ID_if_send, entity.getIf_send(), __ID_is_new, entity.getIs_new(), 0, 0, 0, 0.0F, 0, 0.0);
        // The assigned id goes into userid, the key property, leaving the separate id field
        // unchanged.
        entity.setUserid(__assignedId);
        return __assignedId;
    }

    static final class Factory implements CursorFactory<UserInfo> {
        @Override
        public Cursor<UserInfo> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new UserInfoCursor(tx, cursor, boxStore);
        }
    }
}
