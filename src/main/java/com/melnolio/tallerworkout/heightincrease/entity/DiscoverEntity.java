/*
 * Gson model for a JSON object with a "nutrition" array of FoodEntity and a "content" array of
 * TipEntity.
 */
package com.melnolio.tallerworkout.heightincrease.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DiscoverEntity {

    /**
     * Both lists start null and stay null when their key is absent, so callers must check before
     * iterating.
     */
    @SerializedName("nutrition")
    @Expose
    private List<FoodEntity> nutrition = null;

    @SerializedName("content")
    @Expose
    private List<TipEntity> content = null;

    public List<TipEntity> getContent() {
        return content;
    }

    public List<FoodEntity> getNutrition() {
        return nutrition;
    }

    public void setContent(List<TipEntity> content) {
        this.content = content;
    }

    public void setNutrition(List<FoodEntity> nutrition) {
        this.nutrition = nutrition;
    }
}
