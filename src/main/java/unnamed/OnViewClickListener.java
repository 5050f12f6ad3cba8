/*
 * Single-method callback that hands the clicked View to the implementer.
 */
package unnamed;

import android.view.View;

public interface OnViewClickListener {
    void onViewClick(View v);
}
