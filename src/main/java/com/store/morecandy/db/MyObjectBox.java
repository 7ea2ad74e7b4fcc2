/*
 * Builds the BoxStoreBuilder for the app. getModel describes every entity and property as binary
 * model bytes, and builder pairs those bytes with each entity's info class. The numeric ids in the
 * model must match the ids those info classes use. The last entity id and last property id name
 * the highest ids in use, so any id added later must be higher than all of them.
 */
package com.store.morecandy.db;

import com.store.morecandy.bean.HotWordInfo_;
import com.store.morecandy.bean.UserInfo_;
import com.store.morecandy.downloader.ThreadData_;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;
import io.objectbox.ModelBuilder.EntityBuilder;
import io.objectbox.model.EntityFlags;
import io.objectbox.model.PropertyFlags;
import io.objectbox.model.PropertyType;

/**
 * The store's model, written by hand in the form the ObjectBox processor generates (the processor is not run: it
 * would regenerate the checked-in UserInfo_/HotWordInfo_/ThreadData_ classes and their cursors). Entity and
 * property ids are the ones those classes use; entity 3 and UserInfo's property 1 are retired. The uids are
 * this model's own and must not change once a store has been written.
 */
public class MyObjectBox {

    public static BoxStoreBuilder builder() {
        BoxStoreBuilder builder = new BoxStoreBuilder(getModel());
        // Each entity registered here has a matching entity described in getModel.
        builder.entity(UserInfo_.__INSTANCE);
        builder.entity(ThreadData_.__INSTANCE);
        builder.entity(HotWordInfo_.__INSTANCE);
        return builder;
    }

    private static byte[] getModel() {
        ModelBuilder modelBuilder = new ModelBuilder();
        // Entity 4, HotWordInfo, is the highest entity id; its uid repeats the one given to that
        // entity further down.
        modelBuilder.lastEntityId(4, 7304176457342305514L);
        modelBuilder.lastIndexId(0, 0L);
        modelBuilder.lastRelationId(0, 0L);

        EntityBuilder entityBuilder = modelBuilder.entity("UserInfo");
        // Property 19, is_new, is the highest property id of UserInfo, and it carries the same uid
        // as that property.
        entityBuilder.id(1, 3153540395396187213L).lastPropertyId(19, 5621089273360431019L);
        // Objects are created through the no-argument constructor and then filled field by field.
        entityBuilder.flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        // The ID flag is on userid, not on id, so userid is the object's key in the store; id is
        // an ordinary long column.
        entityBuilder.property("userid", PropertyType.Long).id(9, 8094837195212573001L).flags(PropertyFlags.ID);
        // NOT_NULL marks the primitive int and long columns; the String columns carry no flag and
        // may hold null.
        entityBuilder.property("id", PropertyType.Long).id(2, 8094837195212573002L).flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("mobile", PropertyType.String).id(3, 8094837195212573003L);
        entityBuilder.property("nickname", PropertyType.String).id(4, 8094837195212573004L);
        entityBuilder.property("avatar", PropertyType.String).id(5, 8094837195212573005L);
        entityBuilder.property("gold", PropertyType.Int).id(6, 8094837195212573006L).flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("token", PropertyType.String).id(7, 8094837195212573007L);
        entityBuilder.property("is_complete", PropertyType.Int).id(8, 8094837195212573008L).flags(PropertyFlags.NOT_NULL);
        // Property id 10 follows 8 because userid already holds 9.
        entityBuilder.property("is_phone", PropertyType.Int).id(10, 8094837195212573010L).flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("achieve_name", PropertyType.String).id(11, 8094837195212573011L);
        entityBuilder.property("achieve_icon", PropertyType.String).id(12, 8094837195212573012L);
        entityBuilder.property("is_complete_get", PropertyType.Int).id(13, 8094837195212573013L).flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("proportion", PropertyType.Int).id(14, 8094837195212573014L).flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("reward", PropertyType.Int).id(15, 8094837195212573015L).flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("is_wxbind", PropertyType.Int).id(16, 8094837195212573016L).flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("sendstatus", PropertyType.Int).id(17, 8094837195212573017L).flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("if_send", PropertyType.Int).id(18, 8094837195212573018L).flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("is_new", PropertyType.Int).id(19, 5621089273360431019L).flags(PropertyFlags.NOT_NULL);
        entityBuilder.entityDone();

        entityBuilder = modelBuilder.entity("ThreadData");
        // ThreadData's last property id is 5, url, which is the highest id it uses.
        entityBuilder.id(2, 2468013579246801357L).lastPropertyId(5, 2468013579246800005L);
        entityBuilder.flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        entityBuilder.property("id", PropertyType.Long).id(1, 2468013579246800001L).flags(PropertyFlags.ID);
        entityBuilder.property("threadId", PropertyType.Int).id(2, 2468013579246800002L).flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("downloadLength", PropertyType.Int).id(3, 2468013579246800003L).flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("fileSize", PropertyType.Int).id(4, 2468013579246800004L).flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("url", PropertyType.String).id(5, 2468013579246800005L);
        entityBuilder.entityDone();

        entityBuilder = modelBuilder.entity("HotWordInfo");
        // HotWordInfo keeps id 4, and its uid equals the last entity uid declared at the top.
        entityBuilder.id(4, 7304176457342305514L).lastPropertyId(2, 7304176457342300002L);
        entityBuilder.flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        entityBuilder.property("id", PropertyType.Long).id(1, 7304176457342300001L).flags(PropertyFlags.ID);
        entityBuilder.property("title", PropertyType.String).id(2, 7304176457342300002L);
        entityBuilder.entityDone();

        // Serialises the described model into the bytes that BoxStoreBuilder takes.
        return modelBuilder.build();
    }
}
