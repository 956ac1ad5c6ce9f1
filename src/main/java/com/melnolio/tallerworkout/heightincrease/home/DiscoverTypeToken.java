/*
 * Gson type token for DiscoverEntity that ProgressFragment passes to fromJson when parsing its
 * discover content.
 */
package com.melnolio.tallerworkout.heightincrease.home;

import com.google.gson.reflect.TypeToken;
import com.melnolio.tallerworkout.heightincrease.entity.DiscoverEntity;

class DiscoverTypeToken extends TypeToken<DiscoverEntity> {
    final ProgressFragment fragment;

    DiscoverTypeToken(ProgressFragment fragment) {
        this.fragment = fragment;
    }
}
