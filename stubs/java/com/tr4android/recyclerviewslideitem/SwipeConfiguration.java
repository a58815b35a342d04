/*
 * Stand-in for recyclerviewslideitem's SwipeConfiguration (com.tr4android:recyclerviewslideitem,
 * not served here): which directions a row may be swiped and what shows behind it. This stand-in
 * has no undo: the undo settings are accepted and not used.
 */
package com.tr4android.recyclerviewslideitem;

import android.content.Context;

import androidx.core.content.ContextCompat;

public class SwipeConfiguration {
    public enum SwipeBehaviour {
        NORMAL_SWIPE, NO_SWIPE
    }

    final int leftBackgroundColor;
    final int rightBackgroundColor;
    final int drawableResource;
    final CharSequence leftDescription;
    final int descriptionTextColor;
    final SwipeBehaviour leftSwipeBehaviour;
    final SwipeBehaviour rightSwipeBehaviour;

    private SwipeConfiguration(Builder builder) {
        leftBackgroundColor = builder.leftBackgroundColor;
        rightBackgroundColor = builder.rightBackgroundColor;
        drawableResource = builder.drawableResource;
        leftDescription = builder.leftDescription;
        descriptionTextColor = builder.descriptionTextColor;
        leftSwipeBehaviour = builder.leftSwipeBehaviour;
        rightSwipeBehaviour = builder.rightSwipeBehaviour;
    }

    public static class Builder {
        private final Context context;
        private int leftBackgroundColor;
        private int rightBackgroundColor;
        private int drawableResource;
        private CharSequence leftDescription;
        private int descriptionTextColor;
        private SwipeBehaviour leftSwipeBehaviour = SwipeBehaviour.NORMAL_SWIPE;
        private SwipeBehaviour rightSwipeBehaviour = SwipeBehaviour.NORMAL_SWIPE;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setLeftBackgroundColorResource(int colorRes) {
            leftBackgroundColor = ContextCompat.getColor(context, colorRes);
            return this;
        }

        public Builder setRightBackgroundColorResource(int colorRes) {
            rightBackgroundColor = ContextCompat.getColor(context, colorRes);
            return this;
        }

        public Builder setDrawableResource(int drawableRes) {
            drawableResource = drawableRes;
            return this;
        }

        public Builder setLeftUndoable(boolean undoable) {
            return this;
        }

        public Builder setLeftDescription(int stringRes) {
            leftDescription = context.getString(stringRes);
            return this;
        }

        public Builder setLeftUndoDescription(int stringRes) {
            return this;
        }

        public Builder setDescriptionTextColorResource(int colorRes) {
            descriptionTextColor = ContextCompat.getColor(context, colorRes);
            return this;
        }

        public Builder setLeftSwipeBehaviour(SwipeBehaviour behaviour) {
            leftSwipeBehaviour = behaviour;
            return this;
        }

        public Builder setRightSwipeBehaviour(SwipeBehaviour behaviour) {
            rightSwipeBehaviour = behaviour;
            return this;
        }

        public SwipeConfiguration build() {
            return new SwipeConfiguration(this);
        }
    }
}
