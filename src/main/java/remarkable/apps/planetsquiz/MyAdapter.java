/*
 * RecyclerView adapter that shows each FlowerData's main image in one row. A tap copies all of
 * that entry's detail fields into Intent extras and starts DetailActivity. The list is kept by
 * reference, and the key names written here are the ones DetailActivity reads.
 */
package remarkable.apps.planetsquiz;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class MyAdapter extends RecyclerView.Adapter<FlowerViewHolder>{

    private List<FlowerData> mFlowerList;
    private Context mContext;

    /**
     * The context is kept only to build and start the detail Intent.
     */
    MyAdapter(Context context, List<FlowerData> flowerList){
        this.mContext = context;
        this.mFlowerList = flowerList;
    }

    @Override
    public FlowerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView attaches rows itself; parent is passed only
        // to get the layout params.
        View view = inflater.inflate(R.layout.recyclerview_row_item, parent, false);

        return new FlowerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final FlowerViewHolder holder, int position) {

        holder.mImage.setImageResource(mFlowerList.get(position).getFlowerImage());
        // The index is read with getAdapterPosition when the tap happens, not from the bound
        // position, so it points at the row's current place after the list changes.
        holder.mCardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, DetailActivity.class);
                // int image ids and String captions are put under the same keys DetailActivity
                // passes to getInt and getString.
                intent.putExtra("ImageWiki", mFlowerList.get(holder.getAdapterPosition()).getWiki());
                intent.putExtra("SuffixWiki", mFlowerList.get(holder.getAdapterPosition()).getSuffix());
                intent.putExtra("ImageSize", mFlowerList.get(holder.getAdapterPosition()).getSize());
                intent.putExtra("ImageSymbol", mFlowerList.get(holder.getAdapterPosition()).getSymbol());
                intent.putExtra("ImageWeight", mFlowerList.get(holder.getAdapterPosition()).getWeight());
                intent.putExtra("ImageDay", mFlowerList.get(holder.getAdapterPosition()).getDay());
                intent.putExtra("ImageLight", mFlowerList.get(holder.getAdapterPosition()).getLight());
                intent.putExtra("ImageYear", mFlowerList.get(holder.getAdapterPosition()).getYear());
                intent.putExtra("ImagePlace", mFlowerList.get(holder.getAdapterPosition()).getPlace());
                intent.putExtra("sizeText", mFlowerList.get(holder.getAdapterPosition()).getSizeText());
                intent.putExtra("weightText", mFlowerList.get(holder.getAdapterPosition()).getWeightText());
                intent.putExtra("lightText", mFlowerList.get(holder.getAdapterPosition()).getLightText());
                intent.putExtra("dayText", mFlowerList.get(holder.getAdapterPosition()).getDayText());
                intent.putExtra("yearText", mFlowerList.get(holder.getAdapterPosition()).getYearText());
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count is the list size, so an empty list shows no rows.
        return mFlowerList.size();
    }
}
