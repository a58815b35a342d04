/*
 * Stand-in for Tooltip (com.tooltip:tooltip), which is not served here for AndroidX. Shows a text
 * bubble in a PopupWindow next to its anchor view; the style resource is applied to the text.
 * Gravity.RIGHT puts it beside the anchor, any other gravity below it.
 */
package com.tooltip;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

public class Tooltip {
    private final View anchor;
    private final PopupWindow popupWindow;
    private final int gravity;
    private final int margin;

    private Tooltip(Builder builder) {
        this.anchor = builder.anchor;
        this.gravity = builder.gravity;
        Context context = anchor.getContext();
        this.margin = builder.marginRes == 0 ? 0 : context.getResources().getDimensionPixelSize(builder.marginRes);
        // Only the attributes a TextView reads take effect from this style. The library also draws
        // an arrow and the bubble's background from its style, which this stub leaves out.
        TextView textView = new TextView(context, null, 0, builder.styleRes);
        textView.setText(builder.text);
        if (builder.maxWidth > 0) {
            textView.setMaxWidth(builder.maxWidth);
        }
        popupWindow = new PopupWindow(textView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(true);
    }

    public boolean isShowing() {
        return popupWindow.isShowing();
    }

    public void show() {
        if (popupWindow.isShowing()) {
            return;
        }
        View content = popupWindow.getContentView();
        content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int x = 0;
        int y = margin;
        // END is treated like RIGHT. TOP, LEFT and START, which the library places above or to the
        // left of the anchor, fall through to the below case here.
        if (gravity == Gravity.RIGHT || gravity == Gravity.END) {
            x = anchor.getWidth() + margin;
            y = -(anchor.getHeight() + content.getMeasuredHeight()) / 2;
        }
        popupWindow.showAsDropDown(anchor, x, y);
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    public static class Builder {
        private final View anchor;
        private final int styleRes;
        private CharSequence text;
        private int gravity = Gravity.BOTTOM;
        private int marginRes;
        private int maxWidth;

        public Builder(View anchor, int styleRes) {
            this.anchor = anchor;
            this.styleRes = styleRes;
        }

        public Builder setText(CharSequence text) {
            this.text = text;
            return this;
        }

        public Builder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        /**
         * Distance from the anchor, as a dimension resource.
         */
        public Builder setMargin(int dimenRes) {
            this.marginRes = dimenRes;
            return this;
        }

        /**
         * Widest the bubble may be, in pixels.
         */
        public Builder setMaxWidth(int maxWidth) {
            this.maxWidth = maxWidth;
            return this;
        }

        public Tooltip show() {
            Tooltip tooltip = new Tooltip(this);
            tooltip.show();
            return tooltip;
        }
    }
}
