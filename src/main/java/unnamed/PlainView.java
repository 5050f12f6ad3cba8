/*
 * Marker view type that adds no callbacks to BaseView; several presenter contracts bind to it.
 */
package unnamed;

import com.jalvotec.baotouhousingfund.base.BaseView;

public interface PlainView extends BaseView{
}
