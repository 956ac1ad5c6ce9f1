package com.melnolio.tallerworkout.heightincrease.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Item of the discover file's "content" list: type "tip" or a trick. Likes and views are kept as
 * text, ready to show.
 */
public class TipEntity {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("content")
    @Expose
    private String content;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("likes")
    @Expose
    private String likes;
    @SerializedName("views")
    @Expose
    private String views;

    public String getContent() {
        return content;
    }

    public String getImage() {
        return image;
    }

    public String getLikes() {
        return likes;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getViews() {
        return views;
    }
}
