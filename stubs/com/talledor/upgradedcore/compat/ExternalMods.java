// Replacement of the maker's optional mod checks: whether a mod's API is on the class path.
package com.talledor.upgradedcore.compat;

public enum ExternalMods {
    CURIOS("top.theillusivec4.curios.api.CuriosApi");

    private final String apiClass;

    ExternalMods(String apiClass) { this.apiClass = apiClass; }

    public boolean isLoaded() {
        try {
            Class.forName(apiClass, false, ExternalMods.class.getClassLoader());
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }
}
