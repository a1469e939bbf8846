/* Stand-in for the Bukkit API, part of the Minecraft server that hosts the plugin: a potion's custom effects. */
package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.potion.PotionEffect;

public class PotionMeta extends ItemMeta {
    private final List<PotionEffect> customEffects = new ArrayList<>();

    public boolean hasCustomEffects() {
        return !customEffects.isEmpty();
    }

    /**
     * Live list here; Bukkit returns an immutable one.
     */
    public List<PotionEffect> getCustomEffects() {
        return customEffects;
    }

    /** Adds the effect; one of the same type is replaced when overwrite is set, else kept and false returned. */
    public boolean addCustomEffect(PotionEffect effect, boolean overwrite) {
        for (PotionEffect old : customEffects) if (old.getType() == effect.getType()) {
            if (!overwrite) return false;
            customEffects.remove(old);
            break;
        }
        return customEffects.add(effect);
    }
}
