package com.melnolio.tallerworkout.heightincrease.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One exercise as read by Gson from the exercise files; image and video urls are paths relative to
 * the base URL. The selected flag is set only by app code.
 */
public class ExerciseEntity {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("duration")
    @Expose
    private int duration;
    @SerializedName("image_url")
    @Expose
    private String imageUrl;
    @SerializedName("video_url")
    @Expose
    private String videoUrl;

    private boolean selected;

    public int getDuration() {
        return duration;
    }

    public String getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getName() {
        return name;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
