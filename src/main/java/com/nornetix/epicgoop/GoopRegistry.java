/*
 * Attaches a damage-triggered goop emitter to each listed entity type, in two groups. The groups
 * share identical emitter logic and differ only in the colour value returned by the first lambda.
 * Modded entity types are looked up by namespace and path, and lookups that come back as f_20510_
 * are skipped. Each emitter builds its vector from the damage source position and the damage
 * amount when a source position exists, or from random draws otherwise. Its other outputs scale
 * with the damage amount.
 */
package com.nornetix.epicgoop;

import absolutelyaya.goop.api.GoopInitializer;
import absolutelyaya.goop.api.emitter.DamageGoopEmitter;
import absolutelyaya.goop.api.emitter.GoopEmitterRegistry;
import absolutelyaya.goop.registries.TagRegistry;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.phys.Vec3;

import org.joml.Vector4f;

public class GoopRegistry implements GoopInitializer {
    /**
     * Each loop creates a fresh DamageGoopEmitter for every entity type, so emitter instances are
     * never shared between types.
     */
    @Override
    public void registerGoopEmitters() {
        // 通用红血怪物注册
        EntityType<?>[] NormalBloodTypes = {
                //source_mob
                EntityType.f_20492_,
                EntityType.f_20532_,
                EntityType.f_20501_,
                EntityType.f_20511_,
                EntityType.f_20531_,
                EntityType.f_20512_,
                //soul_like_mob
                BuiltInRegistries.f_256780_.m_7745_(
                        new ResourceLocation("soul_like_mobs", "hollow")),
                BuiltInRegistries.f_256780_.m_7745_(
                        new ResourceLocation("soul_like_mobs", "hollowknight")),
                BuiltInRegistries.f_256780_.m_7745_(
                        new ResourceLocation("soul_like_mobs", "hollowknighthammer")),
                BuiltInRegistries.f_256780_.m_7745_(
                        new ResourceLocation("soul_like_mobs", "hollowknightspear")),
                BuiltInRegistries.f_256780_.m_7745_(
                        new ResourceLocation("soul_like_mobs", "hollowknightmace")),
                BuiltInRegistries.f_256780_.m_7745_(
                        new ResourceLocation("soul_like_mobs", "hollowsoldier")),
                BuiltInRegistries.f_256780_.m_7745_(
                        new ResourceLocation("soul_like_mobs", "heavyarmorhollow")),
                //other
                BuiltInRegistries.f_256780_.m_7745_(
                        new ResourceLocation("fight_more", "chaos_knight")),
        };

        // The f_20510_ check also means that type can never receive an emitter from these lists,
        // even if it were listed on purpose.
        for(EntityType<?> mobType : NormalBloodTypes) {
            if (mobType == EntityType.f_20510_) continue;  // 未安装模组的实体 ID 返回默认的猪
            GoopEmitterRegistry.registerEmitter(
                    mobType,
                    new DamageGoopEmitter(
                            (entity, data) ->
                                    0x940904,  // 设置颜色为红色
                            (entity, data) -> {
                                // Damage with no source, or a source that gives no position, falls
                                // through to the random branch below.
                                if (data.source() != null && data.source().m_7270_() != null) {
                                    Vec3 sourcePos = data.source().m_7270_();
                                    Vec3 direction = entity.m_20182_().m_82546_(sourcePos).m_82541_();
                                    // Power scales with damage: amount 1 is raised to the 0.2
                                    // floor, amount 6 gives 0.5, and amount 12 or more caps at
                                    // 1.0. With power 0.5, a vertical direction component of 1
                                    // becomes 0.5 × 1.2 = 0.6.
                                    float power = Mth.m_14036_(data.amount() / 12.0f, 0.2f, 1.0f);

                                    // The fourth component grows at one twentieth of the damage:
                                    // amount 6 gives 0.3, amount 1 is raised to 0.1, and amount 16
                                    // or more caps at 0.8.
                                    return new Vector4f(
                                            (float) direction.f_82479_ * power,  // X轴飞溅
                                            (float) direction.f_82480_ * power * 1.2f,  // Y轴轻微抬升
                                            (float) direction.f_82481_ * power,  // Z轴飞溅
                                            Mth.m_14036_(data.amount() / 20.0f, 0.1f, 0.8f)  // 透明度随伤害增加
                                    );
                                }
                                // 无来源的随机飞溅
                                return new Vector4f(
                                        entity.m_217043_().m_188501_() - 0.5f,
                                        entity.m_217043_().m_188501_() * 0.5f,
                                        entity.m_217043_().m_188501_() - 0.5f,
                                        0.5f
                                );
                            },
                            (entity, data) -> {
                                // Only damage carrying the PHYSICAL tag yields a non-zero integer.
                                // The value is half the amount, held between 2 and 10 and then
                                // rounded: amount 8 gives 4, amount 1 is raised to 2, and amount
                                // 30 caps at 10.
                                return data.source().m_269533_(TagRegistry.PHYSICAL) ?
                                        Math.round(Mth.m_14036_(data.amount() / 2, 2, 10)) : 0;
                            },
                            (entity, data) ->
                                    // 飞溅粒子不透明度
                                    Mth.m_14036_(data.amount() / 25.0f, 0.2f, 0.7f)
                    )
            );
        }
        //深色血液单独注册
        EntityType<?>[] DarkBloodTypes = {
                //source_mob
                EntityType.f_20513_,
                EntityType.f_20493_,
                EntityType.f_20479_,
                //soul_like_mob
                BuiltInRegistries.f_256780_.m_7745_(
                        new ResourceLocation("soul_like_mobs", "darkknight")),
                //born_in_chaos_mob
                BuiltInRegistries.f_256780_.m_7745_(
                        new ResourceLocation("born_in_chaos_v1", "dread_hound")),
                BuiltInRegistries.f_256780_.m_7745_(
                        new ResourceLocation("born_in_chaos_v1", "dire_hound_leader")),
                //takesapillage_mob
                BuiltInRegistries.f_256780_.m_7745_(
                        new ResourceLocation("takesapillage", "legioner")),
                BuiltInRegistries.f_256780_.m_7745_(
                        new ResourceLocation("takesapillage", "skirmisher")),
                BuiltInRegistries.f_256780_.m_7745_(
                        new ResourceLocation("takesapillage", "archer")),
                //illager_additions_mob
                BuiltInRegistries.f_256780_.m_7745_(
                        new ResourceLocation("illager_additions", "new_samurai")),
                BuiltInRegistries.f_256780_.m_7745_(
                        new ResourceLocation("illager_additions", "royal_guard")),
                BuiltInRegistries.f_256780_.m_7745_(
                        new ResourceLocation("illager_additions", "shogun")),
                BuiltInRegistries.f_256780_.m_7745_(
                        new ResourceLocation("illager_additions", "spearman")),
                //spider
                BuiltInRegistries.f_256780_.m_7745_(
                        new ResourceLocation("born_in_chaos_v1", "baby_spider")),
                BuiltInRegistries.f_256780_.m_7745_(
                        new ResourceLocation("born_in_chaos_v1", "mother_spider")),
                BuiltInRegistries.f_256780_.m_7745_(
                        new ResourceLocation("born_in_chaos_v1", "swarmer")),
        };

        // This builds the same emitter as the first loop with only the colour value changed, so
        // any change to the vector, integer or opacity logic has to be made in both loops.
        for(EntityType<?> mobType : DarkBloodTypes) {
            if (mobType == EntityType.f_20510_) continue;
            GoopEmitterRegistry.registerEmitter(
                    mobType,
                    new DamageGoopEmitter(
                            (entity, data) ->
                                    0x6B0804,  // 设置颜色为深红色
                            (entity, data) -> {
                                if (data.source() != null && data.source().m_7270_() != null) {
                                    Vec3 sourcePos = data.source().m_7270_();
                                    Vec3 direction = entity.m_20182_().m_82546_(sourcePos).m_82541_();
                                    // The bounds match the first loop: amount 6 gives power 0.5,
                                    // and amount 12 or more gives 1.0.
                                    float power = Mth.m_14036_(data.amount() / 12.0f, 0.2f, 1.0f);

                                    return new Vector4f(
                                            (float) direction.f_82479_ * power,  // X轴飞溅
                                            (float) direction.f_82480_ * power * 1.2f,  // Y轴轻微抬升
                                            (float) direction.f_82481_ * power,  // Z轴飞溅
                                            Mth.m_14036_(data.amount() / 20.0f, 0.1f, 0.8f)  // 透明度随伤害增加
                                    );
                                }
                                // 无来源的随机飞溅
                                return new Vector4f(
                                        entity.m_217043_().m_188501_() - 0.5f,
                                        entity.m_217043_().m_188501_() * 0.5f,
                                        entity.m_217043_().m_188501_() - 0.5f,
                                        0.5f
                                );
                            },
                            (entity, data) -> {
                                // The rule matches the first loop: non-PHYSICAL damage gives 0,
                                // and otherwise amount 8 gives 4.
                                return data.source().m_269533_(TagRegistry.PHYSICAL) ?
                                        Math.round(Mth.m_14036_(data.amount() / 2, 2, 10)) : 0;
                            },
                            (entity, data) ->
                                    // 飞溅粒子不透明度
                                    Mth.m_14036_(data.amount() / 25.0f, 0.2f, 0.7f)
                    )
            );
        }
    }
}
