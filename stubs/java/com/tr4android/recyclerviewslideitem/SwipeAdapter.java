/*
 * Stand-in for recyclerviewslideitem's SwipeAdapter (com.tr4android:recyclerviewslideitem, not
 * served here). Rows are created and bound through the onCreateSwipeViewHolder /
 * onBindSwipeViewHolder pair (the parent handed to onCreateSwipeViewHolder is a fresh container
 * for one row). Rows can be swiped away in the directions their SwipeConfiguration allows; the
 * swipe's background colour, icon and left description are drawn behind the row, and onSwipe
 * gets the position and direction (-1 = to the left, 1 = to the right).
 */
package com.tr4android.recyclerviewslideitem;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SwipeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public abstract RecyclerView.ViewHolder onCreateSwipeViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindSwipeViewHolder(RecyclerView.ViewHolder viewHolder, int position);

    public abstract SwipeConfiguration onCreateSwipeConfiguration(Context context, int position);

    public abstract void onSwipe(int position, int direction);

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        FrameLayout container = new FrameLayout(parent.getContext());
        container.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return onCreateSwipeViewHolder(container, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        onBindSwipeViewHolder(holder, position);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        new ItemTouchHelper(new SwipeCallback(recyclerView.getContext())).attachToRecyclerView(recyclerView);
    }

    private class SwipeCallback extends ItemTouchHelper.Callback {
        private final Context context;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        SwipeCallback(Context context) {
            this.context = context;
            paint.setTextSize(14 * context.getResources().getDisplayMetrics().scaledDensity);
        }

        @Override
        public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
            int position = viewHolder.getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return 0;
            }
            SwipeConfiguration configuration = onCreateSwipeConfiguration(context, position);
            int swipeFlags = 0;
            if (configuration.leftSwipeBehaviour != SwipeConfiguration.SwipeBehaviour.NO_SWIPE) {
                swipeFlags |= ItemTouchHelper.LEFT;
            }
            if (configuration.rightSwipeBehaviour != SwipeConfiguration.SwipeBehaviour.NO_SWIPE) {
                swipeFlags |= ItemTouchHelper.RIGHT;
            }
            return makeMovementFlags(0, swipeFlags);
        }

        @Override
        public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                              @NonNull RecyclerView.ViewHolder target) {
            return false;
        }

        @Override
        public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
            int position = viewHolder.getAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                // In this stub, onSwipe runs as soon as the swipe completes, with no undo step
                // before it, even for a configuration that asks for an undoable left swipe.
                onSwipe(position, direction == ItemTouchHelper.LEFT ? -1 : 1);
            }
        }

        @Override
        public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                                float dX, float dY, int actionState, boolean isCurrentlyActive) {
            int position = viewHolder.getAdapterPosition();
            if (dX != 0 && position != RecyclerView.NO_POSITION) {
                SwipeConfiguration configuration = onCreateSwipeConfiguration(context, position);
                View row = viewHolder.itemView;
                boolean toLeft = dX < 0;
                paint.setColor(toLeft ? configuration.leftBackgroundColor : configuration.rightBackgroundColor);
                float left = toLeft ? row.getRight() + dX : row.getLeft();
                float right = toLeft ? row.getRight() : row.getLeft() + dX;
                c.drawRect(left, row.getTop(), right, row.getBottom(), paint);
                int margin = (int) (16 * context.getResources().getDisplayMetrics().density);
                Drawable icon = configuration.drawableResource == 0 ? null
                        : ContextCompat.getDrawable(context, configuration.drawableResource);
                int iconWidth = icon == null ? 0 : icon.getIntrinsicWidth();
                if (icon != null) {
                    int top = row.getTop() + (row.getHeight() - icon.getIntrinsicHeight()) / 2;
                    int iconLeft = toLeft ? row.getRight() - margin - iconWidth : row.getLeft() + margin;
                    icon.setBounds(iconLeft, top, iconLeft + iconWidth, top + icon.getIntrinsicHeight());
                    icon.draw(c);
                }
                if (toLeft && configuration.leftDescription != null) {
                    // Right-aligned before the icon, inside the uncovered strip.
                    paint.setColor(configuration.descriptionTextColor);
                    String text = configuration.leftDescription.toString();
                    float textX = row.getRight() - 2 * margin - iconWidth - paint.measureText(text);
                    float textY = row.getTop() + (row.getHeight() + paint.getTextSize()) / 2;
                    c.drawText(text, textX, textY, paint);
                }
            }
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }
    }
}
