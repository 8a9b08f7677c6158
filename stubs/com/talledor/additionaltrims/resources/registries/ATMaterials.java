// Replacement of the maker's trim material registry: the material keys of the seven trims.
package com.talledor.additionaltrims.resources.registries;

import net.minecraft.resources.ResourceKey;

public class ATMaterials {
    public static final ResourceKey BLAZE = key("blaze"), ECHO = key("echo"), ENDER = key("ender"), FEATHER = key("feather"),
            PRISMARINE = key("prismarine"), SPIDER = key("spider"), WITHER = key("wither");

    private static ResourceKey key(String name) { return new ResourceKey("additionaltrims:" + name); }
}
