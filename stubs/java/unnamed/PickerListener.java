// Stand-in for OnDismissListener of Android-PickerView (com.bigkoo.pickerview.listener): told when
// a picker closes.
package unnamed;

public interface PickerListener {
    void onDismiss(Object o);
}
