/*
 * Gson type token for DiscoverEntity, used to deserialize into that type; it also keeps a
 * reference to a NutritionCategoryView.
 */
package com.melnolio.tallerworkout.heightincrease.view.viewgroup;

import com.google.gson.reflect.TypeToken;
import com.melnolio.tallerworkout.heightincrease.entity.DiscoverEntity;

class DiscoverEntityTypeToken extends TypeToken<DiscoverEntity> {
    final NutritionCategoryView categoryView;

    DiscoverEntityTypeToken(NutritionCategoryView view) {
        categoryView = view;
    }
}
