/*
 * Draws a vertical chain of bar segments, one row per model, where each row's top and bottom
 * images depend only on its position in the list. The models are not read when binding, because
 * only the list size and the row index choose the drawables. onBindViewHolder passes the position
 * to bindRow, which picks one of four cases so the first and last rows cap the chain and inner
 * rows join it.
 */
package com.lanlelix.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.lanlelix.R;
import com.lanlelix.databinding.DotsLayoutBinding;
import com.lanlelix.ui.model.HomeFragmentModel;

import java.util.List;

public class ProgressBasAdapter extends RecyclerView.Adapter<ProgressBasAdapter.HomeFragmentViewHolder> {

    Context context;
    private final List<HomeFragmentModel> itemModelList;
    int width;

    public ProgressBasAdapter(Context context, List<HomeFragmentModel> itemModelList, int width) {
        this.context = context;
        this.itemModelList = itemModelList;
        this.width = width;
    }

    public class HomeFragmentViewHolder extends RecyclerView.ViewHolder {

        private final DotsLayoutBinding itemViewBinding;

        public HomeFragmentViewHolder(DotsLayoutBinding itemViewBinding) {
            super(itemViewBinding.getRoot());
            this.itemViewBinding = itemViewBinding;
        }

        /**
         * Drawables are chosen by position. With 3 items, row 0 gets bottom_bar over middle_bar,
         * row 1 gets middle_bar twice, and row 2 gets middle_bar over top_bar. With 1 item, the
         * single row gets bottom_bar over top_bar. The size-1 check must come first, since in that
         * case row 0 is also the last row.
         */
        public void bindRow(HomeFragmentModel data, int row) {

            if (itemModelList.size() == 1) {

                itemViewBinding.topImage.setImageDrawable(context.getResources().getDrawable(R.drawable.img_bottom_bar));
                itemViewBinding.bottomImage.setImageDrawable(context.getResources().getDrawable(R.drawable.img_top_bar));

            } else if (row == 0 && itemModelList.size() > 1) {

                itemViewBinding.topImage.setImageDrawable(context.getResources().getDrawable(R.drawable.img_bottom_bar));
                itemViewBinding.bottomImage.setImageDrawable(context.getResources().getDrawable(R.drawable.img_middle_bar));
            } else if (row == itemModelList.size() - 1) {

                itemViewBinding.topImage.setImageDrawable(context.getResources().getDrawable(R.drawable.img_middle_bar));
                itemViewBinding.bottomImage.setImageDrawable(context.getResources().getDrawable(R.drawable.img_top_bar));

            } else {

                itemViewBinding.topImage.setImageDrawable(context.getResources().getDrawable(R.drawable.img_middle_bar));
                itemViewBinding.bottomImage.setImageDrawable(context.getResources().getDrawable(R.drawable.img_middle_bar));

            }
        }
    }


    @Override
    public HomeFragmentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches each row view itself.
        DotsLayoutBinding itemViewBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()), R.layout.dots_layout, parent, false);
        return new HomeFragmentViewHolder(itemViewBinding);
    }

    @Override
    public void onBindViewHolder(HomeFragmentViewHolder holder, int position) {
        // The model is forwarded, but bindRow picks images from the position and the list size
        // alone.
        final HomeFragmentModel data = itemModelList.get(position);
        holder.bindRow(data, position);
    }

    @Override
    public int getItemCount() {
        return itemModelList.size();
    }
}
