// Replacement of the maker's chance roll: true with probability chance/bound.
package com.talledor.upgradedcore.helpers;

import java.util.concurrent.ThreadLocalRandom;

public class RandHelper {
    public static boolean rand(int chance, int bound) { return ThreadLocalRandom.current().nextInt(bound) < chance; }
}
