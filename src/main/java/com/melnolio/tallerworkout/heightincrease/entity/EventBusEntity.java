/*
 * Carries a command string plus at most one payload between parts of the app, and each constructor
 * pairs the command with the payload that action needs. Fields a constructor does not set keep
 * their defaults: null for objects and 0 for the program id. A receiver should therefore switch on
 * getCommand and read only the getter that matches it. Nothing here checks that a command arrives
 * with the payload it expects; the constants below are the vocabulary that sender and receiver
 * share.
 */
package com.melnolio.tallerworkout.heightincrease.entity;

import com.anjlab.android.iab.v3.BillingProcessor;

import java.util.ArrayList;

public class EventBusEntity {
    /**
     * getCommand returns one of these values, so receivers match on the string value. Renaming a
     * constant is harmless while its value stays the same, but two constants with equal values
     * could not be told apart.
     */
    public static final String ON_PREMIUM_FRAGMENT_CREATED = "on_premium_fragment_created";
    public static final String ON_PURCHASED = "on_purchased";
    public static final String ON_PURCHASE = "on_purchase";
    public static final String ON_SETUP_PURCHASE = "on_setup_purchase";
    public static final String ON_GO_TO_PURCHASE = "on_go_to_purchase";
    public static final String ON_HEIGHT_CHANGED = "on_height_changed";
    public static final String ON_OPEN_SETTING = "on_open_setting";
    public static final String ON_OPEN_NUTRITION_CATEGORY = "on_open_nutrition_category";
    public static final String ON_OPEN_DETAIL_NUTRITION = "on_open_detail_nutrition";
    public static final String ON_OPEN_DETAIL_EXERCISE = "on_open_detail_exercise";
    public static final String ON_OPEN_DETAIL_TIP = "on_open_detail_tip";
    public static final String ON_OPEN_DETAIL_PLAN = "on_open_detail_plan";
    public static final String ON_OPEN_DETAIL_PROGRAM = "on_open_detail_program";
    public static final String ON_RESET_PROGRAM = "on_reset_program";
    public static final String ON_UPDATE_AFTER_TRAINING = "on_update_after_training";
    public static final String ON_CHANGE_MAIN_PROGRAM = "on_change_main_program";
    public static final String ON_ADD_NEW_EXERCISE = "on_add_new_exercise";
    public static final String ON_ADD_NEW_PROGRAM = "on_add_new_program";

    public static final String ON_ADD_EXERCISE_TO_PLAN = "on_add_exercise_to_plan";
    public static final String ON_EDIT_PLAN = "on_edit_my_plan";
    public static final String ON_UPDATE_PLAN_DETAIL = "on_update_plan_detail";
    public static final String ON_UPDATE_MY_PLAN_LIST = "on_update_my_plan_list";

    private String productId, mGender, mExerciseId;
    private int mProgramId;
    private BillingProcessor mBillingProcessor;
    private FoodEntity mFoodEntity;
    private TipEntity mTipEntity;
    private MyPlanEntity mMyPlanEntity;
    private ArrayList<ExerciseEntity> mExerciseEntities;
    private String command;

    public EventBusEntity(String command) {
        this.command = command;
    }

    /**
     * When a command is built without this constructor, mProgramId stays 0, so a program id of 0
     * is indistinguishable from "not given".
     */
    public EventBusEntity(String command, int programId) {
        this.command = command;
        this.mProgramId = programId;
    }

    /**
     * A String second argument selects this overload and fills only productId, while three
     * arguments select the gender and exerciseId constructor. A literal null second argument is
     * ambiguous among the object-typed overloads, so callers must cast it.
     */
    public EventBusEntity(String command, String productId) {
        this.command = command;
        this.productId = productId;
    }

    public EventBusEntity(String command, TipEntity tipEntity) {
        this.command = command;
        this.mTipEntity = tipEntity;
    }

    /**
     * Stores the caller's list itself, so later changes by the sender are visible to the receiver.
     */
    public EventBusEntity(String command, ArrayList<ExerciseEntity> exerciseEntities) {
        this.command = command;
        this.mExerciseEntities = exerciseEntities;
    }

    public EventBusEntity(String command, MyPlanEntity myPlanEntity) {
        this.command = command;
        this.mMyPlanEntity = myPlanEntity;
    }

    public EventBusEntity(String command, FoodEntity foodEntity) {
        this.command = command;
        this.mFoodEntity = foodEntity;
    }


    public EventBusEntity(String command, String gender, String exerciseId) {
        this.command = command;
        this.mGender = gender;
        this.mExerciseId = exerciseId;
    }

    /**
     * The BillingProcessor travels by reference, so the receiver works with the sender's instance.
     */
    public EventBusEntity(String command, BillingProcessor billingProcessor) {
        this.command = command;
        this.mBillingProcessor = billingProcessor;
    }

    public BillingProcessor getBillingProcessor() {
        return mBillingProcessor;
    }

    public String getCommand() {
        return command;
    }

    public ArrayList<ExerciseEntity> getExerciseEntities() {
        return mExerciseEntities;
    }

    public String getExerciseId() {
        return mExerciseId;
    }

    public FoodEntity getFoodEntity() {
        return mFoodEntity;
    }

    public String getGender() {
        return mGender;
    }

    public MyPlanEntity getMyPlanEntity() {
        return mMyPlanEntity;
    }

    public String getProductId() {
        return productId;
    }

    public int getProgramId() {
        return mProgramId;
    }

    public TipEntity getTipEntity() {
        return mTipEntity;
    }
}
