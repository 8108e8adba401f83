/*
 * Cancels fall damage on the server for any living entity whose feet slot holds the
 * immersive_armors steampunk boots, but only while that mod's config has effects enabled, and then
 * clears the entity's fall distance.
 */
package dev.tormemex.fallguard;

import immersive_armors.config.Config;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;

@Mod(SteampunkFallGuard.MOD_ID)
public final class SteampunkFallGuard {
    public static final String MOD_ID = "tormemex_steampunk_fall_guard";

    private static final ResourceLocation BOOTS = ResourceLocation.fromNamespaceAndPath("immersive_armors", "steampunk_boots");

    public SteampunkFallGuard() {
        // Registering the class rather than an instance hooks only its static subscriber methods.
        NeoForge.EVENT_BUS.register(SteampunkFallGuard.class);
    }

    @SubscribeEvent
    public static void onIncomingDamage(LivingIncomingDamageEvent event) {
        // Client-side events and any damage outside the fall tag pass through untouched.
        if (event.getEntity().level().isClientSide() || !event.getSource().is(DamageTypeTags.IS_FALL) || !Config.getInstance().enableEffects) {
            return;
        }
        ItemStack boots = event.getEntity().getItemBySlot(EquipmentSlot.FEET);
        // Matches by registry id rather than item instance.
        if (!boots.isEmpty() && BOOTS.equals(BuiltInRegistries.ITEM.getKey(boots.getItem()))) {
            event.setCanceled(true);
            // Cancelling alone leaves the accumulated fall distance in place, so it is reset too.
            event.getEntity().resetFallDistance();
        }
    }
}
