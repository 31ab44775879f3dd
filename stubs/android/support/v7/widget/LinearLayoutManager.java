// Stand-in for the support library's LinearLayoutManager, which no registry here serves: it lays
// a RecyclerView's items out in one vertical column.
package android.support.v7.widget;

import android.content.Context;
import android.widget.LinearLayout;

public class LinearLayoutManager extends RecyclerView.LayoutManager {

    public LinearLayoutManager(Context context) {
        orientation = LinearLayout.VERTICAL;
    }
}
