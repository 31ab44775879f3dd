// Stand-in for ConstraintLayout, which no registry here serves: a FrameLayout; the layouts that
// use it place their children with framework layouts.
package android.support.constraint;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Children stack as in FrameLayout; constraints are ignored, unlike ConstraintLayout.
 */
public class ConstraintLayout extends FrameLayout {

    public ConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
