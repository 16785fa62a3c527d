// Stand-in for Minecraft's EntityDataSerializers: the kinds of synched values the entities define.
package net.minecraft.network.syncher;

import java.util.Optional;
import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Pose;

/**
 * Each serializer is an empty marker that cannot write, read or copy a value, unlike Minecraft's,
 * which encode values into a packet buffer.
 */
public class EntityDataSerializers {
    /** BYTE, INT, LONG, FLOAT, STRING, BOOLEAN, POSE, OPTIONAL_UUID, COMPOUND_TAG */
    public static final EntityDataSerializer<Byte> f_135027_ = new EntityDataSerializer<>() { };
    public static final EntityDataSerializer<Integer> f_135028_ = new EntityDataSerializer<>() { };
    public static final EntityDataSerializer<Long> f_244073_ = new EntityDataSerializer<>() { };
    public static final EntityDataSerializer<String> f_135030_ = new EntityDataSerializer<>() { };
    public static final EntityDataSerializer<Boolean> f_135035_ = new EntityDataSerializer<>() { };
    public static final EntityDataSerializer<Pose> f_135033_ = new EntityDataSerializer<>() { };
    public static final EntityDataSerializer<Optional<UUID>> f_135041_ = new EntityDataSerializer<>() { };
    public static final EntityDataSerializer<CompoundTag> f_135042_ = new EntityDataSerializer<>() { };
}
