/*
 * Extra state that MerchantOfferMixin adds to every merchant offer: a result bonus, the unmodified
 * result count and an exclusive flag.
 */
package com.renvotro.dev.hero_of_the_village;

public interface MerchantOfferBonus {
    void heroOfTheVillagePlus$setBonus(int amount);
    int heroOfTheVillagePlus$getBonus();
    int heroOfTheVillagePlus$getOriginalResultCount();
    void heroOfTheVillagePlus$setIsExclusive(boolean isExclusive);
    boolean heroOfTheVillagePlus$isExclusive();
}
