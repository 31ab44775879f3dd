/*
 * Looks up one card's image view and card view once, in the constructor, so later binding reuses
 * them instead of searching the card's views again.
 */
package remarkable.apps.planetsquiz;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

/**
 * Holds the views of one card from recyclerview_row_item.
 */
public class FlowerViewHolder extends RecyclerView.ViewHolder {

    ImageView mImage;
    View mCardView;

    FlowerViewHolder(View itemView) {
        super(itemView);
        mImage = itemView.findViewById(R.id.ivImage);
        mCardView = itemView.findViewById(R.id.cardview);
    }
}
